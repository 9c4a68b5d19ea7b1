/*
 * Declares the typed view holder for the fragment_collect layout. Public final fields expose a
 * create entry, the title layout, a content container, a list, the status-bar image, a
 * swipe-refresh wrapper and the nested title-bar binding. The CollectFragment is a bindable
 * variable rather than a view: subclasses store it through setFragment, and getFragment reads it
 * back, which lets the layout route clicks to it. Static factories inflate fragment_collect or
 * wrap an existing view of it, defaulting the component to DataBindingUtil.getDefaultComponent().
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
import com.ixrotro.sport.module.mine.CollectFragment;

public abstract class FragmentCollectBinding extends ViewDataBinding {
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

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Marked bindable so a change to it can be announced by property id; it stays null until
   * setFragment is called.
   */
  @Bindable
  protected CollectFragment mFragment;

  protected FragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCreate, LinearLayout llTitleLayout, LinearLayout rlContent,
      RecyclerView rvList, ImageView statusBar, SwipeRefreshLayout swipeLayout,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCreate = llCreate;
    this.llTitleLayout = llTitleLayout;
    this.rlContent = rlContent;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    // Attaches the title-bar binding as a child of this binding so it is refreshed from this
    // binding's passes.
    setContainedBinding(this.titleBar);
  }

  /**
   * Implementations must store the fragment and schedule a rebind; the concrete class also
   * refreshes the click listener from it.
   */
  public abstract void setFragment(@Nullable CollectFragment fragment);

  @Nullable
  public CollectFragment getFragment() {
    // Returns the last fragment set, or null if none has been set.
    return mFragment;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectBinding>inflateInternal(inflater, R.layout.fragment_collect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached anywhere.
    return ViewDataBinding.<FragmentCollectBinding>inflateInternal(inflater, R.layout.fragment_collect, null, false, component);
  }

  public static FragmentCollectBinding bind(@NonNull View view) {
    // Use this only for views inflated from fragment_collect, since the lookup uses that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCollectBinding)bind(component, view, R.layout.fragment_collect);
  }
}
