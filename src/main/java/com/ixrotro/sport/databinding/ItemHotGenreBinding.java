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
import com.ralnozo.core.bean.search.GenreChannelBean;

/**
 * Binding for item_hot_genre: a hot genre's name, or the "all" entry, with its
 * GenreChannelBean as variable bean.
 */
public abstract class ItemHotGenreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView rlContent;

  @Bindable
  protected GenreChannelBean mBean;

  protected ItemHotGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAll, TextView rlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAll = llAll;
    this.rlContent = rlContent;
  }

  public abstract void setBean(@Nullable GenreChannelBean bean);

  @Nullable
  public GenreChannelBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemHotGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHotGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotGenreBinding>inflateInternal(inflater, R.layout.item_hot_genre, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHotGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotGenreBinding>inflateInternal(inflater, R.layout.item_hot_genre, null, false, component);
  }

  public static ItemHotGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemHotGenreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHotGenreBinding)bind(component, view, R.layout.item_hot_genre);
  }
}
