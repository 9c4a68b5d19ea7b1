/*
 * Binds a GenreChannelBean to a hot-genre row: the channel name goes into rlContent, and the
 * bean's is_all flag shows either llAll or rlContent, never both. setBean sets dirty bit 0x1 and
 * requests a rebind, a whole-bean change notification on the observed bean also sets 0x1, and
 * invalidateAll sets 0x2 and requests a rebind. executeBindings takes and clears the flags under
 * the object lock, then writes the views if either bit was set. Visibility goes through the
 * AppComponent of the binding component, so construction needs that component.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.bean.search.GenreChannelBean;

public class ItemHotGenreBindingImpl extends ItemHotGenreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemHotGenreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from tagged views: slot 0 is the root FrameLayout, slot
        // 1 the TextView and slot 2 the LinearLayout handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHotGenreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which holds the bean.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
         // Throws here, rather than later in executeBindings, when no binding component was
         // supplied.
         ensureBindingComponentIsNotNull(AppComponent.class);
        this.llAll.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing is enough, because executeBindings treats 0x1
                // and 0x2 alike through the 0x3 mask.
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
        // Variable id 15 is the only id accepted; any other id returns false and leaves state
        // unchanged, and a value of another type throws ClassCastException.
        if (15 == variableId) {
            setBean((GenreChannelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable GenreChannelBean Bean) {
        // Moves observation from the previous bean to this one in slot 0, so its change
        // notifications reach onFieldChange; a null bean just drops the observation.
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
                return onChangeBean((GenreChannelBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(GenreChannelBean Bean, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the bean dirty; any other property id
        // returns false.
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
            // Reading and clearing under one lock means a setBean arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanChannelName = null;
        boolean beanIsAll = false;
        boolean beanIsAllNot = false;
        GenreChannelBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean the name stays null and beanIsAll false, so the text is cleared
                // and rlContent is shown.
                if (bean != null) {
                    // read bean.channel_name
                    beanChannelName = bean.getChannel_name();
                    // read bean.is_all
                    beanIsAll = bean.is_all();
                }
            // the content row is shown only when the "all" row is hidden
            beanIsAllNot = !beanIsAll;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.llAll, beanIsAll);
            TextViewBindingAdapter.setText(this.rlContent, beanChannelName);
            this.mBindingComponent.getAppComponent().setVisibility(this.rlContent, beanIsAllNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Bean
        flag 1 (0x2L): null
        flag mapping end*/
}
