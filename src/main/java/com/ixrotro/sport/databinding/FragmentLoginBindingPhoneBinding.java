/*
 * Typed view holder for the fragment_login_binding_phone layout, exposing its 16 views as final
 * fields and a LoginBindingPhoneFragment variable read through getLogin. Instances come from the
 * inflate overloads, which build a new view tree, or from bind, which wraps one already inflated.
 * Every path hands R.layout.fragment_login_binding_phone to ViewDataBinding and casts the result
 * to this type. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 * setLogin is abstract, so the concrete binding decides how the fragment is applied to the views.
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
import com.ixrotro.sport.module.register_login.LoginBindingPhoneFragment;

public abstract class FragmentLoginBindingPhoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView bindingPhoneLoginTxt;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnLoginPwd;
    @NonNull
    public final TextView btnLoginPwdCode;
    @NonNull
    public final Button btnVerifyCode;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final EditText edtLoginCode;
    @NonNull
    public final EditText edtLoginPhone;
    @NonNull
    public final FrameLayout flContentPwdCode;
    @NonNull
    public final RelativeLayout llInputPhone;
    @NonNull
    public final LinearLayout llTitleLayout;
    @NonNull
    public final RelativeLayout rlLoginView;
    @NonNull
    public final ImageView statusBar;
    @NonNull
    public final ImageView tvLogOut;
    @NonNull
    public final TextView tvLoginTitle;
    @NonNull
    public final View vwCode;
    /**
     * Null until setLogin is first called; returned as-is by getLogin.
     */
    @Bindable
    protected LoginBindingPhoneFragment mLogin;

    /**
     * Stores views already looked up by the caller, in parameter order. Several adjacent
     * parameters share a type, so a swapped argument would compile but bind the wrong view.
     */
    protected FragmentLoginBindingPhoneBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView bindingPhoneLoginTxt, Button btnLogin, Button btnLoginPwd,
        TextView btnLoginPwdCode, Button btnVerifyCode, RelativeLayout content,
        EditText edtLoginCode, EditText edtLoginPhone, FrameLayout flContentPwdCode,
        RelativeLayout llInputPhone, LinearLayout llTitleLayout, RelativeLayout rlLoginView,
        ImageView statusBar, ImageView tvLogOut, TextView tvLoginTitle, View vwCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindingPhoneLoginTxt = bindingPhoneLoginTxt;
        this.btnLogin = btnLogin;
        this.btnLoginPwd = btnLoginPwd;
        this.btnLoginPwdCode = btnLoginPwdCode;
        this.btnVerifyCode = btnVerifyCode;
        this.content = content;
        this.edtLoginCode = edtLoginCode;
        this.edtLoginPhone = edtLoginPhone;
        this.flContentPwdCode = flContentPwdCode;
        this.llInputPhone = llInputPhone;
        this.llTitleLayout = llTitleLayout;
        this.rlLoginView = rlLoginView;
        this.statusBar = statusBar;
        this.tvLogOut = tvLogOut;
        this.tvLoginTitle = tvLoginTitle;
        this.vwCode = vwCode;
    }

    /**
     * Implemented by the concrete binding; a null fragment is accepted.
     */
    public abstract void setLogin(@Nullable LoginBindingPhoneFragment Login);

    @Nullable
    public LoginBindingPhoneFragment getLogin() {
        return mLogin;
    }

    /**
     * Inflates under root with the default component; with attachToRoot false, the new tree takes
     * root's layout parameters but is not added to it.
     */
    @NonNull
    public static FragmentLoginBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id and the given component to inflateInternal and casts the result to this
     * abstract type.
     */
    @Deprecated
    @NonNull
    public static FragmentLoginBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLoginBindingPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_binding_phone, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the tree is created detached and without parent layout parameters.
     */
    @NonNull
    public static FragmentLoginBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLoginBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentLoginBindingPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_binding_phone, null, false, component);
    }

    /**
     * Binds a view tree that was already inflated from fragment_login_binding_phone, using the
     * default component.
     */
    public static FragmentLoginBindingPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as above with an explicit component, via ViewDataBinding.bind and a cast.
     */
    @Deprecated
    public static FragmentLoginBindingPhoneBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentLoginBindingPhoneBinding)bind(component, view, R.layout.fragment_login_binding_phone);
    }
}
