/*
 * Holds the feedback text and sends it. mDesStr carries the description that onSaveEvent reads.
 * editAfterChanged tells the listener whether more than four characters are typed, which drives
 * the fragment's submit button. onSaveEvent checks the network and the text length, then posts the
 * text with the user's mobile number. The response is handled on the main thread and reaches the
 * fragment only while mFragment is set, leaving the page on success.
 */
package com.ixrotro.sport.module.mine;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackViewModel extends BaseViewModel {

    public ObservableField<String> mDesStr = new ObservableField<>();

    private OnFeedbackViewModelListener mOnFeedbackViewModelListener;

    public void setOnFeedbackViewModelListener(OnFeedbackViewModelListener mOnFeedbackViewModelListener) {
        this.mOnFeedbackViewModelListener = mOnFeedbackViewModelListener;
    }

    public FeedbackViewModel(Context mContext) {
        this.mContext = mContext;
    }


    public void onEditLayoutEvent(View view) {
        if(mOnFeedbackViewModelListener != null){
            mOnFeedbackViewModelListener.onEditClickEvent();
        }
    }

    /**
     * The threshold is inclusive of five: length 4 sends false and length 5 sends true. This count
     * includes spaces, unlike the trimmed checks in onSaveEvent.
     */
    public void editAfterChanged(Editable s) {
        LogUtils.d(s.length() + "");
        if (mOnFeedbackViewModelListener != null) {
            if (s.length() > 4) {
                mOnFeedbackViewModelListener.onCanSaveEvent(true);
            } else {
                mOnFeedbackViewModelListener.onCanSaveEvent(false);
            }
        }

    }


    public void onSaveEvent(View view) {

        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showNetFailure(R.string.network_disconnect);
            return;
        }
        // Both checks use the trimmed text. For example, "  abcd " has 7 raw characters, so the
        // button is enabled, but it trims to 4 and is rejected by the length check.
        if (TextUtils.isEmpty(mDesStr.get().trim())) {
            ToastUtils.getInstance().showShortToast("请填写问题描述", ToastType.Warn);
            return;
        }

        if (mDesStr.get().trim().length() < 5) {
            ToastUtils.getInstance().showShortToast("反馈内容字数限制5-200", ToastType.Warn);
            return;
        }

        // The text is sent as typed, not trimmed.
        String question = mDesStr.get();
        // The request runs on an io thread and its result arrives on the main thread, so the
        // toasts and the pop can touch the UI.
        AppAccess.commitFeedback(question, UserInfoUtil.getUser().getMobile())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscribe<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        super.onNext(apiResponse);
                        // Null after the fragment's onDestroy, so the response is dropped.
                        if (mFragment == null) {
                            return;
                        }
                        mFragment.dismissProgressDialog();
                        if (apiResponse.isSuccess()) {

                            ToastUtils.getInstance().showShortToast("提交成功，感谢您的支持和反馈", ToastType.Success);
                            // On success the feedback page leaves the fragment stack through
                            // mFragment.pop().
                            mFragment.pop();

                        } else {
                            ToastUtils.getInstance().showShortToast("提交失败", ToastType.Warn);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The endpoint path and flag are passed to the base error handler before
                        // the local toast.
                        super.onError(e, "/client/User/commitFeedback", true);
                        if(mFragment != null){
                            mFragment.dismissProgressDialog();
                            ToastUtils.getInstance().showShortToast("提交失败", ToastType.Warn);
                        }

                    }
                });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public interface OnFeedbackViewModelListener {
        void onCanSaveEvent(boolean canSave);

        void onEditClickEvent();
    }
}
