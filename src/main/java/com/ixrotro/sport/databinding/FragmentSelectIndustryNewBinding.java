/*
 * Declares typed references to the views of the fragment_select_industry_new layout and the static
 * ways to obtain them. The inflate overloads inflate that layout with or without a parent, and the
 * bind overloads wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component. The subclass fills the nine final view fields once through
 * the protected constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentSelectIndustryNewBinding extends ViewDataBinding {
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView civHint;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.RelativeLayout rlChild;

  @NonNull
  public final RecyclerView rvChildList;

  @NonNull
  public final RecyclerView rvSelectList;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View viewLine;

  /**
   * Receives views the subclass has already looked up. _localFieldCount is forwarded to
   * ViewDataBinding to size its table of observed fields.
   */
  protected FragmentSelectIndustryNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView civHint, ImageView ivClose, RelativeLayout rlChild,
      RecyclerView rvChildList, RecyclerView rvSelectList, TextView tvName, TextView tvSubtitle,
      TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHint = civHint;
    this.ivClose = ivClose;
    this.rlChild = rlChild;
    this.rvChildList = rvChildList;
    this.rvSelectList = rvSelectList;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentSelectIndustryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectIndustryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSelectIndustryNewBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_select_industry_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectIndustryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectIndustryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentSelectIndustryNewBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_select_industry_new, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_select_industry_new layout, because the
   * lookup is keyed by that layout id.
   */
  public static FragmentSelectIndustryNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectIndustryNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type.
    return (FragmentSelectIndustryNewBinding)bind(component, view, com.ixrotro.sport.R.layout.fragment_select_industry_new);
  }
}
