/*
 * Binds the settings screen. Each click is forwarded to the fragment's onClick, the label row's
 * texts and visibilities come from a FancyBean, and the user name text shows the login user's
 * mobile. Setters and observed-field callbacks set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings then takes those bits, reads each variable only when its mask matches,
 * and writes the views in a second pass. data and labelDate are registered as observable local
 * fields 1 and 2, so their own change events come back in through onFieldChange.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Views used only by id take slots 28 to 35, after the 28 tagged slots 0 to 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 28);
        sViewsWithIds.put(R.id.tv_end_time, 29);
        sViewsWithIds.put(R.id.iv_user_pic, 30);
        sViewsWithIds.put(R.id.vw_1, 31);
        sViewsWithIds.put(R.id.iv_label_more, 32);
        sViewsWithIds.put(R.id.tv_industry_name, 33);
        sViewsWithIds.put(R.id.iv_clean_cache, 34);
        sViewsWithIds.put(R.id.go_img, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots, which covers the highest index, 35, cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields: slot 0 is vm, slot 1 is data and slot 2 is labelDate,
        // matching the dispatch in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[31]
            );
        // executeBindings calls getAppComponent() on the component, so a missing component fails
        // here instead of during a bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the tags that mapBindings used to locate each bound view.
        this.btnClose.setTag(null);
        this.ivBgFirst.setTag(null);
        this.ivClose.setTag(null);
        this.llLabel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAbout.setTag(null);
        this.rlCleanCache.setTag(null);
        this.rlDevice.setTag(null);
        this.rlFeedback.setTag(null);
        this.rlIndustrySetting.setTag(null);
        this.rlLabel.setTag(null);
        this.rlPrice.setTag(null);
        this.rlVersion.setTag(null);
        this.tvAbout.setTag(null);
        this.tvCache.setTag(null);
        this.tvCleanCache.setTag(null);
        this.tvDevice.setTag(null);
        this.tvExit.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvIndustrySetting.setTag(null);
        this.tvLabel.setTag(null);
        this.tvLabel1.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvLabel3.setTag(null);
        this.tvPrice.setTag(null);
        this.tvUname.setTag(null);
        this.tvVersion.setTag(null);
        this.tvVersionCode.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit so that the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit, and every mask in executeBindings contains it (0x28,
                // 0x32, 0x24), so one bit refreshes all three groups.
                mDirtyFlags = 0x20L;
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
        // Ids 51, 3 and 54 are the same ids that the matching setters pass to
        // notifyPropertyChanged; an id not listed here returns false, telling the caller the
        // variable is not part of this layout.
        if (51 == variableId) {
            setFragment((com.ixrotro.sport.module.mine.SettingFragment) variable);
        }
        else if (20 == variableId) {
            setVm((com.ixrotro.sport.module.app.SettingViewModel) variable);
        }
        else if (3 == variableId) {
            setData((com.ralnozo.core.bean.user.LoginUserBean) variable);
        }
        else if (54 == variableId) {
            setLabelDate((com.ralnozo.core.bean.app.FancyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks flag 0x8 so the next pass rebuilds the click listener; a null fragment then clears the
     * listener on every view.
     */
    public void setFragment(@Nullable com.ixrotro.sport.module.mine.SettingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setVm(@Nullable com.ixrotro.sport.module.app.SettingViewModel Vm) {
        // Only stores the reference that getVm reads back; no flag is set and no rebind is
        // requested.
        this.mVm = Vm;
    }
    public void setData(@Nullable com.ralnozo.core.bean.user.LoginUserBean Data) {
        // Points the observation in local slot 1 at the new bean before storing it, so events from
        // the previous bean stop reaching onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setLabelDate(@Nullable com.ralnozo.core.bean.app.FancyBean LabelDate) {
        // Same as setData, but observing through local slot 2, which routes events to
        // onChangeLabelDate.
        updateRegistration(2, LabelDate);
        this.mLabelDate = LabelDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ixrotro.sport.module.app.SettingViewModel) object, fieldId);
            case 1 :
                return onChangeData((com.ralnozo.core.bean.user.LoginUserBean) object, fieldId);
            case 2 :
                return onChangeLabelDate((com.ralnozo.core.bean.app.FancyBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.ixrotro.sport.module.app.SettingViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.ralnozo.core.bean.user.LoginUserBean Data, int fieldId) {
        // Field id 0 means the whole bean changed and sets 0x2; field id 4 sets only the
        // data.mobile bit 0x10. Both bits fall inside mask 0x32, which rewrites the user name
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelDate(com.ralnozo.core.bean.app.FancyBean LabelDate, int fieldId) {
        // Only whole-object changes mark labelDate; events with any other field id return false
        // and leave the label row as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so any change arriving mid-pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so the whole pass works from one set of objects.
        com.ixrotro.sport.module.mine.SettingFragment fragment = mFragment;
        com.ralnozo.core.bean.user.LoginUserBean data = mData;
        com.ralnozo.core.bean.app.FancyBean labelDate = mLabelDate;
        // These defaults stay when a variable is null or its mask does not match: a null listener
        // and null texts, and false for every visibility.
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        java.lang.String dataGetMobile = null;
        java.lang.String labelDateGetOneName = null;
        boolean labelDateIsShowTwo = false;
        java.lang.String labelDateGetThreeName = null;
        boolean labelDateIsShowOne = false;
        boolean labelDateIsShowLinearLayout = false;
        java.lang.String labelDateGetTwoName = null;
        boolean labelDateIsShowThree = false;

        // 0x28 is the fragment bit 0x8 plus the catch-all bit 0x20.
        if ((dirtyFlags & 0x28L) != 0) {
                // With a null fragment the listener stays null, and the block below installs null
                // on every clickable view.
                if (fragment != null) {
                    // read fragment::onClick, reusing the listener instance
                    if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                        mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same instance for a non-null fragment, so one listener
                    // object is shared across views and across passes.
                    fragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.setValue(fragment);
                }
        }
        // 0x32 combines data 0x2, data.mobile 0x10 and the catch-all 0x20; for example, an event
        // for field 4 sets 0x10, and 0x10 & 0x32 = 0x10, so the mobile is read again.
        if ((dirtyFlags & 0x32L) != 0) {
                if (data != null) {
                    // read data.mobile
                    dataGetMobile = data.getMobile();
                }
        }
        // 0x24 is labelDate 0x4 plus 0x20; all seven label values are read together, even when
        // only one of them changed.
        if ((dirtyFlags & 0x24L) != 0) {
                if (labelDate != null) {
                    // read labelDate.oneName
                    labelDateGetOneName = labelDate.getOneName();
                    // read labelDate.threeName
                    labelDateGetThreeName = labelDate.getThreeName();
                    // read labelDate.showLinearLayout
                    labelDateIsShowLinearLayout = labelDate.isShowLinearLayout();
                    // read labelDate.twoName
                    labelDateGetTwoName = labelDate.getTwoName();
                    // read labelDate.showTwo
                    labelDateIsShowTwo = labelDate.isShowTwo();
                    // read labelDate.showThree
                    labelDateIsShowThree = labelDate.isShowThree();
                    // read labelDate.showOne
                    labelDateIsShowOne = labelDate.isShowOne();
                }
        }
        // Installs the listener, or null, on all 22 clickable views at once, so every one of them
        // reaches the same fragment onClick.
        if ((dirtyFlags & 0x28L) != 0) {
            this.btnClose.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ivBgFirst.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.rlAbout.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.rlCleanCache.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.rlDevice.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.rlFeedback.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.rlIndustrySetting.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.rlLabel.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.rlPrice.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.rlVersion.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvAbout.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvCache.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvCleanCache.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvDevice.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvExit.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvFeedback.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvIndustrySetting.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvLabel.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvPrice.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvVersion.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvVersionCode.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Each visibility goes through AppComponent's boolean setVisibility; with a null
            // labelDate all four calls receive false.
            mBindingComponent.getAppComponent().setVisibility(this.llLabel, labelDateIsShowLinearLayout);
            // Texts become null when labelDate is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel1, labelDateGetOneName);
            mBindingComponent.getAppComponent().setVisibility(this.tvLabel1, labelDateIsShowOne);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel2, labelDateGetTwoName);
            mBindingComponent.getAppComponent().setVisibility(this.tvLabel2, labelDateIsShowTwo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel3, labelDateGetThreeName);
            mBindingComponent.getAppComponent().setVisibility(this.tvLabel3, labelDateIsShowThree);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The user name view shows the mobile number, and null when data is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUname, dataGetMobile);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives the clicks; it is replaced on each pass that sees the
         * fragment bit.
         */
        private com.ixrotro.sport.module.mine.SettingFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.mine.SettingFragment value) {
            this.value = value;
            // Returns null for a null fragment, so callers install no listener instead of one that
            // holds a null fragment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click to the fragment's onClick with the clicked view, so the
            // fragment tells the views apart by that argument.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): data
        flag 2 (0x4L): labelDate
        flag 3 (0x8L): fragment
        flag 4 (0x10L): data.mobile
        flag 5 (0x20L): null
    flag mapping end*/
}
