/*
 * Plays an interrupt plan of spots over the media session. startPlay parses an InterruptInfoDB
 * from JSON in the extras, parses that record's plan JSON into a PlanBean, and splits the plan's
 * comma-separated spot ids into playList. startPlayProgram finds the spot with the id at a
 * position, builds a Music that prefers a completed local download, publishes metadata, sends an
 * event and hands the music to the local playback. onCompleted steps through playList and, after
 * the last spot, sends a close event instead of playing. playList, currentIndex and planBean are
 * set by startPlay, so it has to run before the other two methods.
 */
package com.ixrotro.sport.playerlib.playback.model;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.ixrotro.sport.playerlib.playback.Playback;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.program.SpotsItem;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.utils.JsonUtil;

import org.jetbrains.annotations.Nullable;

public class InterruptPlay extends ModelPlay {


    /**
     * 播放的内容
     */
    private InterruptInfoDB interruptInfoDB;
    /**
     * Parsed plan; supplies the spot list, name and id used while playing.
     */
    private PlanBean planBean;


    /**
     * Spot ids in play order; null when the plan is missing or has no spot ids.
     */
    private String[] playList;
    /**
     * Index into playList of the spot now playing.
     */
    private int currentIndex;

    public InterruptPlay(@Nullable MediaSessionCompat mSession, @Nullable Handler serviceHandler, @Nullable Playback localPlayback) {
        super(mSession, serviceHandler, localPlayback);
    }


    @Override
    public void startPlay(Bundle extras) {

        String  interrupt_bean = extras.getString("args_interrupt_bean");
        interruptInfoDB = JsonUtil.fromJson(interrupt_bean, InterruptInfoDB.class);


        // Reset so that a plan without spots does not reuse the previous interrupt's list.
        playList = null;
        planBean = JsonUtil.fromJson(interruptInfoDB.getPlan_json(), PlanBean.class);
        if (planBean!=null){
            String spots_ids = planBean.getSpots_ids();
            if (!spots_ids.isEmpty()) {
                // For example "s1,s2,s3" gives three ids played in that order.
                playList = spots_ids.split(",");
            }
        }

        // With no spot ids nothing is started and no event is sent.
        if (playList != null && playList.length > 0) {
            currentIndex = 0;
            startPlayProgram(currentIndex);
        }


    }


    @Override
    public void onCompleted() {

        // With three ids, the end of index 2 resets the index to 0 and sends the close event; no
        // further spot is started here.
        if (currentIndex == playList.length - 1) {

            //结束插播

            currentIndex = 0;
            getMSession().sendSessionEvent("event_close_interrupt", null);

        } else {
            currentIndex += 1;
            startPlayProgram(currentIndex);
        }
    }


    @Override
    public void startPlayProgram(int position) {

        SpotsItem spotsItem = null;

        // Linear search by spot id; if no item matches, nothing is played for this position.
        for (SpotsItem item : planBean.getSpots_list()) {
            if (item.getSpot_id().equals(playList[position])) {
                spotsItem = item;
                break;
            }
        }

        if (spotsItem != null) {

            Music music = new Music();
            music.setTitle(spotsItem.getName());
            music.setName(spotsItem.getName());
            music.setPath(spotsItem.getPath());
            // The download path starts as the remote path and is replaced only when a completed
            // download record exists.
            music.setDownloadPath(spotsItem.getPath());

            // The spot id is used as the tsid in this lookup.
            SongBelongedDB songBelonged = SongBelongedDBDaoUtil.getInstance().queryMusicByTsidAndDownloadStatus(spotsItem.getSpot_id(), "completed");

            if (songBelonged != null) {

                music.setDownloadPath(songBelonged.getDownload_path());
            }


            // Title is the plan name, subtitle the spot name, description the plan id, the picture
            // is empty, and the queue id is the position.
            getMSession().setMetadata(ModelPlayUtil.createMetadata(ModelPlayUtil.createQueueItem(music, planBean.getName(), planBean.getId(), "", position)));

            if (getMLocalPlayback() != null) {

                // Activates the session before the play event and playback start.
                if (!getMSession().isActive()) {
                    getMSession().setActive(true);
                }


                Bundle bundle = new Bundle();
                bundle.putString("args_interrupt_name", planBean.getName());
                bundle.putString("args_music_name", spotsItem.getName());

                bundle.putString("args_interrupt_id", interruptInfoDB.getPlan_id());

                getMSession().sendSessionEvent("event_interrupt_play", bundle);

                getMLocalPlayback().play(music, getMain_id());
            }

        }

    }
}
