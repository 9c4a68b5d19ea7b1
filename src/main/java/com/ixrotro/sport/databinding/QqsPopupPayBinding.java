/*
 * Declares the binding for qqs_popup_pay: two image views, a relative layout and two text views
 * fixed at construction, plus a bindable QQSPopupPay variable that a subclass sets. The static
 * inflate overloads build the tree from R.layout.qqs_popup_pay, and the bind overloads wrap an
 * existing one. Each overload without a component hands DataBindingUtil.getDefaultComponent() to
 * the overload that does the work.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.dialog.QQSPopupPay;

public abstract class QqsPopupPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView popImgWechatPay;

  @NonNull
  public final ImageView popImgZhifubaoPay;

  @NonNull
  public final RelativeLayout popPay;

  @NonNull
  public final TextView popTvPayMoney;

  @NonNull
  public final TextView popTvPayType;

  @Bindable
  protected QQSPopupPay mPopwindow;

  protected QqsPopupPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView popImgWechatPay, ImageView popImgZhifubaoPay, RelativeLayout popPay,
      TextView popTvPayMoney, TextView popTvPayType) {
    // The base constructor gets the component, the root and the local field count first. The final
    // view fields can be assigned only after it returns, and only here.
    super( _bindingComponent, _root, _localFieldCount);
    this.popImgWechatPay = popImgWechatPay;
    this.popImgZhifubaoPay = popImgZhifubaoPay;
    this.popPay = popPay;
    this.popTvPayMoney = popTvPayMoney;
    this.popTvPayType = popTvPayType;
  }

  /**
   * The shown implementation stores the popup, raises dirty flag 0x1, notifies property 36 and
   * requests a rebind.
   */
  public abstract void setPopwindow(@Nullable QQSPopupPay popwindow);

  @Nullable
  public QQSPopupPay getPopwindow() {
    // Returns the value last stored, which is null before any setPopwindow call.
    return mPopwindow;
  }

  @NonNull
  public static QqsPopupPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QqsPopupPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Builds the tree from R.layout.qqs_popup_pay and returns its binding. root and attachToRoot
    // are handed on unchanged.
    return ViewDataBinding.<QqsPopupPayBinding>inflateInternal(inflater, R.layout.qqs_popup_pay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static QqsPopupPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QqsPopupPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<QqsPopupPayBinding>inflateInternal(inflater, R.layout.qqs_popup_pay, null, false, bindingComponent);
  }

  public static QqsPopupPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QqsPopupPayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an existing view. The cast assumes that the view came from qqs_popup_pay.
    return (QqsPopupPayBinding)bind(bindingComponent, view, R.layout.qqs_popup_pay);
  }
}
