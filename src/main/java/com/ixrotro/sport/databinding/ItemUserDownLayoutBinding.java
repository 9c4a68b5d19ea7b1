/*
 * Declares the typed binding for item_user_down_layout, exposing six views as public final fields:
 * the cover image, the program name, song count and genre texts, the RelativeLayout holding the
 * row and the play button image. The fields are named tvProgramOperating and designerTv, but
 * tvProgramOperating is an ImageView. The static inflate overloads build a new tree from
 * R.layout.item_user_down_layout through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from that layout. The short overloads only add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed ones.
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
 * Binding for item_user_down_layout: cover, name, song count and genre of a downloaded
 * program and its play button.
 */
public abstract class ItemUserDownLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView designerTv;

  @NonNull
  public final TextView musicNameTv;

  @NonNull
  public final TextView programNameTv;

  @NonNull
  public final RelativeLayout rlDownContent;

  @NonNull
  public final ImageView tvProgramOperating;

  /**
   * Views are taken in field order; a concrete subclass maps its slot array onto these parameters,
   * so a cast mismatch there shows up as a ClassCastException at construction.
   */
  protected ItemUserDownLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImg, TextView designerTv, TextView musicNameTv, TextView programNameTv,
      RelativeLayout rlDownContent, ImageView tvProgramOperating) {
    // _localFieldCount tells the base class how many observer slots the subclass needs.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImg = coverImg;
    this.designerTv = designerTv;
    this.musicNameTv = musicNameTv;
    this.programNameTv = programNameTv;
    this.rlDownContent = rlDownContent;
    this.tvProgramOperating = tvProgramOperating;
  }

  @NonNull
  public static ItemUserDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemUserDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters for the
    // top view.
    return ViewDataBinding.<ItemUserDownLayoutBinding>inflateInternal(inflater, R.layout.item_user_down_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemUserDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters on the top view stay unresolved until the caller
    // adds it to a container.
    return ViewDataBinding.<ItemUserDownLayoutBinding>inflateInternal(inflater, R.layout.item_user_down_layout, null, false, component);
  }

  public static ItemUserDownLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemUserDownLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_user_down_layout tree; the layout id selects
    // the binding class to create.
    return (ItemUserDownLayoutBinding)bind(component, view, R.layout.item_user_down_layout);
  }
}
