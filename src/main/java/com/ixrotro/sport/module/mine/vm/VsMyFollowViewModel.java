/*
 * Fetches the user's follows in one request and splits them by follow type into a brand list and a
 * DJ list for VsFollowBrandsFragment. setFragment keeps a typed reference only when the fragment
 * is that class. Without that reference, handleData returns early and the results are dropped. On
 * error, null is passed, which still produces two empty lists.
 */
package com.ixrotro.sport.module.mine.vm;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.module.mine.VsFollowBrandsFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.user.UserSubscribe;
import com.ralnozo.core.constant.type.FollowType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;

import java.util.ArrayList;

/**
 * 我的关注: 一次取回关注的品牌和设计师 (DJ), 按关注类型分成两个列表交给页面
 */
@SuppressLint("ParcelCreator")
public class VsMyFollowViewModel extends BaseViewModel {

    private VsFollowBrandsFragment followBrandsFragment;

    @Override
    public void setFragment(LavaBaseFragment fragment) {
        super.setFragment(fragment);
        // Other fragment types are still passed to the base class, but they leave
        // followBrandsFragment unchanged.
        if (fragment instanceof VsFollowBrandsFragment) {
            this.followBrandsFragment = (VsFollowBrandsFragment) fragment;
        }
    }

    public void req_follow_data() {
        UserAccess.getCUserSubscribe().subscribe(new ApiSubscribe<ArrayList<UserSubscribe>>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex, "/client/User/getNewCUserSubscribe", false);
                handleData(null);
            }

            @Override
            public void onNext(ArrayList<UserSubscribe> list) {
                super.onNext(list);
                handleData(list);
            }
        });
    }

    private void handleData(ArrayList<UserSubscribe> list) {
        if (followBrandsFragment == null) {
            return;
        }
        ArrayList<UserSubscribe> brandList = new ArrayList<>();
        ArrayList<UserSubscribe> djList = new ArrayList<>();
        if (list != null) {
            for (UserSubscribe subscribe : list) {
                // subscribe_type is converted to a string so it can be compared with the
                // FollowType strings. Entries that match neither Brands nor DJ are left out of
                // both lists.
                String type = String.valueOf(subscribe.getSubscribe_type());
                if (FollowType.Brands.getType().equals(type)) {
                    brandList.add(subscribe);
                } else if (FollowType.DJ.getType().equals(type)) {
                    djList.add(subscribe);
                }
            }
        }
        // Called on success and on error alike, so the fragment always receives two non-null
        // lists, possibly empty.
        followBrandsFragment.handleFollowData(brandList, djList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {}

}
