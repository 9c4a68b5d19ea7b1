/*
 * Binds an IndustryBean to a parent industry row: the industry name goes into mboundView1, whose
 * text colour, together with the visibility of the plain View mboundView2, follows the bean's
 * select flag. setBean and whole-bean change notifications set dirty bit 0x1, invalidateAll sets
 * 0x2, and executeBindings clears the flags under the lock. When either bit was set, it reads
 * select and name once and writes all three view properties together, so colour and indicator
 * never disagree.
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
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.app.IndustryBean;

public class ItemIndustryParentLayoutBindingImpl extends ItemIndustryParentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;

    public ItemIndustryParentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All three views are found through binding tags: slot 0 is the root FrameLayout, slot 1
        // the TextView, slot 2 the indicator View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIndustryParentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, holds the bean; no views go to the base class.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass so colour and indicator are set even when no bean is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 is enough, as executeBindings checks 0x1 and 0x2 together
                // through the 0x3 mask.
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
        // Variable id 15 is the only accepted id; others return false and change nothing.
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
        // Observation moves from the previous bean to the new one in slot 0, so a whole-bean
        // notification from the new bean reaches onChangeBean.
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
        // Only fieldId 0, meaning the whole object changed, re-runs the bindings; other field ids
        // return false.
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
            // Taking and clearing the flags inside one lock keeps a concurrent setBean's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanSelectMboundView1AndroidColorBgBlue2266FFMboundView1AndroidColorText_color_FF444444 = 0;
        boolean beanSelect = false;
        int beanSelectViewVISIBLEViewINVISIBLE = 0;
        java.lang.String beanIndustryName = null;
        IndustryBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, select stays false: the text takes
                // R.color.text_color_FF444444, the indicator becomes INVISIBLE and the text is
                // cleared.
                if (bean != null) {
                    // read bean.select
                    beanSelect = bean.isSelect();
                    // read bean.industry_name
                    beanIndustryName = bean.getIndustry_name();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanSelect) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read bean.select ? @color/bg_blue_2266FF : @color/text_color_FF444444
            beanSelectMboundView1AndroidColorBgBlue2266FFMboundView1AndroidColorText_color_FF444444 = ((beanSelect) ? (getColorFromResource(mboundView1, R.color.bg_blue_2266FF)) : (getColorFromResource(mboundView1, R.color.text_color_FF444444)));
            // read bean.select ? View.VISIBLE : View.INVISIBLE
            beanSelectViewVISIBLEViewINVISIBLE = ((beanSelect) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beanIndustryName);
            // The colour was resolved through mboundView1's context, so it is a colour int, not a
            // resource id.
            this.mboundView1.setTextColor(beanSelectMboundView1AndroidColorBgBlue2266FFMboundView1AndroidColorText_color_FF444444);
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift when selection changes.
            this.mboundView2.setVisibility(beanSelectViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.select ? @color/bg_blue_2266FF : @color/text_color_FF444444
        flag 3 (0x8L): bean.select ? @color/bg_blue_2266FF : @color/text_color_FF444444
        flag 4 (0x10L): bean.select ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): bean.select ? View.VISIBLE : View.INVISIBLE
        flag mapping end*/
}
