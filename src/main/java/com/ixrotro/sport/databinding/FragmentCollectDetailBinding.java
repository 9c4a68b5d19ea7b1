/*
 * Gives typed access to the views of the collect detail layout: a title row, a play-all row, a
 * swipe refresh container around a RecyclerView, a status bar image, and the nested title bar
 * binding. Static factories either inflate R.layout.fragment_collect_detail or attach to a view
 * already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twin, which does the work through
 * inflateInternal or bind. The data binding library picks the concrete subclass from the layout
 * id.
 */
package com.ixrotro.sport.databinding;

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

import com.ixrotro.sport.R;

public abstract class FragmentCollectDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitleLayout;
  @NonNull
  public final LinearLayout playAllLayout;
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final ImageView statusBar;
  @NonNull
  public final SwipeRefreshLayout swipeLayout;
  /**
   * This field is the binding of the included title bar layout, not a view, so its own views are
   * reached through it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;
  protected FragmentCollectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitleLayout, LinearLayout playAllLayout, RecyclerView rvList, ImageView statusBar,
      SwipeRefreshLayout swipeLayout, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleLayout = llTitleLayout;
    this.playAllLayout = playAllLayout;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    // Marks this binding as the title bar's container, so a rebind the title bar requests runs
    // through this binding. It needs the field set first, which is why it follows that assignment.
    setContainedBinding(this.titleBar);
  }
  @NonNull
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectDetailBinding>inflateInternal(inflater, R.layout.fragment_collect_detail, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentCollectDetailBinding>inflateInternal(inflater, R.layout.fragment_collect_detail, null, false, component);
  }
  public static FragmentCollectDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentCollectDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_collect_detail layout for the binding
    // found for it to be of this type.
    return (FragmentCollectDetailBinding)bind(component, view, R.layout.fragment_collect_detail);
  }
}
