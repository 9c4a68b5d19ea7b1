/*
 * The private constructor sorts the nine slots found by mapBindings into the typed fields. A
 * dirty-bit word records whether the fragment changed (0x1) or a full invalidate is due (0x2).
 * executeBindings drains that word under the lock and, if either bit was set, installs one
 * listener on the three clickable views. That listener is reused across rebinds, and is null when
 * no fragment is bound.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

/**
 * Routes clicks on the back icon and the two share buttons to
 * QQSInviteFriendFragment.onClick; the fragment wires the count row itself.
 * Dirty bits: 0x1 qivfriend set, 0x2 full invalidate.
 */
public class FragmentQqsInviteFriendBindingImpl extends FragmentQqsInviteFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id into slots 4 to 8; slots 1 to 3 are the tag-located clickable
        // views and slot 0 is the root layout.
        sViewsWithIds.put(R.id.invite_layout, 4);
        sViewsWithIds.put(R.id.invite_count_text, 5);
        sViewsWithIds.put(R.id.invite_button, 6);
        sViewsWithIds.put(R.id.tv_invite_friend_msg, 7);
        sViewsWithIds.put(R.id.tv_invite_friend_msg2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private FragmentQqsInviteFriendBindingImpl.OnClickListenerImpl mQivfriendOnClickAndroidViewViewOnClickListener;

    public FragmentQqsInviteFriendBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the bindings array for slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentQqsInviteFriendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that marked these views for mapBindings; the id-located views carry none
        // to clear.
        this.btnQqInviteShare.setTag(null);
        this.btnQqInviteShare2.setTag(null);
        this.imgQqsLogOut.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the listeners are set on the first pending-bindings pass
        // rather than here.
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
        // 28 is the same id setQivfriend hands to notifyPropertyChanged; a different id leaves the
        // binding unchanged and returns false.
        if (28 == variableId) {
            setQivfriend((com.ixrotro.sport.pay_qqs.QQSInviteFriendFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQivfriend(@Nullable com.ixrotro.sport.pay_qqs.QQSInviteFriendFragment Qivfriend) {
        this.mQivfriend = Qivfriend;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding before the views are rebound.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered (count 0), so there is nothing to react to and false
        // is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.pay_qqs.QQSInviteFriendFragment qivfriend = mQivfriend;
        android.view.View.OnClickListener qivfriendOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // When qivfriend is null the cached listener is left untouched and the local stays
                // null, so the three views lose their listener.
                if (qivfriend != null) {
                    // read qivfriend::onClick
                    qivfriendOnClickAndroidViewViewOnClickListener = (((mQivfriendOnClickAndroidViewViewOnClickListener == null) ? (mQivfriendOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mQivfriendOnClickAndroidViewViewOnClickListener).setValue(qivfriend));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnQqInviteShare.setOnClickListener(qivfriendOnClickAndroidViewViewOnClickListener);
            this.btnQqInviteShare2.setOnClickListener(qivfriendOnClickAndroidViewViewOnClickListener);
            this.imgQqsLogOut.setOnClickListener(qivfriendOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.pay_qqs.QQSInviteFriendFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.pay_qqs.QQSInviteFriendFragment value) {
            this.value = value;
            // For example, setValue(fragment) returns this listener and setValue(null) returns
            // null; the field is overwritten either way.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged, letting the fragment tell the three views
            // apart.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qivfriend
        flag 1 (0x2L): null
    flag mapping end*/
}
