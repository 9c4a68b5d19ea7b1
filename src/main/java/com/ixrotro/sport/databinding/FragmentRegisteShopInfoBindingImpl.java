/*
 * Binds the fragment_registe_shop_info layout by routing clicks on five of its views to the
 * fragment set through setFragment. Construction maps eleven view slots, and invalidateAll
 * schedules a first pass; setFragment sets the fragment bit and requests another pass. Each
 * executeBindings pass takes and clears the dirty flags under the object's lock and, when either
 * bit is set, gives one shared listener to the next button, content layout, province field,
 * province label and skip label. Nothing is observed, so only setFragment or invalidateAll cause a
 * rebind.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.register_login.RegisteShopInfoFragment;

public class FragmentRegisteShopInfoBindingImpl extends FragmentRegisteShopInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Views reached only by id get slots 6 to 10; with slot 0 for the root, that makes eleven
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_registe_title, 6);
        sViewsWithIds.put(R.id.tv_notice, 7);
        sViewsWithIds.put(R.id.vw_code, 8);
        sViewsWithIds.put(R.id.edt_register_shop_name, 9);
        sViewsWithIds.put(R.id.edt_register_address, 10);
    }

    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * A single cached listener, re-pointed at the current fragment on every pass.
     */
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the fragment was replaced and bit 0x2 means a full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegisteShopInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentRegisteShopInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[8]
        );
        this.btnNext.setTag(null);
        this.content.setTag(null);
        this.edtRegisterProvince.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProvince.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both bits fall inside the 0x3 mask, so the full-refresh bit alone re-applies every
            // click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 51 is accepted; any other id returns false.
        if (51 == variableId) {
            setFragment((com.ixrotro.sport.module.register_login.RegisteShopInfoFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixrotro.sport.module.register_login.RegisteShopInfoFragment Fragment) {
        // There is no updateRegistration here: the fragment is stored but not observed, so its own
        // property changes never cause a rebind.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.module.register_login.RegisteShopInfoFragment Fragment = mFragment;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        // For example, setFragment(null) sets 0x1; the mask test passes, but Fragment is null, so
        // the listener stays null and the five views lose their click handlers.
        if ((dirtyFlags & 0x3L) != 0 && Fragment != null) {
            // read fragment::onClick
            fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(Fragment));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views share one listener; the fragment's onClick receives the clicked view,
            // which is what tells the five sources apart.
            this.btnNext.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.content.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.edtRegisterProvince.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvProvince.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvSkip.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private RegisteShopInfoFragment value;

        public OnClickListenerImpl setValue(RegisteShopInfoFragment value) {
            this.value = value;
            // A null fragment yields no listener, so no view is left holding a handler that would
            // dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Calls the fragment stored by the latest setValue.
            this.value.onClick(view);
        }
    }
}
