/*
 * Declares the view fields for the fragment_industry_select layout and the static ways to obtain a
 * binding for it. The constructor stores each view and registers the two included bindings,
 * llNoNet and titleBar, as contained bindings of this one. The inflate and bind methods either
 * inflate the layout or attach to an existing view, and cast the result to this type. When no
 * component is passed, they use DataBindingUtil's default component.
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
import android.widget.RelativeLayout;

import com.ixrotro.sport.R;

public abstract class FragmentIndustrySelectBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyHomeBinding llNoNet;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvChildIndustry;

  @NonNull
  public final RecyclerView rvParentIndustry;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  protected FragmentIndustrySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyHomeBinding llNoNet, LinearLayout llTitleLayout, RelativeLayout rlContent,
      RecyclerView rvChildIndustry, RecyclerView rvParentIndustry, ImageView statusBar,
      IncludeTitleBarBinding titleBar) {
    // _localFieldCount sizes the table of observed fields that the implementing class handles in
    // onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoNet = llNoNet;
    // Marks llNoNet as contained in this binding, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.llNoNet);
    this.llTitleLayout = llTitleLayout;
    this.rlContent = rlContent;
    this.rvChildIndustry = rvChildIndustry;
    this.rvParentIndustry = rvParentIndustry;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // The title bar include is registered the same way, after its field is stored.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentIndustrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no component is given, the app-wide default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndustrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentIndustrySelectBinding)ViewDataBinding.<FragmentIndustrySelectBinding>inflateInternal(inflater, R.layout.fragment_industry_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndustrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndustrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, leaving the caller to
    // add the root to a container.
    return (FragmentIndustrySelectBinding)ViewDataBinding.<FragmentIndustrySelectBinding>inflateInternal(inflater, R.layout.fragment_industry_select, null, false, component);
  }

  public static FragmentIndustrySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndustrySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_industry_select layout, because the binding found
    // for it is cast to this type.
    return (FragmentIndustrySelectBinding)bind(component, view, R.layout.fragment_industry_select);
  }
}
