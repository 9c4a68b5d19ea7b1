/*
 * Gives typed access to the two text views of R.layout.item_all_genre without any bound variable,
 * so callers fill tvHot and tvName themselves. The inflate overloads build a new tree from that
 * layout, and bind wraps a tree that is already inflated; overloads without a component argument
 * use the library's default binding component.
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

public abstract class ItemAllGenreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  /**
   * ItemAllGenreBindingImpl passes 0 as the field count, because nothing in this layout is
   * observed.
   */
  protected ItemAllGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHot, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHot = tvHot;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAllGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemAllGenreBinding>inflateInternal(inflater, R.layout.item_all_genre, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static ItemAllGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemAllGenreBinding>inflateInternal(inflater, R.layout.item_all_genre, null, false, bindingComponent);
  }

  /**
   * The view has to be the root of a tree from R.layout.item_all_genre, since the result is cast
   * to this type.
   */
  public static ItemAllGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllGenreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemAllGenreBinding)bind(bindingComponent, view, R.layout.item_all_genre);
  }
}
