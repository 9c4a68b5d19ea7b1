/*
 * Wraps the fragment_dj_brands_list layout in a typed binding whose root is a RecyclerView,
 * exposed as rvList, with one bindable vm variable of type RecordViewModel. The static inflate
 * overloads build a binding by inflating that layout resource through
 * ViewDataBinding.inflateInternal. The bind overloads attach one to a view already inflated from
 * it. The shorter overloads of each just pass DataBindingUtil's default component. setVm is
 * abstract, so the subclass decides whether storing a view model triggers any view update.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.vm.RecordViewModel;

public abstract class FragmentDjBrandsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * Backing field for the vm variable; getVm returns it as is, so it stays null until a subclass's
   * setVm stores a value.
   */
  @Bindable
  protected RecordViewModel mVm;

  protected FragmentDjBrandsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  public abstract void setVm(@Nullable RecordViewModel vm);

  @Nullable
  public RecordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDjBrandsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentDjBrandsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDjBrandsListBinding>inflateInternal(inflater, R.layout.fragment_dj_brands_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDjBrandsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentDjBrandsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent and gets no
    // layout params from a container.
    return ViewDataBinding.<FragmentDjBrandsListBinding>inflateInternal(inflater, R.layout.fragment_dj_brands_list, null, false, component);
  }

  public static FragmentDjBrandsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDjBrandsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDjBrandsListBinding)bind(component, view, R.layout.fragment_dj_brands_list);
  }
}
