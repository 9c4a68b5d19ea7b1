/*
 * Gives typed access to the views of the item_player_list_layout layout and to the Music bean it
 * shows. The static inflate overloads create a new view tree through inflateInternal, while bind
 * wraps a view that already holds this layout. Each returns the concrete binding that the data
 * binding runtime picks for the layout, and that binding implements setBean to push the bean into
 * the views. The overloads without a component hand the default component to the overloads that
 * take one.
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
import com.ralnozo.core.bean.music.Music;

public abstract class ItemPlayerListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout artistLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView timeTv;

  /**
   * Kept here so getBean can read it. Only a subclass's setBean assigns it, so it stays null until
   * a bean is set.
   */
  @Bindable
  protected Music mBean;

  protected ItemPlayerListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout artistLayout, LinearLayout nameLayout, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistLayout = artistLayout;
    this.nameLayout = nameLayout;
    this.timeTv = timeTv;
  }

  public abstract void setBean(@Nullable Music bean);

  @Nullable
  public Music getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPlayerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed unchanged to the inflater; only the binding component is
    // filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemPlayerListLayoutBinding>inflateInternal(inflater, R.layout.item_player_list_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPlayerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and attachToRoot of false make the new tree with no parent.
    return ViewDataBinding.<ItemPlayerListLayoutBinding>inflateInternal(inflater, R.layout.item_player_list_layout, null, false, bindingComponent);
  }

  public static ItemPlayerListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayerListLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from item_player_list_layout, because bind
    // looks up the binding by that layout id.
    return (ItemPlayerListLayoutBinding)bind(bindingComponent, view, R.layout.item_player_list_layout);
  }
}
