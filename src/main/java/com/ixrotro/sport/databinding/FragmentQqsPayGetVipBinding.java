/*
 * Declares the typed view fields and the paymode variable for fragment_qqs_pay_get_vip, plus
 * static factories that return the generated subclass. Every inflate overload ends in
 * inflateInternal and every bind overload ends in bind, each with the layout id
 * R.layout.fragment_qqs_pay_get_vip. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). FragmentQqsPayGetVipBindingImpl fills the four view
 * fields from its mapBindings array and implements setPaymode.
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
import com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment;

/**
 * Binding for fragment_qqs_pay_get_vip: the back icon, the invite row, the header and the list
 * of VIP products, with the QQSPayGetVipFragment as variable paymode.
 */
public abstract class FragmentQqsPayGetVipBinding extends ViewDataBinding {
  /**
   * Slot 1 in the subclass; it receives the shared click listener.
   */
  @NonNull
  public final ImageView imgQqsLogOut;

  /**
   * Slot 2 in the subclass; it gets the same listener as the back icon.
   */
  @NonNull
  public final LinearLayout qqsInviteFriend;

  /**
   * Found by id at slot 3; no pass changes it.
   */
  @NonNull
  public final LinearLayout qqsPayHead;

  /**
   * Found by id at slot 4; no pass changes it.
   */
  @NonNull
  public final RecyclerView qqsPayList;

  /**
   * Written by the subclass's setPaymode and read in executeBindings to build the click listener.
   */
  @Bindable
  protected QQSPayGetVipFragment mPaymode;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected FragmentQqsPayGetVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgQqsLogOut, LinearLayout qqsInviteFriend, LinearLayout qqsPayHead,
      RecyclerView qqsPayList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQqsLogOut = imgQqsLogOut;
    this.qqsInviteFriend = qqsInviteFriend;
    this.qqsPayHead = qqsPayHead;
    this.qqsPayList = qqsPayList;
  }

  /**
   * The subclass stores the fragment, sets dirty bit 0x1, reports id 35 as changed and requests a
   * rebind.
   */
  public abstract void setPaymode(@Nullable QQSPayGetVipFragment paymode);

  @Nullable
  public QQSPayGetVipFragment getPaymode() {
    // Null until setPaymode has been called.
    return mPaymode;
  }

  @NonNull
  public static FragmentQqsPayGetVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQqsPayGetVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentQqsPayGetVipBinding>inflateInternal(inflater, R.layout.fragment_qqs_pay_get_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQqsPayGetVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false. LayoutInflater therefore ignores layout_ attributes
    // on the layout's root view until the caller adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQqsPayGetVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQqsPayGetVipBinding>inflateInternal(inflater, R.layout.fragment_qqs_pay_get_vip, null, false, component);
  }

  public static FragmentQqsPayGetVipBinding bind(@NonNull View view) {
    // For a view already inflated from this layout without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentQqsPayGetVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_qqs_pay_get_vip.
    return (FragmentQqsPayGetVipBinding)bind(component, view, R.layout.fragment_qqs_pay_get_vip);
  }
}
