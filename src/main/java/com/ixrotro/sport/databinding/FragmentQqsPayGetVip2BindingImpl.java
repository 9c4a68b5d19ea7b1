/*
 * Puts the click handling of a QQSPayGetVipFragment1 onto the back icon and the invite row of the
 * pay screen. setPaymode sets bit 0x1, or invalidateAll sets bit 0x2, and either call asks for a
 * rebind. executeBindings then reuses one cached OnClickListenerImpl, pointed at the current
 * fragment, and attaches it to both views. If no fragment is set, it attaches null instead. The
 * header and list views are only exposed as fields, and no pass changes them.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

/**
 * Routes clicks on the back icon and the invite row to QQSPayGetVipFragment1.onClick.
 * Dirty bits: 0x1 paymode set, 0x2 full invalidate.
 */
public class FragmentQqsPayGetVip2BindingImpl extends FragmentQqsPayGetVip2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header and the list get id entries. The two clickable views fill slots 1 and 2
        // because mapBindings finds them through the binding tags on views that carry expressions.
        sViewsWithIds.put(R.id.qqs_pay_head, 3);
        sViewsWithIds.put(R.id.qqs_pay_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private FragmentQqsPayGetVip2BindingImpl.OnClickListenerImpl mPaymodeOnClickAndroidViewViewOnClickListener;

    public FragmentQqsPayGetVip2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the back icon, the invite row, the header and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQqsPayGetVip2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        // Resets the tags that mapBindings used to find the two clickable views and the root.
        this.imgQqsLogOut.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qqsInviteFriend.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass run even before a fragment is set. In that case both views
        // get a null listener.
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
        // 35 is the id this binding uses for paymode. Any other id returns false so the caller
        // knows the value was not taken.
        if (35 == variableId) {
            // A value that is not a QQSPayGetVipFragment1 makes this cast throw
            // ClassCastException.
            setPaymode((com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymode(@Nullable com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment1 Paymode) {
        this.mPaymode = Paymode;
        synchronized(this) {
            // Or-ing the bit keeps a pending 0x2 from an invalidateAll that has not been handled
            // yet.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that paymode changed, then schedules the
        // pass that reattaches the clicks.
        notifyPropertyChanged(35);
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
            mDirtyFlags = 0;
        }
        // Only the fragment is needed for this pass, and it is read once into a local.
        com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment1 paymode = mPaymode;
        android.view.View.OnClickListener paymodeOnClickAndroidViewViewOnClickListener = null;

        // Either bit is enough, since 0x1 or 0x2 gives mask 0x3. Example: after setPaymode(f)
        // alone the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is rebuilt for f.
        if ((dirtyFlags & 0x3L) != 0) {

                // The one OnClickListenerImpl is created on first use and only retargeted on later
                // passes. With no fragment the local stays null, so both views lose their click
                // listener below.
                if (paymode != null) {
                    // read paymode::onClick
                    paymodeOnClickAndroidViewViewOnClickListener = (((mPaymodeOnClickAndroidViewViewOnClickListener == null) ? (mPaymodeOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPaymodeOnClickAndroidViewViewOnClickListener).setValue(paymode));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener, so the fragment's onClick receives the clicked View
            // and has to tell the back icon from the invite row itself.
            this.imgQqsLogOut.setOnClickListener(paymodeOnClickAndroidViewViewOnClickListener);
            this.qqsInviteFriend.setOnClickListener(paymodeOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment1 value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment1 value) {
            this.value = value;
            // Returns null for a null target, so a caller using the result would attach no
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Needs a non-null value. executeBindings calls setValue only after its own null
            // check.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymode
        flag 1 (0x2L): null
    flag mapping end*/
}
