/*
 * Loads the play plans for the voice interruption page and passes the fragment only the
 * interruption plans that are not overdue. getPlanData first starts the refresh and shows the
 * progress dialog. On success it filters the list; on failure it passes null. Either way it then
 * closes the dialog and ends the refresh with a Success or Warn type. Every fragment call is
 * skipped when the fragment is null.
 */
package com.ixrotro.sport.module.mine.vm;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.ixrotro.sport.module.mine.VoiceCallWaitingFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.PlanTimeUtil;

import java.util.ArrayList;

/**
 * 语音插播列表: 播放计划中未过期的插播计划
 */
@SuppressLint("ParcelCreator")
public class VoiceCallWaitingVM extends BaseViewModel {
    VoiceCallWaitingFragment mFragment;

    public VoiceCallWaitingVM(VoiceCallWaitingFragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * isToast is passed through to stopRefresh on both success and error, so the caller decides
     * whether the result is toasted.
     */
    public void getPlanData(boolean isToast) {
        if (mFragment != null) {
            mFragment.startRefresh();
            mFragment.showProgreessDialog();
        }
        ProgramAccess.getPlayPlan().subscribe(new ApiSubscribe<ArrayList<PlanBean>>() {
            @Override
            public void onNext(ArrayList<PlanBean> planBean) {
                super.onNext(planBean);
                if (mFragment != null) {
                    ArrayList<PlanBean> newList = new ArrayList<>();
                    for (PlanBean planBean1 : planBean) {
                        // keep only interruptions that are not overdue
                        if (!planBean1.isInterruption() || PlanTimeUtil.isOverdue(planBean1)) {
                            continue;
                        }
                        newList.add(planBean1);
                    }
                    mFragment.dismissProgressDialog();
                    // An empty list here means the request succeeded but no plan qualified, unlike
                    // the null handed over on error.
                    mFragment.handlePlanData(newList);
                    mFragment.stopRefresh(ToastType.Success, isToast, "");
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex, "/client/User/getPlayPlan_App", false);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                    mFragment.handlePlanData(null);
                    mFragment.stopRefresh(ToastType.Warn, isToast, "");
                }
            }
        });
    }

    @Override
    public int describeContents() {
        // The Parcelable methods write nothing, so none of this view model's state goes into a
        // Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {}

}
