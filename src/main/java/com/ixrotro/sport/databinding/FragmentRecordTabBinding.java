/*
 * Declares the typed views and the vm variable for fragment_record_tab, plus static factories that
 * inflate or bind the layout and return the generated subclass. Among the fields is the binding of
 * the included title bar. The constructor registers that binding as contained in this one. The
 * factories funnel into inflateInternal or bind with R.layout.fragment_record_tab, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). setVm is left to the
 * generated subclass.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.vm.RecordTabViewModel;
import com.ixrotro.sport.view.PagerSlidingTabStrip;

/**
 * Binding for fragment_record_tab: title bar, status bar, the day switcher and the tab pager,
 * with the RecordTabViewModel as variable vm.
 */
public abstract class FragmentRecordTabBinding extends ViewDataBinding {
  /**
   * Holds the day switcher, ivPrevious, timeTv and ivNext.
   */
  @NonNull
  public final LinearLayout dataActionLayout;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * The custom tab strip shown above vpContent.
   */
  @NonNull
  public final PagerSlidingTabStrip pstsTab;

  /**
   * An ImageView standing in for the status bar area.
   */
  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final TextView timeTv;

  /**
   * The included layout's own binding, not a plain view, so it has its own fields and pending
   * state.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * The pager whose tabs pstsTab displays.
   */
  @NonNull
  public final ViewPager vpContent;

  /**
   * Stored by the subclass's setVm and returned by getVm.
   */
  @Bindable
  protected RecordTabViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentRecordTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataActionLayout, ImageView ivNext, ImageView ivPrevious,
      LinearLayout llTitleLayout, PagerSlidingTabStrip pstsTab, ImageView statusBar,
      TextView timeTv, IncludeTitleBarBinding titleBar, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataActionLayout = dataActionLayout;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.llTitleLayout = llTitleLayout;
    this.pstsTab = pstsTab;
    this.statusBar = statusBar;
    this.timeTv = timeTv;
    this.titleBar = titleBar;
    // Registers titleBar as contained in this binding, so its rebind requests are routed through
    // this one. It must follow the assignment above so the registered binding is the included one.
    setContainedBinding(this.titleBar);
    this.vpContent = vpContent;
  }

  /**
   * Implemented by the generated subclass.
   */
  public abstract void setVm(@Nullable RecordTabViewModel vm);

  @Nullable
  public RecordTabViewModel getVm() {
    // Null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static FragmentRecordTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRecordTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_record_tab and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<FragmentRecordTabBinding>inflateInternal(inflater, R.layout.fragment_record_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's layout_ attributes are ignored until it is added to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRecordTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordTabBinding>inflateInternal(inflater, R.layout.fragment_record_tab, null, false, component);
  }

  public static FragmentRecordTabBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_record_tab.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRecordTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_record_tab.
    return (FragmentRecordTabBinding)bind(component, view, R.layout.fragment_record_tab);
  }
}
