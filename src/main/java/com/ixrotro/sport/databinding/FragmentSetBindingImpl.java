/*
 * Binds the fragment_set layout: a root LinearLayout, a title container holding an included title
 * bar, a status bar image, and fourteen id-tagged rows and labels. Construction maps eighteen
 * slots, requires a binding component that supplies AppComponent, and sets the full-refresh flag.
 * When that flag is set, executeBindings applies the status bar's visibility and height through
 * AppComponent using ViewUtils. It then always executes the title bar. The title bar reports its
 * own changes through onFieldChange, which sets a separate flag that refreshes only the title bar.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentSetBindingImpl extends FragmentSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: slot 0 is the root, slot 1 the title container, slot 2 the status bar
        // image, slot 3 the included title bar, and slots 4 to 17 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include sits inside slot 1, and its binding is stored in slot 3 of the mapped array.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.fl_network_set, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.fl_play_set, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.fl_set_pwd, 6);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_setpwd, 7);
        sViewsWithIds.put(com.ixrotro.sport.R.id.fl_clear, 8);
        sViewsWithIds.put(com.ixrotro.sport.R.id.cache_size_tv, 9);
        sViewsWithIds.put(com.ixrotro.sport.R.id.fl_version, 10);
        sViewsWithIds.put(com.ixrotro.sport.R.id.version_tv, 11);
        sViewsWithIds.put(com.ixrotro.sport.R.id.fl_about, 12);
        sViewsWithIds.put(com.ixrotro.sport.R.id.fl_user_agreement, 13);
        sViewsWithIds.put(com.ixrotro.sport.R.id.fl_privacy_policy, 14);
        sViewsWithIds.put(com.ixrotro.sport.R.id.fl_feedback, 15);
        sViewsWithIds.put(com.ixrotro.sport.R.id.fl_testtab, 16);
        sViewsWithIds.put(com.ixrotro.sport.R.id.exit_tv, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must agree with sIncludes and sViewsWithIds. A mismatch makes a cast
        // fail or hands the wrong view to a parameter of the same type.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // executeBindings calls getAppComponent on the binding component, so a missing component
        // is rejected here rather than at bind time.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the binding tags on the tagged views once mapping is done.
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
                // Assigns rather than ORs: the full-refresh bit 0x2 replaces any pending 0x1, and
                // the title bar is invalidated on its own just after.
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
        // Also returns true when only the included title bar has pending work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Example: a title bar change with fieldId 0 ORs 0x1 into mDirtyFlags. Any other fieldId
        // returns false and leaves the flags unchanged.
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
        // Reads and resets the flags under the lock, so updates made during this pass leave flags
        // set for a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The height is read only on a full refresh and stays 0 otherwise. It is used only
            // inside the same 0x2 condition below, so the 0 is never applied.
            AppComponentGetStatusBarHeightAppComponent = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Visibility follows ViewUtils.checkSupportImmerseStateBar, and the height is the
            // status bar height read above.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, AppComponentGetStatusBarHeightAppComponent);
        }
        // Runs on every pass, including when only 0x1 was set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
