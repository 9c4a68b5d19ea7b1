/*
 * Concrete binding for fragment_label_list. The public constructor has mapBindings walk the view
 * tree into a four-slot array: slot 0 is the root LinearLayout, slot 1 the included title bar
 * binding, and slots 2 and 3 the two tag layouts found by id. Pending work is tracked in one
 * dirty-flag long guarded by this object's lock. invalidateAll sets it, onFieldChange adds to it,
 * hasPendingBindings tests it, and executeBindings clears it. Each rebind only forwards to the
 * title bar, since this layout binds no expressions of its own.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FragmentLabelListBindingImpl extends FragmentLabelListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots match the count given to mapBindings; the include hangs under view 0 and its
        // binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Views that carry an id but no expressions are listed so mapBindings can store them at
        // fixed slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tfl_select, 2);
        sViewsWithIds.put(R.id.tfl_all, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLabelListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLabelListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, a single observed slot that onFieldChange handles as id
        // 0 for the title bar. Slot 3 becomes tflAll and slot 2 tflSelect, matching the id table
        // above.
        super(bindingComponent, root, 1
            , (TagFlowLayout) bindings[3]
            , (TagFlowLayout) bindings[2]
            , (IncludeTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings and pushes the title
        // bar's values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting just the catch-all bit 0x2 is enough, because hasPendingBindings only
                // tests for non-zero.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, otherwise its content would not refresh
        // together with this one.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here because executeBindings runs it
        // through executeBindingsOn.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 is the whole-object change; only that sets bit 0x1, and returning true tells
        // the library a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change arriving while bindings run sets
            // fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
