/*
 * Wires the twelve views of the six-slot industry select layout into the base binding and binds no
 * data: there are no variables and no observed fields. The only dirty bit, 0x1, comes from
 * invalidateAll, and executeBindings merely takes and clears it, so each pass leaves every view as
 * it is.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

public class ItemIndustrySelectNewLayoutBindingImpl extends ItemIndustrySelectNewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each pair takes consecutive slots, the FrameLayout at an odd index and its TextView at
        // the next even one: one at 1 and 2 through six at 11 and 12.
        sViewsWithIds.put(R.id.fl_one, 1);
        sViewsWithIds.put(R.id.tv_name_one, 2);
        sViewsWithIds.put(R.id.fl_two, 3);
        sViewsWithIds.put(R.id.tv_name_two, 4);
        sViewsWithIds.put(R.id.fl_three, 5);
        sViewsWithIds.put(R.id.tv_name_three, 6);
        sViewsWithIds.put(R.id.fl_four, 7);
        sViewsWithIds.put(R.id.tv_name_four, 8);
        sViewsWithIds.put(R.id.fl_five, 9);
        sViewsWithIds.put(R.id.tv_name_five, 10);
        sViewsWithIds.put(R.id.fl_six, 11);
        sViewsWithIds.put(R.id.tv_name_six, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemIndustrySelectNewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root RelativeLayout at 0 plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemIndustrySelectNewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields; the slots are listed in the base constructor's alphabetical order,
        // for example slot 9 (fl_five) first and slot 3 (fl_two) sixth among the frames.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so invalidation simply sets it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
