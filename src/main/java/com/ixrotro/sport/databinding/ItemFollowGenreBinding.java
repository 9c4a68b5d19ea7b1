/*
 * Binds the item_follow_genre layout to a FollowBean. It holds the play button, the card, the
 * relative-layout content area, the new-marker and picture images and the name text, and keeps the
 * bean in a bindable field for subclasses. The static factories either inflate the layout or
 * attach to an already inflated view. Overloads without a component add DataBindingUtil's default
 * one and hand off to the explicit-component versions, so each route ends in inflateInternal or
 * bind with the item_follow_genre layout id.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.user.FollowBean;

public abstract class ItemFollowGenreBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlay;

  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final RelativeLayout followContent;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivPicsrc;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected FollowBean mBean;

  /**
   * Subclasses pass the views their binding slots resolved, in this parameter order; the local
   * field count sizes the base class's slots for observed objects.
   */
  protected ItemFollowGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPlay, CardView cvLayout, RelativeLayout followContent, ImageView ivNew,
      ImageView ivPicsrc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.cvLayout = cvLayout;
    this.followContent = followContent;
    this.ivNew = ivNew;
    this.ivPicsrc = ivPicsrc;
    this.tvName = tvName;
  }

  /**
   * Each implementation defines whether setting the bean registers it for changes and schedules a
   * rebind.
   */
  public abstract void setBean(@Nullable FollowBean bean);

  @Nullable
  public FollowBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemFollowGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to the given parent; false only uses the parent, if
    // any, to build layout params.
    return ViewDataBinding.<ItemFollowGenreBinding>inflateInternal(inflater, R.layout.item_follow_genre, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller adds to a
    // container itself.
    return ViewDataBinding.<ItemFollowGenreBinding>inflateInternal(inflater, R.layout.item_follow_genre, null, false, component);
  }

  public static ItemFollowGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // bind checks the view against the item_follow_genre layout id before the result is cast to
    // this type.
    return (ItemFollowGenreBinding)bind(component, view, R.layout.item_follow_genre);
  }
}
