/*
 * Loads the program list shown by ProgramListFragment and picks the data source from the simple
 * class name of the screen that opened it. For the brands screen it pages through
 * ProgramAccess.listProgram directly. For the industry screen it first fetches the industry detail
 * and then requests the programs of that industry's first scene. Each callback that reaches the
 * fragment hides the progress dialog and, on refresh, re-enables the load-more that initData
 * turned off. Error code 65536 marks the end of the data, and paging uses the static
 * ProgramListFragment.PAGE and SIZE values.
 */
package com.ixrotro.sport.module.main.vm;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixrotro.sport.module.mine.BrandsFragment;
import com.ixrotro.sport.module.mine.ProgramListFragment;
import com.ixrotro.sport.module.search.IndustryDetailFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.search.IndustryDetailBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class ProgramListViewModel extends BaseViewModel {

    /**
     * The fragment whose dialog, handleData and adapter the callbacks update. Most callbacks
     * return early when it or its mMineProgramsAdapter is null.
     */
    ProgramListFragment mProgramListFragment;

    public ProgramListViewModel(ProgramListFragment programListFragment) {
        mProgramListFragment = programListFragment;
    }

    public void initData(boolean isRefresh, String name) {
        mProgramListFragment.showProgreessDialog();
        // Load-more is turned off while a refresh runs and turned back on in each completion path,
        // so the adapter does not start a load-more during the reload of the first page.
        if (isRefresh) {
            mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(false);
        }

        // name is compared with simple class names, so it must be exactly BrandsFragment or
        // IndustryDetailFragment for a request to be made.
        if (TextUtils.equals(name, BrandsFragment.class.getSimpleName())) {//我的品牌
            ProgramAccess.listProgram(ProgramListFragment.PAGE, ProgramListFragment.SIZE)
                    .subscribe(new ApiSubscribe<ArrayList<CollectProgramBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e, "/client/Program/listProgram",
                                    false);

                            if (mProgramListFragment == null || mProgramListFragment
                                    .mMineProgramsAdapter == null) {
                                return;
                            }
                            mProgramListFragment.dismissProgressDialog();

                            // handleData receives null, the same value the industry path passes
                            // for an empty result.
                            mProgramListFragment.handleData(null, isRefresh);

                            if (isRefresh) {
                                mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(
                                        true);
                            }
                            // Code 65536 means there is no more data, so load-more is ended with
                            // false; any other error marks this load-more as failed.
                            if (ApiException.getErrCode(e) == 65536) {
                                //没有更多数据了
                                mProgramListFragment.mMineProgramsAdapter.loadMoreEnd(false);
                            } else {
                                mProgramListFragment.mMineProgramsAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onNext(ArrayList<CollectProgramBean> collcteProgramList) {
                            super.onNext(collcteProgramList);
                            if (mProgramListFragment == null || mProgramListFragment
                                    .mMineProgramsAdapter == null) {
                                return;
                            }
                            mProgramListFragment.dismissProgressDialog();
                            mProgramListFragment.handleData(collcteProgramList, isRefresh);
                            if (isRefresh) {
                                mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(
                                        true);
                            }
                        }
                    });

        } else if (TextUtils.equals(name, IndustryDetailFragment.class.getSimpleName())) {
            //行业模块点进来
            if (!TextUtils.isEmpty(mProgramListFragment.getIndustry_id())) {
                // Two chained requests are made here: the industry detail gives a scene list, and
                // only the first scene's id is used to fetch programs.
                UserAccess.getIndustryDetail(mProgramListFragment.getIndustry_id())
                        .subscribe(new ApiSubscribe<IndustryDetailBean>() {
                            @Override
                            public void onError(Throwable e) {
                                if (mProgramListFragment == null || mProgramListFragment
                                        .mMineProgramsAdapter == null) {
                                    return;
                                }
                                // Unlike the brands path, the base handler runs only after the
                                // fragment check. Every error here is reported as a load-more
                                // failure, with no separate 65536 end case.
                                super.onError(e, "/client/Industry/getIndustryDetail",
                                        false);
                                mProgramListFragment.dismissProgressDialog();
                                if (isRefresh) {
                                    mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(
                                            true);
                                }
                                mProgramListFragment.mMineProgramsAdapter.loadMoreFail();

                            }

                            @Override
                            public void onNext(IndustryDetailBean industryDetailBean) {
                                super.onNext(industryDetailBean);
                                // An industry whose scene list is null or empty is treated as an
                                // empty result: the list gets null and load-more ends, and no
                                // second request is made.
                                if (industryDetailBean.getList() == null
                                        || industryDetailBean.getList().isEmpty()) {
                                    mProgramListFragment.dismissProgressDialog();
                                    mProgramListFragment.handleData(null, isRefresh);
                                    if (isRefresh) {
                                        mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(
                                                true);
                                    }
                                    mProgramListFragment.mMineProgramsAdapter.loadMoreEnd(false);
                                    return;
                                }
                                // Paging values are sent as strings under _pn and _sz, alongside
                                // scene_id; for example, PAGE 2 and SIZE 10 are sent as "2" and
                                // "10".
                                Map<String, String> param = new HashMap<>();
                                param.put("scene_id", industryDetailBean.getList().get(0).getId());
                                param.put("_pn", String.valueOf(ProgramListFragment.PAGE));
                                param.put("_sz", String.valueOf(ProgramListFragment.SIZE));
                                UserAccess.listProgramScenario(param)
                                        .subscribe(new ApiSubscribe<ArrayList<CollectProgramBean>>() {
                                            @Override
                                            public void onNext(ArrayList<CollectProgramBean> collcteProgramList) {
                                                super.onNext(collcteProgramList);
                                                if (mProgramListFragment == null || mProgramListFragment
                                                        .mMineProgramsAdapter == null) {
                                                    return;
                                                }
                                                mProgramListFragment.dismissProgressDialog();
                                                mProgramListFragment.handleData(collcteProgramList, isRefresh);
                                                if (isRefresh) {
                                                    mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(
                                                            true);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e, "/client/Program/listProgramScenario",
                                                        false);

                                                if (mProgramListFragment == null || mProgramListFragment
                                                        .mMineProgramsAdapter == null) {
                                                    return;
                                                }

                                                // On the first page the error reaches handleData as
                                                // null. On later pages with code 65536, loadMoreEnd
                                                // receives isRefresh, and then the 65536 check below
                                                // also runs.
                                                if (ProgramListFragment.PAGE == 1) {
                                                    //首页
                                                    mProgramListFragment.handleData(null, isRefresh);
                                                } else if (ProgramListFragment.PAGE > 1 &&
                                                        ApiException.getErrCode(e) == 65536) {//没有更多数据了
                                                    mProgramListFragment.mMineProgramsAdapter.loadMoreEnd(isRefresh);
                                                }

                                                mProgramListFragment.dismissProgressDialog();
                                                if (isRefresh) {
                                                    mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(
                                                            true);
                                                }
                                                if (ApiException.getErrCode(e) == 65536) {
                                                    //没有更多数据了
                                                    mProgramListFragment.mMineProgramsAdapter.loadMoreEnd(false);
                                                } else {
                                                    mProgramListFragment.mMineProgramsAdapter.loadMoreFail();
                                                }
                                            }
                                        });
                            }
                        });
            } else {
                // Without an industry id nothing is loaded, and only the dialog and the load-more
                // state are restored.
                mProgramListFragment.dismissProgressDialog();
                if (isRefresh) {
                    mProgramListFragment.mMineProgramsAdapter.setEnableLoadMore(true);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written to the parcel, and the fragment reference is not part of any parcelled
     * state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
