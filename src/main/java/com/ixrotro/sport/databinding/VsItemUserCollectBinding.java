/*
 * Gives typed access to the views of the vs_item_user_collect layout: a RelativeLayout holding a
 * CardView, two ImageViews, a CircleImageView and two TextViews. Instances are made either by
 * inflating that layout or by attaching to a view already inflated from it. The constructor only
 * stores the views it is handed, and the subclass finds them in the tree. Every inflate and bind
 * overload ends in a ViewDataBinding call keyed by R.layout.vs_item_user_collect, so that id
 * decides which layout all of them produce.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VsItemUserCollectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandImg;

  @NonNull
  public final CardView coverImg;

  @NonNull
  public final CircleImageView djImg;

  @NonNull
  public final TextView musicNameTv;

  @NonNull
  public final TextView programNameTv;

  @NonNull
  public final RelativeLayout rlCollContent;

  @NonNull
  public final ImageView tvProgramOperating;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views must
   * already be found when this runs, because each field is final and assigned only here.
   */
  protected VsItemUserCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandImg, CardView coverImg, CircleImageView djImg, TextView musicNameTv,
      TextView programNameTv, RelativeLayout rlCollContent, ImageView tvProgramOperating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandImg = brandImg;
    this.coverImg = coverImg;
    this.djImg = djImg;
    this.musicNameTv = musicNameTv;
    this.programNameTv = programNameTv;
    this.rlCollContent = rlCollContent;
    this.tvProgramOperating = tvProgramOperating;
  }

  @NonNull
  public static VsItemUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component from DataBindingUtil, which is null unless the
    // app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VsItemUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added under root. Otherwise root only
    // supplies layout params. The views are bound during inflation, so the returned object already
    // holds them.
    return ViewDataBinding.<VsItemUserCollectBinding>inflateInternal(inflater, R.layout.vs_item_user_collect, root, attachToRoot, component);
  }

  @NonNull
  public static VsItemUserCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VsItemUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached and without parent layout
    // params.
    return ViewDataBinding.<VsItemUserCollectBinding>inflateInternal(inflater, R.layout.vs_item_user_collect, null, false, component);
  }

  public static VsItemUserCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VsItemUserCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the cast relies on the layout id to yield
    // this binding type.
    return (VsItemUserCollectBinding)bind(component, view, R.layout.vs_item_user_collect);
  }
}
