/*
 * Declares typed references to the views of fragment_set_play and the static factories that
 * inflate or attach its binding. The views are two FrameLayouts, three ImageViews including the
 * status bar, a TextView, the title bar container and the included title bar binding. The short
 * overloads pass DataBindingUtil's default component to the Object-component overloads, which call
 * ViewDataBinding with this layout's id.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

/**
 * Binding for fragment_set_play: title bar, status bar and the two switch-play choices.
 */
public abstract class FragmentSetPlayBinding extends ViewDataBinding {
  /**
   * fmLast and fmPreview are the two FrameLayout containers of the layout.
   */
  @NonNull
  public final FrameLayout fmLast;

  @NonNull
  public final FrameLayout fmPreview;

  @NonNull
  public final ImageView ivLetf;

  @NonNull
  public final ImageView ivLetfTop;

  /**
   * The container that holds the included title bar.
   */
  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Declared as a TextView, so callers reach it through the TextView API.
   */
  @NonNull
  public final TextView ivArrow;

  /**
   * Parameters follow the superclass's name order, except ivArrow, which comes last.
   */
  protected FragmentSetPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fmLast, FrameLayout fmPreview, ImageView ivLetf, ImageView ivLetfTop,
      LinearLayout llTitleLayout, ImageView statusBar, IncludeTitleBarBinding titleBar,
      TextView ivArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fmLast = fmLast;
    this.fmPreview = fmPreview;
    this.ivLetf = ivLetf;
    this.ivLetfTop = ivLetfTop;
    this.llTitleLayout = llTitleLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Makes this binding the title bar's container. Rebinds the title bar requests then go through
    // this binding, and the order relative to ivArrow's assignment does not matter.
    setContainedBinding(this.titleBar);
    this.ivArrow = ivArrow;
  }

  /**
   * root gives the layout params, and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSetPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSetPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPlayBinding>inflateInternal(inflater, R.layout.fragment_set_play, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, leaving the caller to add the view.
   */
  @NonNull
  public static FragmentSetPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSetPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPlayBinding>inflateInternal(inflater, R.layout.fragment_set_play, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_set_play.
   */
  public static FragmentSetPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSetPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view's layout to resolve to this binding class.
    return (FragmentSetPlayBinding)bind(component, view, R.layout.fragment_set_play);
  }
}
