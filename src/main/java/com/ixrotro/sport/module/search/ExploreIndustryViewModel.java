/*
 * Loads the industry categories and plays an industry's programme for the discover page's industry
 * tab. initData fetches the list from UserAccess.getAllOperation and hands it to the fragment, or
 * hands it null when the request fails. onPlayIndustryEvent first shows StopPlanDialog. Only its
 * first callback fetches the industry's programme ids and passes them to
 * PlayingUtil.isCanPlayIndustry. The Parcelable methods write nothing.
 */
package com.ixrotro.sport.module.search;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ixrotro.sport.widget.dialog.StopPlanDialog;
import com.ralnozo.core.bean.search.YunIndustryBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.access.api.UserAccess;

import java.util.ArrayList;

/**
 * 发现-行业: 加载行业分类及其下的行业, 播放某个行业的节目
 */
@SuppressLint("ParcelCreator")
public class ExploreIndustryViewModel extends BaseViewModel {

    /**
     * Receives both request results, and its getActivity() supplies the context for the dialog and
     * for playback.
     */
    private ExploreIndustryFragment mExploreIndustryFragment;

    public ExploreIndustryViewModel(ExploreIndustryFragment fragment) {
        this.mExploreIndustryFragment = fragment;
    }

    public void initData() {
        UserAccess.getAllOperation().subscribe(new ApiSubscribe<ArrayList<YunIndustryBean>>() {
            @Override
            public void onNext(ArrayList<YunIndustryBean> data) {
                super.onNext(data);
                mExploreIndustryFragment.handleYunIndustrys(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/Industry/getAllOperation", false);
                // The fragment's handler runs on failure as well as on success, so it has to
                // accept null.
                mExploreIndustryFragment.handleYunIndustrys(null);
            }
        });
    }

    public void onPlayIndustryEvent(String industryId, String industryName) {
        // A null or empty id returns here, before any dialog is shown or request is sent.
        if (TextUtils.isEmpty(industryId)) {
            return;
        }
        // Both callbacks return null as the dialog's callback type needs. Only the first one
        // starts the request, and the second does nothing.
        StopPlanDialog.create(mExploreIndustryFragment.getActivity(), () -> {
            requestIndustryProgram(industryId, industryName);
            return null;
        }, () -> null);
    }

    private void requestIndustryProgram(String industryId, String industryName) {
        ProgramAccess.industryPlay(industryId).subscribe(new ApiSubscribe<ArrayList<String>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/Industry/IndustryPlay", true);
            }

            @Override
            public void onNext(ArrayList<String> ids) {
                super.onNext(ids);
                // An empty result is dropped, and so is a result that arrives after the fragment
                // has lost its activity, since playback needs that activity.
                if (ids == null || ids.isEmpty() || mExploreIndustryFragment.getActivity() == null) {
                    return;
                }
                PlayingUtil.isCanPlayIndustry(ids, mExploreIndustryFragment.getActivity(), industryId, industryName);
            }
        });
    }

    /**
     * Together with the empty writeToParcel this meets BaseViewModel's Parcelable contract; no
     * state goes into a parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {}
}
