/*
 * Concrete binding for the Wi‑Fi connection screen: the constructor fills 16 view slots, then
 * invalidateAll sets the full-refresh bit and schedules executeBindings. Setters and observable
 * callbacks only OR bits into mDirtyFlags under the object lock. executeBindings later snapshots
 * and clears those bits and refreshes just the views whose mask matches. The status bar image
 * comes from the ImmerseViewModel, while its visibility and height come from ViewUtils through the
 * AppComponent on full refreshes only; the included title bar binding is invalidated,
 * lifecycle-linked and executed alongside this one.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;

public class ActivityConnDeviceWifiBindingImpl extends ActivityConnDeviceWifiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 16 matches the slot array mapBindings fills; the include entry places the
        // include_title_bar binding found inside slot 1 into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        // Views found by id fill slots 4 through 15; slots 0 to 2 (root, inner layout, status bar)
        // have no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_con_wifi_des2, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.wifi_single, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.connect_ap_image, 6);
        sViewsWithIds.put(com.ixrotro.sport.R.id.pairing_product_connect_step1, 7);
        sViewsWithIds.put(com.ixrotro.sport.R.id.pairing_step_checked_one, 8);
        sViewsWithIds.put(com.ixrotro.sport.R.id.pairing_step_text_one, 9);
        sViewsWithIds.put(com.ixrotro.sport.R.id.pairing_product_connect_step2, 10);
        sViewsWithIds.put(com.ixrotro.sport.R.id.pairing_step_checked_two, 11);
        sViewsWithIds.put(com.ixrotro.sport.R.id.pairing_step_text_two, 12);
        sViewsWithIds.put(com.ixrotro.sport.R.id.pairing_product_connect_step3, 13);
        sViewsWithIds.put(com.ixrotro.sport.R.id.pairing_step_checked_three, 14);
        sViewsWithIds.put(com.ixrotro.sport.R.id.pairing_step_text_three, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;

    public ActivityConnDeviceWifiBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the Object[16] that the private constructor unpacks
        // by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityConnDeviceWifiBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the view model through updateRegistration(0, ...) and
        // slot 1 the title bar, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (com.ixrotro.sport.view.SpannerImageView) bindings[8]
            , (com.ixrotro.sport.view.SpannerImageView) bindings[14]
            , (com.ixrotro.sport.view.SpannerImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // executeBindings calls mBindingComponent.getAppComponent(), so a component without that
        // accessor fails here at construction rather than at the first bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.statusBar.setTag(null);
        // Tags root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // Leaves only 0x10 set, so the first pass computes every value guarded by 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 belongs to every mask in executeBindings (0x19 and
                // 0x10), so this bit alone forces a full refresh and any earlier bits add nothing.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 41 routes to the model setter and 25 to the activity setter; any other id returns
        // false so the caller knows the variable is not part of this layout.
        if (41 == variableId) {
            setInmmerseVm((com.ixrotro.sport.module.app.ImmerseViewModel) variable);
        }
        else if (25 == variableId) {
            setActivity((com.ixrotro.sport.module.device.activity.ConnDeviceWifiActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInmmerseVm(@Nullable com.ixrotro.sport.module.app.ImmerseViewModel InmmerseVm) {
        // Moves the slot 0 observer from the old model to the new one, so changes on the old model
        // stop reaching onFieldChange.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            // 0x1 is inside mask 0x19, so the next pass rereads the drawable, which is null if the
            // model is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit, no notification, no rebind, and executeBindings
     * never reads mActivity.
     */
    public void setActivity(@Nullable com.ixrotro.sport.module.device.activity.ConnDeviceWifiActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so both bindings follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from the constructor's count of 2; any other slot
        // returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInmmerseVm((com.ixrotro.sport.module.app.ImmerseViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInmmerseVm(com.ixrotro.sport.module.app.ImmerseViewModel InmmerseVm, int fieldId) {
        // BR._all (whole object changed) sets 0x1, and field id 57 sets 0x8; both lie in 0x19,
        // e.g. 0x8 & 0x19 = 0x8, so only the drawable is redone, while other field ids return
        // false and change nothing.
        if (fieldId == com.ixrotro.sport.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == com.ixrotro.sport.BR._all) {
            synchronized(this) {
                    // 0x2 appears in no mask below; it keeps hasPendingBindings true until the
                    // next pass, which runs executeBindingsOn(titleBar) regardless.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set while the views are being updated survive
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable inmmerseVmImmerseDrawable = null;
        int utilGetStatusBarHeightJavaLangObjectInt0 = 0;
        com.ixrotro.sport.module.app.ImmerseViewModel inmmerseVm = mInmmerseVm;

        if ((dirtyFlags & 0x19L) != 0) {



                // With a null model the drawable stays null, and setImageDrawable then clears the
                // status bar image.
                if (inmmerseVm != null) {
                    // read inmmerseVm.immerseDrawable
                    inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
                }
        }
        // The height is read only on a full refresh, so later model changes never resize the
        // status bar.
        if ((dirtyFlags & 0x10L) != 0) {



                // read com.ralnozo.core.utils.ViewUtils.getStatusBarHeight()
                utilGetStatusBarHeightJavaLangObjectInt0 = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.statusBar, inmmerseVmImmerseDrawable);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Visibility and height go through the AppComponent adapters and are reached only
            // after invalidateAll has set 0x10.
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, utilGetStatusBarHeightJavaLangObjectInt0);
        }
        // Runs the included title bar's pending bindings after this layout's own views.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inmmerseVm
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): activity
        flag 3 (0x8L): inmmerseVm.immerseDrawable
        flag 4 (0x10L): null
    flag mapping end*/
}
