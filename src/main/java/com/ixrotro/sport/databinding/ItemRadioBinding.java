/*
 * Gives typed access to the views of the item_radio layout and to the RadioBean it displays. The
 * two TextViews, rlContent and rlEnglish, are exposed as final fields. The bean goes in through
 * the abstract setBean, which the concrete binding picked by the runtime implements. inflate
 * builds a new view tree and bind wraps one already inflated; the overloads without a component
 * use the default component.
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
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.search.RadioBean;

public abstract class ItemRadioBinding extends ViewDataBinding {
  @NonNull
  public final TextView rlContent;

  @NonNull
  public final TextView rlEnglish;

  /**
   * This stays null until a subclass's setBean assigns it, and getBean returns it as is.
   */
  @Bindable
  protected RadioBean mBean;

  protected ItemRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rlContent, TextView rlEnglish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContent = rlContent;
    this.rlEnglish = rlEnglish;
  }

  public abstract void setBean(@Nullable RadioBean bean);

  @Nullable
  public RadioBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRadioBinding>inflateInternal(inflater, R.layout.item_radio, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and attachToRoot of false give the new tree no parent.
    return ViewDataBinding.<ItemRadioBinding>inflateInternal(inflater, R.layout.item_radio, null, false, bindingComponent);
  }

  public static ItemRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRadioBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from item_radio, because bind looks up the binding
    // by that layout id.
    return (ItemRadioBinding)bind(bindingComponent, view, R.layout.item_radio);
  }
}
