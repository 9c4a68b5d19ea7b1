/*
 * Declares the name TextView and the AllScenarios.ListBean slot of a second-level item, with
 * static inflate and bind entry points for R.layout.item_layout_industry_child. The plain
 * overloads pass DataBindingUtil's default component to the Object-typed ones, which call
 * ViewDataBinding's helpers; the subclass supplies the views and setBean.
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
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.app.AllScenarios;

/**
 * Binding for item_layout_industry_child: a second-level scene's name, with its
 * AllScenarios.ListBean as variable bean.
 */
public abstract class ItemLayoutIndustryChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass's setBean; getBean reads it back and returns null until then.
   */
  @Bindable
  protected AllScenarios.ListBean mBean;

  /**
   * tvName is stored as given; the subclass passes slot 1 of its bindings array.
   */
  protected ItemLayoutIndustryChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * The subclass stores the bean and schedules a rebind but does not watch the bean for changes.
   */
  public abstract void setBean(@Nullable AllScenarios.ListBean bean);

  @Nullable
  public AllScenarios.ListBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemLayoutIndustryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutIndustryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutIndustryChildBinding>inflateInternal(inflater, R.layout.item_layout_industry_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutIndustryChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutIndustryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutIndustryChildBinding>inflateInternal(inflater, R.layout.item_layout_industry_child, null, false, component);
  }

  public static ItemLayoutIndustryChildBinding bind(@NonNull View view) {
    // For a view already inflated from item_layout_industry_child.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLayoutIndustryChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view from this layout.
    return (ItemLayoutIndustryChildBinding)bind(component, view, R.layout.item_layout_industry_child);
  }
}
