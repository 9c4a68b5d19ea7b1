/*
 * Holds the views of the fragment_brand_detail layout as final fields and offers static factories
 * that either inflate that layout or bind a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its counterpart. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind pair ends in the library's bind,
 * all with the same layout resource. The constructor only stores the views a concrete subclass has
 * already looked up and registers the included title bar binding as its child.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentBrandDetailBinding extends ViewDataBinding {

  @NonNull
  public final android.view.View goneview;

  @NonNull
  public final android.widget.ImageView ivReturnTop;

  @NonNull
  public final android.widget.LinearLayout llTitleLayout;

  @NonNull
  public final com.ixrotro.sport.view.FeedRootRecyclerView recyclerview;

  @NonNull
  public final android.widget.ImageView statusBar;

  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swrlLayout;

  @NonNull
  public final com.ixrotro.sport.databinding.IncludeTitleBarBinding titleBar;

  /**
   * Subclasses pass the binding component, the root view, the number of observed local fields and
   * every view they resolved; each argument is stored exactly as given.
   */
  protected FragmentBrandDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View goneview, android.widget.ImageView ivReturnTop,
      android.widget.LinearLayout llTitleLayout,
      com.ixrotro.sport.view.FeedRootRecyclerView recyclerview, android.widget.ImageView statusBar,
      android.support.v4.widget.SwipeRefreshLayout swrlLayout,
      com.ixrotro.sport.databinding.IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goneview = goneview;
    this.ivReturnTop = ivReturnTop;
    this.llTitleLayout = llTitleLayout;
    this.recyclerview = recyclerview;
    this.statusBar = statusBar;
    this.swrlLayout = swrlLayout;
    this.titleBar = titleBar;
    // Marks the nested title bar binding as contained by this one, so the data binding library
    // treats it as a child and not as a separate root binding.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so every binding this returns wraps fragment_brand_detail;
    // when attachToRoot is true the inflated view is also added to root.
    return ViewDataBinding.<FragmentBrandDetailBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_brand_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached and without a parent's layout
    // params, so the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentBrandDetailBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_brand_detail, null, false, component);
  }

  public static FragmentBrandDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_brand_detail hierarchy.
    return (FragmentBrandDetailBinding)bind(component, view, com.ixrotro.sport.R.layout.fragment_brand_detail);
  }
}
