/*
 * Declares the binding for vs_fragment_collect: a title bar included as a binding of its own, a
 * swipe-refresh layout, a RecyclerView, three linear layouts and an image view, all fixed at
 * construction, plus a bindable VsCollectFragment variable that a subclass sets. The static
 * inflate overloads create the tree from R.layout.vs_fragment_collect, and the bind overloads wrap
 * an existing view. Any overload given no component uses DataBindingUtil.getDefaultComponent().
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

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.VsCollectFragment;

public abstract class VsFragmentCollectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * This field is a binding object, not a view, so the title bar's views are reached through it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @Bindable
  protected VsCollectFragment mFragment;

  protected VsFragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCreate, LinearLayout llTitleLayout, LinearLayout rlContent,
      RecyclerView rvList, ImageView statusBar, SwipeRefreshLayout swipeLayout,
      IncludeTitleBarBinding titleBar) {
    super( _bindingComponent, _root, _localFieldCount);
    this.llCreate = llCreate;
    this.llTitleLayout = llTitleLayout;
    this.rlContent = rlContent;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    // Registers the included title bar binding with this one, so that its pending bindings run as
    // part of this binding's pass instead of on their own.
    setContainedBinding(this.titleBar);
  }

  /**
   * A subclass supplies the setter that stores the fragment and schedules a rebind.
   */
  public abstract void setFragment(@Nullable VsCollectFragment fragment);

  @Nullable
  public VsCollectFragment getFragment() {
    // Returns the fragment last stored, which is null until one is set.
    return mFragment;
  }

  @NonNull
  public static VsFragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VsFragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Builds the tree from R.layout.vs_fragment_collect. root and attachToRoot are handed on
    // unchanged.
    return ViewDataBinding.<VsFragmentCollectBinding>inflateInternal(inflater, R.layout.vs_fragment_collect, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VsFragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VsFragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the returned root view still has to be added by the caller.
    return ViewDataBinding.<VsFragmentCollectBinding>inflateInternal(inflater, R.layout.vs_fragment_collect, null, false, bindingComponent);
  }

  public static VsFragmentCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VsFragmentCollectBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view. The cast assumes that the view was inflated from
    // vs_fragment_collect.
    return (VsFragmentCollectBinding)bind(bindingComponent, view, R.layout.vs_fragment_collect);
  }
}
