/*
 * Declares the typed view handles and the one bindable variable for the exchange-code layout, and
 * offers static inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal
 * or the library bind call with R.layout.fragment_qqs_exchange_vip. The library then builds a
 * concrete subclass, here FragmentQqsExchangeVipBindingImpl. That subclass implements the abstract
 * setter by storing mExchange and scheduling a rebind.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.pay_qqs.QQSExchangeVipFragment;

/**
 * Binding for fragment_qqs_exchange_vip: the code field, its notice and the back and redeem
 * buttons, with the QQSExchangeVipFragment as variable exchange.
 */
public abstract class FragmentQqsExchangeVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnQqsPayMode;

  @NonNull
  public final EditText edtQqsExchangeCode;

  @NonNull
  public final ImageView imgQqsLogOut;

  @NonNull
  public final TextView qqsInviteMsg;

  @Bindable
  protected QQSExchangeVipFragment mExchange;

  /**
   * Only the subclass calls this, once mapBindings has found every view; _localFieldCount is the
   * number of observable fields watched, 0 here.
   */
  protected FragmentQqsExchangeVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnQqsPayMode, EditText edtQqsExchangeCode, ImageView imgQqsLogOut,
      TextView qqsInviteMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQqsPayMode = btnQqsPayMode;
    this.edtQqsExchangeCode = edtQqsExchangeCode;
    this.imgQqsLogOut = imgQqsLogOut;
    this.qqsInviteMsg = qqsInviteMsg;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; null clears the
   * click listeners at the next rebind.
   */
  public abstract void setExchange(@Nullable QQSExchangeVipFragment exchange);

  @Nullable
  public QQSExchangeVipFragment getExchange() {
    return mExchange;
  }

  @NonNull
  public static FragmentQqsExchangeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQqsExchangeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; the new view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentQqsExchangeVipBinding>inflateInternal(inflater, R.layout.fragment_qqs_exchange_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQqsExchangeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQqsExchangeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQqsExchangeVipBinding>inflateInternal(inflater, R.layout.fragment_qqs_exchange_vip, null, false, component);
  }

  public static FragmentQqsExchangeVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentQqsExchangeVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast holds because the
    // layout id decides which subclass is built.
    return (FragmentQqsExchangeVipBinding)bind(component, view, R.layout.fragment_qqs_exchange_vip);
  }
}
