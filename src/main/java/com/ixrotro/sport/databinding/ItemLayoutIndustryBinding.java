/*
 * Holds the one TextView of an industry tag and gives static inflate and bind entry points for
 * R.layout.item_layout_industry. The non-deprecated overloads supply DataBindingUtil's default
 * component and call the Object-typed ones, which delegate to ViewDataBinding. There is no
 * variable and no setter, so callers set tvView's content themselves.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.R;

/**
 * Binding for item_layout_industry, one industry tag.
 */
public abstract class ItemLayoutIndustryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvView;

  /**
   * tvView is stored as given; the subclass passes the view from binding slot 1.
   */
  protected ItemLayoutIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvView = tvView;
  }

  @NonNull
  public static ItemLayoutIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params; attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutIndustryBinding>inflateInternal(inflater, R.layout.item_layout_industry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutIndustryBinding>inflateInternal(inflater, R.layout.item_layout_industry, null, false, component);
  }

  public static ItemLayoutIndustryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_layout_industry.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLayoutIndustryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (ItemLayoutIndustryBinding)bind(component, view, R.layout.item_layout_industry);
  }
}
