/*
 * Binds the collect detail layout. On a full refresh it shows or hides the status bar image and
 * sets its height through the AppComponent of the binding component. Invalidation, pending checks,
 * rebinds and the lifecycle owner are all passed on to the nested title bar binding. Shared state
 * is mDirtyFlags: bit 0x2 asks for a full refresh and bit 0x1 records a title bar change.
 * invalidateAll sets 0x2 and requests a rebind. executeBindings takes and clears the flags,
 * applies the status bar values only if 0x2 was set, and then runs the title bar.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentCollectDetailBindingImpl extends FragmentCollectDetailBinding {

    /**
     * Declares the one include: the view in slot 1 (the title row) contains include_title_bar,
     * whose binding lands in slot 3. The array holds 7 slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        // Views that are found only by id get slots 4 to 6. Slots 0 to 2 hold the tagged root,
        // title row and status bar image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.play_all_layout, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.swipe_layout, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.rv_list, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCollectDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 7 slots: 0 root, 1 llTitleLayout, 2
        // statusBar, 3 titleBar, 4 playAllLayout, 5 swipeLayout, 6 rvList. The private constructor
        // casts these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCollectDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only one, local id 0, is titleBar,
        // whose changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[5]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // executeBindings dereferences mBindingComponent, so a null binding component is rejected
        // here with an exception rather than at the first rebind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the binding tags that mapBindings used to locate the tagged views, so none is
        // left on them.
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        // This runs last, after every field is assigned. It replaces the all-ones initial flags
        // with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, so a pending 0x1 is dropped. That loses
                // nothing, since 0x2 already forces the status bar pass and the title bar runs
                // every time.
                mDirtyFlags = 0x2L;
        }
        // The nested layout is also fully refreshed, so a full refresh reaches every view.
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
        // Work pending in the title bar counts as pending here, because executeBindings runs it
        // too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (titleBar) exists. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 is the whole-object change id. Only that id sets 0x1 and returns true, which
        // makes the caller schedule a rebind.
        if (fieldId == 0) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag set by another thread
            // during this pass stays for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int StatusBarHeight1 = 0;
        // Only the full-refresh bit matters here. Flags 0x3 give 0x3 & 0x2 = 0x2, so the status
        // bar is updated. Flags 0x1 give 0, so only the title bar runs.
        if ((dirtyFlags & 0x2L) != 0) {

                StatusBarHeight1 = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Visibility follows ViewUtils.checkSupportImmerseStateBar(), and the height is the
            // value read above. Both are applied through AppComponent setters.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, StatusBarHeight1);
        }
        // The title bar's own pending bindings run after this layout's, whatever the flags held.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and every id is reported as set.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
