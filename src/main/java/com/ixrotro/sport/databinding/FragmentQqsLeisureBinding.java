/*
 * Holds typed references to the views of the fragment_qqs_leisure layout, an included empty-state
 * binding and a RecyclerView, plus a bindable QQSLeisureFragment variable whose setter a subclass
 * must supply. Every inflate and bind factory ends in a ViewDataBinding call with the
 * fragment_qqs_leisure layout id. The shorter overloads fill in DataBindingUtil's default binding
 * component.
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
import com.ixrotro.sport.leisure_qqs.QQSLeisureFragment;

public abstract class FragmentQqsLeisureBinding extends ViewDataBinding {
  @NonNull
  public final LayoutQqsEmptyBinding llEmety;
  @NonNull
  public final RecyclerView ryQqsLeisure;
  @Bindable
  protected QQSLeisureFragment mLeisure;

  protected FragmentQqsLeisureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutQqsEmptyBinding llEmety, RecyclerView ryQqsLeisure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmety = llEmety;
    // Registers the included empty-state binding as a child of this one; the concrete binding
    // later runs the child's bindings through executeBindingsOn during its own pass.
    setContainedBinding(this.llEmety);
    this.ryQqsLeisure = ryQqsLeisure;
  }

  /**
   * Left abstract so the concrete binding decides what storing the fragment triggers; getLeisure
   * only reads the stored field back.
   */
  public abstract void setLeisure(@Nullable QQSLeisureFragment leisure);

  @Nullable
  public QQSLeisureFragment getLeisure() {
    return mLeisure;
  }

  @NonNull
  public static FragmentQqsLeisureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQqsLeisureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentQqsLeisureBinding>inflateInternal(inflater, R.layout.fragment_qqs_leisure, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentQqsLeisureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQqsLeisureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent the layout is inflated detached, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmentQqsLeisureBinding>inflateInternal(inflater, R.layout.fragment_qqs_leisure, null, false, bindingComponent);
  }

  public static FragmentQqsLeisureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQqsLeisureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id picks the fragment_qqs_leisure binding, and the result is cast to this
    // abstract type.
    return (FragmentQqsLeisureBinding)bind(bindingComponent, view, R.layout.fragment_qqs_leisure);
  }
}
