/*
 * Declares typed handles to the views of the qqs_pop_share_program_oprate layout, with the same
 * fourteen views and single bindable View.OnClickListener as PopShareProgramOprateBinding. It
 * extends ViewDataBinding directly, so the two types are not interchangeable. Every static inflate
 * and bind overload resolves to ViewDataBinding.inflateInternal or bind with the qqs layout id and
 * casts the result to this type. Subclasses implement setPopwindow, and getPopwindow returns the
 * value they store.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

public abstract class QqsPopShareProgramOprateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clayout;

  @NonNull
  public final ImageView ivProgramCover;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSina;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llWxMoments;

  @NonNull
  public final RelativeLayout rlProgramInfo;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvProgramSongNum;

  @NonNull
  public final TextView tvShareProgramNotice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vv;

  @NonNull
  public final View vvLine;

  /**
   * Click handler for the popup's views; null until a subclass's setPopwindow stores one.
   */
  @Bindable
  protected View.OnClickListener mPopwindow;

  /**
   * Assigns each located view to its final field; the caller passes them in parameter order, and
   * _localFieldCount goes straight to the ViewDataBinding constructor.
   */
  protected QqsPopShareProgramOprateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout clayout, ImageView ivProgramCover, LinearLayout llContent,
      LinearLayout llSina, LinearLayout llWx, LinearLayout llWxMoments,
      RelativeLayout rlProgramInfo, TextView tvCancle, TextView tvProgramName,
      TextView tvProgramSongNum, TextView tvShareProgramNotice, TextView tvTitle, View vv,
      View vvLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clayout = clayout;
    this.ivProgramCover = ivProgramCover;
    this.llContent = llContent;
    this.llSina = llSina;
    this.llWx = llWx;
    this.llWxMoments = llWxMoments;
    this.rlProgramInfo = rlProgramInfo;
    this.tvCancle = tvCancle;
    this.tvProgramName = tvProgramName;
    this.tvProgramSongNum = tvProgramSongNum;
    this.tvShareProgramNotice = tvShareProgramNotice;
    this.tvTitle = tvTitle;
    this.vv = vv;
    this.vvLine = vvLine;
  }

  /**
   * Implementations store the value in mPopwindow and decide how the views react to it.
   */
  public abstract void setPopwindow(@Nullable View.OnClickListener popwindow);

  @Nullable
  public View.OnClickListener getPopwindow() {
    return mPopwindow;
  }

  @NonNull
  public static QqsPopShareProgramOprateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QqsPopShareProgramOprateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates qqs_pop_share_program_oprate; attachToRoot decides whether the tree joins root or
    // root only supplies layout params.
    return (QqsPopShareProgramOprateBinding)ViewDataBinding.<QqsPopShareProgramOprateBinding>inflateInternal(inflater, R.layout.qqs_pop_share_program_oprate, root, attachToRoot, component);
  }

  @NonNull
  public static QqsPopShareProgramOprateBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant that delegates to an overload passing a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QqsPopShareProgramOprateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is given, the caller must attach the returned root view itself.
    return (QqsPopShareProgramOprateBinding)ViewDataBinding.<QqsPopShareProgramOprateBinding>inflateInternal(inflater, R.layout.qqs_pop_share_program_oprate, null, false, component);
  }

  public static QqsPopShareProgramOprateBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QqsPopShareProgramOprateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given is qqs_pop_share_program_oprate, so the view must come from that layout
    // for the cast to apply.
    return (QqsPopShareProgramOprateBinding)bind(component, view, R.layout.qqs_pop_share_program_oprate);
  }
}
