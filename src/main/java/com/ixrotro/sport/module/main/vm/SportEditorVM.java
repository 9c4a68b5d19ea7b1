/*
 * Sends the sport editor's create, update, start, play-in, delete and load requests through
 * SportHomeAccess and reports each outcome to the editor fragment. The fragment is set only
 * through setFragment, so it must be set before any callback runs; neither constructor sets it.
 * Each error handler first calls a failure method on the fragment and then passes the error and
 * the request path to the base handler, and each success handler ignores a null body. A user's own
 * sport is loaded through showSport and the fragment's handleSelectData, while a recommended sport
 * loads only the shared attribute list.
 */
package com.ixrotro.sport.module.main.vm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.module.main.fragment.SportEditorFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.sport.DeleteSport;
import com.ralnozo.core.bean.sport.Sport;
import com.ralnozo.core.bean.sport.SportEditorBean;
import com.ralnozo.core.bean.sport.SportGoPlay;
import com.ralnozo.core.bean.sport.SportIds;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.SportHomeAccess;
import com.ralnozo.core.net.exception.ApiException;

@SuppressLint("ParcelCreator")
public class SportEditorVM extends BaseViewModel {

    SportEditorFragment sportEditorFragment;

    public SportEditorVM() {
    }

    @Override
    public void setFragment(LavaBaseFragment fragment) {
        // A null fragment is ignored and any earlier one stays in place; a fragment that is not a
        // SportEditorFragment fails the cast.
        if (fragment == null) {
            return;
        }
        sportEditorFragment = (SportEditorFragment) fragment;
    }

    /**
     * Ignores the context; like the no-argument constructor, it leaves the fragment unset.
     */
    public SportEditorVM(Context context) {

    }

    //添加运动
    public void addSport(int level_id, int style_id, int duration, int subject_id) {
        Log.d("addSport", level_id + "---" + style_id + "----" + duration + "----" + subject_id);
        SportHomeAccess.addSport(level_id, style_id, duration, subject_id).subscribe(new ApiSubscribe<SportIds>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ((ApiException) e).setErrorMessage((((ApiException) e).getErrorMessage()));
                }
                // The fragment's error hook runs before the base handler. The true flag here is
                // also used by update and the two load requests, while start, play-in and delete
                // pass false.
                sportEditorFragment.addDateError();
                super.onError(e, "/sport/insert", true);
            }

            @Override
            public void onNext(SportIds bean) {
                super.onNext(bean);
                if (bean != null) {
                    sportEditorFragment.updateDataSuccess(bean);
                }
            }
        });
    }


    public void updateSport(int my_sport_id, int level_id, int style_id, int duration, int subject_id, String name) {
        SportHomeAccess.updateSport(my_sport_id, level_id, style_id, duration, subject_id,name).subscribe(new ApiSubscribe<SportIds>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ((ApiException) e).setErrorMessage((((ApiException) e).getErrorMessage()));
                }
                sportEditorFragment.updateDateError();
                super.onError(e, "/sport/update", true);
            }

            @Override
            public void onNext(SportIds bean) {
                super.onNext(bean);
                if (bean != null) {
                    // Updates report success through the same updateDataSuccess callback that adds
                    // use.
                    sportEditorFragment.updateDataSuccess(bean);
                }
            }
        });
    }


    public void startSportGo(int my_sport_id, int sync_bpm) {
        SportHomeAccess.sportGoPlayInfo(my_sport_id, sync_bpm).subscribe(new ApiSubscribe<SportGoPlay>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ((ApiException) e).setErrorMessage((((ApiException) e).getErrorMessage()));
                }
                sportEditorFragment.goError();
                super.onError(e, "/sport/sport/startSportGo", false);
            }

            @Override
            public void onNext(SportGoPlay sportGoPlay) {
                super.onNext(sportGoPlay);
                if (sportGoPlay != null) {
                    // The requested id is copied onto the response before it reaches goSuccess, so
                    // the fragment receives the sport id it started with.
                    sportGoPlay.setSport_id(my_sport_id);
                    sportEditorFragment.goSuccess(sportGoPlay);

                }
            }
        });
    }


    /**
     * Passes the record, timing, sport attributes and device details straight to the request.
     * Success goes to playInGoSuccess, and failure shares goError with startSportGo.
     */
    public void playInStartSportGo(int record_id, int sport_duration, int my_sport_id, int sport_total_time, int type_id, int level_id, int style_id,
                                   String name, String version, String system_version, String device_model, String device_id, String channel_source) {
        SportHomeAccess.playInStartSportGo(record_id, sport_duration, my_sport_id, sport_total_time, type_id, level_id, style_id,
                name, version, system_version, device_model, device_id, channel_source).subscribe(new ApiSubscribe<SportGoPlay>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ((ApiException) e).setErrorMessage((((ApiException) e).getErrorMessage()));
                }
                sportEditorFragment.goError();
                super.onError(e, "/sport/sport/processPlayEditSport", false);
            }

            @Override
            public void onNext(SportGoPlay sportGoPlay) {
                super.onNext(sportGoPlay);
                if (sportGoPlay != null) {
                    sportEditorFragment.playInGoSuccess(sportGoPlay);
                }
            }
        });
    }

    public void deleteSport(int my_sport_id) {
        SportHomeAccess.deleteSport(my_sport_id).subscribe(new ApiSubscribe<DeleteSport>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ((ApiException) e).setErrorMessage((((ApiException) e).getErrorMessage()));
                }
                sportEditorFragment.deleteError();
                super.onError(e, "/sport/delete", false);
            }

            @Override
            public void onNext(DeleteSport deleteSport) {
                super.onNext(deleteSport);
                if (deleteSport != null) {
                    // Success reports the id returned in DeleteSport, not the id that was passed
                    // in.
                    sportEditorFragment.deleteSuccess(deleteSport.getMy_sport_id());
                }
            }
        });
    }


    public void httpEdit() {
        SportHomeAccess.attrAll().subscribe(new ApiSubscribe<SportEditorBean>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ((ApiException) e).setErrorMessage((((ApiException) e).getErrorMessage()));
                }
                // On failure the fragment receives null through handleData rather than through a
                // separate error callback.
                sportEditorFragment.handleData(null);
                super.onError(e, "/sport/attribute/all", true);
            }

            @Override
            public void onNext(SportEditorBean sportEditorBean) {
                super.onNext(sportEditorBean);
                if (sportEditorBean != null) {
                    sportEditorFragment.handleData(sportEditorBean);

                }
            }
        });
    }

    /**
     * For a sport that is not recommended, sport must be non-null because its my_sport_id is read.
     * A recommended sport loads the attribute list through httpEdit and ignores sport.
     */
    public void httpReq(boolean isRecommend, Sport sport) {
        if (!isRecommend) {
            SportHomeAccess.showSport(sport.getMy_sport_id()).subscribe(new ApiSubscribe<SportEditorBean>() {
                @Override
                public void onError(Throwable e) {
                    if (e instanceof ApiException) {
                        ((ApiException) e).setErrorMessage((((ApiException) e).getErrorMessage()));
                    }
                    sportEditorFragment.handleData(null);
                    super.onError(e, "/sport/show", true);
                }

                @Override
                public void onNext(SportEditorBean sportEditorBean) {
                    super.onNext(sportEditorBean);
                    if (sportEditorBean != null) {
                        // The loaded bean first goes through handleSelectData, and its result then
                        // feeds handleData followed by handleDataSetDuration, in that order.
                        SportEditorBean bean = sportEditorFragment.handleSelectData(sportEditorBean);
                        sportEditorFragment.handleData(bean);
                        sportEditorFragment.handleDataSetDuration(bean);

                    }
                }
            });
        } else {
            httpEdit();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is parcelled, so the fragment link is lost and has to be restored with setFragment.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
