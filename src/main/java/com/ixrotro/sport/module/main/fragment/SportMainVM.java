/*
 * Sends the home-screen requests through SportHomeAccess and hands the results to the fragment
 * given to setFragment. That fragment must be set before any request, because every callback calls
 * it. Three requests are offered: starting a sport, loading the list, and deleting. Each failure
 * calls the base onError with its endpoint path and false.
 */
package com.ixrotro.sport.module.main.fragment;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.util.Log;

import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.sport.DeleteSport;
import com.ralnozo.core.bean.sport.Sport;
import com.ralnozo.core.bean.sport.SportGoPlay;
import com.ralnozo.core.bean.sport.SportRecommend;
import com.ralnozo.core.bean.sport.Sports;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.SportHomeAccess;
import com.ralnozo.core.net.exception.ApiException;

import java.util.ArrayList;

/**
 * writeToParcel writes nothing and describeContents returns 0, so no state is carried through a
 * Parcel.
 */
@SuppressLint("ParcelCreator")
public class SportMainVM extends BaseViewModel {
    public static final String TAG = "SPORTMAINVM";
    private SportMainFragment fragment;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public void setFragment(LavaBaseFragment sportMainFragment) {
        // A null argument leaves the current fragment in place. Any other value must be a
        // SportMainFragment, or the cast throws.
        if (sportMainFragment == null) {
            return;
        }
        fragment = (SportMainFragment) sportMainFragment;
    }

    /**
     * 开始运动go
     */
    public void startSportGo(int id, int myid) {
        SportHomeAccess.sportGoPlayInfo(id, myid).subscribe(new ApiSubscribe<SportGoPlay>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    apiException.setErrorMessage(apiException.getErrorMessage());
                }
                // The fragment is told first, and then the base class handles the error.
                fragment.goError();
                super.onError(e, "/sport/sport/startSportGo", false);
            }

            @Override
            public void onNext(SportGoPlay sportGoPlay) {
                super.onNext(sportGoPlay);

                if (sportGoPlay != null) {
                    fragment.goSuccess(sportGoPlay);
                }
            }
        });
    }

    /**
     * 拉场景数据
     */
    public void req_scene_data() {
        SportHomeAccess.getSportHomeData(1, 1000).subscribe(new ApiSubscribe<Sports>() {
            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "SportHomeAccess.getSportHomeData", e);
                // An error whose message is "数据为空" is only logged; it goes neither to the base
                // handler nor to the fragment.
                if (!"数据为空".equals(e.getMessage())) {
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        apiException.setErrorMessage(apiException.getErrorMessage());
                    }
                    super.onError(e, "/sport/my", false);
                }
            }

            @Override
            public void onNext(Sports data) {
                super.onNext(data);
                if (data != null) {
                    ArrayList<Sport> dataLeast = data.getSports();
                    SportRecommend recommend = data.getRecommend();
                    // The recommendation becomes a Sport with no back color and is put at index 0.
                    // This is why the fragment uses the default color for row 0 and treats a
                    // one-row list as having no sports of the user's own.
                    Sport sport = new Sport();
                    sport.setMy_sport_id(recommend.getMy_sport_id());
                    sport.setSport_id(recommend.getSport_id());
                    sport.setRecommend(true);
                    sport.setName(recommend.getTitle());
                    sport.setDuration(recommend.getDuration());
                    sport.setSubTitle(recommend.getSubname());
                    dataLeast.add(0, sport);
                    fragment.handleSceneData(dataLeast);
                }

            }


        });
    }

    /**
     * 删除
     */
    public void deleteSport(int id) {
        SportHomeAccess.deleteSport(id).subscribe(new ApiSubscribe<DeleteSport>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    apiException.setErrorMessage(apiException.getErrorMessage());
                }
                e.printStackTrace();
                fragment.deleteError();
                super.onError(e, "/sport/delete", false);
            }

            @Override
            public void onNext(DeleteSport deleteSport) {
                super.onNext(deleteSport);
                if (deleteSport != null) {
                    // The id passed on comes from the response, not from the id that was
                    // requested.
                    fragment.deleteSuccess(deleteSport.getMy_sport_id());
                }
            }
        });

    }
}
