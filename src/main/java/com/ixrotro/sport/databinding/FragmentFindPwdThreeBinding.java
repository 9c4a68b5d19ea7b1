/*
 * Declares the typed binding for the fragment_find_pwd_three layout. It exposes the layout's
 * marked views, a nested title-bar binding and one bindable fragment used for click handling.
 * Every inflate and bind overload funnels into the base class with the same layout resource. The
 * concrete subclass supplies the views and the setter body.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.register_login.FindPwdThreeFragment;
import com.ixrotro.sport.view.PasswordEditText;

public abstract class FragmentFindPwdThreeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final PasswordEditText pwdEdt;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final View vwCode;

  /**
   * Null until setFindpwdthree is called. getFindpwdthree returns it as stored.
   */
  @Bindable
  protected FindPwdThreeFragment mFindpwdthree;

  /**
   * Views arrive already cast by the subclass. _localFieldCount is the count of observed fields,
   * which is one, for the title bar.
   */
  protected FragmentFindPwdThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, RelativeLayout content, EditText edtPwd, LinearLayout llTitleLayout,
      PasswordEditText pwdEdt, ImageView statusBar, IncludeTitleBarBinding titleBar,
      TextView tvLoginTitle, TextView tvNotice, View vwCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.content = content;
    this.edtPwd = edtPwd;
    this.llTitleLayout = llTitleLayout;
    this.pwdEdt = pwdEdt;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Makes titleBar a child binding of this one. It is placed after the assignment because it
    // uses that field.
    setContainedBinding(this.titleBar);
    this.tvLoginTitle = tvLoginTitle;
    this.tvNotice = tvNotice;
    this.vwCode = vwCode;
  }

  /**
   * The subclass stores the fragment, sets its dirty bit and requests a rebind.
   */
  public abstract void setFindpwdthree(@Nullable FindPwdThreeFragment findpwdthree);

  @Nullable
  public FindPwdThreeFragment getFindpwdthree() {
    return mFindpwdthree;
  }

  /**
   * Falls back to the default binding component. Because the subclass constructor requires an
   * AppComponent, a default must be set first or inflation fails.
   */
  @NonNull
  public static FragmentFindPwdThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindPwdThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With a null root, no layout
    // params are taken from a parent.
    return (FragmentFindPwdThreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_pwd_three, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindPwdThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindPwdThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFindPwdThreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_pwd_three, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, again using the default component.
   */
  public static FragmentFindPwdThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindPwdThreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFindPwdThreeBinding)bind(component, view, R.layout.fragment_find_pwd_three);
  }
}
