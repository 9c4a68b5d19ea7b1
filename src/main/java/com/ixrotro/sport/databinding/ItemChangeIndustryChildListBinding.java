/*
 * Gives typed access to the single text view of R.layout.item_change_industry_child_list; there is
 * no bound variable, so callers set tvName's text themselves. inflate builds a fresh tree from
 * that layout, either with a given parent or standalone, and bind wraps a tree already inflated
 * from it. Overloads without a component argument pass the library's default binding component.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.R;

public abstract class ItemChangeIndustryChildListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Stores the view the subclass located; the field count is passed on to the base class for
   * change observation.
   */
  protected ItemChangeIndustryChildListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemChangeIndustryChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChangeIndustryChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemChangeIndustryChildListBinding>inflateInternal(inflater, R.layout.item_change_industry_child_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Standalone inflate with no parent and no attach, so the caller adds getRoot() to a container.
   */
  @NonNull
  public static ItemChangeIndustryChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChangeIndustryChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemChangeIndustryChildListBinding>inflateInternal(inflater, R.layout.item_change_industry_child_list, null, false, bindingComponent);
  }

  /**
   * The result is cast to this type, so the view has to be the root of this layout.
   */
  public static ItemChangeIndustryChildListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChangeIndustryChildListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemChangeIndustryChildListBinding)bind(bindingComponent, view, R.layout.item_change_industry_child_list);
  }
}
