/*
 * Declares the typed binding for item_layout_lava_msg, exposing six child views as public final
 * fields: the time and title texts, the icon and new-badge images, the message text and the
 * RelativeLayout that holds the message part. The static inflate overloads create a fresh tree
 * from R.layout.item_layout_lava_msg through ViewDataBinding.inflateInternal, and bind attaches to
 * a view already inflated from that layout. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed ones, so every
 * path ends in one of those two ViewDataBinding calls.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

/**
 * Binding for item_layout_lava_msg: a message's time, icon, title, new badge and text.
 */
public abstract class ItemLayoutLavaMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMsgIcon;

  @NonNull
  public final ImageView ivMsgNew;

  @NonNull
  public final RelativeLayout rlMsgContent;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the order of the fields, not the order they are found in the layout; the
   * concrete class maps its slot array onto these parameters.
   */
  protected ItemLayoutLavaMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMsgIcon, ImageView ivMsgNew, RelativeLayout rlMsgContent, TextView tvMsgContent,
      TextView tvTime, TextView tvTitle) {
    // _localFieldCount sizes the observer slots; ItemLayoutLavaMsgBindingImpl passes 0, so nothing
    // here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgIcon = ivMsgIcon;
    this.ivMsgNew = ivMsgNew;
    this.rlMsgContent = rlMsgContent;
    this.tvMsgContent = tvMsgContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLayoutLavaMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; this layout needs none because nothing is bound through a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutLavaMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root is only used to build layout parameters
    // for the inflated top view.
    return ViewDataBinding.<ItemLayoutLavaMsgBinding>inflateInternal(inflater, R.layout.item_layout_lava_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutLavaMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutLavaMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters from a container until the
    // caller attaches it.
    return ViewDataBinding.<ItemLayoutLavaMsgBinding>inflateInternal(inflater, R.layout.item_layout_lava_msg, null, false, component);
  }

  public static ItemLayoutLavaMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLayoutLavaMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_layout_lava_msg tree; the layout id
    // selects the binding class to create.
    return (ItemLayoutLavaMsgBinding)bind(component, view, R.layout.item_layout_lava_msg);
  }
}
