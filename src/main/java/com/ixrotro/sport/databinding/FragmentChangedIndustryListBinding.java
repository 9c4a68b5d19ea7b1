/*
 * Declares the typed view holder for the fragment_changed_industry_list layout. Public final
 * fields expose the title layout, the list, the status-bar image and the nested title-bar binding.
 * Static factories either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the same layout id, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;

public abstract class FragmentChangedIndustryListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass watches; the subclass
   * passes 1, and that slot is used for titleBar.
   */
  protected FragmentChangedIndustryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTitleLayout, RecyclerView rvList, ImageView statusBar,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleLayout = llTitleLayout;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Makes the title-bar binding a child of this one, so its rebinds are driven from this
    // binding's passes instead of being scheduled on their own; the field must be assigned before
    // this call.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentChangedIndustryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangedIndustryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return ViewDataBinding.<FragmentChangedIndustryListBinding>inflateInternal(inflater, R.layout.fragment_changed_industry_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangedIndustryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangedIndustryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangedIndustryListBinding>inflateInternal(inflater, R.layout.fragment_changed_industry_list, null, false, component);
  }

  /**
   * Use this on a view inflated from fragment_changed_industry_list, since the binding is looked
   * up with that layout id.
   */
  public static FragmentChangedIndustryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangedIndustryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChangedIndustryListBinding)bind(component, view, R.layout.fragment_changed_industry_list);
  }
}
