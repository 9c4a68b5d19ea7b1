/*
 * Holds the views of the fragment_brands layout and the BrandsFragment variable used by its
 * expressions. It offers static factories that inflate the layout or bind an existing root view,
 * each overload without a component argument passing DataBindingUtil.getDefaultComponent() to its
 * counterpart. The fragment is read through getFragment. Writing it is left to the abstract
 * setFragment, which a concrete subclass must implement so that the new value takes part in
 * rebinding. The constructor stores the views resolved by that subclass and registers the included
 * empty-state binding as its child.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.module.mine.BrandsFragment;

public abstract class FragmentBrandsBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.RelativeLayout btnChangeIndustry;

  @NonNull
  public final android.widget.Button btnMyProgramsMore;

  @NonNull
  public final android.widget.Button btnSerarchIndustryPlay;

  @NonNull
  public final android.widget.FrameLayout flActionLayout;

  @NonNull
  public final android.widget.FrameLayout flMorePlaylist;

  @NonNull
  public final android.widget.ImageView ivCollectProgrameCover;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView ivShopCover;

  @NonNull
  public final android.widget.LinearLayout llBrands;

  @NonNull
  public final com.ixrotro.sport.databinding.LayoutEmptyHomeBinding llNoNet;

  @NonNull
  public final android.widget.LinearLayout llShopLayout;

  @NonNull
  public final android.support.v7.widget.RecyclerView rclvBrands;

  @NonNull
  public final android.support.v7.widget.RecyclerView rclvMyPrograms;

  @NonNull
  public final com.ixrotro.sport.view.SquareFrameLayout rlCollect;

  @NonNull
  public final android.widget.LinearLayout rlContent;

  @NonNull
  public final android.widget.RelativeLayout rlMyPrograms;

  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swrlLayout;

  @NonNull
  public final android.widget.TextView tvIndustryDesc;

  @NonNull
  public final android.widget.TextView tvIndustryName;

  @NonNull
  public final android.widget.TextView tvIndustrySelect;

  @NonNull
  public final android.widget.TextView tvMyProgramsName;

  @NonNull
  public final android.widget.TextView tvShopName;

  @Bindable
  protected BrandsFragment mFragment;

  /**
   * Each view is stored as passed; llNoNet differs because it is a nested binding for an included
   * layout and not a plain view.
   */
  protected FragmentBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout btnChangeIndustry, android.widget.Button btnMyProgramsMore,
      android.widget.Button btnSerarchIndustryPlay, android.widget.FrameLayout flActionLayout,
      android.widget.FrameLayout flMorePlaylist, android.widget.ImageView ivCollectProgrameCover,
      de.hdodenhof.circleimageview.CircleImageView ivShopCover, android.widget.LinearLayout llBrands,
      com.ixrotro.sport.databinding.LayoutEmptyHomeBinding llNoNet,
      android.widget.LinearLayout llShopLayout, android.support.v7.widget.RecyclerView rclvBrands,
      android.support.v7.widget.RecyclerView rclvMyPrograms,
      com.ixrotro.sport.view.SquareFrameLayout rlCollect, android.widget.LinearLayout rlContent,
      android.widget.RelativeLayout rlMyPrograms,
      android.support.v4.widget.SwipeRefreshLayout swrlLayout, android.widget.TextView tvIndustryDesc,
      android.widget.TextView tvIndustryName, android.widget.TextView tvIndustrySelect,
      android.widget.TextView tvMyProgramsName, android.widget.TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeIndustry = btnChangeIndustry;
    this.btnMyProgramsMore = btnMyProgramsMore;
    this.btnSerarchIndustryPlay = btnSerarchIndustryPlay;
    this.flActionLayout = flActionLayout;
    this.flMorePlaylist = flMorePlaylist;
    this.ivCollectProgrameCover = ivCollectProgrameCover;
    this.ivShopCover = ivShopCover;
    this.llBrands = llBrands;
    this.llNoNet = llNoNet;
    // Registers the included empty-state binding as a child of this one, so the library does not
    // treat it as a standalone root.
    setContainedBinding(this.llNoNet);
    this.llShopLayout = llShopLayout;
    this.rclvBrands = rclvBrands;
    this.rclvMyPrograms = rclvMyPrograms;
    this.rlCollect = rlCollect;
    this.rlContent = rlContent;
    this.rlMyPrograms = rlMyPrograms;
    this.swrlLayout = swrlLayout;
    this.tvIndustryDesc = tvIndustryDesc;
    this.tvIndustryName = tvIndustryName;
    this.tvIndustrySelect = tvIndustrySelect;
    this.tvMyProgramsName = tvMyProgramsName;
    this.tvShopName = tvShopName;
  }

  @Nullable
  public BrandsFragment getFragment() {
    return mFragment;
  }

  /**
   * The subclass must store the fragment in mFragment and schedule a rebind; until it does,
   * expressions that use the fragment see null.
   */
  public abstract void setFragment(@Nullable BrandsFragment fragment);

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_brands; when attachToRoot is true the result is added to root.
    return ViewDataBinding.<FragmentBrandsBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_brands, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<FragmentBrandsBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_brands, null, false, component);
  }

  public static FragmentBrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_brands hierarchy.
    return (FragmentBrandsBinding)bind(component, view, com.ixrotro.sport.R.layout.fragment_brands);
  }
}
