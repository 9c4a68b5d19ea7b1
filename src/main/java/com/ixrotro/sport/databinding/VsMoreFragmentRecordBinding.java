/*
 * Gives typed access to the vs_more_fragment_record layout and holds the VsMoreRecordViewModel its
 * views are bound to. The layout has a title area with a status bar ImageView, two arrow
 * ImageViews and a time label, plus a SwipeRefreshLayout around a RecyclerView. The included title
 * bar arrives as its own IncludeTitleBarBinding and is registered as a child, so it is rebound
 * along with this binding. Callers create the binding through an inflate or bind overload, then
 * pass a model to setVm. The subclass turns that model into click listeners and reruns the
 * bindings.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.vm.VsMoreRecordViewModel;

public abstract class VsMoreFragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataActionLayout;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView timeTv;

  /**
   * Child binding for the included title bar layout. Its views are reached through its own fields,
   * not through this class.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @Bindable
  protected VsMoreRecordViewModel mVm;

  protected VsMoreFragmentRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dataActionLayout, ImageView ivNext, ImageView ivPrevious,
      LinearLayout llTitleLayout, RecyclerView rvList, ImageView statusBar,
      SwipeRefreshLayout swipeLayout, TextView timeTv, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataActionLayout = dataActionLayout;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.llTitleLayout = llTitleLayout;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.swipeLayout = swipeLayout;
    this.timeTv = timeTv;
    this.titleBar = titleBar;
    // Links titleBar to this binding, so a rebind the title bar requests is carried out through
    // this parent.
    setContainedBinding(this.titleBar);
  }

  /**
   * The subclass registers the model for change notifications, marks the listeners dirty and
   * schedules a rebind. Passing null ends with null click listeners on both arrows.
   */
  public abstract void setVm(@Nullable VsMoreRecordViewModel vm);

  @Nullable
  public VsMoreRecordViewModel getVm() {
    // Returns whatever setVm last stored, or null before the first call.
    return mVm;
  }

  @NonNull
  public static VsMoreFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VsMoreFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation binds the views at once, so the returned binding has all fields set but no model
    // until setVm is called.
    return ViewDataBinding.<VsMoreFragmentRecordBinding>inflateInternal(inflater, R.layout.vs_more_fragment_record, root, attachToRoot, component);
  }

  @NonNull
  public static VsMoreFragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VsMoreFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VsMoreFragmentRecordBinding>inflateInternal(inflater, R.layout.vs_more_fragment_record, null, false, component);
  }

  public static VsMoreFragmentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VsMoreFragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of vs_more_fragment_record, because the layout id picks the
    // binding type the cast expects.
    return (VsMoreFragmentRecordBinding)bind(component, view, R.layout.vs_more_fragment_record);
  }
}
