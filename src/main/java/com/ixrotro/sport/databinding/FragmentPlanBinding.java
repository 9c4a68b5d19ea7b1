/*
 * Holds typed references to the views of the fragment_plan layout plus one bindable PlanFragment
 * variable, and offers static factories that build such a binding by inflating that layout or by
 * attaching to a view already inflated from it. The overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand
 * R.layout.fragment_plan to ViewDataBinding's internal inflate or bind. The constructor stores the
 * view references, and subclasses supply setFragment.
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
import com.ixrotro.sport.module.mine.PlanFragment;

public abstract class FragmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSyncIcon;

  @NonNull
  public final LinearLayout llSyn;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rclvMyPlan;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Stays null until setFragment is called; the Impl reads it when it rebinds the click listener.
   */
  @Bindable
  protected PlanFragment mFragment;

  protected FragmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSyncIcon, LinearLayout llSyn, LinearLayout llTitleLayout,
      RecyclerView rclvMyPlan, ImageView statusBar, SwipeRefreshLayout swipeLayout,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSyncIcon = ivSyncIcon;
    this.llSyn = llSyn;
    this.llTitleLayout = llTitleLayout;
    this.rclvMyPlan = rclvMyPlan;
    this.statusBar = statusBar;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    // Marks the included title-bar binding as contained in this one, so rebinding and lifecycle
    // handling for the plan layout also cover the title bar.
    setContainedBinding(this.titleBar);
  }

  @Nullable
  public PlanFragment getFragment() {
    return mFragment;
  }

  /**
   * Implementations store the fragment, flag it dirty and schedule a rebind rather than updating
   * views right away.
   */
  public abstract void setFragment(@Nullable PlanFragment fragment);

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the AppComponent that the bindings need must be set as
    // DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters for the layout's top view.
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's top view gets no layout parameters from a parent until
    // the caller adds it to one.
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, null, false, component);
  }

  public static FragmentPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_plan; the base bind returns a
    // ViewDataBinding, which is cast to this type.
    return (FragmentPlanBinding)bind(component, view, R.layout.fragment_plan);
  }
}
