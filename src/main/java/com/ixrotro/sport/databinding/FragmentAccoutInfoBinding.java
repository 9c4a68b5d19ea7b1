/*
 * Declares the typed view fields and the user variable for the fragment_accout_info layout, and
 * leaves setUser abstract for a concrete subclass. Each static inflate and bind overload ends in
 * inflateInternal or bind with R.layout.fragment_accout_info, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The constructor stores the views the
 * subclass passes in and registers the included title bar as a contained binding.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.user.LoginUserBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentAccoutInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressSet;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final CircleImageView civMask;

  @NonNull
  public final FrameLayout flIndustry;

  @NonNull
  public final FrameLayout flUserType;

  @NonNull
  public final TextView industryNameTv;

  @NonNull
  public final TextView industrySet;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TextView phoneSet;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final RelativeLayout rlUserType;

  @NonNull
  public final FrameLayout setPwdLayout;

  @NonNull
  public final TextView shopNameSet;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAccountInfoName;

  @NonNull
  public final TextView tvIndustryTitle;

  @NonNull
  public final TextView tvMainuser;

  @NonNull
  public final TextView unameSet;

  @NonNull
  public final CircleImageView userCoverIv;

  @NonNull
  public final TextView userTypeTitle;

  @NonNull
  public final View vvIndustry;

  @Bindable
  protected LoginUserBean mUser;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes the set of observed objects a
   * subclass can register.
   */
  protected FragmentAccoutInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressSet, TextView addressTv, CircleImageView civMask, FrameLayout flIndustry,
      FrameLayout flUserType, TextView industryNameTv, TextView industrySet,
      LinearLayout llTitleLayout, TextView phoneSet, TextView phoneTv,
      RelativeLayout rlUserType, FrameLayout setPwdLayout, TextView shopNameSet,
      TextView shopNameTv, ImageView statusBar, IncludeTitleBarBinding titleBar,
      TextView tvAccountInfoName, TextView tvIndustryTitle, TextView tvMainuser,
      TextView unameSet, CircleImageView userCoverIv, TextView userTypeTitle,
      View vvIndustry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSet = addressSet;
    this.addressTv = addressTv;
    this.civMask = civMask;
    this.flIndustry = flIndustry;
    this.flUserType = flUserType;
    this.industryNameTv = industryNameTv;
    this.industrySet = industrySet;
    this.llTitleLayout = llTitleLayout;
    this.phoneSet = phoneSet;
    this.phoneTv = phoneTv;
    this.rlUserType = rlUserType;
    this.setPwdLayout = setPwdLayout;
    this.shopNameSet = shopNameSet;
    this.shopNameTv = shopNameTv;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Marks this binding as the title bar's container, so a rebind the title bar requests is
    // routed through this binding.
    setContainedBinding(this.titleBar);
    this.tvAccountInfoName = tvAccountInfoName;
    this.tvIndustryTitle = tvIndustryTitle;
    this.tvMainuser = tvMainuser;
    this.unameSet = unameSet;
    this.userCoverIv = userCoverIv;
    this.userTypeTitle = userTypeTitle;
    this.vvIndustry = vvIndustry;
  }

  @Nullable
  public LoginUserBean getUser() {
    return mUser;
  }

  /**
   * Abstract, so how the user maps onto the views is decided by the concrete binding.
   */
  public abstract void setUser(@Nullable LoginUserBean user);

  @NonNull
  public static FragmentAccoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers need no component; the overload below does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentAccoutInfoBinding>inflateInternal(inflater, R.layout.fragment_accout_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAccoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and false mean the inflated view is not attached anywhere.
    return ViewDataBinding.<FragmentAccoutInfoBinding>inflateInternal(inflater, R.layout.fragment_accout_info, null, false, bindingComponent);
  }

  public static FragmentAccoutInfoBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccoutInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for this view under fragment_accout_info; the cast expects the view to
    // come from that layout.
    return (FragmentAccoutInfoBinding)bind(bindingComponent, view, R.layout.fragment_accout_info);
  }
}
