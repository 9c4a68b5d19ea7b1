/*
 * Binds the item_dot_tab layout to a RadioBean. It holds the hot-marker image and the content text
 * view found in that layout, and keeps the bean in a bindable field. Its static factories either
 * inflate the layout or attach to a view that is already inflated. Each convenience overload fills
 * in the default component from DataBindingUtil and hands off to the variant that takes an
 * explicit component, so every path ends in inflateInternal or bind with the item_dot_tab layout
 * id.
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
import com.ralnozo.core.bean.search.RadioBean;

public abstract class ItemDotTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView rlContent;

  @Bindable
  protected RadioBean mBean;

  /**
   * Subclasses pass the views they have already located in the layout; the local field count goes
   * to ViewDataBinding to size its slots for observed objects.
   */
  protected ItemDotTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHot, TextView rlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHot = ivHot;
    this.rlContent = rlContent;
  }

  /**
   * Each implementation decides whether assigning the bean marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setBean(@Nullable RadioBean bean);

  @Nullable
  public RadioBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemDotTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDotTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDotTabBinding>inflateInternal(inflater, R.layout.item_dot_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDotTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDotTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // parent itself.
    return ViewDataBinding.<ItemDotTabBinding>inflateInternal(inflater, R.layout.item_dot_tab, null, false, component);
  }

  public static ItemDotTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDotTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind check that the view really came from item_dot_tab before it is cast.
    return (ItemDotTabBinding)bind(component, view, R.layout.item_dot_tab);
  }
}
