/*
 * Declares typed handles to the views of the pop_delete_program layout, plus two bindable values
 * for a delete-program popup: a CollectProgramBean and the Popup_DeleteProgram dialog. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind, using that one
 * layout id, and casts the result to this type. A concrete subclass supplies setProgram and
 * setPopwindow, which store into mProgram and mPopwindow, and the getters read those fields back.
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
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.dialog.Popup_DeleteProgram;
import com.ralnozo.core.bean.program.CollectProgramBean;

public abstract class PopDeleteProgramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProgramCover;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvProgramSongNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass setter; getProgram returns the last stored value, or null until
   * one is set.
   */
  @Bindable
  protected CollectProgramBean mProgram;

  @Bindable
  protected Popup_DeleteProgram mPopwindow;

  /**
   * Takes the view instances the subclass already located and keeps each in its final field;
   * _localFieldCount tells ViewDataBinding how many observable slots to track.
   */
  protected PopDeleteProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProgramCover, TextView tvCancle, TextView tvDelete, TextView tvProgramName,
      TextView tvProgramSongNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProgramCover = ivProgramCover;
    this.tvCancle = tvCancle;
    this.tvDelete = tvDelete;
    this.tvProgramName = tvProgramName;
    this.tvProgramSongNum = tvProgramSongNum;
    this.tvTitle = tvTitle;
  }

  public abstract void setProgram(@Nullable CollectProgramBean program);

  @Nullable
  public CollectProgramBean getProgram() {
    return mProgram;
  }

  public abstract void setPopwindow(@Nullable Popup_DeleteProgram popwindow);

  @Nullable
  public Popup_DeleteProgram getPopwindow() {
    return mPopwindow;
  }

  @NonNull
  public static PopDeleteProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers without a custom
    // DataBindingComponent get the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopDeleteProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return (PopDeleteProgramBinding)ViewDataBinding.<PopDeleteProgramBinding>inflateInternal(inflater, R.layout.pop_delete_program, root, attachToRoot, component);
  }

  @NonNull
  public static PopDeleteProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the overload it calls passes root null and attachToRoot false, so
    // the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopDeleteProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PopDeleteProgramBinding)ViewDataBinding.<PopDeleteProgramBinding>inflateInternal(inflater, R.layout.pop_delete_program, null, false, component);
  }

  public static PopDeleteProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopDeleteProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed tells the binder that the view came from pop_delete_program; the view
    // must come from that layout for the cast to apply.
    return (PopDeleteProgramBinding)bind(component, view, R.layout.pop_delete_program);
  }
}
