/*
 * Declares the typed binding for the fragment_find_pwd_one layout. It holds final references to
 * each view the layout marks, including a nested title-bar binding, and one bindable fragment that
 * supplies click handling. Every static inflate and bind overload ends in the base-class
 * inflateInternal or bind call with the same layout resource. The concrete subclass fills the
 * fields and implements the setter. Callers inflate or bind first, then call setFindpwdone so the
 * listeners are attached on the next rebind.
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
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.register_login.FindPwdOneFragment;
import com.ixrotro.sport.view.PasswordEditText;

public abstract class FragmentFindPwdOneBinding extends ViewDataBinding {
  @NonNull
  public final View backdoorbtn;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnVerifyCode;

  @NonNull
  public final TextView callTxt;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText edtLoginPhone;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtRegisterCode;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final PasswordEditText pwdEdt;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvRegister;

  /**
   * The fragment currently bound. It is null until setFindpwdone runs, and getFindpwdone returns
   * it unchanged.
   */
  @Bindable
  protected FindPwdOneFragment mFindpwdone;

  /**
   * Receives views the subclass has already resolved from the layout and cast. _localFieldCount is
   * the number of observed fields the subclass tracks; it is one here, for the title bar.
   */
  protected FragmentFindPwdOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backdoorbtn, Button btnCall, Button btnNext, Button btnVerifyCode, TextView callTxt,
      LinearLayout content, EditText edtLoginPhone, EditText edtPwd, EditText edtRegisterCode,
      LinearLayout llTitleLayout, PasswordEditText pwdEdt, ImageView statusBar,
      IncludeTitleBarBinding titleBar, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backdoorbtn = backdoorbtn;
    this.btnCall = btnCall;
    this.btnNext = btnNext;
    this.btnVerifyCode = btnVerifyCode;
    this.callTxt = callTxt;
    this.content = content;
    this.edtLoginPhone = edtLoginPhone;
    this.edtPwd = edtPwd;
    this.edtRegisterCode = edtRegisterCode;
    this.llTitleLayout = llTitleLayout;
    this.pwdEdt = pwdEdt;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Registers the included title-bar binding as a child of this one. It must come after the
    // titleBar assignment because it reads that field.
    setContainedBinding(this.titleBar);
    this.tvRegister = tvRegister;
  }

  /**
   * The subclass implements this by storing the fragment, marking it dirty and scheduling a
   * rebind.
   */
  public abstract void setFindpwdone(@Nullable FindPwdOneFragment findpwdone);

  @Nullable
  public FindPwdOneFragment getFindpwdone() {
    return mFindpwdone;
  }

  /**
   * Uses the process-wide default binding component. The concrete constructor rejects a missing
   * AppComponent, so a default must be registered before inflating.
   */
  @NonNull
  public static FragmentFindPwdOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindPwdOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFindPwdOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_pwd_one, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout params are taken from a container and the view is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFindPwdOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindPwdOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFindPwdOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_pwd_one, null, false, component);
  }

  public static FragmentFindPwdOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindPwdOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFindPwdOneBinding)bind(component, view, R.layout.fragment_find_pwd_one);
  }
}
