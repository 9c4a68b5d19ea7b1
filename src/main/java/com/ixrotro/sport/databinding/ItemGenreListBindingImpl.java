/*
 * Binds a genre card: fills sixteen view slots from the inflated tree, watches the card's
 * GenreChannelBean and writes its channel_name into tvName. setBean and bean notifications set
 * bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears the bits under
 * the lock, then reads the name and sets the text. Only tvName is driven by data here; the other
 * views are reached through the superclass fields.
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
 * Binds the genre's name from its GenreChannelBean; GenreAdapter fills the cover and the
 * previews. Dirty bits: 0x1 bean, 0x2 full invalidate.
 */
public class ItemGenreListBindingImpl extends ItemGenreListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an ID but no expression get slots 2 to 15 in the order listed; slot 0 is
        // the root and slot 1 is tvName, which an expression drives.
        sViewsWithIds.put(R.id.cv_layout, 2);
        sViewsWithIds.put(R.id.iv_program_cover, 3);
        sViewsWithIds.put(R.id.ll_more, 4);
        sViewsWithIds.put(R.id.ll_tv_layout, 5);
        sViewsWithIds.put(R.id.ll_tv_one_layout, 6);
        sViewsWithIds.put(R.id.cv_one_layout, 7);
        sViewsWithIds.put(R.id.iv_one, 8);
        sViewsWithIds.put(R.id.tv_one_name, 9);
        sViewsWithIds.put(R.id.tv_one_count, 10);
        sViewsWithIds.put(R.id.ll_tv_two_layout, 11);
        sViewsWithIds.put(R.id.cv_two_layout, 12);
        sViewsWithIds.put(R.id.iv_two, 13);
        sViewsWithIds.put(R.id.tv_two_name, 14);
        sViewsWithIds.put(R.id.tv_two_count, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGenreListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 = the root, tvName and the 14 IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemGenreListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the bean; each cast takes the slot sViewsWithIds gave its ID,
        // e.g. R.id.iv_one at 8 goes to ivOne, in the superclass parameter order.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[7]
            , (android.support.v7.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags mapBindings used on the root and tvName.
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass writes the name even with no bean.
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
        // Only id 15 stores a variable; any other id returns false and nothing changes.
        if (15 == variableId) {
            setBean((com.ralnozo.core.bean.search.GenreChannelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.search.GenreChannelBean Bean) {
        // Watches the new bean as local field 0 in place of the old one, which is what feeds
        // onFieldChange case 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under the same id 15 that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ralnozo.core.bean.search.GenreChannelBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ralnozo.core.bean.search.GenreChannelBean Bean, int fieldId) {
        // Only BR._all marks the bean dirty; a notification for one property returns false and
        // triggers no rebind.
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
            // Clearing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.ralnozo.core.bean.search.GenreChannelBean bean = mBean;
        java.lang.String beanChannelName = null;

        // E.g. after invalidateAll alone, 0x2 & 0x3 = 2, so the name is read again even though
        // setBean was not called.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.channel_name
                    beanChannelName = bean.getChannel_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves beanChannelName null, and that null is passed to setText.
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
