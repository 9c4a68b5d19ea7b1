/*
 * Abstract binding for the item_industry_children_layout layout: it exposes the PercentageLayout
 * and cover ImageView as final fields and keeps the IndustryBean that a subclass assigns in
 * setBean. The inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component to the overloads that take one, which inflate the layout or wrap an already
 * inflated view and return it as this type.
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

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.PercentageLayout;
import com.ralnozo.core.bean.app.IndustryBean;

public abstract class ItemIndustryChildrenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PercentageLayout cvLayout;

  @NonNull
  public final ImageView ivCover;

  /**
   * Returned by getBean; the subclass's setBean stores it and schedules the rebind.
   */
  @Bindable
  protected IndustryBean mBean;

  protected ItemIndustryChildrenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PercentageLayout cvLayout, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLayout = cvLayout;
    this.ivCover = ivCover;
  }

  public abstract void setBean(@Nullable IndustryBean Bean);

  @Nullable
  public IndustryBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemIndustryChildrenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as in LayoutInflater; with false
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndustryChildrenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIndustryChildrenLayoutBinding>inflateInternal(inflater, R.layout.item_industry_children_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndustryChildrenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndustryChildrenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container until it is
    // added to one.
    return ViewDataBinding.<ItemIndustryChildrenLayoutBinding>inflateInternal(inflater, R.layout.item_industry_children_layout, null, false, component);
  }

  public static ItemIndustryChildrenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndustryChildrenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout id to locate the binding for a view that is already inflated, then casts it
    // to this type.
    return (ItemIndustryChildrenLayoutBinding)bind(component, view, R.layout.item_industry_children_layout);
  }
}
