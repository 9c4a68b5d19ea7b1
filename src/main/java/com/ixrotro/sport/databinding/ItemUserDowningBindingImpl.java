/*
 * Concrete binding for item_user_downing. Its static table maps each view id to a slot, the public
 * constructor lets mapBindings fill a ten-slot array from the view tree, and the private
 * constructor casts each slot into the matching field of ItemUserDowningBinding. Pending work is
 * tracked in a dirty-flag word guarded by the instance lock: invalidateAll and onChangeBean set
 * bits, hasPendingBindings reports them, and executeBindings takes and clears them.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.playerlib.R;
import com.ralnozo.core.bean.program.PlanBean;

public class ItemUserDowningBindingImpl extends ItemUserDowningBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes. Slot 0 is kept for the root, so ids use 1 to 9; for example,
     * tv_program_name goes to slot 3 and ends up in tvProgramName.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(com.ixrotro.sport.R.id.iv_program_cover, 2);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_program_name, 3);
        sViewsWithIds.put(com.ixrotro.sport.R.id.iv_item_program_delete, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_item_program_num, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_item_program_size, 6);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_item_down_status, 7);
        sViewsWithIds.put(com.ixrotro.sport.R.id.progressbar_status, 8);
        sViewsWithIds.put(com.ixrotro.sport.R.id.vv, 9);
    }

    public ItemUserDowningBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemUserDowningBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, the single observable slot that onFieldChange handles
        // for the bean. Slot 0 is the root RelativeLayout.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Clears the root's layout tag before setRootTag links the root view to this binding.
        this.rlProgramContent.setTag(null);
        setRootTag(root);
        // Marks the first bind as pending and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so afterwards only the 0x2 bit from the flag mapping is
                // set.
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
        // Only variable id 15 is accepted. Any other id returns false so the caller knows the
        // variable was not taken here.
        if (15 == variableId) {
            setBean((PlanBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable PlanBean Bean) {
        // Stores the reference that getBean returns. No dirty bit is set by this call.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, which matches the local field count of 1.
            case 0 :
                return onChangeBean((PlanBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(PlanBean Bean, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1, and returning true lets the base class schedule a rebind. A
                    // change to one specific property returns false and sets nothing.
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
            // Copies and resets the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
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
