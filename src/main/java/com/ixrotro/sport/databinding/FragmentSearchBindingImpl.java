/*
 * Maps the search layout's views into a four-slot array and passes them to the parent, then
 * handles the bindable fragment variable. setVariable dispatches on the variable id to
 * setFragment, which only stores the reference. No dirty bit is set and no rebind is requested.
 * executeBindings just swaps the flags to zero, so no view reads the fragment.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.BrandsFragment;
import com.ixrotro.sport.view.FullScreenRecyclerView;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl, 1);
        sViewsWithIds.put(R.id.rclv_hot_industry, 2);
        sViewsWithIds.put(R.id.iv_return_top, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse of the id table order (3, 2, 1) because the parent
        // constructor takes the image, then the recycler, then the refresh layout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (FullScreenRecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // Slot 0 is the root FrameLayout, and clearing its tag drops the marker used while
        // mapping.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding's only dirty bit is 0x2; invalidateAll sets it alone, replacing the
                // all-ones initial value.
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
        // variable id of the fragment variable
        if (51 == variableId) {
            // For example, setVariable(51, fragment) stores the fragment and returns true, while
            // any other id returns false. A value with id 51 that is not a BrandsFragment throws
            // ClassCastException here.
            setFragment((BrandsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setFragment(@Nullable BrandsFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
