/*
 * Keeps the upgrade screen's title text, release-notes text and two buttons in step with an
 * UpgradeActivity and an UpgradeInfo. Each setter stores its value, sets its dirty bit and asks
 * for a rebind. executeBindings later takes and clears the bits under the object lock and touches
 * only the views whose inputs changed. The click handler is one reused OnClickListenerImpl whose
 * target is swapped on each pass, so both buttons share the same activity.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

/**
 * Shows the upgrade's title and release notes and routes the two buttons to
 * UpgradeActivity.onClick. Dirty bits: 0x1 updateActivity, 0x2 upgradeInfo, 0x4 full
 * invalidate.
 */
public class ActivityUpgradeBindingImpl extends ActivityUpgradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because every bound view here is found through binding tags in the layout,
        // with no includes and no views located only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private ActivityUpgradeBindingImpl.OnClickListenerImpl mUpdateActivityOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree and fills a five-slot array: slot 0 is the root
     * LinearLayout, 1 and 2 are the title and notes texts, and 3 and 4 are the cancel and OK
     * buttons.
     */
    public ActivityUpgradeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags served only to locate the views during mapBindings, so each one is cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCancel.setTag(null);
        this.tvOk.setTag(null);
        setRootTag(root);
        // Starting with the full-invalidate bit makes the first pass set both texts and both
        // listeners before either variable is set. With both still null, the texts get null and
        // the buttons get no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already passes both the 0x5 and
                // 0x6 masks, which makes any earlier bits redundant.
                mDirtyFlags = 0x4L;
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
        // Dispatches on the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and leaves both variables alone, and a value of the wrong type throws
        // ClassCastException.
        if (34 == variableId) {
            setUpdateActivity((com.ixrotro.sport.module.update.UpgradeActivity) variable);
        }
        else if (46 == variableId) {
            setUpgradeInfo((com.tencent.bugly.beta.UpgradeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateActivity(@Nullable com.ixrotro.sport.module.update.UpgradeActivity UpdateActivity) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new activity.
        this.mUpdateActivity = UpdateActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setUpgradeInfo(@Nullable com.tencent.bugly.beta.UpgradeInfo UpgradeInfo) {
        this.mUpgradeInfo = UpgradeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change callback
        // applies and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing it under the lock means a setter that runs during this
            // pass sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.module.update.UpgradeActivity updateActivity = mUpdateActivity;
        com.tencent.bugly.beta.UpgradeInfo upgradeInfo = mUpgradeInfo;
        android.view.View.OnClickListener updateActivityOnClickAndroidViewViewOnClickListener = null;
        java.lang.String upgradeInfoTitle = null;
        java.lang.String upgradeInfoNewFeature = null;

        // 0x5 is the activity bit or the full-invalidate bit. For example, after only
        // setUpgradeInfo the flags are 0x2: 0x2 & 0x5 is 0, so the listeners are left as they are,
        // while 0x2 & 0x6 is 2, so both texts are rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

                // The listener object is created on first use and then kept. setValue points it at
                // the current activity and returns it, while a null activity leaves the local
                // null, so the buttons lose their listener below.
                if (updateActivity != null) {
                    // read updateActivity::onClick
                    updateActivityOnClickAndroidViewViewOnClickListener = (((mUpdateActivityOnClickAndroidViewViewOnClickListener == null) ? (mUpdateActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUpdateActivityOnClickAndroidViewViewOnClickListener).setValue(updateActivity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (upgradeInfo != null) {
                    // read upgradeInfo.title
                    upgradeInfoTitle = upgradeInfo.title;
                    // read upgradeInfo.newFeature
                    upgradeInfoNewFeature = upgradeInfo.newFeature;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Both buttons get one listener, so any difference between cancel and OK has to come
            // from the View that onClick receives.
            this.tvCancel.setOnClickListener(updateActivityOnClickAndroidViewViewOnClickListener);
            this.tvOk.setOnClickListener(updateActivityOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one. A null UpgradeInfo passes null for both texts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, upgradeInfoTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, upgradeInfoNewFeature);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.update.UpgradeActivity value;
        /**
         * Returns this so the reuse-or-create expression above can chain straight into an
         * assignment. A null value yields null, so no listener gets attached.
         */
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.update.UpgradeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the activity from the latest setValue, and executeBindings attaches this
            // object only while that activity is non-null.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateActivity
        flag 1 (0x2L): upgradeInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
