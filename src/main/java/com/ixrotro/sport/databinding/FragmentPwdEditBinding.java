/*
 * Declares the views of the password edit layout, a bindable fragment variable, and static
 * factories that inflate or bind the layout. setFragment is left abstract for the concrete
 * subclass, and getFragment only reads back whatever that subclass stored in mFragment. The
 * included title bar is a nested binding that the constructor registers as contained. Every
 * factory passes R.layout.fragment_pwd_edit to the framework and falls back to DataBindingUtil's
 * default component.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.SetPwdFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentPwdEditBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout flNowPwd;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * nowPwd, newPwd and newPwd2 are three separate fields; this class neither reads nor compares
   * their contents.
   */
  @NonNull
  public final EditText newPwd;

  @NonNull
  public final EditText newPwd2;

  @NonNull
  public final EditText nowPwd;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final TextView submitTv;

  /**
   * Marked bindable so changes can be announced to observers; it stays null until a subclass's
   * setFragment stores a value.
   */
  @Nullable
  @Bindable
  protected SetPwdFragment mFragment;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  protected FragmentPwdEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNowPwd, LinearLayout llTitleLayout, EditText newPwd, EditText newPwd2,
      EditText nowPwd, ImageView statusBar, TextView submitTv, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNowPwd = flNowPwd;
    this.llTitleLayout = llTitleLayout;
    this.newPwd = newPwd;
    this.newPwd2 = newPwd2;
    this.nowPwd = nowPwd;
    this.statusBar = statusBar;
    this.submitTv = submitTv;
    this.titleBar = titleBar;
    // Links the title bar's binding to this one as its container.
    setContainedBinding(this.titleBar);
  }

  /**
   * Left to the subclass, which decides how the fragment is stored and rebound.
   */
  public abstract void setFragment(@Nullable SetPwdFragment fragment);

  @Nullable
  public SetPwdFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentPwdEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil unless a caller passes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPwdEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPwdEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pwd_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPwdEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPwdEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result, so no layout params from a container
    // are applied.
    return (FragmentPwdEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pwd_edit, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one.
   */
  public static FragmentPwdEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPwdEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPwdEditBinding)bind(component, view, R.layout.fragment_pwd_edit);
  }
}
