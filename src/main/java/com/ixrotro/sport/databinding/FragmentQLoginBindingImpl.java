/*
 * Concrete binding for the quick-login fragment layout. It maps seven view slots, keeps a
 * QLoginFragment and attaches one shared click listener to four of the views. setQlogin stores the
 * fragment, sets bit 0x1 and asks for a rebind. executeBindings clears the flags under the lock
 * and, if the fragment bit or the full-invalidate bit was set, reattaches the listener pointing at
 * the current fragment. The EditText and the line image are mapped for direct access only.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

/**
 * Routes clicks on the code button, the WeChat icon and the two policy links to
 * QLoginFragment.onClick. Dirty bits: 0x1 qlogin set, 0x2 full invalidate.
 */
public class FragmentQLoginBindingImpl extends FragmentQLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The phone EditText and the view with id line have no binding tags, so they are found by
        // id and put in slots 5 and 6. The other slots come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_qq_phone_login, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private FragmentQLoginBindingImpl.OnClickListenerImpl mQloginOnClickAndroidViewViewOnClickListener;

    public FragmentQLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root RelativeLayout, 1 to 4 are the clickable views, and 5 and 6
        // are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentQLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Only the views located by tag have their tags cleared. The two found by id are left
        // untouched.
        this.btnQqVerifyCode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qqWechatLongin.setTag(null);
        this.tvQqPrivacyPolicy.setTag(null);
        this.tvQqUserPolicy.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs even with no fragment. With mQlogin still null, it
        // attaches a null listener, which leaves the four views without one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1, which changes nothing, since 0x2 also
                // passes the 0x3 mask.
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
        // Accepts only the id that setQlogin reports through notifyPropertyChanged. Any other id
        // returns false, and a value of another type throws ClassCastException.
        if (43 == variableId) {
            setQlogin((com.ixrotro.sport.register_login.QLoginFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQlogin(@Nullable com.ixrotro.sport.register_login.QLoginFragment Qlogin) {
        // mQlogin is declared in the superclass. It is written before the bit is set, so the
        // scheduled pass sees the new fragment.
        this.mQlogin = Qlogin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are tracked (the local field count is 0), so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.register_login.QLoginFragment qlogin = mQlogin;
        android.view.View.OnClickListener qloginOnClickAndroidViewViewOnClickListener = null;

        // For example, setQlogin alone leaves the flags at 0x1, and 0x1 & 0x3 is 1, so the
        // listener is rebuilt. The same holds for 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // One OnClickListenerImpl is kept for the binding's life and only retargeted, so
                // setting a new fragment does not allocate a new listener.
                if (qlogin != null) {
                    // read qlogin::onClick
                    qloginOnClickAndroidViewViewOnClickListener = (((mQloginOnClickAndroidViewViewOnClickListener == null) ? (mQloginOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mQloginOnClickAndroidViewViewOnClickListener).setValue(qlogin));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views share one listener. QLoginFragment.onClick receives the clicked View
            // and has to tell the views apart itself.
            this.btnQqVerifyCode.setOnClickListener(qloginOnClickAndroidViewViewOnClickListener);
            this.qqWechatLongin.setOnClickListener(qloginOnClickAndroidViewViewOnClickListener);
            this.tvQqPrivacyPolicy.setOnClickListener(qloginOnClickAndroidViewViewOnClickListener);
            this.tvQqUserPolicy.setOnClickListener(qloginOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.register_login.QLoginFragment value;
        /**
         * Returns this so it can chain into the assignment above, or null for a null fragment so
         * no listener gets attached.
         */
        public OnClickListenerImpl setValue(com.ixrotro.sport.register_login.QLoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the fragment stored by the latest setValue, and the listener is attached only
            // while that fragment is non-null.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qlogin
        flag 1 (0x2L): null
    flag mapping end*/
}
