/*
 * Binds a layout whose root is a NestedScrollView and which holds a title container with an
 * included title bar binding and a status bar image. Construction maps the view tree into seven
 * slots, requires a binding component that supplies AppComponent, and sets the full-refresh flag.
 * When executeBindings sees that flag, it sets the status bar image's visibility and height
 * through AppComponent using values from ViewUtils. It then executes the included title bar on
 * every pass. Changes reported by the title bar set only a separate flag, so they rebind the title
 * bar without redoing the status bar work.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentSelectIndustryChildNewBindingImpl extends FragmentSelectIndustryChildNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: slot 0 is the root, slots 1 and 2 are the views later untagged as
        // llTitleLayout and statusBar, slot 3 is the included title bar, and slots 4 to 6 come
        // from sViewsWithIds. The include sits inside slot 1 and its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.select_industry, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tfl_select, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.next_action, 6);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentSelectIndustryChildNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a seven-slot array using sIncludes and
        // sViewsWithIds, and the private constructor then reads the views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSelectIndustryChildNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[5]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // Fails fast when the binding component does not supply AppComponent, because
        // executeBindings calls getAppComponent on it.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 is the flag that drives the status bar work, and
                // any pending 0x1 is covered because the title bar is invalidated on the next
                // line.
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
        // Pending work in the included title bar counts too, so this returns true even when this
        // binding's own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included title bar, is the only observed field, and other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 means the title bar reported a general change. Only that case sets flag 0x1,
        // and 0x1 alone does not trigger the status bar update in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        int AppComponentGetStatusBarHeightAppComponent = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during execution then sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            AppComponentGetStatusBarHeightAppComponent = ViewUtils.getStatusBarHeight();
        }
        // Example: after a title bar change dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so this block
        // is skipped and only the title bar below is executed.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, AppComponentGetStatusBarHeightAppComponent);
        }
        // Runs on every pass, whichever flags were set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
