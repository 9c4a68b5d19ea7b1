/*
 * Defines the typed view holder for the fragment_login layout: one final field for each view the
 * layout exposes, plus the LoginFragment variable that click handling is bound to. Callers get an
 * instance from an inflate overload, which builds a new view tree, or from bind, which wraps an
 * existing one. Each path hands R.layout.fragment_login to ViewDataBinding and casts the result,
 * so a concrete subclass such as FragmentLoginBindingImpl does the view lookup. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 * FragmentLoginBindingImpl needs a component offering getAppComponent(), so a default component
 * has to be registered before those overloads are used. Until setLogin is called with a fragment,
 * the views get no click listeners.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.register_login.LoginFragment;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    /**
     * The 32 view fields are final and assigned only in the constructor, so each one refers to the
     * same view for the life of the binding.
     */
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnLoginPwd;
    @NonNull
    public final TextView btnLoginPwdCode;
    @NonNull
    public final Button btnLoginPwdCode1;
    @NonNull
    public final Button btnVerifyCode;
    @NonNull
    public final ImageView closeIb;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final EditText edtLoginCode;
    @NonNull
    public final EditText edtLoginPhone;
    @NonNull
    public final EditText edtLoginPwd;
    @NonNull
    public final EditText edtLoginUname;
    @NonNull
    public final FrameLayout flContentPwdCode;
    @NonNull
    public final LinearLayout linearSis;
    @NonNull
    public final RelativeLayout llInputPhone;
    @NonNull
    public final RelativeLayout llInputUname;
    @NonNull
    public final LinearLayout llTitleLayout;
    @NonNull
    public final RelativeLayout llt1;
    @NonNull
    public final RelativeLayout rlLoginLayout;
    @NonNull
    public final RelativeLayout rlLoginXieyi;
    @NonNull
    public final ImageView sinaLogin;
    @NonNull
    public final ImageView statusBar;
    @NonNull
    public final TextView tvForgetPwd;
    @NonNull
    public final TextView tvLoginStatus;
    @NonNull
    public final TextView tvLoginTitle;
    @NonNull
    public final TextView tvLogintxt;
    @NonNull
    public final TextView tvPolicy;
    @NonNull
    public final TextView tvPolicyUser;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvToRegister;
    @NonNull
    public final TextView tvUserPolicy;
    @NonNull
    public final View vwCode;
    @NonNull
    public final ImageView wechatLongin;
    /**
     * Written only through setLogin in the subclass and read back by getLogin. It stays null until
     * setLogin is called, and while it is null the implementation installs no click listeners.
     */
    @Bindable
    protected LoginFragment mLogin;

    /**
     * Stores views the subclass has already looked up, in a fixed parameter order;
     * _localFieldCount goes to ViewDataBinding, and the subclass passes 0. Several neighbouring
     * parameters share a type, such as the run of TextViews, so a swapped argument would compile
     * but wire the wrong view.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin, Button btnLoginPwd, TextView btnLoginPwdCode, Button btnLoginPwdCode1
        , Button btnVerifyCode, ImageView closeIb, RelativeLayout content, EditText edtLoginCode
        , EditText edtLoginPhone, EditText edtLoginPwd, EditText edtLoginUname
        , FrameLayout flContentPwdCode, LinearLayout linearSis, RelativeLayout llInputPhone
        , RelativeLayout llInputUname, LinearLayout llTitleLayout, RelativeLayout llt1
        , RelativeLayout rlLoginLayout, RelativeLayout rlLoginXieyi, ImageView sinaLogin
        , ImageView statusBar, TextView tvForgetPwd, TextView tvLoginStatus
        , TextView tvLoginTitle, TextView tvLogintxt, TextView tvPolicy, TextView tvPolicyUser
        , TextView tvPrivacyPolicy, TextView tvToRegister, TextView tvUserPolicy, View vwCode
        , ImageView wechatLongin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnLoginPwd = btnLoginPwd;
        this.btnLoginPwdCode = btnLoginPwdCode;
        this.btnLoginPwdCode1 = btnLoginPwdCode1;
        this.btnVerifyCode = btnVerifyCode;
        this.closeIb = closeIb;
        this.content = content;
        this.edtLoginCode = edtLoginCode;
        this.edtLoginPhone = edtLoginPhone;
        this.edtLoginPwd = edtLoginPwd;
        this.edtLoginUname = edtLoginUname;
        this.flContentPwdCode = flContentPwdCode;
        this.linearSis = linearSis;
        this.llInputPhone = llInputPhone;
        this.llInputUname = llInputUname;
        this.llTitleLayout = llTitleLayout;
        this.llt1 = llt1;
        this.rlLoginLayout = rlLoginLayout;
        this.rlLoginXieyi = rlLoginXieyi;
        this.sinaLogin = sinaLogin;
        this.statusBar = statusBar;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLoginStatus = tvLoginStatus;
        this.tvLoginTitle = tvLoginTitle;
        this.tvLogintxt = tvLogintxt;
        this.tvPolicy = tvPolicy;
        this.tvPolicyUser = tvPolicyUser;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvToRegister = tvToRegister;
        this.tvUserPolicy = tvUserPolicy;
        this.vwCode = vwCode;
        this.wechatLongin = wechatLongin;
    }

    /**
     * Abstract so the concrete binding can mark what needs rebinding; null is accepted and removes
     * the click listeners on the next binding pass.
     */
    public abstract void setLogin(@Nullable LoginFragment Login);

    /**
     * Returns the fragment last passed to setLogin, or null before the first call.
     */
    @Nullable
    public LoginFragment getLogin() {
        return mLogin;
    }

    /**
     * Inflates a fresh fragment_login tree with the default component; with attachToRoot false,
     * root only supplies layout parameters and the caller adds the view itself.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_login through inflateInternal with an explicit component and casts the
     * result to this abstract type.
     */
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the tree is created detached and without parent layout parameters;
     * delegates with the default component.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from fragment_login, using the default
     * component.
     */
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the fragment_login id to ViewDataBinding.bind with the given component and casts the
     * result to this type.
     */
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
