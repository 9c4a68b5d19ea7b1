/*
 * Binds the item_follow_brands layout to a FollowBean. It holds the square frame that is the
 * item's root, the logo, new-marker and picture images, and the name text view, and keeps the bean
 * in a bindable field. Its static factories either inflate the layout or attach to an existing
 * view. Each convenience overload supplies DataBindingUtil's default component and hands off to
 * the overload with an explicit component, so every path reaches inflateInternal or bind with the
 * item_follow_brands layout id.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.SquareFrameLayout;
import com.ralnozo.core.bean.user.FollowBean;

public abstract class ItemFollowBrandsBinding extends ViewDataBinding {
  @NonNull
  public final SquareFrameLayout followContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivPicsrc;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected FollowBean mBean;

  /**
   * Subclasses pass the views their slot array resolved, in this parameter order; the local field
   * count sizes ViewDataBinding's slots for observed objects.
   */
  protected ItemFollowBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareFrameLayout followContent, ImageView ivLogo, ImageView ivNew, ImageView ivPicsrc,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followContent = followContent;
    this.ivLogo = ivLogo;
    this.ivNew = ivNew;
    this.ivPicsrc = ivPicsrc;
    this.tvName = tvName;
  }

  /**
   * Each implementation defines what assigning the bean triggers, such as registering for changes
   * and scheduling a rebind.
   */
  public abstract void setBean(@Nullable FollowBean bean);

  @Nullable
  public FollowBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemFollowBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowBrandsBinding>inflateInternal(inflater, R.layout.item_follow_brands, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller must attach
    // itself.
    return ViewDataBinding.<ItemFollowBrandsBinding>inflateInternal(inflater, R.layout.item_follow_brands, null, false, component);
  }

  public static ItemFollowBrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowBrandsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind checks the view against the item_follow_brands layout id before the result is cast to
    // this type.
    return (ItemFollowBrandsBinding)bind(component, view, R.layout.item_follow_brands);
  }
}
