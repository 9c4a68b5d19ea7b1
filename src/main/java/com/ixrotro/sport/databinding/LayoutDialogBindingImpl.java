/*
 * Concrete binding for the general dialog layout. It finds the FrameLayout root and eight views by
 * id and has no variables, so its rebind cycle only sets and clears bit 0x1 of mDirtyFlags.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutDialogBindingImpl extends LayoutDialogBinding  {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // Slots follow the order the ids are registered, 1 to 8, not the order of the superclass
        // parameters. With slot 0 for the root, mapBindings is given 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.iv_close, 1);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_title, 2);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_msg, 3);
        sViewsWithIds.put(com.ixrotro.sport.R.id.ll_select, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.iv_select, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_ok, 6);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_cancle, 7);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_center_btn, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads its view's slot: ivClose 1, ivSelect 5, llSelect 4, tvCancle 7,
        // tvCenterBtn 8, tvMsg 3, tvOk 6, tvTitle 2. A wrong slot throws ClassCastException when
        // the types differ, or silently swaps two text views when they match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and applies nothing, since the layout has no expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
