/*
 * Binds the backdoor layout's views. It maps the inflated view tree into a fixed slot array, hands
 * the typed views to the BackdoorBinding superclass, and sets the status bar view's height from
 * the system status bar height. Dirty bits in mDirtyFlags decide what executeBindings refreshes.
 * The included title bar binding is invalidated, checked for pending work and re-executed together
 * with this binding. An AppComponent must be supplied, because the height is applied through it.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.BR;
import com.ixrotro.sport.application.bind.AppComponent;

public class BackdoorBindingImpl extends BackdoorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 10 slots, one per mapped view. Slot 1 (the title layout) hosts
        // include_title_bar, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        // These IDs fill slots 4 to 9. Slot 0 (the root), 1 and 2 are filled from tagged views
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.content, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.test, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.pre, 6);
        sViewsWithIds.put(com.ixrotro.sport.R.id.host, 7);
        sViewsWithIds.put(com.ixrotro.sport.R.id.input, 8);
        sViewsWithIds.put(com.ixrotro.sport.R.id.ok, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BackdoorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 10-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BackdoorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable field 0 for titleBar, which onFieldChange
        // relies on.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // This fails early when no AppComponent is supplied, instead of failing later at
        // getAppComponent() in executeBindings.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clearing the binding tags of these views marks them as processed so the mapping is not
        // reused.
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial flags with 0x2, so the first pass sets the height.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here. The title bar's own invalidateAll covers its content,
                // so bit 0x1 is not needed.
                mDirtyFlags = 0x2L;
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
        // Pending work in the included title bar counts as pending for this binding too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Any other id is ignored and reports no
                // change.
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change marks bit 0x1. Changes to single properties return false
            // and schedule nothing.
            case BR._all: {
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
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarHeight = 0;

        // Example: with flags at 0x1 (title bar changed only), both height blocks are skipped and
        // only titleBar re-executes.
        if ((dirtyFlags & 0x2L) != 0) {

                statusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The height is applied through the binding component's AppComponent rather than set
            // on the view directly.
            mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
