/*
 * Holds the two view fields of the fragment_industry_three_level_fragment layout: a RecyclerView
 * and the included title bar binding. Static inflate and bind methods create or attach the binding
 * for that layout. The overloads without a component use DataBindingUtil's default component, and
 * each result is cast to this type.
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

import com.ixrotro.sport.R;

public abstract class FragmentIndustryThreeLevelFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvIndustry;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  protected FragmentIndustryThreeLevelFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvIndustry, IncludeTitleBarBinding titleBar) {
    // _localFieldCount sizes the table of observed fields that the implementing class handles in
    // onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvIndustry = rvIndustry;
    this.titleBar = titleBar;
    // Marks the title bar binding as contained in this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentIndustryThreeLevelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no component is given, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndustryThreeLevelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentIndustryThreeLevelFragmentBinding)ViewDataBinding.<FragmentIndustryThreeLevelFragmentBinding>inflateInternal(inflater, R.layout.fragment_industry_three_level_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndustryThreeLevelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndustryThreeLevelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return (FragmentIndustryThreeLevelFragmentBinding)ViewDataBinding.<FragmentIndustryThreeLevelFragmentBinding>inflateInternal(inflater, R.layout.fragment_industry_three_level_fragment, null, false, component);
  }

  public static FragmentIndustryThreeLevelFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndustryThreeLevelFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from fragment_industry_three_level_fragment, because the
    // result is cast to this type.
    return (FragmentIndustryThreeLevelFragmentBinding)bind(component, view, R.layout.fragment_industry_three_level_fragment);
  }
}
