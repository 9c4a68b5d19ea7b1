/*
 * Binds a second-level item by writing the channel_name of its AllScenarios.ListBean into tvName.
 * setBean sets a dirty bit and requests a rebind; executeBindings takes and clears the bits under
 * the lock and sets the text. The bean is not registered as an observed field, so edits inside it
 * show only after setBean is called again.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

/**
 * Binds the scene's name from its AllScenarios.ListBean. Dirty bits: 0x1 bean, 0x2 full
 * invalidate.
 */
public class ItemLayoutIndustryChildBindingImpl extends ItemLayoutIndustryChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views need an ID lookup: the root is slot 0 and tvName, found through its tag, is
        // slot 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLayoutIndustryChildBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLayoutIndustryChildBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since setBean never calls updateRegistration.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes the name even with no bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 15 sets the bean; any other id returns false.
        if (15 == variableId) {
            setBean((com.ralnozo.core.bean.app.AllScenarios.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.app.AllScenarios.ListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 is ORed onto any bits still pending, so one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch, as no field is observed; every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock so bits set during this pass wait for the next.
            mDirtyFlags = 0;
        }
        com.ralnozo.core.bean.app.AllScenarios.ListBean bean = mBean;
        java.lang.String beanChannelName = null;

        // E.g. setBean then a pass: 0x1 & 0x3 = 1, so channel_name is read; with a null bean
        // setText gets null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.channel_name
                    beanChannelName = bean.getChannel_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanChannelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
