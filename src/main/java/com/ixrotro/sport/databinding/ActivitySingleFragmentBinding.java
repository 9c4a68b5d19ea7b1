/*
 * Declares the typed binding for activity_single_fragment. It exposes the FrameLayout that hosts a
 * fragment and two bindable booleans, with static factories to inflate or bind that layout. The
 * setters are abstract and the getters return the stored flags.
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
import android.widget.FrameLayout;

import com.ixrotro.sport.R;

public abstract class ActivitySingleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout singleFragmentContainer;

  /**
   * Defaults to false until setShowcreate or setVariable stores a value.
   */
  @Bindable
  protected boolean mShowcreate;

  @Bindable
  protected boolean mShowfanstip;

  /**
   * The FrameLayout is the single view this binding exposes, kept final once set here.
   */
  protected ActivitySingleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout singleFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleFragmentContainer = singleFragmentContainer;
  }

  public abstract void setShowcreate(boolean showcreate);

  public boolean getShowcreate() {
    return mShowcreate;
  }

  public abstract void setShowfanstip(boolean showfanstip);

  public boolean getShowfanstip() {
    return mShowfanstip;
  }

  @NonNull
  public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overloads that take a component are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_single_fragment into the given parent, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivitySingleFragmentBinding>inflateInternal(inflater, R.layout.activity_single_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<ActivitySingleFragmentBinding>inflateInternal(inflater, R.layout.activity_single_fragment, null, false, component);
  }

  public static ActivitySingleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to activity_single_fragment.
    return (ActivitySingleFragmentBinding)bind(component, view, R.layout.activity_single_fragment);
  }
}
