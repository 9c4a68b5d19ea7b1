/*
 * Declares the typed binding for item_record_layout, exposing the cover ImageView and the song,
 * artist and source TextViews, plus a bindable RecordBean. Callers obtain it through the inflate
 * and bind factories, all of which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_record_layout. They then call setBean, which the concrete class implements to
 * store mBean and post a rebind, and getBean reads back the last value set.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.RecordBean;

/**
 * Binding for item_record_layout: cover, song, artists and source of a played song, with its
 * RecordBean as variable bean.
 */
public abstract class ItemRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPicsrc;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvPlaySource;

  @NonNull
  public final TextView tvSongName;

  /**
   * Written only through setBean in the concrete class; stays null until the first setBean call.
   */
  @Bindable
  protected RecordBean mBean;

  /**
   * _localFieldCount sizes the observer slots; ItemRecordLayoutBindingImpl passes 1 so it can
   * watch the bean in slot 0.
   */
  protected ItemRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPicsrc, TextView tvArtistName, TextView tvPlaySource, TextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicsrc = ivPicsrc;
    this.tvArtistName = tvArtistName;
    this.tvPlaySource = tvPlaySource;
    this.tvSongName = tvSongName;
  }

  /**
   * Implementations store the bean in mBean and post a rebind; passing null clears the song and
   * artist texts on the next pass.
   */
  public abstract void setBean(@Nullable RecordBean bean);

  @Nullable
  public RecordBean getBean() {
    // Returns the bean last given to setBean, or null before any call, without triggering a
    // rebind.
    return mBean;
  }

  @NonNull
  public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on as is; ItemRecordLayoutBindingImpl needs one that
    // provides an AppComponent, or construction fails.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters for the
    // top view.
    return ViewDataBinding.<ItemRecordLayoutBinding>inflateInternal(inflater, R.layout.item_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view's layout parameters are left for the container the
    // caller adds it to.
    return ViewDataBinding.<ItemRecordLayoutBinding>inflateInternal(inflater, R.layout.item_record_layout, null, false, component);
  }

  public static ItemRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_record_layout tree; the layout id picks
    // the binding class to create.
    return (ItemRecordLayoutBinding)bind(component, view, R.layout.item_record_layout);
  }
}
