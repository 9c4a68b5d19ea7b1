/*
 * Connects the fragment_set_network view tree to its binding fields and sizes the status bar view
 * on full invalidates. Construction maps seven slots and assigns them to the superclass fields. It
 * then checks the component and queues the first bind. A lock-guarded dirty word is shared by
 * invalidateAll, the title bar listener and executeBindings. Each pass applies this binding's
 * status bar work and then the title bar's bindings.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.BR;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

/**
 * Binds fragment_set_network. A full invalidate sizes the status bar; the title bar is bound
 * after it. Dirty bits: 0x1 title bar, 0x2 full invalidate.
 */
public class FragmentSetNetworkBindingImpl extends FragmentSetNetworkBinding {

    /**
     * Seven slots: the include inside slot 1 puts its binding in slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        // The switches are numbered by layout order: play 4, download 5, traffic alert 6. The
        // root, llTitleLayout and statusBar are tagged views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_set_network_play, 4);
        sViewsWithIds.put(R.id.switch_set_network_download, 5);
        sViewsWithIds.put(R.id.switch_set_network_traffic_alert, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSetNetworkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array from a single walk of the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSetNetworkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the switches in name order, so slot 5 (download) comes before slot
        // 4 (play), followed by slot 6 (traffic alert). Swapping these casts would attach the
        // wrong switch to each field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.SwitchCompat) bindings[5]
            , (android.support.v7.widget.SwitchCompat) bindings[4]
            , (android.support.v7.widget.SwitchCompat) bindings[6]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // executeBindings relies on getAppComponent, so a null component is rejected here.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Only views tagged for binding need their tag cleared. The switches were found by id and
        // carry no such tag.
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // The dirty word becomes 0x2 instead of all ones, and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title bar's own flags are reset separately from this binding's.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending means bits are left in this binding or in the title bar.
     */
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

    /**
     * Keeps no variable and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner on to the title bar so it follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field 0 is the title bar. Any other field reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all change sets bit 0x1. A property-level change returns false.
     */
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are taken and cleared in one locked step, so nothing set during the bind is
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewUtilsGetStatusBarHeight = 0;

        // Only bit 0x2 triggers the height read. A pass caused only by the title bar (0x1) skips
        // it.
        if ((dirtyFlags & 0x2L) != 0) {

                // read com.ralnozo.core.utils.ViewUtils.getStatusBarHeight()
                viewUtilsGetStatusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Both calls go through AppComponent on the non-null component checked in the
            // constructor.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, viewUtilsGetStatusBarHeight);
        }
        // Runs on every pass, whatever the dirty bits.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
