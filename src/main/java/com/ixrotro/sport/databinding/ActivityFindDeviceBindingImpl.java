/*
 * Concrete binding for the find-device screen. It fills 5 view slots, then invalidateAll sets the
 * full-refresh bit 0x10 and schedules executeBindings. The two setters and the observer callbacks
 * OR bits into mDirtyFlags under the object lock. executeBindings snapshots and clears those bits,
 * rebinds the next button's click listener when the activity changes, and sets the status bar
 * image from the model. The status bar's visibility and height come from ViewUtils through the
 * AppComponent on full refreshes only, and the included title bar is invalidated and executed with
 * this binding.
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

public class ActivityFindDeviceBindingImpl extends ActivityFindDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the include_title_bar binding found inside slot 1 goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        // No view is looked up by id; all five slots are found without an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    // cached click listener for the next button
    private ActivityFindDeviceBindingImpl.OnClickListenerImpl activityOnClickListener;

    public ActivityFindDeviceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFindDeviceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the next button, slot 2 the status bar, slot 4 the title bar; the 2 local
        // fields are the model (slot 0) and title bar (slot 1) registrations.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[4]
            );
        // executeBindings needs mBindingComponent.getAppComponent(), so a missing component fails
        // here at construction.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.btnNext.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x10, so the first pass refreshes everything guarded by 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all three masks (0x19, 0x14, 0x10), so setting it alone makes the
                // next pass redo every view.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 41 reaches the model setter, 25 the activity setter; other ids return false.
        if (41 == variableId) {
            setInmmerseVm((com.ixrotro.sport.module.app.ImmerseViewModel) variable);
        }
        else if (25 == variableId) {
            setActivity((com.ixrotro.sport.module.device.activity.FindDeviceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInmmerseVm(@Nullable com.ixrotro.sport.module.app.ImmerseViewModel InmmerseVm) {
        // Shifts the slot 0 observer to the new model so changes on the old one are no longer
        // reported.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.ixrotro.sport.module.device.activity.FindDeviceActivity Activity) {
        this.mActivity = Activity;
        // 0x4 is only in mask 0x14, so the next pass redoes the click listener and leaves the
        // drawable alone.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInmmerseVm((com.ixrotro.sport.module.app.ImmerseViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInmmerseVm(com.ixrotro.sport.module.app.ImmerseViewModel InmmerseVm, int fieldId) {
        // BR._all sets 0x1 and field id 57 sets 0x8, both inside 0x19; any other field id returns
        // false and schedules nothing.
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
                    // No mask checks 0x2 on its own; it keeps hasPendingBindings true until the
                    // title bar is executed in the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so bits set during the update stay for the following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable inmmerseVmImmerseDrawable = null;
        com.ixrotro.sport.module.app.ImmerseViewModel inmmerseVm = mInmmerseVm;
        int utilGetStatusBarHeightJavaLangObjectInt0 = 0;
        // These locals shadow the fields; the cached listener is reached as
        // this.activityOnClickListener.
        com.ixrotro.sport.module.device.activity.FindDeviceActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickListener = null;

        if ((dirtyFlags & 0x19L) != 0) {



                // A null model leaves the drawable null, which clears the status bar image.
                if (inmmerseVm != null) {
                    // read inmmerseVm.immerseDrawable
                    inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {



                // read com.ralnozo.core.utils.ViewUtils.getStatusBarHeight()
                utilGetStatusBarHeightJavaLangObjectInt0 = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // E.g. after setActivity the flags are 0x4: 0x4 & 0x14 = 0x4, so the listener is rebuilt,
        // while 0x4 & 0x19 = 0 skips the drawable.
        if ((dirtyFlags & 0x14L) != 0) {



                // One listener object is created once and reused; setValue retargets it, and a
                // null activity leaves the local null so the button's listener is removed.
                if (activity != null) {
                    // read (activity)::onClick
                    activityOnClickListener = (((this.activityOnClickListener == null) ? (this.activityOnClickListener = new ActivityFindDeviceBindingImpl.OnClickListenerImpl()) : this.activityOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.btnNext.setOnClickListener(activityOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.statusBar, inmmerseVmImmerseDrawable);
        }
        // Reached only after invalidateAll, so visibility and height are not recomputed when the
        // model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, utilGetStatusBarHeightJavaLangObjectInt0);
        }
        // Runs the included title bar's pending bindings after this layout's views.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.device.activity.FindDeviceActivity value;
        /**
         * Returns null for a null activity so the caller installs no listener, otherwise this same
         * instance.
         */
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.device.activity.FindDeviceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Every click, from whichever view, is forwarded to the activity's onClick.
            this.value.onClick(view); 
        }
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
