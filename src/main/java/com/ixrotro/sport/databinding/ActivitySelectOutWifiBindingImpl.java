/*
 * Binds a Wi-Fi selection screen's status-bar image and its included title bar to an
 * ImmerseViewModel, tracking pending work as bits in mDirtyFlags. Setters and property-change
 * callbacks only OR bits into that mask and ask for a rebind. executeBindings later takes a
 * snapshot of the mask, clears it under the object lock, and redraws only the parts whose bits are
 * set. A full invalidation (bit 0x10) also reapplies the status bar's visibility and height
 * through the AppComponent held by the binding component, which the constructor requires.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;

public class ActivitySelectOutWifiBindingImpl extends ActivitySelectOutWifiBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five binding slots are: 0 the outer LinearLayout, 1 the inner LinearLayout that
        // holds the include, 2 the status-bar ImageView, 3 the included title-bar binding and 4
        // the RecyclerView, which is located by its id.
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

    public ActivitySelectOutWifiBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectOutWifiBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 is the view model (registered in
        // setInmmerseVm) and 1 is the title bar, and onFieldChange switches on these same numbers.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // Fails at construction, rather than later in executeBindings, if the binding component
        // cannot supply the AppComponent used for visibility and height.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x10, so the first pass computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x10 alone already makes every branch of
                // executeBindings run.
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
        // Ids other than 41 and 25 return false, and a value of the wrong type throws
        // ClassCastException at the cast.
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
        // Moves change observation to this model under local field 0 before storing it, so
        // property changes in the new model reach onFieldChange.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.ixrotro.sport.module.device.activity.SelectWifiConnActivity Activity) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mActivity.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner, so its observations follow this
        // screen's lifecycle.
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
        // Field id 0 means any property may have changed and sets 0x1, like a newly set model. Id
        // 57 sets 0x8. Both bits fall inside the 0x19 drawable mask. Returning true reports that a
        // rebind is needed, and other ids are ignored.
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
        // A title-bar change sets 0x2, which matches no branch in executeBindings; the title bar
        // refreshes itself through executeBindingsOn.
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
            // Taking the snapshot and clearing the mask under the lock means a change that arrives
            // during the pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int inmmerseVmOtherwise = 0;
        com.ixrotro.sport.module.app.ImmerseViewModel inmmerseVm = mInmmerseVm;
        android.graphics.drawable.Drawable inmmerseVmGetImmerseDrawable = null;

        if ((dirtyFlags & 0x10L) != 0) {
                // The status-bar height is read only on a full invalidation, not when the view
                // model changes.
                inmmerseVmOtherwise = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // 0x19 is 0x1 | 0x8 | 0x10. For example, after setInmmerseVm the mask is 0x1: 0x1 & 0x19
        // is non-zero, so the drawable is refreshed, while 0x1 & 0x10 is 0, so visibility and
        // height are skipped. A null view model leaves the drawable null, which clears the image.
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

            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, inmmerseVmOtherwise);
        }
        // Runs on every pass, including passes where this binding's own mask was empty.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
