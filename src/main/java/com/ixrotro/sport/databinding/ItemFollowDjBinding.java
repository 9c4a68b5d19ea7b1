/*
 * Binds the item_follow_dj layout to a FollowBean. It holds the linear root, the new-marker image,
 * the circular picture and two text views for the follow button and the name, and keeps the bean
 * in a bindable field. Its static factories inflate the layout or attach to an existing view.
 * Convenience overloads add DataBindingUtil's default component and hand off to explicit-component
 * overloads, so every route ends in inflateInternal or bind with the item_follow_dj layout id.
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
import com.ralnozo.core.bean.user.FollowBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFollowDjBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout followContent;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final CircleImageView ivPicsrc;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected FollowBean mBean;

  /**
   * The views arrive already resolved by the subclass, in this parameter order; the local field
   * count sizes the base class's slots for observed objects.
   */
  protected ItemFollowDjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout followContent, ImageView ivNew, CircleImageView ivPicsrc, TextView tvFocus,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followContent = followContent;
    this.ivNew = ivNew;
    this.ivPicsrc = ivPicsrc;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
  }

  /**
   * Each implementation decides how assigning the bean is observed and when the views are
   * refreshed.
   */
  public abstract void setBean(@Nullable FollowBean bean);

  @Nullable
  public FollowBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemFollowDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowDjBinding>inflateInternal(inflater, R.layout.item_follow_dj, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowDjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root for the caller to place.
    return ViewDataBinding.<ItemFollowDjBinding>inflateInternal(inflater, R.layout.item_follow_dj, null, false, component);
  }

  public static ItemFollowDjBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowDjBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here lets bind check that the view was inflated from item_follow_dj
    // before the cast.
    return (ItemFollowDjBinding)bind(component, view, R.layout.item_follow_dj);
  }
}
