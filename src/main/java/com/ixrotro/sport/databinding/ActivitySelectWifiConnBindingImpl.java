/*
 * Implements ActivitySelectWifiConnBinding. It keeps the status-bar image in step with an
 * ImmerseViewModel and drives the included title bar. Changes are recorded as bits in mDirtyFlags
 * by the setters and by onFieldChange, and are then applied in a single executeBindings pass. That
 * pass reads the model's drawable whenever a model bit or a full invalidation is set. Only a full
 * invalidation (0x10) reapplies status-bar visibility and height through the AppComponent required
 * at construction.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;

public class ActivitySelectWifiConnBindingImpl extends ActivitySelectWifiConnBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 5 slots hold the outer LinearLayout (0), the inner LinearLayout holding the include
        // (1), the status bar (2), the title-bar binding (3) and the RecyclerView found by id (4).
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.recyclerview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySelectWifiConnBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectWifiConnBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 observed local fields, numbered as in onFieldChange: 0 for the view model and 1
        // for the title bar.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // Requires an AppComponent up front, because executeBindings calls getAppComponent without
        // a null check.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags mapBindings used on the bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x10 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask because 0x10 by itself already triggers every branch.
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
        // Reports true while the included title bar still has pending work, even if this mask is
        // 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than 41 and 25; a mistyped value fails with
        // ClassCastException.
        if (41 == variableId) {
            setInmmerseVm((com.ixrotro.sport.module.app.ImmerseViewModel) variable);
        }
        else if (25 == variableId) {
            setActivity((com.ixrotro.sport.module.device.activity.SelectWifiConnActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInmmerseVm(@Nullable com.ixrotro.sport.module.app.ImmerseViewModel InmmerseVm) {
        // Registers the new model as local field 0 before storing it, so its property changes call
        // onFieldChange.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        // Sets bit 0x1, which makes only the drawable branch run on the next pass.
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.ixrotro.sport.module.device.activity.SelectWifiConnActivity Activity) {
        // Stores the activity without marking anything dirty; no binding step reads mActivity.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner to the included title bar as well.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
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
        // Id 0 (any property changed) marks 0x1 and id 57 marks 0x8, and both lead to the drawable
        // being reread. Other ids return false and cause no rebind.
        if (fieldId == 0) {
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
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Sets 0x2, which no branch in executeBindings tests; the title bar's own pass does the
        // work.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copies and zeroes the mask atomically so concurrent setters set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int inmmerseVmOtherwise = 0;
        com.ixrotro.sport.module.app.ImmerseViewModel inmmerseVm = mInmmerseVm;
        android.graphics.drawable.Drawable inmmerseVmGetImmerseDrawable = null;

        if ((dirtyFlags & 0x10L) != 0) {
                // For example, a model change alone gives 0x1 & 0x10 == 0, so the height is not
                // reread.
                inmmerseVmOtherwise = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // The test is true for 0x1, 0x8 or 0x10. With a null model the drawable stays null and the
        // image is cleared.
        if ((dirtyFlags & 0x19L) != 0) {



                    if (inmmerseVm != null) {
                        // read inmmerseVm.immerseDrawable
                        inmmerseVmGetImmerseDrawable = inmmerseVm.getImmerseDrawable();
                    }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusBar, inmmerseVmGetImmerseDrawable);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Visibility comes from checkSupportImmerseStateBar, and height from the status-bar
            // height read above.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, inmmerseVmOtherwise);
        }
        // Executes the title bar's pending bindings on every pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
