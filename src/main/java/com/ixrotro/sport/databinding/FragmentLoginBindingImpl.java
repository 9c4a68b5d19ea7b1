/*
 * Finds the fragment_login views, keeps a two-bit dirty mask, and on each binding pass routes the
 * views' clicks to LoginFragment.onClick and sizes the status-bar view. The constructor maps the
 * views, clears their tags and calls invalidateAll. setLogin and invalidateAll each set a bit and
 * request a rebind. executeBindings later takes and clears the mask under the object lock and
 * applies only the parts whose bits were set. One OnClickListenerImpl instance is reused for every
 * clickable view and across passes, so a new fragment re-points that object instead of creating
 * new listeners.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ixrotro.sport.module.register_login.LoginFragment;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views without a binding tag to slots 17 to 32 of the bindings array.
     * Slots 0 to 16 are filled from tagged views, which is why mapBindings is asked for 33 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_layout, 17);
        sViewsWithIds.put(R.id.tv_login_title, 18);
        sViewsWithIds.put(R.id.fl_content_pwd_code, 19);
        sViewsWithIds.put(R.id.ll_input_phone, 20);
        sViewsWithIds.put(R.id.edt_login_phone, 21);
        sViewsWithIds.put(R.id.edt_login_code, 22);
        sViewsWithIds.put(R.id.vw_code, 23);
        sViewsWithIds.put(R.id.ll_input_uname, 24);
        sViewsWithIds.put(R.id.edt_login_uname, 25);
        sViewsWithIds.put(R.id.edt_login_pwd, 26);
        sViewsWithIds.put(R.id.rl_login_layout, 27);
        sViewsWithIds.put(R.id.llt1, 28);
        sViewsWithIds.put(R.id.tv_logintxt, 29);
        sViewsWithIds.put(R.id.linear_sis, 30);
        sViewsWithIds.put(R.id.tv_policy_user, 31);
        sViewsWithIds.put(R.id.rl_login_xieyi, 32);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl loginClickListener;
    /**
     * Bit 0x1 marks a new LoginFragment and bit 0x2 a full invalidation. The field starts at -1
     * (all bits set), but the constructor's invalidateAll replaces that with 0x2. Every read and
     * write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and fills the 33-slot array that the private
     * constructor unpacks.
     */
    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position and must line up with the parent's parameter order; for
        // example, slot 4 becomes btnLogin and slot 22 becomes edtLoginCode.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[25]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[9]
            );
        // Checked before any pass runs, because executeBindings calls
        // mBindingComponent.getAppComponent() to set the status bar's visibility and height.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the tags on the 17 tagged views, slots 0 to 16, which removes the markers
        // mapBindings matched on.
        this.btnLogin.setTag(null);
        this.btnLoginPwd.setTag(null);
        this.btnLoginPwdCode.setTag(null);
        this.btnLoginPwdCode1.setTag(null);
        this.btnVerifyCode.setTag(null);
        this.closeIb.setTag(null);
        this.content.setTag(null);
        // The root RelativeLayout sits in slot 0; it has no public field and is kept here only so
        // its tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sinaLogin.setTag(null);
        this.statusBar.setTag(null);
        this.tvForgetPwd.setTag(null);
        this.tvLoginStatus.setTag(null);
        this.tvPolicy.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvToRegister.setTag(null);
        this.tvUserPolicy.setTag(null);
        this.wechatLongin.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first pass with bit 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. No work is lost, because
                // each part gated by 0x1 is also gated by the 0x3 mask, which 0x2 satisfies.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setLogin or invalidateAll call until the executeBindings call that
            // zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31, the same id setLogin passes to notifyPropertyChanged, is accepted;
        // any other id changes nothing and returns false.
        if (31 == variableId) {
            setLogin((LoginFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(@Nullable LoginFragment Login) {
        // The field is written before the bit is set and the rebind is requested, so the pass that
        // consumes 0x1 reads the new fragment.
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the mask in one locked step means a setLogin that arrives while
        // views are being updated sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarHeight = 0;
        OnClickListenerImpl loginOnClick = null;
        // Read once so that every view in this pass uses the same fragment.
        LoginFragment Login = mLogin;

        // The status bar height is read only on a full invalidation; a setLogin alone (mask 0x1)
        // skips it and keeps the earlier size.
        if ((dirtyFlags & 0x2L) != 0) {
                    statusBarHeight = ViewUtils.getStatusBarHeight();
        }
        // Trace: the first pass after setLogin(f) sees mask 0x2|0x1 = 0x3, so the shared listener
        // is created and pointed at f. If f is null, loginOnClick stays null.
        if ((dirtyFlags & 0x3L) != 0 && Login != null) {
                    if (loginClickListener == null) {
                        loginClickListener = new OnClickListenerImpl();
                    }
                    loginOnClick = loginClickListener.setValue(Login);
        }
        // Runs for either bit, so setLogin(null) clears all 15 listeners. A non-null fragment
        // gives all 15 views the same listener, and LoginFragment.onClick must tell them apart by
        // the View argument.
        if ((dirtyFlags & 0x3L) != 0) {
                            closeIb.setOnClickListener(loginOnClick);
                            content.setOnClickListener(loginOnClick);
                            wechatLongin.setOnClickListener(loginOnClick);
                            tvToRegister.setOnClickListener(loginOnClick);
                            tvPrivacyPolicy.setOnClickListener(loginOnClick);
                            btnLoginPwd.setOnClickListener(loginOnClick);
                            btnLoginPwdCode1.setOnClickListener(loginOnClick);
                            tvLoginStatus.setOnClickListener(loginOnClick);
                            btnVerifyCode.setOnClickListener(loginOnClick);
                            tvForgetPwd.setOnClickListener(loginOnClick);
                            sinaLogin.setOnClickListener(loginOnClick);
                            btnLoginPwdCode.setOnClickListener(loginOnClick);
                            tvUserPolicy.setOnClickListener(loginOnClick);
                            btnLogin.setOnClickListener(loginOnClick);
                            tvPolicy.setOnClickListener(loginOnClick);
        }
        // Both calls go through the binding component's AppComponent: visibility follows
        // ViewUtils.checkSupportImmerseStateBar(), and height uses the value read above.
        if ((dirtyFlags & 0x2L) != 0) {
                    mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
                    mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to; overwritten on every setValue.
         */
        private LoginFragment value;
        /**
         * Returns null for a null fragment so that no listener is installed, and returns this
         * otherwise. The field is overwritten in both cases.
         */
        public OnClickListenerImpl setValue(LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged. It only runs after a non-null setValue,
            // since otherwise no view holds this listener.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): Login
        flag 1 (0x2L): null
    flag mapping end*/
}
