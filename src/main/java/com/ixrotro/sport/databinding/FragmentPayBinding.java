/*
 * Exposes each view of the fragment_pay layout as a public final field and holds the PayFragment
 * it binds to. It also provides static factories that inflate or bind that layout. The constructor
 * stores the views it is given and registers the included title bar as a child binding. Setting
 * the fragment is left to a subclass.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.PayFragment;

public abstract class FragmentPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alipayCheck;

  @NonNull
  public final RelativeLayout alipayPay;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TextView memberInterests;

  @NonNull
  public final ScrollView ntsv;

  @NonNull
  public final TextView payMoneyTv;

  @NonNull
  public final RecyclerView payRecyclerView;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final ImageView wechatCheck;

  @NonNull
  public final RelativeLayout wechatPay;

  /**
   * Typed as PayFragment rather than a base fragment type. It is read back through getFragment and
   * written only through the abstract setFragment.
   */
  @Bindable
  protected PayFragment mFragment;

  protected FragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alipayCheck, RelativeLayout alipayPay, LinearLayout llTitleLayout,
      TextView memberInterests, ScrollView ntsv, TextView payMoneyTv, RecyclerView payRecyclerView,
      ImageView statusBar, IncludeTitleBarBinding titleBar, ImageView vipImg, ImageView wechatCheck,
      RelativeLayout wechatPay) {
    // _localFieldCount sizes the table of observed fields that the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayCheck = alipayCheck;
    this.alipayPay = alipayPay;
    this.llTitleLayout = llTitleLayout;
    this.memberInterests = memberInterests;
    this.ntsv = ntsv;
    this.payMoneyTv = payMoneyTv;
    this.payRecyclerView = payRecyclerView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Makes this binding the title bar's container, so rebind requests from the included binding
    // go through this one.
    setContainedBinding(this.titleBar);
    this.vipImg = vipImg;
    this.wechatCheck = wechatCheck;
    this.wechatPay = wechatPay;
  }

  public abstract void setFragment(@Nullable PayFragment Fragment);

  @Nullable
  public PayFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_pay and returns its binding. root only supplies
    // layout params unless attachToRoot is true.
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned detached, and the caller must attach it.
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, null, false, component);
  }

  public static FragmentPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_pay layout; the generic result is cast to this
    // type.
    return (FragmentPayBinding)bind(component, view, R.layout.fragment_pay);
  }
}
