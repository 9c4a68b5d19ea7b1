/*
 * Exposes the sport-tracking endpoints as observables. Each method is a one-line wrapper that gets
 * the sport service from the ApiFactory singleton, forwards its arguments and composes the
 * response with RetrofitCompose.baseApi for one bean class. Nothing is cached, validated or
 * converted here. Most calls after addSport identify the record by a sportId argument.
 */
package com.ralnozo.core.net.access.api;

import com.ralnozo.core.bean.sport.CalorieBean;
import com.ralnozo.core.bean.sport.DeleteSport;
import com.ralnozo.core.bean.sport.FinishScenesListBean;
import com.ralnozo.core.bean.sport.ShareBean;
import com.ralnozo.core.bean.sport.SportEditorBean;
import com.ralnozo.core.bean.sport.SportGoPlay;
import com.ralnozo.core.bean.sport.SportIds;
import com.ralnozo.core.bean.sport.Sports;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.factory.ApiFactory;

import rx.Observable;

public class SportHomeAccess {
    /**
     * 获取运动列表
     */
    public static Observable<Sports> getSportHomeData(int type, int page) {
        // Even the sport list comes back as a single Sports object through baseApi, not as an
        // ArrayList through newListApiV2.
        return ApiFactory.getInstance().getSportHomeService().getSportHomeData(type, page)
                .compose(RetrofitCompose.baseApi(Sports.class));
    }

    /**
     * 添加运动
     */
    public static Observable<SportIds> addSport(int sportType, int status, int second, int kilometre) {
        // Distance is an int here and in playInStartSportGo, but updateSport and uploadSpot take
        // it as a String, so callers must supply it in a different form for each.
        return ApiFactory.getInstance().getSportHomeService().addSport(sportType, status, second, kilometre)
                .compose(RetrofitCompose.baseApi(SportIds.class));
    }

    /**
     * 结束运动
     */
    public static Observable<SportIds> updateSport(int sportId, int sportType, int status, int stepNum, int second, String kilometre) {
        // Sends a step count as well, which addSport does not.
        return ApiFactory.getInstance().getSportHomeService().updateSport(sportId, sportType, status, stepNum, second, kilometre)
                .compose(RetrofitCompose.baseApi(SportIds.class));
    }

    /**
     * 运动去德学
     */
    public static Observable<SportGoPlay> sportGoPlayInfo(int playId, int sportId) {
        // the service takes the two ids in reverse order
        return ApiFactory.getInstance().getSportHomeService().sportGoPlayInfo(sportId, playId)
                .compose(RetrofitCompose.baseApi(SportGoPlay.class));
    }


    /**
     * Forwards all thirteen arguments in the same order. The times and the location fields are
     * strings passed through without formatting.
     */
    public static Observable<SportGoPlay> playInStartSportGo(int sportId, int sportType, int status, int stepNum, int second, int kilometre, int sportGoId, String timeStart,
                                                             String timeEnd, String sportGoLongitude, String sportGoLatitude, String sportGoCounty, String sportGoStreet) {
        return ApiFactory.getInstance().getSportHomeService().playInStartSportGo(sportId, sportType, status, stepNum, second, kilometre, sportGoId, timeStart,
                timeEnd, sportGoLongitude, sportGoLatitude, sportGoCounty, sportGoStreet)
                .compose(RetrofitCompose.baseApi(SportGoPlay.class));
    }

    /**
     * 删除运动记录
     */
    public static Observable<DeleteSport> deleteSport(int sportId) {
        return ApiFactory.getInstance().getSportHomeService().deleteSport(sportId)
                .compose(RetrofitCompose.baseApi(DeleteSport.class));
    }


    /**
     * 上传运动
     */
    public static Observable<CalorieBean> uploadSpot(int sportId, int second, String kilometre) {
        // The public name is uploadSpot, but it calls the service's uploadSport. The response is
        // read as a CalorieBean.
        return ApiFactory.getInstance().getSportHomeService().uploadSport(sportId, second, kilometre)
                .compose(RetrofitCompose.baseApi(CalorieBean.class));
    }


    /**
     * 分享运动
     */
    public static Observable<ShareBean> shareSport(int sportId) {
        // Only the sport id is sent, and the share data comes back as a ShareBean.
        return ApiFactory.getInstance().getSportHomeService().shareSport(sportId)
                .compose(RetrofitCompose.baseApi(ShareBean.class));
    }

    /**
     * 推荐运动
     */
    public static Observable<FinishScenesListBean> recommendSport() {
        // Takes no arguments and always sends the constant pair 1 and 2 to the service.
        return ApiFactory.getInstance().getSportHomeService().recommendSport(1 ,2)
                .compose(RetrofitCompose.baseApi(FinishScenesListBean.class));
    }


    /**
     * 运动编辑界面列表
     */
    public static Observable<SportEditorBean> selectSport(int type, int page, int status, int condition) {
        // selectSport, showSport and attrAll all parse into SportEditorBean. Of the three, only
        // selectSport takes paging and filter arguments.
        return ApiFactory.getInstance().getSportHomeService().selectSport(type, page, status, condition)
                .compose(RetrofitCompose.baseApi(SportEditorBean.class));
    }

    /**
     * 运动编辑界面列表
     */
    public static Observable<SportEditorBean> showSport(int type) {
        return ApiFactory.getInstance().getSportHomeService().showSport(type)
                .compose(RetrofitCompose.baseApi(SportEditorBean.class));
    }

    /**
     * 运动列表
     */
    public static Observable<SportEditorBean> attrAll() {
        return ApiFactory.getInstance().getSportHomeService().attrAll()
                .compose(RetrofitCompose.baseApi(SportEditorBean.class));
    }

}
