/*
 * Concrete binding for the code-entry layout. It maps six view slots and attaches one shared click
 * listener that forwards to QLoginCodeFragment.onClick on three views. setQcode stores the
 * fragment, sets bit 0x1 and requests a rebind. executeBindings clears the flags under the lock
 * and reattaches the listener whenever either bit is set. The phone text and the code field are
 * mapped but not bound.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

/**
 * Routes clicks on the close icon, the resend timer and the skip text to
 * QLoginCodeFragment.onClick. Dirty bits: 0x1 qcode set, 0x2 full invalidate.
 */
public class FragmentQLoginCodeBindingImpl extends FragmentQLoginCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_phonestr and edt_qq_phone_code are found by id and go into slots 4 and 5. The close
        // image, the skip text and the timer text come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phonestr, 4);
        sViewsWithIds.put(R.id.edt_qq_phone_code, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private FragmentQLoginCodeBindingImpl.OnClickListenerImpl mQcodeOnClickAndroidViewViewOnClickListener;

    public FragmentQLoginCodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root RelativeLayout, 1 the close image, 2 tvToClose, 3 the timer
        // text, 4 the phone text and 5 the code field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentQLoginCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from the slot order: slot 5 goes first as
        // edtQqPhoneCode, and slot 2 lands last in tvToClose.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views located by tag are cleared. tvPhonestr and edtQqPhoneCode were found by
        // id and are left alone.
        this.imgQqsLogOut.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhoneCodeTime.setTag(null);
        this.tvToClose.setTag(null);
        setRootTag(root);
        // The full-invalidate bit makes the first pass run even with no fragment yet, which
        // attaches null listeners to the three views.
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
        // Accepts only the id that setQcode passes to notifyPropertyChanged. Any other id returns
        // false, and a value of another type throws ClassCastException.
        if (22 == variableId) {
            setQcode((com.ixrotro.sport.register_login.QLoginCodeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQcode(@Nullable com.ixrotro.sport.register_login.QLoginCodeFragment Qcode) {
        // Stored before the bit is set, so the pass that requestRebind schedules reads the new
        // fragment.
        this.mQcode = Qcode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observable fields (the local field count is 0), so this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.register_login.QLoginCodeFragment qcode = mQcode;
        android.view.View.OnClickListener qcodeOnClickAndroidViewViewOnClickListener = null;

        // For example, after setQcode the flags are 0x1, and 0x1 & 0x3 is 1, so the listener is
        // rebuilt. After invalidateAll, 0x2 & 0x3 is 2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null fragment leaves the local null, so the views below get a null listener
                // and lose any earlier one.
                if (qcode != null) {
                    // read qcode::onClick
                    qcodeOnClickAndroidViewViewOnClickListener = (((mQcodeOnClickAndroidViewViewOnClickListener == null) ? (mQcodeOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mQcodeOnClickAndroidViewViewOnClickListener).setValue(qcode));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves all three views, and the fragment's onClick gets the clicked
            // View to decide what to do.
            this.imgQqsLogOut.setOnClickListener(qcodeOnClickAndroidViewViewOnClickListener);
            this.tvPhoneCodeTime.setOnClickListener(qcodeOnClickAndroidViewViewOnClickListener);
            this.tvToClose.setOnClickListener(qcodeOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.register_login.QLoginCodeFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.register_login.QLoginCodeFragment value) {
            this.value = value;
            // Returns this so it can chain into the assignment above, or null for a null fragment
            // so nothing is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the fragment from the latest setValue, which executeBindings only ever
            // calls with a non-null fragment.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qcode
        flag 1 (0x2L): null
    flag mapping end*/
}
