/*
 * Declares the typed binding for the fragment_recycleview layout: public handles to the
 * return-to-top button, the title layout, the full-screen recycler view, the status-bar image and
 * the included title bar. Static factories inflate or bind that layout, using the library's
 * default binding component unless one is passed. The concrete subclass supplies the view lookup
 * and the update logic.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.FullScreenRecyclerView;

public abstract class FragmentRecycleviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReturnTop;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final FullScreenRecyclerView recyclerview;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  protected FragmentRecycleviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReturnTop, LinearLayout llTitleLayout, FullScreenRecyclerView recyclerview,
      ImageView statusBar, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReturnTop = ivReturnTop;
    this.llTitleLayout = llTitleLayout;
    this.recyclerview = recyclerview;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Registers the include as a child binding, so its pending bindings are carried along with
    // this one.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the library builds; the result is returned as
    // this abstract type.
    return ViewDataBinding.<FragmentRecycleviewBinding>inflateInternal(inflater, R.layout.fragment_recycleview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentRecycleviewBinding>inflateInternal(inflater, R.layout.fragment_recycleview, null, false, component);
  }

  public static FragmentRecycleviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecycleviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_recycleview layout.
    return (FragmentRecycleviewBinding)bind(component, view, R.layout.fragment_recycleview);
  }
}
