/*
 * Concrete binding for the program-list layout: it sizes and shows the status bar placeholder
 * image from the system status bar and passes work on to the included title bar. The only state it
 * tracks is mDirtyFlags, where 0x2 means a full refresh and 0x1 a change from the title bar
 * binding. invalidateAll and hasPendingBindings both cover the child as well. The status bar is
 * set up through AppComponent, so a binding component of that type has to be present when the
 * constructor runs.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;

public class FragmentProgramListBindingImpl extends FragmentProgramListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots in the bindings array; the include_title_bar layout fills slot 3 and sits
        // inside the view at slot 1, the title layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
                , new String[]{"include_title_bar"}
                , new int[]{3}
                , new int[]{com.ixrotro.sport.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.swipe_layout, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.rv_list, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProgramListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 matches slots 0 to 5: root, title layout, status bar, title bar, swipe layout and
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentProgramListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the title bar binding that onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
                , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
        );
        // Fails at construction when no AppComponent is available, instead of later when
        // executeBindings calls getAppComponent.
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
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh also rebinds the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the title bar so both bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 0x1. executeBindings tests only 0x2, so this bit leads to a pass whose
     * only effect is running the title bar's bindings.
     */
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Copies and clears the flags under the lock, so changes that arrive during the pass leave
        // a bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarHeightInt0 = 0;

        // The height is read only on a full refresh (bit 0x2). After a title bar change alone the
        // flags are 0x1, both tests fail, and the status bar keeps its size and visibility.
        if ((dirtyFlags & 0x2L) != 0) {
            statusBarHeightInt0 = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Visibility depends on whether immersive status bars are supported, and the height is
            // the status bar height read above.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeightInt0);
        }
        // Runs the child's pending bindings last, after this binding's own views are set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
