/*
 * Declares the seven view handles and the bindable qinvite variable for the invite layout, plus
 * static inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or the
 * library bind call with R.layout.fragment_qqs_invite. The library builds the concrete subclass
 * shown as FragmentQqsInviteBindingImpl. That subclass stores mQinvite and schedules the rebind
 * that wires clicks.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.pay_qqs.QQSInviteFragment;

/**
 * Binding for fragment_qqs_invite, the trial screen: title, message, remaining hours and the
 * buy, redeem, invite and start buttons, with the QQSInviteFragment as variable qinvite.
 */
public abstract class FragmentQqsInviteBinding extends ViewDataBinding {
  /**
   * Read from bindings[4]; one of four views the subclass gives the shared listener, with
   * btnQqsPayMode, qqsInviteFriend and tvQqsInviteCode.
   */
  @NonNull
  public final Button btnQqGetInvite;

  @NonNull
  public final TextView btnQqsPayMode;

  @NonNull
  public final LinearLayout qqsInviteFriend;

  @NonNull
  public final TextView qqsInviteMsg;

  /**
   * qqsInviteTitle, qqsTimeVip and qqsInviteMsg are found by id; the binding sets neither a
   * listener nor a value on them.
   */
  @NonNull
  public final TextView qqsInviteTitle;

  @NonNull
  public final TextView qqsTimeVip;

  @NonNull
  public final TextView tvQqsInviteCode;

  /**
   * Read by executeBindings in the subclass; when null, all four clickable views are left without
   * a listener.
   */
  @Bindable
  protected QQSInviteFragment mQinvite;

  /**
   * The subclass passes 0 for _localFieldCount, as it watches no observable fields.
   */
  protected FragmentQqsInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnQqGetInvite, TextView btnQqsPayMode, LinearLayout qqsInviteFriend,
      TextView qqsInviteMsg, TextView qqsInviteTitle, TextView qqsTimeVip, TextView tvQqsInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQqGetInvite = btnQqGetInvite;
    this.btnQqsPayMode = btnQqsPayMode;
    this.qqsInviteFriend = qqsInviteFriend;
    this.qqsInviteMsg = qqsInviteMsg;
    this.qqsInviteTitle = qqsInviteTitle;
    this.qqsTimeVip = qqsTimeVip;
    this.tvQqsInviteCode = tvQqsInviteCode;
  }

  /**
   * Implementations mark dirty bit 0x1 and request a rebind instead of touching the views
   * directly.
   */
  public abstract void setQinvite(@Nullable QQSInviteFragment qinvite);

  @Nullable
  public QQSInviteFragment getQinvite() {
    return mQinvite;
  }

  @NonNull
  public static FragmentQqsInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQqsInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; either way the returned binding
    // owns the new view tree.
    return ViewDataBinding.<FragmentQqsInviteBinding>inflateInternal(inflater, R.layout.fragment_qqs_invite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQqsInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQqsInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQqsInviteBinding>inflateInternal(inflater, R.layout.fragment_qqs_invite, null, false, component);
  }

  public static FragmentQqsInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentQqsInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the layout id decides
    // which subclass is built.
    return (FragmentQqsInviteBinding)bind(component, view, R.layout.fragment_qqs_invite);
  }
}
