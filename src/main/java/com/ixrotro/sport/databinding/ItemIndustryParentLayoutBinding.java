/*
 * Abstract binding for the item_industry_parent_layout layout: it exposes no views, only the
 * IndustryBean that a subclass stores in setBean and getBean returns. Overloads without a
 * component argument pass DataBindingUtil's default component to the overloads that take one,
 * which inflate the layout or wrap an existing view as this type.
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

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.app.IndustryBean;

public abstract class ItemIndustryParentLayoutBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setBean, which also registers it for change notifications.
   */
  @Bindable
  protected IndustryBean mBean;

  protected ItemIndustryParentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable IndustryBean Bean);

  @Nullable
  public IndustryBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemIndustryParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; when false root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndustryParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIndustryParentLayoutBinding>inflateInternal(inflater, R.layout.item_industry_parent_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndustryParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndustryParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout params here.
    return ViewDataBinding.<ItemIndustryParentLayoutBinding>inflateInternal(inflater, R.layout.item_industry_parent_layout, null, false, component);
  }

  public static ItemIndustryParentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndustryParentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout id and casts it to this
    // type.
    return (ItemIndustryParentLayoutBinding)bind(component, view, R.layout.item_industry_parent_layout);
  }
}
