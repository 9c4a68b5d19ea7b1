/*
 * Connects the collect-folder popup's views to a Popup_CreateCollectFolder. Setting the popwindow
 * marks a dirty bit and requests a rebind; executeBindings later installs one shared click
 * listener on both the save button and the root layout, and that listener forwards each click to
 * the popup's onClick. mDirtyFlags is read and written under synchronized(this), and
 * executeBindings takes a snapshot and clears it before applying. The cancel button and the name
 * field are only exposed, never bound here.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

/**
 * Routes the outside area and the save button to Popup_CreateCollectFolder.onClick; the popup
 * wires cancel itself. Dirty bits: 0x1 popwindow set, 0x2 full invalidate.
 */
public class PopCreateCollectFolderBindingImpl extends PopCreateCollectFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots in the bindings array:
        // cancel takes 2 and the folder name takes 3. The root and the save button fill slots 0
        // and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancle, 2);
        sViewsWithIds.put(R.id.edt_folder_name, 3);
    }
    // listeners
    private PopCreateCollectFolderBindingImpl.OnClickListenerImpl mPopwindowOnClickAndroidViewViewOnClickListener;

    public PopCreateCollectFolderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the total number of slots in the bindings array, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopCreateCollectFolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            );
        // Clears the binding markers set on these views when the layout was processed.
        this.btnSave.setTag(null);
        this.clayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs even if no popwindow is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-invalidate bit 0x2, because a full pass
                // reapplies every binding anyway.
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
        // 36 is the generated id for the popwindow variable; for any other id the method returns
        // false.
        if (36 == variableId) {
            setPopwindow((com.ixrotro.sport.dialog.Popup_CreateCollectFolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopwindow(@Nullable com.ixrotro.sport.dialog.Popup_CreateCollectFolder Popwindow) {
        this.mPopwindow = Popwindow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        // Schedules executeBindings rather than running it now, so several changes can merge into
        // one pass.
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
        com.ixrotro.sport.dialog.Popup_CreateCollectFolder popwindow = mPopwindow;
        android.view.View.OnClickListener popwindowOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the popwindow bit and the full-invalidate bit. If popwindow is null the
        // listener stays null, and the two views lose their click handlers.
        if ((dirtyFlags & 0x3L) != 0) {

                if (popwindow != null) {
                    // read popwindow::onClick
                    popwindowOnClickAndroidViewViewOnClickListener = (((mPopwindowOnClickAndroidViewViewOnClickListener == null) ? (mPopwindowOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPopwindowOnClickAndroidViewViewOnClickListener).setValue(popwindow));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setPopwindow(p) the snapshot is 0x1, so both views get the listener
            // bound to p, and a tap on either calls p.onClick with the tapped view.
            this.btnSave.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.clayout.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.dialog.Popup_CreateCollectFolder value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.dialog.Popup_CreateCollectFolder value) {
            this.value = value;
            // For a null popup it returns null, so the caller installs no listener at all.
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
        flag 0 (0x1L): popwindow
        flag 1 (0x2L): null
    flag mapping end*/
}
