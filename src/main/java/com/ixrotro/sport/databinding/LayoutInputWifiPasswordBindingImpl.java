/*
 * Connects the cancel and OK buttons of the password dialog to the bound activity's onClick.
 * setActivity, or setVariable with id 25, stores the activity, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets 0x2 instead. executeBindings zeroes the flags under the lock and
 * builds one shared listener from a non-null activity. It then installs that listener, or null, on
 * both buttons. The password field is only looked up by id, and no pass writes to it.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

/**
 * Routes the cancel and OK buttons to SelectOutWifiActivity.onClick. Dirty bits: 0x1
 * activity set, 0x2 full invalidate.
 */
public class LayoutInputWifiPasswordBindingImpl extends LayoutInputWifiPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The password field has an id and no binding tag, so it gets fixed slot 3. Slots 0
        // through 2 (the root, btnCancle and btnOk) come from tags.
        sViewsWithIds.put(R.id.edt_wifi_password, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private LayoutInputWifiPasswordBindingImpl.OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public LayoutInputWifiPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root, both buttons and the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutInputWifiPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.btnCancle.setTag(null);
        // The buttons carried binding tags for mapping, so those tags are cleared; the EditText,
        // found by id alone, is left as is.
        this.btnOk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the flags to 0x2, which falls inside the 0x3 mask, so the first pass writes
        // the listeners even before an activity exists.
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
        // Id 25 is the same id that setActivity announces with notifyPropertyChanged. Other ids
        // return false so the caller can try elsewhere.
        if (25 == variableId) {
            setActivity((com.ixrotro.sport.module.device.activity.SelectOutWifiActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.ixrotro.sport.module.device.activity.SelectOutWifiActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR preserves a pending invalidate. For example, 0x2 followed by setActivity gives
            // 0x3, which still causes one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
        com.ixrotro.sport.module.device.activity.SelectOutWifiActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // Either bit passes the mask: 0x1 & 0x3 = 0x1 and 0x2 & 0x3 = 0x2. With a null activity
        // the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                // The single cached OnClickListenerImpl is created on first use and retargeted on
                // later passes instead of being reallocated.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCancle.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            // Both buttons share one listener. The activity's onClick receives the clicked view
            // and can tell cancel from OK by it.
            this.btnOk.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is overwritten on each setValue, so both buttons always call the most recently
         * bound activity.
         */
        private com.ixrotro.sport.module.device.activity.SelectOutWifiActivity value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.device.activity.SelectOutWifiActivity value) {
            this.value = value;
            // A null target yields a null listener, and setOnClickListener(null) then leaves the
            // buttons without a handler.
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
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
