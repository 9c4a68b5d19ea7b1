/*
 * Binds an IndustryBean to a child industry item: only the industry name is written, into
 * mboundView1, while the PercentageLayout and cover ImageView are just located by id for outside
 * code. setBean and whole-bean change notifications set dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings clears both under the lock and rewrites the text when either was set.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.PercentageLayout;
import com.ralnozo.core.bean.app.IndustryBean;

public class ItemIndustryChildrenLayoutBindingImpl extends ItemIndustryChildrenLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression get fixed slots 2 and 3 of the 4-slot array;
        // slots 0 and 1 are the tagged root and TextView.
        sViewsWithIds.put(R.id.cv_layout, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemIndustryChildrenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIndustryChildrenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which setBean fills with the bean.
        super(bindingComponent, root, 1
            , (PercentageLayout) bindings[2]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass so the text is set even before any bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overwrites rather than adds to the flags; since both bits fall in the 0x3
                // mask, nothing pending is lost.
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
        // Variable id 15 is the only id this binding handles; any other id returns false without
        // changes.
        if (15 == variableId) {
            setBean((IndustryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable IndustryBean Bean) {
        // Switches observation in slot 0 from the old bean to the new one before storing it.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((IndustryBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(IndustryBean Bean, int fieldId) {
        // Only fieldId 0, a change to the whole object, schedules a rebind of the name; other
        // field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Snapshot and reset together under the lock, so bits set by a concurrent setBean
            // survive into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanIndustryName = null;
        IndustryBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the name null, so the TextView's text is cleared rather than
                // kept from a previous bean.
                if (bean != null) {
                    // read bean.industry_name
                    beanIndustryName = bean.getIndustry_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beanIndustryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag mapping end*/
}
