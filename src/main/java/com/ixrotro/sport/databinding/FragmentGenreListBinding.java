/*
 * Gives typed access to the title row, the tag flow layout and the included title bar of the
 * fragment_genre_list layout, plus static factories that inflate or bind that layout. It declares
 * no variables, so the binding carries views only. Overloads without a component forward to the
 * component-taking ones, passing DataBindingUtil's default component, and those pass the layout id
 * to ViewDataBinding.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentGenreListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TagFlowLayout tflSelect;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  protected FragmentGenreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitleLayout, TagFlowLayout tflSelect, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleLayout = llTitleLayout;
    this.tflSelect = tflSelect;
    this.titleBar = titleBar;
    // Registers the included title bar binding as a child of this one; it comes after the field is
    // set so the registered object is not null.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id with root and attachToRoot acting as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentGenreListBinding>inflateInternal(inflater, R.layout.fragment_genre_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return ViewDataBinding.<FragmentGenreListBinding>inflateInternal(inflater, R.layout.fragment_genre_list, null, false, component);
  }

  public static FragmentGenreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenreListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_genre_list layout.
    return (FragmentGenreListBinding)bind(component, view, R.layout.fragment_genre_list);
  }
}
