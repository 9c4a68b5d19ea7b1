/*
 * Binds one BrandBean to the brand item: only tvName is data bound and shows the bean's channel
 * name, while the cover, logo and layout views are only looked up. setBean stores the bean, sets
 * bit 0 and requests a rebind; executeBindings then reads the name once and sets the text. The
 * bean is never registered for change callbacks, so edits inside a bean that is already set reach
 * the view only when setBean or invalidateAll runs again.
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
import com.ixrotro.sport.view.SquareCardViewLayout;
import com.ralnozo.core.bean.search.BrandBean;

public class ItemBrandsBindingImpl extends ItemBrandsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id table fixes slots 2 to 5; slots 0 (the root SquareCardViewLayout) and 1 (tvName)
        // have no entry and are found through their binding tags, which is why only those two get
        // setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.cv_layout, 3);
        sViewsWithIds.put(R.id.cv_layout1, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
    }

    public ItemBrandsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBrandsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange having no cases: nothing is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (SquareCardViewLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.parentLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces the first pass; both bits fall inside the 0x3 mask, so either one
                // rewrites the name.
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
        // 15 is the id setBean announces through notifyPropertyChanged; any other id is refused
        // with false.
        if (15 == variableId) {
            setBean((BrandBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable BrandBean Bean) {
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
        String beanChannelName = null;
        BrandBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name stays null, so setText clears the text view.
                if (bean != null) {
                    // read bean.channel_name
                    beanChannelName = bean.getChannel_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, beanChannelName);
        }
    }
    // dirty flag: bit 0 bean, bit 1 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
