/*
 * Exposes typed references to four views of the fragment_qqs_pay_get_vip2 layout: an image, two
 * linear containers and a RecyclerView. A bindable QQSPayGetVipFragment1 variable named paymode
 * comes with them, and a subclass supplies its setter. Each inflate and bind factory ends in a
 * ViewDataBinding call with that layout id, and the shorter overloads pass DataBindingUtil's
 * default binding component.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment1;

public abstract class FragmentQqsPayGetVip2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQqsLogOut;
  @NonNull
  public final LinearLayout qqsInviteFriend;
  @NonNull
  public final LinearLayout qqsPayHead;
  @NonNull
  public final RecyclerView qqsPayList;
  @Bindable
  protected QQSPayGetVipFragment1 mPaymode;

  /**
   * Views are assigned by position, so a subclass must pass them in this parameter order; the two
   * LinearLayouts could be swapped without a compile error.
   */
  protected FragmentQqsPayGetVip2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgQqsLogOut, LinearLayout qqsInviteFriend,
      LinearLayout qqsPayHead, RecyclerView qqsPayList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQqsLogOut = imgQqsLogOut;
    this.qqsInviteFriend = qqsInviteFriend;
    this.qqsPayHead = qqsPayHead;
    this.qqsPayList = qqsPayList;
  }

  /**
   * Abstract so the concrete binding decides whether storing the fragment schedules a rebind;
   * getPaymode returns whatever was stored, possibly null.
   */
  public abstract void setPaymode(@Nullable QQSPayGetVipFragment1 paymode);

  @Nullable
  public QQSPayGetVipFragment1 getPaymode() {
    return mPaymode;
  }

  @NonNull
  public static FragmentQqsPayGetVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQqsPayGetVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentQqsPayGetVip2Binding>inflateInternal(inflater, R.layout.fragment_qqs_pay_get_vip2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentQqsPayGetVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQqsPayGetVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent, leaving the caller to attach the returned root view.
    return ViewDataBinding.<FragmentQqsPayGetVip2Binding>inflateInternal(inflater, R.layout.fragment_qqs_pay_get_vip2, null, false, bindingComponent);
  }

  public static FragmentQqsPayGetVip2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQqsPayGetVip2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the fragment_qqs_pay_get_vip2 binding for an existing view, and the
    // result is cast to this abstract type.
    return (FragmentQqsPayGetVip2Binding)bind(bindingComponent, view, R.layout.fragment_qqs_pay_get_vip2);
  }
}
