/*
 * Keeps two TextViews in step with a RadioBean. setBean stores the bean, registers it in observer
 * slot 0 and posts a rebind; executeBindings then copies getRadio_name() into rlContent and
 * getEnglish_name() into rlEnglish. Change notices from the bean arrive through onFieldChange and
 * onChangeBean, which mark it dirty again only for whole-object notices. Each pass takes and
 * clears mDirtyFlags under the object's lock, so bits set while a pass runs wait for the next one.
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
 * Binds the radio's name and English name from its RadioBean. Dirty bits: 0x1 bean, 0x2 full
 * invalidate.
 */
public class ItemRadioBindingImpl extends ItemRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone: mapBindings fills slots 0 to 2 from the binding tags on
        // the root and the two text views, and 3 is the array size.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemRadioBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRadioBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, index 0, which setBean fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // rlContent and rlEnglish are TextViews despite their names; their tags are cleared now
        // that their slots are filled.
        this.rlContent.setTag(null);
        this.rlEnglish.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate bit is set, but executeBindings tests 0x3, so 0x2 alone
                // still rewrites both texts from whatever mBean holds, null included.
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
        // 15 is the same id setBean reports through notifyPropertyChanged; any other id leaves the
        // binding untouched and returns false so the caller knows it was not taken.
        if (15 == variableId) {
            // The cast fails with ClassCastException if an object that is not a RadioBean arrives
            // under id 15; null passes and clears the bean.
            setBean((com.ralnozo.core.bean.search.RadioBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.search.RadioBean Bean) {
        // Moves the slot 0 listener from the previous bean to the new one before storing it; with
        // null the old listener is only removed.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // requestRebind posts the pass instead of running it now, so several setBean calls before
        // the next frame lead to a single executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ralnozo.core.bean.search.RadioBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ralnozo.core.bean.search.RadioBean Bean, int fieldId) {
        // Only whole-object notices (BR._all) mark the bean dirty; a notice for one property
        // returns false and triggers no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnozo.core.bean.search.RadioBean bean = mBean;
        java.lang.String beanRadioName = null;
        java.lang.String beanEnglishName = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 0x2, so this block
        // runs; after setBean they include 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean both names stay null, so both text views are cleared.
                if (bean != null) {
                    // read bean.radio_name
                    beanRadioName = bean.getRadio_name();
                    // read bean.english_name
                    beanEnglishName = bean.getEnglish_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so passes with unchanged names do not reset the views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rlContent, beanRadioName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rlEnglish, beanEnglishName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
