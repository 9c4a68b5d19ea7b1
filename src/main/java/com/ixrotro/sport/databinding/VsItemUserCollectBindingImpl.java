/*
 * Binds the vs_item_user_collect views, with no variables or expressions. The constructor maps the
 * inflated tree into a seven-slot array, passes the slots to the superclass and schedules one
 * rebind. Because no expressions exist, executeBindings only clears the dirty flags. A rebind
 * therefore changes nothing on screen and just makes hasPendingBindings return false again.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;

public class VsItemUserCollectBindingImpl extends VsItemUserCollectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
        // example, brand_img maps to 2, so bindings[2] becomes brandImg in the constructor below.
        sViewsWithIds.put(R.id.cover_img, 1);
        sViewsWithIds.put(R.id.brand_img, 2);
        sViewsWithIds.put(R.id.dj_img, 3);
        sViewsWithIds.put(R.id.music_name_tv, 4);
        sViewsWithIds.put(R.id.program_name_tv, 5);
        sViewsWithIds.put(R.id.tv_program_operating, 6);
    }

    public VsItemUserCollectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once. It fills slot 0 with the root and slots 1 to 6 from the id
        // table, which is why the count is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VsItemUserCollectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            );
        // mapBindings has already read the root's tag to place it in slot 0, so the tag is cleared
        // before setRootTag stores this binding on the root.
        this.rlCollContent.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, so the flags end at 0x1 and
        // one executeBindings follows.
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
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
