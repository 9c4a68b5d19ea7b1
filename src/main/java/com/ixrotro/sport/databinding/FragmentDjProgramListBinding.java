/*
 * Wraps the fragment_dj_program_list layout in a typed binding that exposes a play-all row,
 * playAllLayout, and a RecyclerView, rvList, with one bindable vm variable of type
 * RecordViewModel. The static inflate overloads inflate that layout resource through
 * ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view already inflated
 * from it. The short forms of each pass DataBindingUtil's default component. setVm is abstract, so
 * the subclass decides whether storing the view model updates anything.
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
import android.widget.LinearLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.vm.RecordViewModel;

public abstract class FragmentDjProgramListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout playAllLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Backing field for vm; getVm returns it as is, and it stays null until the subclass's setVm
   * stores one.
   */
  @Bindable
  protected RecordViewModel mVm;

  protected FragmentDjProgramListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout playAllLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playAllLayout = playAllLayout;
    this.rvList = rvList;
  }

  public abstract void setVm(@Nullable RecordViewModel vm);

  @Nullable
  public RecordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDjProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentDjProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through; with attachToRoot false, root only supplies
    // layout parameters and the view comes back unattached.
    return ViewDataBinding.<FragmentDjProgramListBinding>inflateInternal(inflater, R.layout.fragment_dj_program_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDjProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentDjProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root gets no container layout params and must
    // be added by the caller.
    return ViewDataBinding.<FragmentDjProgramListBinding>inflateInternal(inflater, R.layout.fragment_dj_program_list, null, false, component);
  }

  public static FragmentDjProgramListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDjProgramListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDjProgramListBinding)bind(component, view, R.layout.fragment_dj_program_list);
  }
}
