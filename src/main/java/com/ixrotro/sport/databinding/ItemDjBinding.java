/*
 * Wraps the item_dj view tree as a binding object exposing four non-null child views and one
 * DJBean. The static inflate overloads build the layout, and bind wraps a view already built from
 * it. The subclass implements setBean and pushes bean values into the views. getBean returns the
 * last stored bean, possibly null.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.search.DJBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemDjBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civCover;

  @NonNull
  public final LinearLayout cvLayout;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected DJBean mBean;

  /**
   * Every view argument is kept unchanged in its final field; civCover is a CircleImageView rather
   * than a plain ImageView.
   */
  protected ItemDjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civCover, LinearLayout cvLayout, TextView tvFocus, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civCover = civCover;
    this.cvLayout = cvLayout;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
  }

  public abstract void setBean(@Nullable DJBean bean);

  @Nullable
  public DJBean getBean() {
    return mBean;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ItemDjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDjBinding>inflateInternal(inflater, R.layout.item_dj, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the deprecated overload with the default component.
   */
  @NonNull
  public static ItemDjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDjBinding>inflateInternal(inflater, R.layout.item_dj, null, false, component);
  }

  /**
   * The view must be one inflated from item_dj, because the overload below binds it against that
   * layout id and casts the result.
   */
  public static ItemDjBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDjBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDjBinding)bind(component, view, R.layout.item_dj);
  }
}
