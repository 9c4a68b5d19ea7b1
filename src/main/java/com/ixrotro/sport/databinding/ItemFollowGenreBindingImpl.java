/*
 * Shows the name of a FollowBean in the tvName TextView of a follow list item and rebinds when a
 * new bean is set or the bean reports a whole-object change. setBean registers the bean as
 * observed local field 0, stores it, sets bit 0x1 and requests a rebind. onChangeBean sets the
 * same bit for BR._all notifications. executeBindings drains the lock-guarded dirty word and
 * writes the name whenever bit 0x1 or the full-invalidate bit 0x2 is set.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.BR;
import com.ixrotro.sport.R;

/**
 * Binds the followed item's name from its FollowBean. Dirty bits: 0x1 bean, 0x2 full
 * invalidate.
 */
public class ItemFollowGenreBindingImpl extends ItemFollowGenreBinding {

    /**
     * No includes, so only the id table below and binding tags drive mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five views are found by id in slots 2 to 6. The root (slot 0) and tvName (slot 1) are
        // found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.follow_content, 2);
        sViewsWithIds.put(R.id.cv_layout, 3);
        sViewsWithIds.put(R.id.iv_picsrc, 4);
        sViewsWithIds.put(R.id.iv_new, 5);
        sViewsWithIds.put(R.id.btn_play, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFollowGenreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are filled in one walk of the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Casts are passed in the superclass's name order. For example, btnPlay comes from slot 6 and
     * tvName from slot 1. The 1 is the single observed field, the bean.
     */
    private ItemFollowGenreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the mapping tags on the two tagged views only. The id-found views carry none.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the dirty word to 0x2, replacing its all-ones initial value, so the first pass
        // writes the name even before any bean is set.
        invalidateAll();
    }

    /**
     * Only this binding's word is reset, because the layout has no included bindings.
     */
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

    /**
     * Accepts only id 15 and casts it to FollowBean, so an object of another type throws
     * ClassCastException. Every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setBean((com.ralnozo.core.bean.user.FollowBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.user.FollowBean Bean) {
        // Moves the change listener from the previous bean to this one. The order matters:
        // registering before assigning mBean ensures that later change notifications already reach
        // onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers with the same id 15 that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Local field 0 is the bean. Other ids report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ralnozo.core.bean.user.FollowBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x1. A change reported for a single property returns false, so tvName
     * is not refreshed by it.
     */
    private boolean onChangeBean(com.ralnozo.core.bean.user.FollowBean Bean, int fieldId) {
        if (fieldId == BR._all) {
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
        // Snapshot and clear under the lock, so a bean change during the bind is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field after the snapshot, so a null bean leaves beanName as null.
        com.ralnozo.core.bean.user.FollowBean bean = mBean;
        java.lang.String beanName = null;

        // 0x3 covers both bits. For example, dirtyFlags = 0x1 after setBean gives 0x1 & 0x3 = 1,
        // so the name is read; 0x2 after invalidateAll also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean writes null, clearing any earlier name from the recycled view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
