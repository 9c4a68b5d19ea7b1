/*
 * Maps the eight slots of the inflated tree to views and keeps a dirty-bit word. On rebind it
 * gives four views one listener that forwards each click to the bound fragment's onClick.
 * setQinvite ORs in 0x1 and invalidateAll sets 0x2. executeBindings swaps the word to zero under
 * the lock and rewires all four views when either bit was set.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

/**
 * Routes clicks on the buy, redeem, invite and start buttons to QQSInviteFragment.onClick.
 * Dirty bits: 0x1 qinvite set, 0x2 full invalidate.
 */
public class FragmentQqsInviteBindingImpl extends FragmentQqsInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title, time and message views are found by id into slots 5, 6 and 7; slots 0 to 4 are
        // located by binding tags.
        sViewsWithIds.put(R.id.qqs_invite_title, 5);
        sViewsWithIds.put(R.id.qqs_time_vip, 6);
        sViewsWithIds.put(R.id.qqs_invite_msg, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private FragmentQqsInviteBindingImpl.OnClickListenerImpl mQinviteOnClickAndroidViewViewOnClickListener;

    public FragmentQqsInviteBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array length, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentQqsInviteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tag-located views have tags to clear; the three id-located views are skipped.
        this.btnQqGetInvite.setTag(null);
        this.btnQqsPayMode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qqsInviteFriend.setTag(null);
        this.tvQqsInviteCode.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and requests the first rebind, which
        // installs the listeners.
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
        // 17 matches the id setQinvite passes to notifyPropertyChanged; other ids return false, so
        // a caller can tell the variable does not belong to this layout.
        if (17 == variableId) {
            setQinvite((com.ixrotro.sport.pay_qqs.QQSInviteFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQinvite(@Nullable com.ixrotro.sport.pay_qqs.QQSInviteFragment Qinvite) {
        this.mQinvite = Qinvite;
        synchronized(this) {
            // OR keeps a pending 0x2 full invalidate from being lost when the variable is set
            // before the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Reading and zeroing inside the lock means a setter that runs during binding sets
            // fresh bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.pay_qqs.QQSInviteFragment qinvite = mQinvite;
        android.view.View.OnClickListener qinviteOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits: flags 0x2 alone (first bind) or 0x1 alone (new fragment) each
        // lead to rewiring.
        if ((dirtyFlags & 0x3L) != 0) {

                if (qinvite != null) {
                    // read qinvite::onClick
                    qinviteOnClickAndroidViewViewOnClickListener = (((mQinviteOnClickAndroidViewViewOnClickListener == null) ? (mQinviteOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mQinviteOnClickAndroidViewViewOnClickListener).setValue(qinvite));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views share one listener; the fragment's onClick receives the clicked view,
            // so it can tell them apart.
            this.btnQqGetInvite.setOnClickListener(qinviteOnClickAndroidViewViewOnClickListener);
            this.btnQqsPayMode.setOnClickListener(qinviteOnClickAndroidViewViewOnClickListener);
            this.qqsInviteFriend.setOnClickListener(qinviteOnClickAndroidViewViewOnClickListener);
            this.tvQqsInviteCode.setOnClickListener(qinviteOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.pay_qqs.QQSInviteFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.pay_qqs.QQSInviteFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller install no listener at all
            // instead of one without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qinvite
        flag 1 (0x2L): null
    flag mapping end*/
}
