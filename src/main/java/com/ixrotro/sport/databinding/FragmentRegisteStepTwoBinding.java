/*
 * Declares the typed view holder for the registration step-two layout. It keeps final references
 * to the layout's buttons, inputs and texts, to an included title-bar binding, and to a bindable
 * fragment variable. The static inflate and bind factories pass this layout's id to the data
 * binding library, which builds the concrete subclass and hands each view to the protected
 * constructor. Click handling reaches the fragment only through setFragment, which subclasses must
 * implement, while getFragment just returns whatever was last stored.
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
import com.ixrotro.sport.module.register_login.RegisterStepTwoFragment;
import com.ixrotro.sport.view.PasswordEditText;

public abstract class FragmentRegisteStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnVerifyCode;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final EditText edtRegisterCode;

  @NonNull
  public final EditText edtRegisterPhone;

  @NonNull
  public final EditText edtRegisterUname;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final PasswordEditText pwdedtPwd;

  @NonNull
  public final ImageView statusBar;

  /**
   * The included title bar is a binding of its own rather than a plain view, so its views and
   * pending work are reached through this object.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPrivacyPolicyOne;

  @NonNull
  public final TextView tvRegisteTitle;

  @NonNull
  public final View vwCode;

  /**
   * Stays null until setFragment is called; while it is null, the concrete subclass attaches no
   * click listeners.
   */
  @Bindable
  protected RegisterStepTwoFragment mFragment;

  /**
   * The views arrive already looked up, so this constructor only stores them; _localFieldCount
   * tells the base class how many observed fields the subclass tracks.
   */
  protected FragmentRegisteStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnVerifyCode, RelativeLayout content, EditText edtRegisterCode,
      EditText edtRegisterPhone, EditText edtRegisterUname, LinearLayout llTitleLayout,
      PasswordEditText pwdedtPwd, ImageView statusBar, IncludeTitleBarBinding titleBar,
      TextView tvNotice, TextView tvPrivacyPolicy, TextView tvPrivacyPolicyOne,
      TextView tvRegisteTitle, View vwCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnVerifyCode = btnVerifyCode;
    this.content = content;
    this.edtRegisterCode = edtRegisterCode;
    this.edtRegisterPhone = edtRegisterPhone;
    this.edtRegisterUname = edtRegisterUname;
    this.llTitleLayout = llTitleLayout;
    this.pwdedtPwd = pwdedtPwd;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Marks the title-bar binding as contained in this one, so the library treats it as a child of
    // this binding and not as a standalone binding.
    setContainedBinding(this.titleBar);
    this.tvNotice = tvNotice;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPrivacyPolicyOne = tvPrivacyPolicyOne;
    this.tvRegisteTitle = tvRegisteTitle;
    this.vwCode = vwCode;
  }

  /**
   * Abstract so each concrete subclass can set its own dirty bit and schedule a rebind whenever
   * the fragment changes.
   */
  public abstract void setFragment(@Nullable RegisterStepTwoFragment fragment);

  @Nullable
  public RegisterStepTwoFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default component from DataBindingUtil; the deprecated overload below takes an
   * explicit component instead.
   */
  @NonNull
  public static FragmentRegisteStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisteStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding, and the cast holds because the
    // layout id is this layout's own.
    return (FragmentRegisteStepTwoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_registe_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisteStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisteStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRegisteStepTwoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_registe_step_two, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static FragmentRegisteStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisteStepTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegisteStepTwoBinding)bind(component, view, com.ixrotro.sport.R.layout.fragment_registe_step_two);
  }
}
