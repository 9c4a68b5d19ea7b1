/*
 * Fills one clean-cache plan row from a PlanBean: name, type text, time range, a readable cache
 * size and a selected or edit icon. setBean, or setVariable with id 15, registers the bean as
 * observed field 0, stores it, sets dirty bit 0x1 and requests a rebind. A whole-object change
 * reported by the bean sets the same bit through onFieldChange. executeBindings takes and clears
 * the flags under the lock, reads the bean once into locals, and writes all five bound views when
 * bit 0x1 or 0x2 was set. A null bean writes null texts, the edit icon and a size formatted from
 * zero.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.utils.FileUtils;

public class ItemCleanCachePlanBindingImpl extends ItemCleanCachePlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only img1 and img2 are found by id, in slots 6 and 7; slots 0 to 5 hold the root and the
        // views written in executeBindings.
        sViewsWithIds.put(R.id.img1, 6);
        sViewsWithIds.put(R.id.img2, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Has no public field and shows bean.name.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Bit 0x1 marks a bean change and 0x2 a full invalidate; executeBindings tests both together
     * with the mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public ItemCleanCachePlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCleanCachePlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the bean at index 0; the views follow in parameter
        // order, not slot order.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.cacheSizeTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.selectIv.setTag(null);
        this.tiemTv.setTag(null);
        this.typeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than setBean's 0x1, but both pass the 0x3 test, so either
                // one triggers the full update.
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
        // 15 is the binding id of the "bean" variable
        if (15 == variableId) {
            // Throws ClassCastException if an object that is not a PlanBean is passed for id 15.
            setBean((PlanBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable PlanBean Bean) {
        // Replaces any earlier bean as observed field 0 before storing this one, so later changes
        // come back through onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that property 15 changed, then schedules the rebind instead of running
        // it now.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered field, and returning false for any other tells the caller
        // nothing was dirtied.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((PlanBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(PlanBean Bean, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object change, dirties the row, so a notification for one
            // specific property leaves the views unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means a change that arrives while
            // views are being written sets fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanTimerangeTime = null;
        String beanName = null;
        long beanCacheSize = 0;
        String beanTypeStr = null;
        PlanBean Bean = mBean;
        PlanBean.TimerangeBean beanTimerange = null;
        boolean beanSelect = false;
        Drawable BeanIsSelectTimeGetDrawable0SetIconSelectDefaultGetDrawableResourcesSetIconEditDefault = null;
        String beanCacheSizeFormatSize = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, every local keeps its default: null strings, size 0 and select
                // false.
                if (Bean != null) {
                    // read bean.timerange
                    beanTimerange = Bean.getTimerange();
                    // read bean.name
                    beanName = Bean.getName();
                    // read bean.cacheSize
                    beanCacheSize = Bean.getCacheSize();
                    // read bean.typeStr
                    beanTypeStr = Bean.getTypeStr();
                    // read bean.isSelect
                    beanSelect = Bean.isSelect();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // If select is true, the row uses set_icon_select_default, loaded through
                    // selectIv; otherwise it uses set_icon_edit_default.
                    if(beanSelect) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // A null timerange leaves beanTimerangeTime null, and tiemTv then gets no text.
                if (beanTimerange != null) {
                    // read bean.timerange.time
                    beanTimerangeTime = beanTimerange.getTime();
                }

                // read bean.select ? @drawable/set_icon_select_default : @drawable/set_icon_edit_default
                BeanIsSelectTimeGetDrawable0SetIconSelectDefaultGetDrawableResourcesSetIconEditDefault = beanSelect ? 
                getDrawableFromResource(selectIv, R.drawable.set_icon_select_default) : getDrawableFromResource(selectIv, R.drawable.set_icon_edit_default);
                // format bean.cacheSize
                beanCacheSizeFormatSize = FileUtils.getFormatSize(beanCacheSize);
        }
        // Example: a bean with select true, cacheSize 0 and no timerange writes the formatted zero
        // size, its name, the select icon, a null time and its typeStr.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.cacheSizeTv, beanCacheSizeFormatSize);
            TextViewBindingAdapter.setText(this.mboundView2, beanName);
            // Sets the drawable chosen above from beanSelect.
            ImageViewBindingAdapter.setImageDrawable(this.selectIv, BeanIsSelectTimeGetDrawable0SetIconSelectDefaultGetDrawableResourcesSetIconEditDefault);
            TextViewBindingAdapter.setText(this.tiemTv, beanTimerangeTime);
            TextViewBindingAdapter.setText(this.typeTv, beanTypeStr);
        }
    }
}
