/*
 * Declares typed handles to the pay record layout's views (a back image, a record list and its
 * swipe-refresh container) and the bindable fragment reference. Static factories inflate that
 * layout or bind an existing view to it. Setting the fragment is left to the concrete subclass,
 * which also decides how the fragment drives the views.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.PayRecordFragment;

public abstract class FragmentPayRecordBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setFragment and read back by getFragment; null until set.
     */
    @Bindable
    protected PayRecordFragment mFragment;

    @NonNull
    public final ImageView backImgPay;
    @NonNull
    public final RecyclerView ryPayRecord;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    protected FragmentPayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImgPay
        , RecyclerView ryPayRecord
        , SwipeRefreshLayout swipeLayout
        ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImgPay = backImgPay;
        this.ryPayRecord = ryPayRecord;
        this.swipeLayout = swipeLayout;
    }

    public abstract void setFragment(@Nullable PayRecordFragment Fragment);

    @Nullable
    public PayRecordFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentPayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component; the deprecated
        // overloads take the component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_record, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself.
        return ViewDataBinding.<FragmentPayRecordBinding>inflateInternal(inflater, R.layout.fragment_pay_record, null, false, component);
    }
    public static FragmentPayRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPayRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_pay_record instead of inflating a new one.
        return (FragmentPayRecordBinding)bind(component, view, R.layout.fragment_pay_record);
    }
}
