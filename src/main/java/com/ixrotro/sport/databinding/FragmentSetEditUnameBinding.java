/*
 * Declares typed references to the views of fragment_set_edit_uname and the static factories that
 * inflate or attach its binding. Each overload without a component argument passes
 * DataBindingUtil's default component on to the Object-component form, which calls ViewDataBinding
 * with this layout's id. The concrete binding for this layout throws when its component is null. A
 * default component must therefore be installed before the short overloads are used.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

/**
 * Binding for fragment_set_edit_uname: title bar, status bar, the name field and the submit
 * button.
 */
public abstract class FragmentSetEditUnameBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Stores the views found by the subclass and marks this binding as the title bar's container. A
   * rebind requested by the title bar is then passed up to this binding instead of being scheduled
   * on its own.
   */
  protected FragmentSetEditUnameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, LinearLayout llTitleLayout, ImageView statusBar, TextView submitTv,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.llTitleLayout = llTitleLayout;
    this.statusBar = statusBar;
    this.submitTv = submitTv;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }

  /**
   * root supplies the layout params for the inflated view, and it becomes the view's parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentSetEditUnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSetEditUnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetEditUnameBinding>inflateInternal(inflater, R.layout.fragment_set_edit_uname, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view is detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentSetEditUnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSetEditUnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetEditUnameBinding>inflateInternal(inflater, R.layout.fragment_set_edit_uname, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated instead of creating a new one. The view
   * must come from fragment_set_edit_uname.
   */
  public static FragmentSetEditUnameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSetEditUnameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout resolves to this binding class.
    return (FragmentSetEditUnameBinding)bind(component, view, R.layout.fragment_set_edit_uname);
  }
}
