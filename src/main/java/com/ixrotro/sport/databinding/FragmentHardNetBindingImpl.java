/*
 * Binds a fragment layout by filling a fourteen-slot array from the view tree, passing the slots
 * to the base class, and then marking the binding dirty so a first pass runs. invalidateAll and
 * title-bar changes set bits in mDirtyFlags under the lock. executeBindings takes and clears those
 * bits, sizes and shows the status-bar view through the AppComponent, and then runs the title
 * bar's own pending bindings. It needs a non-null binding component, and it keeps no layout
 * variables.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentHardNetBindingImpl extends FragmentHardNetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the layout that includes include_title_bar, and the binding of that included
        // layout goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        // These views are found by resource ID, each mapped to its slot in the bindings array.
        // Slots 0 to 3 are not listed here because they come from binding tags or from the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.ll_net_edit, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_wifi_name, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.icon_wifi, 6);
        sViewsWithIds.put(com.ixrotro.sport.R.id.edit, 7);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_edit_action, 8);
        sViewsWithIds.put(com.ixrotro.sport.R.id.ll_wifi_suc, 9);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_suc_action, 10);
        sViewsWithIds.put(com.ixrotro.sport.R.id.ll_wifi_fail, 11);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_not_action, 12);
        sViewsWithIds.put(com.ixrotro.sport.R.id.ll_wifi_not, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHardNetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object[14] whose indexes match sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHardNetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the included title bar is observed, as local field
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Throws when no binding component was given, because executeBindings calls
        // getAppComponent on it.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Views found by binding tag have those tags cleared once they are found.
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, and that bit drives the status-bar step. The included
                // title bar is invalidated separately.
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
        // Pending work in the included title bar also counts as pending here, because
        // executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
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
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets bit 0x1. executeBindings does not test this bit and runs
                        // the title bar's bindings on every pass.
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
            // The flags are copied and cleared under the lock, so bits set by another thread
            // during this pass stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: just after invalidateAll, dirtyFlags is 0x2, so both AppComponent calls run
            // with the ViewUtils values. A pass started only by a title-bar change has 0x2 clear
            // and skips them.
            mBindingComponent.getAppComponent().setVisibility(statusBar, ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(statusBar, ViewUtils.getStatusBarHeight());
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
