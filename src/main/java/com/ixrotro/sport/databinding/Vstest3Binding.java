/*
 * Gives typed access to the vstest3 layout, whose only named view is the LinearLayout content. The
 * binding is made by inflating R.layout.vstest3 or by attaching to a view already inflated from
 * it. The overloads without a component fill in DataBindingUtil's default one and delegate to
 * those that take a component.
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

public abstract class Vstest3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  /**
   * Only stores content. Finding it in the view tree is left to the subclass that calls this.
   */
  protected Vstest3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static Vstest3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Vstest3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is not added
    // to it.
    return ViewDataBinding.<Vstest3Binding>inflateInternal(inflater, R.layout.vstest3, root, attachToRoot, component);
  }

  @NonNull
  public static Vstest3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Vstest3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned root is detached and has no parent layout params.
    return ViewDataBinding.<Vstest3Binding>inflateInternal(inflater, R.layout.vstest3, null, false, component);
  }

  public static Vstest3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Vstest3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of vstest3 for the cast to this type to hold.
    return (Vstest3Binding)bind(component, view, R.layout.vstest3);
  }
}
