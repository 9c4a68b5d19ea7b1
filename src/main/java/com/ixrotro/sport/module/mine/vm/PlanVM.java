/*
 * Loads the active play plans for PlanFragment. getPlanData starts the refresh UI and progress
 * dialog, triggers a plan update request whose result is ignored, and then fetches the plans. It
 * drops overdue and interrupted plans and passes the rest to the fragment. On error the fragment
 * gets null and a warning, and an empty-data error also stores a null entry in the URL cache under
 * the endpoint path.
 */
package com.ixrotro.sport.module.mine.vm;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.ixrotro.sport.module.mine.PlanFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.PlanAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.exception.ExceptionCode;
import com.ralnozo.core.utils.PlanTimeUtil;

import java.util.ArrayList;

@SuppressLint("ParcelCreator")
public class PlanVM extends BaseViewModel {
    PlanFragment mPlanFragment;

    /**
     * Only stores the fragment; unlike the other view models, this constructor sets no base
     * fragment or context.
     */
    public PlanVM(PlanFragment mPlanFragment) {
        this.mPlanFragment = mPlanFragment;
    }

    public void getPlanData(boolean isToast) {
        if (mPlanFragment != null) {
            mPlanFragment.startRefresh();
            mPlanFragment.showProgreessDialog();
        }
        // Subscribed with a plain ApiSubscribe and not waited for; getPlayPlan is subscribed right
        // after, not after this one completes.
        PlanAccess.update_plan_from_server().subscribe(new ApiSubscribe<>());
        ProgramAccess.getPlayPlan().subscribe(new ApiSubscribe<ArrayList<PlanBean>>() {
            @Override
            public void onNext(ArrayList<PlanBean> planBean) {
                super.onNext(planBean);
                if (mPlanFragment != null) {
                    ArrayList<PlanBean> newList = new ArrayList<>();
                    // With three plans, one overdue and one interrupted, one plan is passed on. An
                    // empty response yields an empty list, unlike the null sent on error.
                    for (PlanBean planBean1 : planBean) {
                        // skip overdue and interrupted plans
                        if (PlanTimeUtil.isOverdue(planBean1) || planBean1.isInterruption()) {
                            continue;
                        }
                        newList.add(planBean1);
                    }
                    mPlanFragment.dismissProgressDialog();
                    mPlanFragment.handlePlanData(newList);
                    // isToast passes through to stopRefresh, with a success type here and a
                    // warning type on error.
                    mPlanFragment.stopRefresh(ToastType.Success, isToast, "");
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex, "/client/User/getPlayPlan_App", false);

                if (ExceptionCode.isEmptyDataError(ex)) {
                    // Only empty-data errors write this cache entry; other errors leave the cache
                    // untouched.
                    URLCacheDBDaoUtil.Companion.getInstance().generateBean("/client/User/getPlayPlan_App", null);
                }

                if (mPlanFragment != null) {
                    mPlanFragment.dismissProgressDialog();
                    mPlanFragment.handlePlanData(null);
                    mPlanFragment.stopRefresh(ToastType.Warn, isToast, "");
                }
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {}

}
