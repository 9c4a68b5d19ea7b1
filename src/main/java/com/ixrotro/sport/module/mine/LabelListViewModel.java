/*
 * Backs LabelListFragment: loadData fetches the merchant's music tag list and passes a non-empty
 * result to the registered listener, and onSaveLabelEvent sends the chosen tag ids back. Both
 * requests check the network first, show the fragment's progress dialog while running, and dismiss
 * it in either callback. Saving is skipped, and the fragment just pops, when the chosen tags match
 * those flagged selected in the loaded list. After a successful save it sets result 4096, posts a
 * SelectLabelMsg on the default EventBus and pops.
 */
package com.ixrotro.sport.module.mine;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixrotro.sport.R;
import com.ixrotro.sport.message.SelectLabelMsg;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.app.FancyBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * LabelListFragment ViewModel
 */
@SuppressLint("ParcelCreator")
public class LabelListViewModel extends BaseViewModel {
    private OnLabelListViewModelListener mOnLabelListViewModelListener;

    //region ==LabelListViewModel LabelListViewModel结果后的监听
    public interface OnLabelListViewModelListener {
        void onLoadDataResultSuc(ArrayList<FancyBean.DataBean> fancyBeanList);
    }

    public void setOnLabelListViewModelListener(OnLabelListViewModelListener mOnLabelListViewModelListener) {
        this.mOnLabelListViewModelListener = mOnLabelListViewModelListener;
    }
    //endregion

    /**
     * 初使化列表
     */
    public void loadData() {
        // With no network a toast is shown and nothing is requested, so the fragment's lists stay
        // null.
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showNetFailure(R.string.network_disconnect);
            return;
        }
        mFragment.showProgreessDialog();
        UserAccess.getMerchantFancyList()
                .subscribe(new ApiSubscribe<ArrayList<FancyBean.DataBean>>() {
                    @Override
                    public void onNext(ArrayList<FancyBean.DataBean> dataBeann) {
                        super.onNext(dataBeann);
                        if (mFragment != null) {
                            mFragment.dismissProgressDialog();
                        }
                        // A null or empty list counts as a failure: the listener is not called and
                        // the flow layouts get no adapters.
                        if (null == dataBeann || dataBeann.isEmpty()) {
                            ToastUtils.getInstance().showNetFailure("数据请求失败");
                            return;
                        }
                        if (mOnLabelListViewModelListener != null) {
                            mOnLabelListViewModelListener.onLoadDataResultSuc(dataBeann);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/Industry/getMerchantFancyList", true);
                        if (mFragment != null) {
                            mFragment.dismissProgressDialog();
                        }
                        // An ApiException carries its own message for the toast; any other error
                        // shows the throwable's message.
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            //显示错误Toast
                            ToastUtils.getInstance().showNetFailure(exception.getErrorMessage());
                        } else {
                            //显示错误Toast
                            ToastUtils.getInstance().showNetFailure(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 完成标签选择
     */
    public void onSaveLabelEvent(List<FancyBean.DataBean> fancyBeanList, ArrayList<FancyBean.DataBean> mFancyBean) {
        // Null arguments mean the data never loaded, so there is nothing to compare or save.
        if (null == mFancyBean || null == fancyBeanList) return;
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showNetFailure(R.string.network_disconnect);
            return;
        }
        List<FancyBean.DataBean> list = new ArrayList<>();
        // list holds the tags that were flagged selected at load time, because the fragment never
        // changes isSelect.
        for (FancyBean.DataBean dataBean : mFancyBean) {
            if (dataBean.isSelect())
                list.add(dataBean);
        }
        List<FancyBean.DataBean> list1 = null;
        // The selection counts as unchanged only if it has the same size and each chosen tag id is
        // found among the originally selected ones. Example: originally {3, 5} and chosen {5, 3},
        // so list1 gets both, the sizes match and the fragment pops with no request; with chosen
        // {3, 7}, list1 has one entry, so the save goes ahead.
        if (fancyBeanList.size() == list.size()) {
            list1 = new ArrayList<>();
            for (FancyBean.DataBean dataBean : fancyBeanList) {
                for (FancyBean.DataBean dataBean1 : list) {
                    if (dataBean1.getTag_id() == dataBean.getTag_id()) {
                        list1.add(dataBean);
                        break;
                    }
                }
            }
        }
        if (list1 != null && fancyBeanList.size() == list1.size()) {
            mFragment.pop();
            return;
        }
        // Ids are joined with a trailing comma and the last character is cut off, giving 3,7 for
        // tags 3 and 7. When nothing is chosen the builder is empty and an empty string is sent,
        // which also avoids calling substring(0, -1).
        StringBuilder stringBuilder = new StringBuilder();
        for (FancyBean.DataBean dataBean : fancyBeanList) {
            stringBuilder.append(dataBean.getTag_id() + ",");
        }
        mFragment.showProgreessDialog();
        UserAccess.setMerchantFancy(TextUtils.isEmpty(stringBuilder.toString()) ? "" : stringBuilder.toString().substring(0, stringBuilder.length() - 1))
                .subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/Industry/setMerchantFancy", true);
                        if (mFragment != null) {
                            mFragment.dismissProgressDialog();
                        }
                        ToastUtils.getInstance().showNetFailure("选择音乐喜好失败");
                    }

                    @Override
                    public void onNext(String dataBean) {
                        super.onNext(dataBean);
                        if (mFragment == null) return;
                        mFragment.dismissProgressDialog();
                        // Result 4096 and the SelectLabelMsg event are both sent before pop, so
                        // the caller and any subscribers learn that the tags changed.
                        mFragment.setFragmentResult(4096, null);
                        EventBus.getDefault().post(new SelectLabelMsg());
                        mFragment.pop();
                    }
                });
    }

    //region ==Parcelable==
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No fields are written, so parceling this view model keeps none of its state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    //endregion
}
