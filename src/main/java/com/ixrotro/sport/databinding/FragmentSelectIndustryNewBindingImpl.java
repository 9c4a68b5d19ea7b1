/*
 * Binds the fragment_select_industry_new layout, which has no variables or observed fields.
 * Construction maps ten view slots, stores the RelativeLayout root and schedules one bind. The
 * layout has no expressions, so executeBindings only clears the dirty flag and never touches a
 * view. The nine id-tagged views become the superclass fields, and callers use them directly.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FragmentSelectIndustryNewBindingImpl extends FragmentSelectIndustryNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every non-root view is found by its id.
        sIncludes = null;
        // Slots 1 to 9 come from these ids and slot 0 is the root, which gives the count of ten
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.civ_hint, 1);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_title, 2);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_subtitle, 3);
        sViewsWithIds.put(com.ixrotro.sport.R.id.view_line, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.rv_select_list, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.rl_child, 6);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_name, 7);
        sViewsWithIds.put(com.ixrotro.sport.R.id.iv_close, 8);
        sViewsWithIds.put(com.ixrotro.sport.R.id.rv_child_list, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSelectIndustryNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSelectIndustryNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag is enough because nothing else can make this binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, pending work depends only on this flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the only effect, so hasPendingBindings returns false after a pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
