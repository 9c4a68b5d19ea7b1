/*
 * Abstract binding for the item_industry_select_new_layout layout that exposes six FrameLayout and
 * TextView pairs, named one through six, as final fields and has no bindable variable. Callers
 * reach the views directly through these fields. The inflate and bind overloads without a
 * component argument pass DataBindingUtil's default component to the overloads that take one,
 * which inflate the layout or wrap an existing view as this type.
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
import android.widget.TextView;

import com.ixrotro.sport.R;

public abstract class ItemIndustrySelectNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFive;

  @NonNull
  public final FrameLayout flFour;

  @NonNull
  public final FrameLayout flOne;

  @NonNull
  public final FrameLayout flSix;

  @NonNull
  public final FrameLayout flThree;

  @NonNull
  public final FrameLayout flTwo;

  @NonNull
  public final TextView tvNameFive;

  @NonNull
  public final TextView tvNameFour;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameSix;

  @NonNull
  public final TextView tvNameThree;

  @NonNull
  public final TextView tvNameTwo;

  /**
   * Parameters come in alphabetical order of field name (five, four, one, six, three, two) for the
   * frames, then the same order for the texts, so a subclass must pass its views in exactly that
   * sequence or the fields get swapped.
   */
  protected ItemIndustrySelectNewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFive, FrameLayout flFour, FrameLayout flOne,
      FrameLayout flSix, FrameLayout flThree, FrameLayout flTwo, TextView tvNameFive,
      TextView tvNameFour, TextView tvNameOne, TextView tvNameSix, TextView tvNameThree,
      TextView tvNameTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFive = flFive;
    this.flFour = flFour;
    this.flOne = flOne;
    this.flSix = flSix;
    this.flThree = flThree;
    this.flTwo = flTwo;
    this.tvNameFive = tvNameFive;
    this.tvNameFour = tvNameFour;
    this.tvNameOne = tvNameOne;
    this.tvNameSix = tvNameSix;
    this.tvNameThree = tvNameThree;
    this.tvNameTwo = tvNameTwo;
  }

  @NonNull
  public static ItemIndustrySelectNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndustrySelectNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIndustrySelectNewLayoutBinding>inflateInternal(inflater, R.layout.item_industry_select_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndustrySelectNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndustrySelectNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied to the root.
    return ViewDataBinding.<ItemIndustrySelectNewLayoutBinding>inflateInternal(inflater, R.layout.item_industry_select_new_layout, null, false, component);
  }

  public static ItemIndustrySelectNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndustrySelectNewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an already inflated view through this layout id and casts it to this
    // type.
    return (ItemIndustrySelectNewLayoutBinding)bind(component, view, R.layout.item_industry_select_new_layout);
  }
}
