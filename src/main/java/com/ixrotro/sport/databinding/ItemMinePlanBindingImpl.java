/*
 * Supplies the concrete binding for item_mine_plan. A static table maps nine view ids to slots 1–9
 * of a ten-slot array, and mapBindings fills that array from the root view. The private
 * constructor then passes the slots to the parent in the parent's parameter order. Pending work is
 * tracked in the long mDirtyFlags, where bit 0x1 is the bean and bit 0x2 is a full invalidate. The
 * field starts with every bit set; the constructor's invalidateAll replaces that with 0x2, and
 * onChangeBean ORs in 0x1. executeBindings takes a snapshot of the flags and zeroes them under the
 * object's lock, after which hasPendingBindings reports false.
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

public class ItemMinePlanBindingImpl extends ItemMinePlanBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indices in the array that mapBindings fills. Slot 0 is
     * left out of the table.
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

    public ItemMinePlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: slots 1–9 from sViewsWithIds, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMinePlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Each slot index follows sViewsWithIds: for example,
        // ivPlanInterruption comes from slot 9 because iv_plan_interruption was put at 9. cvLayout
        // comes from slot 0, the one slot not keyed by an id.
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
        // Clears the tag on the slot-0 view, which mapBindings used to find it.
        this.cvLayout.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find
        // this instance.
        setRootTag(root);
        // Runs only after every field is assigned, because it sets the dirty flags and calls
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It replaces the all-ones starting value with
                // bit 1 alone, so the flags read 0x2 right after construction.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. For example, 0x2 after construction returns true until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted, and it goes to setBean. A value for 15 that is not a PlanBean
        // throws ClassCastException, but null passes the cast.
        if (15 == variableId) {
            setBean((PlanBean) variable);
        }
        else {
            // False tells the caller that this layout does not use the id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable PlanBean Bean) {
        // Stores the reference that getBean in the parent class returns.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the count of 1 given to the parent.
        // Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((PlanBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(PlanBean Bean, int fieldId) {
        // Only field id 0 sets the bean bit. Other field ids return false, so the change is not
        // reported.
        if (fieldId == 0) {
            synchronized(this) {
                    // An OR keeps any pending 0x2 bit, so for example 0x2 becomes 0x3.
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
            // The copy and the clear happen in one synchronized block. A flag set by another
            // thread therefore either lands in this snapshot or waits for the next pass.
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
