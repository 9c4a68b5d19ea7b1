/*
 * Declares the typed view fields of the program-list layout and the static factories that inflate
 * or bind it. A concrete subclass supplies the view instances through the protected constructor
 * and holds the binding logic. The title bar is an included layout with its own binding, and the
 * constructor registers it as contained. Every factory ends in the framework's inflate or bind
 * call for R.layout.fragment_program_list and passes the default component unless one is given.
 */
package com.ixrotro.sport.databinding;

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

@SuppressWarnings("unchecked")
public abstract class FragmentProgramListBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * This is the binding of the included title bar layout, not a plain view.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  protected FragmentProgramListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitleLayout, RecyclerView rvList, ImageView statusBar,
      SwipeRefreshLayout swipeLayout, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleLayout = llTitleLayout;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    // Marks the title bar binding as contained by this one, which links the child to its parent in
    // the base class.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so any component configured there applies
    // to this layout too.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentProgramListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_program_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result, so no layout params from a container
    // are applied.
    return (FragmentProgramListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_program_list, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one.
   */
  public static FragmentProgramListBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProgramListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProgramListBinding)bind(component, view, com.ixrotro.sport.R.layout.fragment_program_list);
  }
}
