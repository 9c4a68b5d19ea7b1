/*
 * Gives typed access to the views of item_playing_playing_layout and to the PlayingChannelBean it
 * displays. Ten views with ids are exposed as final fields that callers can drive directly: two
 * cover images, the card, the play/pause image, two dot images, the AllPlayLayout, two progress
 * bars and a spacer. The bean goes in through the abstract setBean. The static inflate overloads
 * build a new view tree for the layout and bind attaches to an existing one; the versions without
 * a component pass the default component on.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.AllPlayLayout;
import com.ralnozo.core.bean.scene.PlayingChannelBean;

public abstract class ItemPlayingPlayingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView coverImg2;

  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView ivDownDot;

  @NonNull
  public final ImageView ivDownDotSelect;

  @NonNull
  public final AllPlayLayout ivPlayAll;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space space;

  /**
   * Readable through getBean. Only a subclass's setBean assigns it, so it is null until a bean is
   * set.
   */
  @Bindable
  protected PlayingChannelBean mBean;

  /**
   * Subclasses must pass the views in the order of this parameter list. Swapping two views of the
   * same type, such as the two ProgressBars, still compiles but wires the wrong view to each
   * field.
   */
  protected ItemPlayingPlayingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImg, ImageView coverImg2, CardView cvLayout,
      ImageView imgView, ImageView ivDownDot, ImageView ivDownDotSelect, AllPlayLayout ivPlayAll,
      ProgressBar pbDownload, ProgressBar progressBar, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImg = coverImg;
    this.coverImg2 = coverImg2;
    this.cvLayout = cvLayout;
    this.imgView = imgView;
    this.ivDownDot = ivDownDot;
    this.ivDownDotSelect = ivDownDotSelect;
    this.ivPlayAll = ivPlayAll;
    this.pbDownload = pbDownload;
    this.progressBar = progressBar;
    this.space = space;
  }

  public abstract void setBean(@Nullable PlayingChannelBean bean);

  @Nullable
  public PlayingChannelBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPlayingPlayingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayingPlayingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemPlayingPlayingLayoutBinding>inflateInternal(inflater, R.layout.item_playing_playing_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPlayingPlayingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayingPlayingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and attachToRoot of false create the tree without a parent.
    return ViewDataBinding.<ItemPlayingPlayingLayoutBinding>inflateInternal(inflater, R.layout.item_playing_playing_layout, null, false, bindingComponent);
  }

  public static ItemPlayingPlayingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayingPlayingLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This succeeds only for a view inflated from item_playing_playing_layout, because bind
    // resolves the binding by that layout id.
    return (ItemPlayingPlayingLayoutBinding)bind(bindingComponent, view, R.layout.item_playing_playing_layout);
  }
}
