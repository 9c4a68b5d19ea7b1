/*
 * Supplies the concrete binding for item_mine_voice_call_waiting. sViewsWithIds maps nine view ids
 * to slots 1–9, and mapBindings fills a ten-element array from the root. The private constructor
 * casts each slot and passes it to the parent constructor. mDirtyFlags holds the pending bits, 0x1
 * for the bean and 0x2 for a full invalidate. It starts all ones; invalidateAll in the constructor
 * sets it to 0x2, and onChangeBean ORs in 0x1. executeBindings reads and zeroes the flags under
 * the object's monitor, so hasPendingBindings turns false after a pass.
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
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.program.PlanBean;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ItemMineVoiceCallWaitingBindingImpl extends ItemMineVoiceCallWaitingBinding  {

    /**
     * Null: this layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // view id of the name text, bound at index 1
        sViewsWithIds.put(2131297330, 1);
        sViewsWithIds.put(R.id.iv_plan_icon, 2);
        sViewsWithIds.put(R.id.tv_plan_time, 3);
        sViewsWithIds.put(R.id.tv_plan_type, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.tv_plan_count, 6);
        sViewsWithIds.put(R.id.tv_plan_size, 7);
        sViewsWithIds.put(R.id.tv_plan_download_complete, 8);
        sViewsWithIds.put(R.id.iv_plan_interruption, 9);
    }

    public ItemMineVoiceCallWaitingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers slot 0 plus the nine slots keyed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMineVoiceCallWaitingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument after root is the local field count. The other arguments are slots
        // cast in the parent's parameter order: for example, tvPlanTime is slot 3 because
        // tv_plan_time was put at 3. cvLayout is slot 0.
        super(bindingComponent, root, 1
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (MaterialProgressBar) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Removes the tag that mapBindings relied on to find the slot-0 view.
        this.cvLayout.setTag(null);
        // Records this binding on the root view so that a later bind on that view can return it.
        setRootTag(root);
        // Comes last, once the fields are set, and both marks the binding dirty and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the initial all-ones value becomes exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the library.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means work is pending. For example, 0x1 after a bean change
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
        // 15 is the only accepted id. A non-null value of another type throws ClassCastException
        // at the cast.
        if (15 == variableId) {
            setBean((PlanBean) variable);
        }
        else {
            // Other ids are reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable PlanBean Bean) {
        // Keeps the reference that the parent's getBean returns.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only local field, matching the count of 1 given to the parent
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((PlanBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(PlanBean Bean, int fieldId) {
        // Only field id 0 sets the bean bit. Every other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // An OR preserves a pending full-invalidate bit, so for example 0x2 becomes
                    // 0x3.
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
            // The snapshot and the reset share one lock, so a bit set concurrently goes either
            // into this pass or the next one.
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
