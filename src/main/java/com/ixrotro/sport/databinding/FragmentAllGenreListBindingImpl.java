/*
 * Concrete binding for the genre list. It has no variables and binds only the status bar, while
 * relaying invalidation, pending checks, lifecycle owner and execution to both included bindings.
 * The constructor maps 6 slots and calls invalidateAll, which sets 0x4. Callbacks from the
 * empty-state layout set 0x1 and those from the title bar set 0x2; neither bit is read for this
 * binding's own views.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

public class FragmentAllGenreListBindingImpl extends FragmentAllGenreListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 6 slots: the empty-state include hangs off the root (slot 0) at slot 4, and
        // the title-bar include hangs off the title container (slot 1) at slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_home"},
            new int[] {4},
            new int[] {com.ixrotro.sport.R.layout.layout_empty_home});
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // tflGenre has an id but no expression, so it gets fixed slot 5.
        sViewsWithIds.put(R.id.tfl_genre, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAllGenreListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAllGenreListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves field 0 for llNoNet and field 1 for the title bar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixrotro.sport.databinding.LayoutEmptyHomeBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[5]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // The status-bar adapters are reached through getAppComponent, so the component type is
        // checked here.
        ensureBindingComponentIsNotNull(AppComponent.class);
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
                // 0x4 is the full-refresh bit; both included bindings are invalidated next so the
                // whole screen rebinds.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        llNoNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is checked in this binding first, then in the title bar, then in the
            // empty-state layout; the first hit returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (llNoNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, so their live-data observers follow this
        // fragment's lifecycle.
        this.llNoNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlNoNet((com.ixrotro.sport.databinding.LayoutEmptyHomeBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNoNet(com.ixrotro.sport.databinding.LayoutEmptyHomeBinding LlNoNet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // An empty-state change sets 0x1, which leaves the status bar untouched and
                    // only lets the pass reach executeBindingsOn(llNoNet).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A title-bar change sets 0x2, handled the same way through
                    // executeBindingsOn(titleBar).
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
            // Snapshot and clear under the lock, so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarViewResizeHeight = 0;

        // The status-bar values are computed only on a full refresh. For example, with a mask of
        // 0x3 from two child changes, both checks fail.
        if ((dirtyFlags & 0x4L) != 0) {
            statusBarViewResizeHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x4L) != 0) {

            mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarViewResizeHeight);
        }
        // The included bindings run after the status bar, title bar first, then the empty-state
        // layout.
        executeBindingsOn(titleBar);
        executeBindingsOn(llNoNet);
    }
    /**
     * Replaced by 0x4 through the constructor's invalidateAll before any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
