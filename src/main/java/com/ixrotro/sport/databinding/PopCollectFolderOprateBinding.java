/*
 * Declares the view handles for the pop_collect_folder_oprate layout (a RelativeLayout, a
 * LinearLayout and five TextViews) together with two bindable variables: a
 * Popup_CollectFolderOperating and an Integer bar height. Both setters are abstract, so storing
 * the values and reacting to them is left to a concrete subclass, while the getters just return
 * the protected fields. All inflate and bind overloads route to ViewDataBinding with
 * R.layout.pop_collect_folder_oprate and use the default binding component when none is passed.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.dialog.Popup_CollectFolderOperating;

public abstract class PopCollectFolderOprateBinding extends ViewDataBinding {
  /**
   * Popup object that the layout's expressions can reach; it is null until setPopwindow runs.
   */
  @Bindable
  protected Popup_CollectFolderOperating mPopwindow;

  /**
   * Boxed Integer that is null until set; a caller that auto-unboxes getVirtualBarHeigh() into an
   * int before then gets a NullPointerException.
   */
  @Bindable
  protected Integer mVirtualBarHeigh;

  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteFolder;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvRename;

  /**
   * The subclass supplies these views after resolving the layout; five of them share the TextView
   * type, so the argument order is what assigns each one.
   */
  protected PopCollectFolderOprateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancle, RelativeLayout flContent, LinearLayout rlContent,
      TextView tvDelete, TextView tvDeleteFolder, TextView tvDownload, TextView tvRename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.flContent = flContent;
    this.rlContent = rlContent;
    this.tvDelete = tvDelete;
    this.tvDeleteFolder = tvDeleteFolder;
    this.tvDownload = tvDownload;
    this.tvRename = tvRename;
  }

  public abstract void setPopwindow(@Nullable Popup_CollectFolderOperating popwindow);

  @Nullable
  public Popup_CollectFolderOperating getPopwindow() {
    return mPopwindow;
  }

  /**
   * The concrete setter decides how the height reaches the views.
   */
  public abstract void setVirtualBarHeigh(@Nullable Integer virtualBarHeigh);

  @Nullable
  public Integer getVirtualBarHeigh() {
    return mVirtualBarHeigh;
  }

  @NonNull
  public static PopCollectFolderOprateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; when attachToRoot is true, the root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopCollectFolderOprateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCollectFolderOprateBinding>inflateInternal(inflater, R.layout.pop_collect_folder_oprate, root, attachToRoot, component);
  }

  @NonNull
  public static PopCollectFolderOprateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopCollectFolderOprateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root stays detached.
    return ViewDataBinding.<PopCollectFolderOprateBinding>inflateInternal(inflater, R.layout.pop_collect_folder_oprate, null, false, component);
  }

  public static PopCollectFolderOprateBinding bind(@NonNull View view) {
    // The view must be the root of a pop_collect_folder_oprate layout for the cast in the overload
    // below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopCollectFolderOprateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for this layout id and view.
    return (PopCollectFolderOprateBinding)bind(component, view, R.layout.pop_collect_folder_oprate);
  }
}
