/*
 * Wrappers over the music service for play logs, scene programs and song or program URLs.
 * scenePrograms, getUrlMultiple and getUrlProgram compose the reply through newListApiV2 to get an
 * ArrayList. uploadPlayLog, deviceNewLog and getUrl return the raw ApiResponse, leaving the ok
 * check to the caller.
 */
package com.ralnozo.core.net.access.api;

import android.util.Log;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramBean;
import com.ralnozo.core.bean.sport.Vip;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.TimeUtilsV2;

import java.util.ArrayList;

import rx.Observable;

public class MusicAccess {

    public static Observable<ApiResponse<Vip>> uploadPlayLog (String js_logs) {
        // The full log payload is written to logcat before it is uploaded.
        Log.d("uploadPlayLog","js_logs======="+js_logs);
        return ApiFactory.getInstance().getMusicApiService().uploadPlayLog(js_logs);
    }

    public static Observable<ApiResponse<String>> deviceNewLog (String js_logs) {
        // The second argument is TimeUtilsV2.getServiceTime() divided by 1000, turned into a
        // string.
        return ApiFactory.getInstance().getMusicApiService().devicePlayLog(js_logs, String.valueOf(TimeUtilsV2.getServiceTime() / 1000));
    }


    public static Observable<ArrayList<ProgramBean>> scenePrograms(String scence_id) {
        return ApiFactory.getInstance().getMusicApiService().scenePrograms(scence_id).compose(RetrofitCompose.<ProgramBean>newListApiV2(ProgramBean.class));
    }

    //歌曲
    public static Observable<ApiResponse<Music>> getUrl(String id) {
        // The fixed 1 and 4 are passed unchanged, the same pair that getUrlMultiple and
        // getUrlProgram send.
        return ApiFactory.getInstance().getMusicApiService().getUrl(id, 1, 4);
    }

    @Deprecated
    public static Observable<ArrayList<Music>> getUrlMultiple(String ids) {
        return ApiFactory.getInstance().getMusicApiService().getUrlMultiple(ids, 1, 4).compose(RetrofitCompose.<Music>newListApiV2(Music.class));
    }

    //节目
    public static Observable<ArrayList<Music>> getUrlProgram(String ids) {
        return ApiFactory.getInstance().getMusicApiService().getUrlProgram(ids, 1, 4).compose(RetrofitCompose.<Music>newListApiV2(Music.class));
    }


}
