/*
 * Implements the fragment_q_login_binding screen binding, whose only job is to route clicks from
 * four views to the QLoginBindingFragment set through setBinding. setBinding sets dirty bit 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears those bits under the object lock.
 * It then gives the verify-code button, both policy texts and the close text one shared
 * OnClickListenerImpl, which forwards to the fragment's onClick. The listener stub is created once
 * and reused across rebinds.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;

public class FragmentQLoginBindingBindingImpl extends FragmentQLoginBindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the phone EditText lacks a binding tag, so
        // mapBindings locates it by id and puts it in slot 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_qq_phone_login, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private FragmentQLoginBindingBindingImpl.OnClickListenerImpl mBindingOnClickListener;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentQLoginBindingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentQLoginBindingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never receives a field to react to.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnQqVerifyCode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvQqPrivacyPolicy.setTag(null);
        this.tvQqUserPolicy.setTag(null);
        this.tvToClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 8 maps to setBinding; other ids leave state alone and return false.
        if (8 == variableId) {
            setBinding((com.ixrotro.sport.register_login.QLoginBindingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBinding(@Nullable com.ixrotro.sport.register_login.QLoginBindingFragment Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x3 mask, so the next executeBindings reattaches the click
            // listener with the new fragment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a setBinding that arrives during
            // binding is kept for the next pass.
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.register_login.QLoginBindingFragment binding = mBinding;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Mask 0x3 covers both a new fragment (0x1) and a full invalidation (0x2); both lead to
        // the same work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the listener local stays null, so the four
                // setOnClickListener calls below clear the click handlers.
                if (binding != null) {
                    // read binding::onClick
                    FragmentQLoginBindingBindingImpl.OnClickListenerImpl bindingOnClickAndroidViewViewOnClickListener = mBindingOnClickListener;
                    if (bindingOnClickAndroidViewViewOnClickListener == null) {
                        bindingOnClickAndroidViewViewOnClickListener = new FragmentQLoginBindingBindingImpl.OnClickListenerImpl();
                        mBindingOnClickListener = bindingOnClickAndroidViewViewOnClickListener;
                    }
                    // setValue points the shared stub at the current fragment and returns the
                    // stub.
                    androidViewViewOnClickListener = bindingOnClickAndroidViewViewOnClickListener.setValue(binding);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share one listener, so the View passed to the fragment's onClick is
            // the only thing that tells them apart.
            this.btnQqVerifyCode.setOnClickListener(androidViewViewOnClickListener);
            this.tvQqPrivacyPolicy.setOnClickListener(androidViewViewOnClickListener);
            this.tvQqUserPolicy.setOnClickListener(androidViewViewOnClickListener);
            this.tvToClose.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to; it is updated on each rebind that sees a
         * non-null fragment.
         */
        private com.ixrotro.sport.register_login.QLoginBindingFragment value;
        public FragmentQLoginBindingBindingImpl.OnClickListenerImpl setValue(com.ixrotro.sport.register_login.QLoginBindingFragment value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClick(arg0); 
        }
    }
}
