/*
 * Gives typed access to the views of the fragment_lava_msg layout: a title row, a status-bar
 * image, a swipe-refresh wrapper around a RecyclerView and an included title bar binding, plus a
 * bindable LavaMsgViewModel slot. The inflate overloads create the layout, attached to a parent or
 * standalone, and bind wraps a view that already holds it. Overloads lacking a component pass
 * DataBindingUtil's default one. The concrete subclass maps the views into the protected
 * constructor and implements setVm, while getVm returns whatever was stored last.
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
import com.ixrotro.sport.module.mine.vm.LavaMsgViewModel;

public abstract class FragmentLavaMsgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Holds the view model last passed to setVm; it stays null until then, so getVm can return null.
   */
  @Bindable
  protected LavaMsgViewModel mVm;

  protected FragmentLavaMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitleLayout, RecyclerView rvList, ImageView statusBar,
      SwipeRefreshLayout swipeLayout, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleLayout = llTitleLayout;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    // Linking the title bar as a contained binding routes its rebind requests through this
    // binding.
    setContainedBinding(this.titleBar);
  }

  /**
   * The concrete binding implements this; callers set the view model here or through setVariable
   * with the matching id.
   */
  public abstract void setVm(@Nullable LavaMsgViewModel vm);

  @Nullable
  public LavaMsgViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLavaMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLavaMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload uses the same layout id, so all of them yield the binding registered for
    // fragment_lava_msg.
    return ViewDataBinding.<FragmentLavaMsgBinding>inflateInternal(inflater, R.layout.fragment_lava_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLavaMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLavaMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned tree is detached and the caller adds its root.
    return ViewDataBinding.<FragmentLavaMsgBinding>inflateInternal(inflater, R.layout.fragment_lava_msg, null, false, component);
  }

  public static FragmentLavaMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLavaMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_lava_msg, whose layout id selects
    // the binding class.
    return (FragmentLavaMsgBinding)bind(component, view, R.layout.fragment_lava_msg);
  }
}
