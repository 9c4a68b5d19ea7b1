/*
 * Binds the phone-binding login screen's views to a LoginBindingPhoneFragment. The constructor
 * locates every view into a 17-slot array, hands the views to the base class and schedules a full
 * pass. setLogin or setVariable stores the fragment and marks bit 0x1 dirty, while invalidateAll
 * marks bit 0x2. executeBindings then reads and clears those bits under the object lock. It routes
 * clicks from five views to the fragment through one reusable listener, and on a full pass it
 * sizes and shows the status bar strip through the AppComponent held by the binding component.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentLoginBindingPhoneBindingImpl extends FragmentLoginBindingPhoneBinding  {

    /**
     * No included layouts, so mapBindings builds no nested bindings for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to array slots 7 to 16; slots 0 to 6 are absent from the table and are
        // filled from the views that carry binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_layout, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.tv_login_title, 9);
        sViewsWithIds.put(R.id.binding_phone_login_txt, 10);
        sViewsWithIds.put(R.id.fl_content_pwd_code, 11);
        sViewsWithIds.put(R.id.ll_input_phone, 12);
        sViewsWithIds.put(R.id.edt_login_phone, 13);
        sViewsWithIds.put(R.id.edt_login_code, 14);
        sViewsWithIds.put(R.id.vw_code, 15);
        sViewsWithIds.put(R.id.rl_login_view, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // OnClickListeners for views
    private com.ixrotro.sport.databinding.FragmentLoginBindingPhoneBindingImpl.OnClickListenerImpl mLoginOnClickAndroidViewViewOnClickListener;

    public FragmentLoginBindingPhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, one slot per located view, indices 0 to 16, matching the highest
        // slot 16 used in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the exact order of the base constructor's parameters; the local
        // field count is 0 because no observable objects are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[15]
            );
        // the status bar binding adapters come from the AppComponent
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the tag each bound view carried so it could be located during mapping, leaving
        // the view's tag free.
        this.btnLogin.setTag(null);
        this.btnLoginPwd.setTag(null);
        this.btnLoginPwdCode.setTag(null);
        this.btnVerifyCode.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        this.tvLogOut.setTag(null);
        // Records this binding on the root view so a later bind on the same root can return it.
        setRootTag(root);
        // Schedules the first pass; nothing is applied to the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 (the full-pass bit) rather than OR-ing it drops a pending 0x1,
                // which is harmless because every block in executeBindings also runs for 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not applied.
        if (31 == variableId) {
            setLogin((com.ixrotro.sport.module.register_login.LoginBindingPhoneFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(@Nullable com.ixrotro.sport.module.register_login.LoginBindingPhoneFragment Login) {
        // The field is written before the dirty bit is set so that the next pass reads the new
        // fragment.
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 31 changed, then schedules a
        // rebind.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, an outside field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing under the lock means a setLogin arriving during this pass
            // sets its bit again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarHeightStatusBarAndroidViewViewHeight = 0;
        com.ixrotro.sport.module.register_login.LoginBindingPhoneFragment login = mLogin;
        com.ixrotro.sport.databinding.FragmentLoginBindingPhoneBindingImpl.OnClickListenerImpl LoginOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x2L) != 0) {
                    // The status bar height is only read on a full pass (bit 0x2), not when just
                    // the fragment changes.
                    statusBarHeightStatusBarAndroidViewViewHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // Mask 0x3 runs this block for either bit: after setLogin alone the flags are 0x1, so 0x1
        // & 0x3 is nonzero and listeners are rebound, but 0x1 & 0x2 is zero so the status bar
        // blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (login != null) {
                // One listener object is created on first use and reused on every later pass, with
                // only its target swapped.
                if (mLoginOnClickAndroidViewViewOnClickListener == null) {
                    mLoginOnClickAndroidViewViewOnClickListener = new com.ixrotro.sport.databinding.FragmentLoginBindingPhoneBindingImpl.OnClickListenerImpl();
                }
                // When login is null this branch is skipped and the local stays null, so the five
                // setOnClickListener calls below remove the click handlers.
                LoginOnClickAndroidViewViewOnClickListener = mLoginOnClickAndroidViewViewOnClickListener.setValue(login);
            }
            // All five views share one listener; the fragment's onClick receives the clicked view
            // and must tell them apart itself.
            this.btnLogin.setOnClickListener(LoginOnClickAndroidViewViewOnClickListener);
            this.btnLoginPwd.setOnClickListener(LoginOnClickAndroidViewViewOnClickListener);
            this.btnLoginPwdCode.setOnClickListener(LoginOnClickAndroidViewViewOnClickListener);
            this.btnVerifyCode.setOnClickListener(LoginOnClickAndroidViewViewOnClickListener);
            this.tvLogOut.setOnClickListener(LoginOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Shows the status bar strip according to checkSupportImmerseStateBar, then sets its
            // height to the value read at the top of this pass.
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeightStatusBarAndroidViewViewHeight);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.register_login.LoginBindingPhoneFragment value;
        /**
         * Returns null for a null target so a caller can pass the result straight to
         * setOnClickListener and clear the handler.
         */
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.register_login.LoginBindingPhoneFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view unchanged to the fragment's own onClick.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
