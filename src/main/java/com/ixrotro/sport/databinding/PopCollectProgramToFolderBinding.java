/*
 * Abstract binding for pop_collect_program_to_folder that exposes ten views as final public fields
 * and one bindable View.OnClickListener. Callers get it through the inflate or bind overloads and
 * reach the views through the fields. setPopwindow, implemented by the subclass, hands over a
 * listener that the subclass attaches to the clickable views on its next pass, and getPopwindow
 * returns that same listener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

/**
 * Binding for pop_collect_program_to_folder: the program line, the folder list and the cancel,
 * done and new-folder buttons. The popup is bound as its click listener.
 */
public abstract class PopCollectProgramToFolderBinding extends ViewDataBinding {
  /**
   * Root of the layout, taken from mapping slot 0 by the subclass, and one of the views given the
   * popup listener.
   */
  @NonNull
  public final RelativeLayout clayout;

  @NonNull
  public final ImageView ivProgramCover;

  @NonNull
  public final RecyclerView rclvCollectFolder;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCollectFolderNotice;

  @NonNull
  public final TextView tvCreateNewFolder;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvProgramSongNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View.OnClickListener, so any click handler can be bound, not only the popup;
   * null clears the listeners on the next pass.
   */
  @Bindable
  protected View.OnClickListener mPopwindow;

  /**
   * Views arrive in alphabetical field order, and all ten are final and set once here. Seven of
   * them are TextViews, so the subclass must keep the order exactly, because a swap would compile
   * and bind the wrong view.
   */
  protected PopCollectProgramToFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clayout, ImageView ivProgramCover, RecyclerView rclvCollectFolder,
      TextView tvCancle, TextView tvCollectFolderNotice, TextView tvCreateNewFolder,
      TextView tvDone, TextView tvProgramName, TextView tvProgramSongNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clayout = clayout;
    this.ivProgramCover = ivProgramCover;
    this.rclvCollectFolder = rclvCollectFolder;
    this.tvCancle = tvCancle;
    this.tvCollectFolderNotice = tvCollectFolderNotice;
    this.tvCreateNewFolder = tvCreateNewFolder;
    this.tvDone = tvDone;
    this.tvProgramName = tvProgramName;
    this.tvProgramSongNum = tvProgramSongNum;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass marks a dirty bit and requests a rebind, so the listener reaches the views only
   * after that pass runs.
   */
  public abstract void setPopwindow(@Nullable View.OnClickListener popwindow);

  @Nullable
  public View.OnClickListener getPopwindow() {
    // Returns the last listener passed to setPopwindow, or null.
    return mPopwindow;
  }

  @NonNull
  public static PopCollectProgramToFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for the deprecated Object-typed overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopCollectProgramToFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCollectProgramToFolderBinding>inflateInternal(inflater, R.layout.pop_collect_program_to_folder, root, attachToRoot, component);
  }

  @NonNull
  public static PopCollectProgramToFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopCollectProgramToFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned without a parent.
    return ViewDataBinding.<PopCollectProgramToFolderBinding>inflateInternal(inflater, R.layout.pop_collect_program_to_folder, null, false, component);
  }

  public static PopCollectProgramToFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopCollectProgramToFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view using this layout id, then casts it to this
    // type.
    return (PopCollectProgramToFolderBinding)bind(component, view, R.layout.pop_collect_program_to_folder);
  }
}
