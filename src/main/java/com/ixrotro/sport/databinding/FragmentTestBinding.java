/*
 * Holds the views and variable for the fragment_test layout: one button and a bindable
 * TestFragment, which the concrete subclass stores through setFragment. Each inflate and bind
 * overload ends in the library's inflateInternal or bind with R.layout.fragment_test. Overloads
 * without a binding component pass DataBindingUtil's default one, so callers always get this type
 * back.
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
import android.widget.Button;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.TestFragment;

public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btn01;

  /**
   * Holds the fragment last passed to setFragment; getFragment returns it as is, and it stays null
   * until one is set.
   */
  @Bindable
  protected TestFragment mFragment;

  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn01 = btn01;
  }

  /**
   * Implemented by the concrete subclass, which stores the fragment, sets its dirty bit and
   * requests a rebind that wires btn01's click listener.
   */
  public abstract void setFragment(@Nullable TestFragment fragment);

  @Nullable
  public TestFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Deprecated overload that takes an explicit binding component; the non-deprecated overload
    // above calls it with the default one.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated root comes back without being attached to
    // any container.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, bindingComponent);
  }

  public static FragmentTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of a fragment_test layout.
    return (FragmentTestBinding)bind(bindingComponent, view, R.layout.fragment_test);
  }
}
