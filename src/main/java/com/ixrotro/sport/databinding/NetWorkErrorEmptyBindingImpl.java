/*
 * Binds an ImmerseViewModel to the network-error layout: a status-bar ImageView shows the model's
 * immerse drawable, and its visibility and height come from core view utilities. Setters and
 * observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views they cover. The
 * included title bar is invalidated, checked for pending work and executed together with this
 * binding, so both refresh in the same pass.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

public class NetWorkErrorEmptyBindingImpl extends NetWorkErrorEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Reserves six binding slots; slot 1 (the Bar layout) holds the include_title_bar layout,
        // whose binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        // These views are found by id rather than by tag: normal_container goes to slot 4 and
        // toast to slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.normal_container, 4);
        sViewsWithIds.put(R.id.toast, 5);
    }

    public NetWorkErrorEmptyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 6-slot array, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NetWorkErrorEmptyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, 0 for the view model and 1 for the title bar, matching
        // the cases in onFieldChange; slot 0 is the root RelativeLayout, which becomes
        // stateContainer.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Fails fast when the binding component cannot supply an AppComponent, because
        // executeBindings calls getAppComponent to set the status bar's visibility and height.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the tags that mapBindings used to locate these views.
        this.Bar.setTag(null);
        this.stateContainer.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8, so the first pass reads
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone selects every branch in executeBindings, because both masks, 0xd and
                // 0x8, include it.
                mDirtyFlags = 0x8L;
        }
        // Cascades to the included binding so that its views are also refreshed on the next pass.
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
        // 41 is the same id that setInmmerseVm passes to notifyPropertyChanged; any other id is
        // rejected with false and nothing is stored.
        if (41 == variableId) {
            setInmmerseVm((com.ixrotro.sport.module.app.ImmerseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInmmerseVm(@Nullable com.ixrotro.sport.module.app.ImmerseViewModel InmmerseVm) {
        // Moves the observer for local field 0 to the new model, so change events from the old
        // model no longer reach onFieldChange.
        updateRegistration(0, InmmerseVm);
        this.mInmmerseVm = InmmerseVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that its own inmmerseVm property changed.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the title bar so that any LiveData in the included layout
        // follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        // Set LiveData's lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateRegistration slots; returning true makes the base
        // class request a rebind, while false drops the event.
        switch (localFieldId) {
            case 0 :
                return onChangeInmmerseVm((com.ixrotro.sport.module.app.ImmerseViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInmmerseVm(com.ixrotro.sport.module.app.ImmerseViewModel InmmerseVm, int fieldId) {
        // Field id 0 reports that the whole model changed, so it sets flag 0x1, exactly as a new
        // model would.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // Field id 57 sets 0x4, which only refreshes the drawable; changes to any other
            // property are ignored.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change of the title bar binding sets 0x2; executeBindings updates no
        // view for that bit, and the child still runs through executeBindingsOn.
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
            // Takes a snapshot and clears the flags under the lock, so changes that arrive during
            // this pass set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.module.app.ImmerseViewModel inmmerseVm = mInmmerseVm;
        int inmmerseVmGetStatusBarHeight = 0;
        android.graphics.drawable.Drawable inmmerseVmImmerseDrawable = null;

        // 0xd is 0x1 | 0x4 | 0x8, so a new model, a drawable change or a full invalidation rereads
        // the drawable, while 0x2 alone skips it; with a null model the drawable stays null and
        // the image is cleared.
        if ((dirtyFlags & 0xdL) != 0) {

                if (inmmerseVm != null) {
                    // read inmmerseVm.immerseDrawable
                    inmmerseVmImmerseDrawable = inmmerseVm.getImmerseDrawable();
                }
        }
        // The height is read only on a full invalidation, so swapping the model (0x1) does not
        // measure the status bar again.
        if ((dirtyFlags & 0x8L) != 0) {

                // read com.ralnozo.core.utils.ViewUtils.getStatusBarHeight()
                inmmerseVmGetStatusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusBar, inmmerseVmImmerseDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Visibility and height go through AppComponent methods, which is why the constructor
            // requires a component.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, inmmerseVmGetStatusBarHeight);
        }
        // Runs the included binding's pending work on every pass, after this binding's own views
        // are set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inmmerseVm
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): inmmerseVm.immerseDrawable
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
