/*
 * Static helpers that turn Music and program data into media-session queue items and metadata,
 * fill a queue from stored song records, and decide when an interrupt plan is due. createQueueItem
 * packs a song and its program into a MediaDescriptionCompat. createMetadata reads that
 * description back into MediaMetadataCompat and updates the cover bitmap, program id and content
 * text kept in MusicNotificationManager's static fields. forProgramList calls createQueueItem for
 * each usable song record. checkPlayInterrupt raises the shared Constants.spotCountMap counters
 * before asking the database for a plan.
 */
package com.ixrotro.sport.playerlib.playback.model;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.ixrotro.sport.playerlib.MusicNotificationManager;
import com.ixrotro.sport.playerlib.R;
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.InterruptDBDaoUtil;
import com.ralnozo.core.db.MusicDaoUtil;
import com.ralnozo.core.utils.JsonUtil;

import java.util.List;
import java.util.Map;

public class ModelPlayUtil {


    /**
     * The program name becomes the title, the song title the subtitle, the song tsid the media id,
     * the program id the description, and queueId the item id.
     */
    public static MediaSessionCompat.QueueItem createQueueItem(Music song, String programName, String programId, String programPic, int queueId) {
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder();

        builder.setTitle(programName);
        builder.setSubtitle(song.getTitle());
        builder.setMediaId(song.getTSID());
        builder.setDescription(programId);
        // Concatenating with "" turns a null picture into the text "null", so Uri.parse is never
        // passed null.
        builder.setIconUri(Uri.parse("" + programPic));

        Bundle bundle = new Bundle();
        // The extras carry the song, its sport song and the raw picture URL as JSON or text, so
        // receivers can rebuild the objects from a queue item.
        bundle.putString(MusicPlayerLibConstant.ARGS_SONG_BEAN, JsonUtil.toJson(song));
        bundle.putString(MusicPlayerLibConstant.ARGS_SPORT_SONG_BEAN, JsonUtil.toJson(song.getSportSong()));
        bundle.putString(MusicPlayerLibConstant.ARGS_PIC_URL, programPic);
        builder.setExtras(bundle);

        return new MediaSessionCompat.QueueItem(builder.build(), queueId);
    }

    /**
     * Builds metadata from a queue item; the cover image is reloaded only when the program id in
     * the description changes.
     */
    public static MediaMetadataCompat createMetadata(MediaSessionCompat.QueueItem queueItem) {

        //通知栏设置图片
        if (queueItem.getDescription().getDescription() != null) {
            // The description holds the program id, so consecutive songs of one program skip the
            // reload and reuse the cached bitmap.
            if (!MusicNotificationManager.mProgramId.contentEquals(queueItem.getDescription().getDescription())) {
                MusicNotificationManager.mProgramId = String.valueOf(queueItem.getDescription().getDescription());

                try {
                    // get() blocks the calling thread until the 200 by 200 bitmap loads or the
                    // load fails.
                    MusicNotificationManager.mCoverBitmap = Glide.with(BaseApplication.getContext())
                            .asBitmap()
                            .load(String.valueOf(queueItem.getDescription().getIconUri()))
                            .submit(200, 200)
                            .get();
                } catch (Exception ignored) {
                    MusicNotificationManager.mCoverBitmap = null;
                } finally {
                    // Runs after both success and failure, so a failed or null load falls back to
                    // the launcher icon and the cached bitmap ends up non-null.
                    if (MusicNotificationManager.mCoverBitmap == null) {
                        MusicNotificationManager.mCoverBitmap = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), R.mipmap.ic_launcher);
                    }
                }
            }

        }

        // String.valueOf turns a null subtitle into the text "null"; the same applies to the title
        // and icon URI below.
        MusicNotificationManager.mContentStr = String.valueOf(queueItem.getDescription().getSubtitle());

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        // The subtitle fills both the display subtitle and the artist, the title fills both title
        // keys, and the one cached bitmap serves as both art and display icon.
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, queueItem.getDescription().getMediaId())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, String.valueOf(queueItem.getDescription().getSubtitle()))
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, String.valueOf(queueItem.getDescription().getTitle()))
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, String.valueOf(queueItem.getDescription().getSubtitle()))
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, String.valueOf(queueItem.getDescription().getTitle()))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, MusicNotificationManager.mCoverBitmap)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, MusicNotificationManager.mCoverBitmap)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, String.valueOf(queueItem.getDescription().getIconUri()))
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, String.valueOf(queueItem.getDescription().getIconUri()));

        return builder.build();
    }

    /**
     * Appends one queue item per usable record; the queue id is the record's index j, so skipped
     * records leave gaps: three records whose second has no tsid give ids 0 and 2.
     */
    public static void forProgramList(List<SongBelongedDB> songBelongedDBS, ProgramDetailBean responseProgram, List<MediaSessionCompat.QueueItem> mPlayingQueue) {
        for (int j = 0; j < songBelongedDBS.size(); j++) {

            if (!TextUtils.isEmpty(songBelongedDBS.get(j).getSong_tsid())) {

                // Records with an empty tsid, or with no stored music for the tsid, add nothing.
                Music music = MusicDaoUtil.getInstance().queryMusicByTsid(songBelongedDBS.get(j).getSong_tsid());
                if (music != null) {
                    MediaSessionCompat.QueueItem queueItem = ModelPlayUtil.createQueueItem(music, responseProgram.getProgram_name(), responseProgram.getProgram_id(), responseProgram.getPicsrc(), j);
                    mPlayingQueue.add(queueItem);

                }
            }
        }
    }

    /**
     * Does nothing and returns null unless flowTimes exceeds 10000; above that, each call adds one
     * to every counter in spotCountMap.
     */
    public static InterruptInfoDB checkPlayInterrupt(int flowTimes) {

        if (flowTimes > 10000) {
            for (Map.Entry<String, Integer> entry : Constants.spotCountMap.entrySet()) {
                int count = entry.getValue();
                String key = entry.getKey();
                count += 1;
                Constants.spotCountMap.put(key, count);
            }

            // If the query returns a plan, that plan's counter is reset to 0: with {A: 4, B: 1}, a
            // call raises them to {A: 5, B: 2}, and if A is returned it becomes 0.
            InterruptInfoDB available_interrupt = InterruptDBDaoUtil.getInstance().q_count_spots();

            if (available_interrupt != null) {


                Constants.spotCountMap.put(available_interrupt.getPlan_id(), 0);
                return available_interrupt;

            }
        }

        // Also reached when the query finds no plan; in that case the counters stay raised.
        return null;
    }
}
