/*
 * Supplies the concrete binding for item_plan_downing. Its view ids come from two resource
 * classes: iv_icon from the imported playerlib R, and the other eight from the fully qualified
 * com.ixrotro.sport.R. mapBindings fills a ten-slot array from the root. The private constructor
 * casts each slot into the parent's fields, with the RelativeLayout at slot 0. mDirtyFlags uses
 * bit 0x1 for the bean and bit 0x2 for a full invalidate; the constructor's invalidateAll sets it
 * to 0x2, and onChangeBean ORs in 0x1. executeBindings zeroes the flags under the object's lock,
 * which makes hasPendingBindings false.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.playerlib.R;
import com.ralnozo.core.bean.program.PlanBean;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ItemPlanDowningBindingImpl extends ItemPlanDowningBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index. Slot 0 has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The unqualified R here is the playerlib R imported above, not the app's R used on the
        // following lines.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_plan_name, 2);
        sViewsWithIds.put(com.ixrotro.sport.R.id.iv_item_plan_delete, 3);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_item_plan_type, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_item_plan_num, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_item_plan_size, 6);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_item_down_status, 7);
        sViewsWithIds.put(com.ixrotro.sport.R.id.progressbar_status, 8);
        sViewsWithIds.put(com.ixrotro.sport.R.id.vv, 9);
    }

    public ItemPlanDowningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: slot 0 plus the nine ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPlanDowningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. The slots follow sViewsWithIds: for example,
        // progressbarStatus is slot 8 because progressbar_status was put at 8. rlPlanContent, the
        // RelativeLayout, is slot 0.
        super(bindingComponent, root, 1
            , (CardView) bindings[1]
            , (ImageView) bindings[3]
            , (MaterialProgressBar) bindings[8]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[9]
            );
        // Clears the tag on the slot-0 view, which mapBindings used to locate it.
        this.rlPlanContent.setTag(null);
        // Attaches this binding to the root view so a later bind on the same view can retrieve it.
        setRootTag(root);
        // Runs after every field is assigned, and marks the binding dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment replaces the all-ones starting value, leaving 0x2.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts. For example, 0x3 after construction and then a bean change
            // returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is handled. The cast lets null through and throws ClassCastException on a
        // value of the wrong type.
        if (15 == variableId) {
            setBean((PlanBean) variable);
        }
        else {
            // Returning false tells the caller the id is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable PlanBean Bean) {
        // Stores the reference that the parent's getBean returns.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the only local field index, matching the count of 1 passed to the parent.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((PlanBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(PlanBean Bean, int fieldId) {
        // Only field id 0 sets the bean bit. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // An OR keeps a pending 0x2 bit, so for example 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen under one lock, so a bit set by another thread falls
            // either into this pass or into the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
