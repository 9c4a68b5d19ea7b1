/*
 * Fetches a scene's songs from the server, turns each into a SportSong that carries the scene's
 * shared metadata, and passes the list to PlayingUtil.onStartSportTwoPlayer. The static scene_like
 * map holds the like flag of each song in the last loaded scene. Each setScene_like call rebuilds
 * that map. updateSprotList separately rewrites like flags in a song list cached as JSON in shared
 * preferences.
 */
package com.ixrotro.sport.util_qqs;

import android.app.Activity;

import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ralnozo.core.bean.qqs_user.ScenesBean;
import com.ralnozo.core.bean.qqs_user.SongsBean;
import com.ralnozo.core.bean.sport.SportSong;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QQSAppAccess {

    /**
     * Maps tsid to is_like for the last scene passed to setScene_like; if a tsid appears twice,
     * the later entry's flag wins.
     */
    public static HashMap<String, Integer> scene_like = new HashMap<>();

    public static void getSceneShow(int scene, Activity activity) {
        UserAccess.getSceneShow(scene).subscribe(new ApiSubscribe<SongsBean>() {
            @Override
            public void onNext(SongsBean songsBean) {
                super.onNext(songsBean);
                // Stays empty when the response or its songs are null, and the player is still
                // started with this empty list.
                List<SportSong> sportSongs = new ArrayList<>();
                if (songsBean != null && songsBean.getSongs() != null) {
                    List<SongsBean> songsBeans = songsBean.getSongs();
                    ScenesBean scenesBean = songsBean.getScene();
                    for (int i = 0; i < songsBeans.size(); i++) {
                        SportSong sportSong = new SportSong();
                        sportSong.song_id = songsBeans.get(i).getSong_id();
                        sportSong.tsid = songsBeans.get(i).getTsid();
                        // Every song gets the same scene-level fields, copied from the one scene
                        // object in the response.
                        sportSong.eng_name = scenesBean.getEng_name();
                        sportSong.scene_name = scenesBean.getScene_name();
                        sportSong.picsrc = scenesBean.getPicsrc();
                        sportSong.scene_id = scenesBean.getScene_id();
                        sportSong.other_img1 = scenesBean.getOther_img1();
                        sportSong.is_like = songsBeans.get(i).getIs_like();
                        sportSongs.add(sportSong);
                    }
                    setScene_like(sportSongs);
                }
                // Uses the response's scene id, or falls back to the requested number as a string,
                // e.g. scene 5 gives "5".
                String sceneId = (songsBean != null && songsBean.getScene() != null) ? songsBean.getScene().getScene_id() + "" : scene + "";
                PlayingUtil.onStartSportTwoPlayer(activity, (ArrayList<SportSong>) sportSongs, "", sceneId, false, 0, 0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public static void setScene_like(List<SportSong> sportSongs) {
        // Cleared first so that flags from a previous scene never linger; a null or empty list
        // leaves the map empty.
        scene_like.clear();
        if (sportSongs != null && sportSongs.size() > 0) {
            for (int i = 0; i < sportSongs.size(); i++) {
                scene_like.put(sportSongs.get(i).tsid, sportSongs.get(i).is_like);
            }
        }
    }

    //更新列表中的like点赞状态
    public static void updateSprotList(String tsid, boolean isLike) {
        // Reads the cached list, defaulting to "", then sets is_like to 1 or 0 on every entry
        // whose tsid matches.
        String json = SharedPreferencesUtils.getInstance().getString("fallowPlaySportSongList", "");
        List<SportSong> list = JsonUtil.fromListJson(json, SportSong.class);
        if(list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).tsid.equals(tsid)){
                    if(isLike){
                        list.get(i).is_like = 1;
                    }else {
                        list.get(i).is_like = 0;
                    }
                }
            }
        }
        // Writes the list back under the same key whether or not any entry changed.
        SharedPreferencesUtils.getInstance().setString("fallowPlaySportSongList", JsonUtil.toJson(list));

    }

}
