/*
 * Declares the typed view holder for the fragment_clean_cache layout. Public final fields give
 * direct access to a music-cache row (layout, selection image and size text), an other-cache row
 * with the same three parts, a RecyclerView, the title layout, the status-bar image and the nested
 * title-bar binding. Static factories inflate that layout or wrap a view already inflated from it,
 * and the overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Every
 * field is assigned once in the constructor, so the view references never change after creation.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

public abstract class FragmentCleanCacheBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TextView musicCacheCacheSizeTv;

  @NonNull
  public final ImageView musicCacheSelectIv;

  @NonNull
  public final RelativeLayout otherCacheLayout;

  @NonNull
  public final TextView otherCacheSizeTv;

  @NonNull
  public final ImageView otherSelectIv;

  @NonNull
  public final RelativeLayout rlMusicCacheLayout;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * The subclass passes the view arguments already cast from its bindings array, in the parameter
   * order shown here, so its super call must follow this order.
   */
  protected FragmentCleanCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LinearLayout llTitleLayout, TextView musicCacheCacheSizeTv,
      ImageView musicCacheSelectIv, RelativeLayout otherCacheLayout, TextView otherCacheSizeTv,
      ImageView otherSelectIv, RelativeLayout rlMusicCacheLayout, ImageView statusBar,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.llTitleLayout = llTitleLayout;
    this.musicCacheCacheSizeTv = musicCacheCacheSizeTv;
    this.musicCacheSelectIv = musicCacheSelectIv;
    this.otherCacheLayout = otherCacheLayout;
    this.otherCacheSizeTv = otherCacheSizeTv;
    this.otherSelectIv = otherSelectIv;
    this.rlMusicCacheLayout = rlMusicCacheLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Links the included title-bar binding as a child of this one; it comes after the field
    // assignment because it reads this.titleBar.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentCleanCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form, using the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCleanCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCleanCacheBinding>inflateInternal(inflater, R.layout.fragment_clean_cache, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCleanCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCleanCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentCleanCacheBinding>inflateInternal(inflater, R.layout.fragment_clean_cache, null, false, component);
  }

  public static FragmentCleanCacheBinding bind(@NonNull View view) {
    // Expects a view whose layout is fragment_clean_cache, because the binding is looked up with
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCleanCacheBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCleanCacheBinding)bind(component, view, R.layout.fragment_clean_cache);
  }
}
