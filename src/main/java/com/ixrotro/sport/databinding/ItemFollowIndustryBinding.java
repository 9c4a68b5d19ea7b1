/*
 * Declares typed references to the views of item_follow_industry (play button, content container,
 * image and name text) and holds the FollowBean variable for a subclass to bind. The bean is
 * stored in the protected mBean field, which setBean in a subclass must assign; getBean only reads
 * it back. The static factories inflate or attach this layout through ViewDataBinding, and the
 * short overloads pass DataBindingUtil's default component.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.user.FollowBean;

/**
 * Binding for item_follow_industry: cover, name and play button of a followed scene, with its
 * FollowBean as variable bean.
 */
public abstract class ItemFollowIndustryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlay;

  @NonNull
  public final RelativeLayout followContent;

  @NonNull
  public final ImageView ivPicsrc;

  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass's setBean. It stays null until a bean is set.
   */
  @Bindable
  protected FollowBean mBean;

  /**
   * Stores the mapped views. Unlike the fragment bindings, this layout has no included binding to
   * register as contained.
   */
  protected ItemFollowIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPlay, RelativeLayout followContent, ImageView ivPicsrc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.followContent = followContent;
    this.ivPicsrc = ivPicsrc;
    this.tvName = tvName;
  }

  /**
   * Implementations are expected to store the bean in mBean, observe it and request a rebind.
   * getBean depends on that assignment.
   */
  public abstract void setBean(@Nullable FollowBean bean);

  /**
   * Returns whatever setBean last stored, or null if it was never called.
   */
  @Nullable
  public FollowBean getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false, as usual for list rows, root only supplies layout params.
   */
  @NonNull
  public static ItemFollowIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFollowIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowIndustryBinding>inflateInternal(inflater, R.layout.item_follow_industry, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a list container.
   */
  @NonNull
  public static ItemFollowIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFollowIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFollowIndustryBinding>inflateInternal(inflater, R.layout.item_follow_industry, null, false, component);
  }

  /**
   * Attaches a binding to a row view that was already inflated from item_follow_industry.
   */
  public static ItemFollowIndustryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemFollowIndustryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFollowIndustryBinding)bind(component, view, R.layout.item_follow_industry);
  }
}
