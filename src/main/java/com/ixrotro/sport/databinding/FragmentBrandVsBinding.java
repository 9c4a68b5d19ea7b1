/*
 * Holds the views of the fragment_brand_vs layout as final fields and offers static factories that
 * inflate that layout or bind one of its existing root views. Unlike the brand detail binding it
 * also exposes a RelativeLayout around the list and uses a SmartRefreshLayout as its refresh
 * container. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the overload that takes one. The constructor stores the views resolved by a concrete subclass
 * and makes the included title bar binding its child.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentBrandVsBinding extends ViewDataBinding {

  @NonNull
  public final android.view.View goneview;

  @NonNull
  public final android.widget.ImageView ivReturnTop;

  @NonNull
  public final android.widget.LinearLayout llTitleLayout;

  @NonNull
  public final android.widget.RelativeLayout rclvLayout;

  @NonNull
  public final com.ixrotro.sport.view.FeedRootRecyclerView recyclerview;

  @NonNull
  public final android.widget.ImageView statusBar;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout swrlLayout;

  @NonNull
  public final com.ixrotro.sport.databinding.IncludeTitleBarBinding titleBar;

  /**
   * Every view argument comes from the subclass's slot array and is stored unchanged;
   * _localFieldCount tells the parent how many observable fields to track.
   */
  protected FragmentBrandVsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View goneview, android.widget.ImageView ivReturnTop,
      android.widget.LinearLayout llTitleLayout, android.widget.RelativeLayout rclvLayout,
      com.ixrotro.sport.view.FeedRootRecyclerView recyclerview, android.widget.ImageView statusBar,
      com.scwang.smartrefresh.layout.SmartRefreshLayout swrlLayout,
      com.ixrotro.sport.databinding.IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goneview = goneview;
    this.ivReturnTop = ivReturnTop;
    this.llTitleLayout = llTitleLayout;
    this.rclvLayout = rclvLayout;
    this.recyclerview = recyclerview;
    this.statusBar = statusBar;
    this.swrlLayout = swrlLayout;
    this.titleBar = titleBar;
    // Registering the nested title bar binding as contained lets the library treat it as a child
    // of this binding and not as a separate root.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentBrandVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrandVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is hard-wired to fragment_brand_vs; root is used as the parent and, if
    // attachToRoot is true, receives the inflated view.
    return ViewDataBinding.<FragmentBrandVsBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_brand_vs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrandVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated tree is returned detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentBrandVsBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_brand_vs, null, false, component);
  }

  public static FragmentBrandVsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandVsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_brand_vs hierarchy; the result is cast to this
    // type.
    return (FragmentBrandVsBinding)bind(component, view, com.ixrotro.sport.R.layout.fragment_brand_vs);
  }
}
