/*
 * Exposes the views of R.layout.item_brands, with a SquareCardViewLayout at the root, and holds
 * the BrandBean shown in the item. setBean in the subclass stores the bean and schedules a rebind
 * that copies its channel name into tvName; the other views are exposed only for callers to fill.
 * The static inflate methods build a new tree from the layout, and bind wraps one that already
 * exists.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.SquareCardViewLayout;
import com.ralnozo.core.bean.search.BrandBean;

public abstract class ItemBrandsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cvLayout;

  @NonNull
  public final LinearLayout cvLayout1;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SquareCardViewLayout parentLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setBean runs; getBean returns whatever was last set, including null.
   */
  @Bindable
  protected BrandBean mBean;

  /**
   * The subclass passes the views already cast to these types; cvLayout is an ImageView while
   * cvLayout1 is a LinearLayout, so code that reaches them through these fields must keep those
   * types.
   */
  protected ItemBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cvLayout, LinearLayout cvLayout1, ImageView ivCover, ImageView ivLogo,
      SquareCardViewLayout parentLayout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLayout = cvLayout;
    this.cvLayout1 = cvLayout1;
    this.ivCover = ivCover;
    this.ivLogo = ivLogo;
    this.parentLayout = parentLayout;
    this.tvName = tvName;
  }

  public abstract void setBean(@Nullable BrandBean bean);

  @Nullable
  public BrandBean getBean() {
    return mBean;
  }

  /**
   * Uses the library's default binding component.
   */
  @NonNull
  public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemBrandsBinding>inflateInternal(inflater, R.layout.item_brands, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and does not attach, so no container layout params are applied and the
   * caller adds getRoot() itself.
   */
  @NonNull
  public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemBrandsBinding>inflateInternal(inflater, R.layout.item_brands, null, false, bindingComponent);
  }

  /**
   * The view has to be the root of a tree from R.layout.item_brands, since the result is cast to
   * this type.
   */
  public static ItemBrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrandsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemBrandsBinding)bind(bindingComponent, view, R.layout.item_brands);
  }
}
