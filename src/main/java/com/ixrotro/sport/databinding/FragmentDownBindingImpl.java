/*
 * Concrete binding for fragment_down. The static block assigns each view id a slot number. The
 * public constructor lets mapBindings walk the root and fill a 9-slot array, with slot 0 the root
 * NestedScrollView and slots 1 to 8 the views with ids, then hands those slots to the parent
 * constructor. No expression reads the fragment, so setFragment only stores it, and
 * executeBindings only takes and clears the dirty flags.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.ixrotro.sport.R;

@SuppressWarnings("deprecation")
public class FragmentDownBindingImpl extends FragmentDownBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings[] indices in the private constructor. For
        // example, R.id.cl_plan goes to slot 1, which becomes clPlan.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_plan, 1);
        sViewsWithIds.put(R.id.tv_down_type, 2);
        sViewsWithIds.put(R.id.tv_down_size, 3);
        sViewsWithIds.put(R.id.rclv_plan_down, 4);
        sViewsWithIds.put(R.id.cl_user, 5);
        sViewsWithIds.put(R.id.tv_down_type01, 6);
        sViewsWithIds.put(R.id.tv_down_size01, 7);
        sViewsWithIds.put(R.id.rclv_my_down, 8);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentDownBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 9 slots: the root at 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDownBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, so onFieldChange never has a
        // field to handle.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it. setRootTag then
        // associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class ever sets. Any nonzero value makes
                // hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 51 is the one routed to setFragment. Any other id returns false so the caller
            // knows the variable was not handled here.
            if (51 == variableId) {
                setFragment((com.ixrotro.sport.module.mine.PlanFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixrotro.sport.module.mine.PlanFragment Fragment) {
        // No dirty flag is set and no rebind is requested, because executeBindings never reads
        // mFragment.
        this.mFragment = Fragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a concurrent invalidateAll sets
            // fresh flags instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
