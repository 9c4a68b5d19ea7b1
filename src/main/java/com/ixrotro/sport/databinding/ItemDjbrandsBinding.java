/*
 * Wraps the item_djbrands view tree as a binding object exposing six non-null child views and one
 * BrandBean. The static inflate overloads build the layout, and bind wraps a view already built
 * from it. The subclass implements setBean and writes the bean into the views. getBean returns the
 * last stored bean, which may be null.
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

public abstract class ItemDjbrandsBinding extends ViewDataBinding {
  /**
   * Despite its name this field holds an ImageView; the LinearLayout is cvLayout1.
   */
  @NonNull
  public final ImageView cvLayout;

  @NonNull
  public final LinearLayout cvLayout1;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The layout's root view, filled from slot 0 of the bindings array in the subclass.
   */
  @NonNull
  public final SquareCardViewLayout parentLayout;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected BrandBean mBean;

  protected ItemDjbrandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static ItemDjbrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDjbrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDjbrandsBinding>inflateInternal(inflater, R.layout.item_djbrands, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the deprecated overload with the default component.
   */
  @NonNull
  public static ItemDjbrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDjbrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDjbrandsBinding>inflateInternal(inflater, R.layout.item_djbrands, null, false, component);
  }

  /**
   * The view must come from item_djbrands, since the overload below binds against that layout id
   * and casts the result.
   */
  public static ItemDjbrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDjbrandsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDjbrandsBinding)bind(component, view, R.layout.item_djbrands);
  }
}
