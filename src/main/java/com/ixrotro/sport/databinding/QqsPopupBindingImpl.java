/*
 * Connects a QQSPopup to the cancel and ok text views of the qqs_popup layout, so that a click on
 * either reaches the popup's onClick(View). Construction maps six views into slots, stores five in
 * the parent binding and keeps the root, and sets the full-rebind flag. setPopwindow adds flag 0x1
 * and requests a rebind. executeBindings takes and clears the flags under the lock, then gives
 * both views one shared wrapper, or null when no popup is set.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.playerlib.R;

public class QqsPopupBindingImpl extends QqsPopupBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only id-only views are listed. tv_title resolves through the imported playerlib R and
        // the other two through com.ixrotro.sport.R; all three must match the ids in qqs_popup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_msg, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_center_btn, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private OnClickListenerImpl mPopwindowOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QqsPopupBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the two click targets at 1 and 2, and the id-only views at 3
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QqsPopupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root RelativeLayout is kept only in this class, because the parent binding has no
        // field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root and the two click targets were found by tag, so only their tags are
        // cleared. The id-only views in slots 3 to 5 are left as they are.
        this.mboundView0.setTag(null);
        this.tvCancle.setTag(null);
        this.tvOk.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than an OR. Any pending 0x1 is dropped, but 0x2 alone
                // passes the 0x3 test, so the popup is still rebound.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the variable id of popwindow
        if (36 == variableId) {
            // Any value other than null or a QQSPopup fails the cast with ClassCastException.
            setPopwindow((com.ixrotro.sport.dialog.QQSPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopwindow(@Nullable com.ixrotro.sport.dialog.QQSPopup Popwindow) {
        this.mPopwindow = Popwindow;
        synchronized(this) {
            // For example, after construction 0x2 becomes 0x3. Either bit triggers the listener
            // update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock before mPopwindow is read. A setPopwindow call
            // that races with this pass raises a fresh flag and gets a pass of its own.
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.dialog.QQSPopup popwindow = mPopwindow;
        android.view.View.OnClickListener popwindowAndroidViewViewOnClickListenerNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When popwindow is null, both views receive a null listener and stop responding
                // to clicks.
                if (popwindow != null) {
                    // read popwindow::onClick
                    popwindowAndroidViewViewOnClickListenerNull = (((mPopwindowOnClickListener == null) ? (mPopwindowOnClickListener = new OnClickListenerImpl()) : mPopwindowOnClickListener).setValue(popwindow));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One wrapper serves both buttons, so the popup's onClick has to tell them apart by
            // the view it is handed.
            this.tvCancle.setOnClickListener(popwindowAndroidViewViewOnClickListenerNull);
            this.tvOk.setOnClickListener(popwindowAndroidViewViewOnClickListenerNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): popwindow
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.dialog.QQSPopup value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.dialog.QQSPopup value) {
            this.value = value;
            // Returning null for a null popup lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the clicked view, whether it is tvCancle or tvOk.
            this.value.onClick(arg0);
        }
    }
}
