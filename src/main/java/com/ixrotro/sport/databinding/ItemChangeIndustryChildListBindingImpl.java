/*
 * Sets up a list-item layout whose root FrameLayout holds one TextView with id tv_name, and
 * declares no data variables. The public constructor asks mapBindings to walk the root into a
 * two-slot array, with slot 0 the root and slot 1 tv_name, and passes the TextView up to the
 * superclass. Dirty flags drive hasPendingBindings, but executeBindings only clears them and never
 * touches a view.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

public class ItemChangeIndustryChildListBindingImpl extends ItemChangeIndustryChildListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_name goes into slot 1 because slot 0 is reserved for the root view, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.tv_name, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Bit 0x1 is the only flag used: invalidateAll sets it, and executeBindings clears it while
     * holding the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ItemChangeIndustryChildListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemChangeIndustryChildListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root view's tag once mapBindings has located it; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ignores both arguments and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; with no variables, nothing is written to
            // views afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
