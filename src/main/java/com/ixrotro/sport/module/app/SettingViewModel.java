/*
 * Loads the merchant's label list from the server and binds it into SettingFragment's data
 * binding, clearing the old labels before each load.
 */
package com.ixrotro.sport.module.app;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.ixrotro.sport.module.mine.SettingFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.app.FancyBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.NetWorkUtils;

import java.util.ArrayList;

@SuppressLint("ParcelCreator")
public class SettingViewModel extends BaseViewModel {

    private final String TAG = SettingViewModel.class.getSimpleName();



    /**
     * labelDate is cleared before the network check, so offline the screen shows no labels rather
     * than stale ones. This first cast throws ClassCastException if mFragment is not a
     * SettingFragment; the later instanceof check guards only the success path.
     */
    public void loadMerchantFancy() {
        ((SettingFragment) mFragment).getmBinding().setLabelDate(null);
        if (!NetWorkUtils.isNetworkAvailable()) {
            return;
        }
        UserAccess.getMerchantFancy().subscribe(new ApiSubscribe<ArrayList<FancyBean.DataBean>>() {
            @Override
            public void onNext(ArrayList<FancyBean.DataBean> labels) {
                super.onNext(labels);
                // A null or empty list leaves labelDate null, as it was cleared above; otherwise
                // the labels become the data of a new FancyBean.
                if (labels != null && !labels.isEmpty() && mFragment instanceof SettingFragment) {
                    FancyBean fb = new FancyBean();
                    fb.setData(labels);
                    ((SettingFragment) mFragment).getmBinding().setLabelDate(fb);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/Industry/getMerchantFancy", false);
            }
        });
    }



    /**
     * Format template with one positional argument, placed as the value of data.
     */
    String dataJson = "{data:%1$s}";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {}

}
