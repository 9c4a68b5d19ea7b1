/*
 * Declares typed handles to the views of the pop_share_program_oprate layout for a share-program
 * popup, plus one bindable View.OnClickListener named popwindow. Every static inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with that layout id and casts the
 * result to this type. A subclass implements setPopwindow to store mPopwindow, which getPopwindow
 * returns.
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

public abstract class PopShareProgramOprateBinding extends ViewDataBinding {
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
   * Accepts any View.OnClickListener rather than a specific popup class; it is null until
   * setPopwindow is called.
   */
  @Bindable
  protected View.OnClickListener mPopwindow;

  /**
   * Stores the fourteen views passed in by the subclass; _localFieldCount is forwarded to
   * ViewDataBinding to size its observable slots.
   */
  protected PopShareProgramOprateBinding(Object _bindingComponent, View _root,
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

  public abstract void setPopwindow(@Nullable View.OnClickListener popwindow);

  @Nullable
  public View.OnClickListener getPopwindow() {
    return mPopwindow;
  }

  @NonNull
  public static PopShareProgramOprateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and continues in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopShareProgramOprateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return (PopShareProgramOprateBinding)ViewDataBinding.<PopShareProgramOprateBinding>inflateInternal(inflater, R.layout.pop_share_program_oprate, root, attachToRoot, component);
  }

  @NonNull
  public static PopShareProgramOprateBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the parentless path, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopShareProgramOprateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: root is null and attachToRoot is false.
    return (PopShareProgramOprateBinding)ViewDataBinding.<PopShareProgramOprateBinding>inflateInternal(inflater, R.layout.pop_share_program_oprate, null, false, component);
  }

  public static PopShareProgramOprateBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopShareProgramOprateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which layout the view was inflated from, so the view must
    // come from pop_share_program_oprate.
    return (PopShareProgramOprateBinding)bind(component, view, R.layout.pop_share_program_oprate);
  }
}
