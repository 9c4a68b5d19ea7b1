/*
 * Declares the view handles for the pop_channel_list layout (a root RelativeLayout, a channel
 * TextView, a pull ImageView and a RecyclerView), a click-listener variable, and the static entry
 * points that inflate or bind the layout. All inflate and bind overloads lead to ViewDataBinding
 * with R.layout.pop_channel_list, and they use the default binding component when the caller gives
 * none.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

public abstract class PopChannelListBinding extends ViewDataBinding {
  /**
   * Holds the listener stored by setPopwindow and returned by getPopwindow; it is null until set.
   */
  @Bindable
  protected View.OnClickListener mPopwindow;

  @NonNull
  public final RelativeLayout clayout;

  @NonNull
  public final RecyclerView rclvClockClose;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final ImageView tvChannelPull;

  /**
   * The subclass passes views it has already resolved through mapBindings; the base constructor
   * records the component, the root and the number of observed fields.
   */
  protected PopChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clayout, RecyclerView rclvClockClose, TextView tvChannel,
      ImageView tvChannelPull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clayout = clayout;
    this.rclvClockClose = rclvClockClose;
    this.tvChannel = tvChannel;
    this.tvChannelPull = tvChannelPull;
  }

  public abstract void setPopwindow(@Nullable View.OnClickListener popwindow);

  @Nullable
  public View.OnClickListener getPopwindow() {
    return mPopwindow;
  }

  @NonNull
  public static PopChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; when attachToRoot is true, the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopChannelListBinding>inflateInternal(inflater, R.layout.pop_channel_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is never attached and gets no layout params from a
    // container.
    return ViewDataBinding.<PopChannelListBinding>inflateInternal(inflater, R.layout.pop_channel_list, null, false, component);
  }

  public static PopChannelListBinding bind(@NonNull View view) {
    // The view must be the root of a pop_channel_list layout for the cast in the overload below to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopChannelListBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopChannelListBinding)bind(component, view, R.layout.pop_channel_list);
  }
}
