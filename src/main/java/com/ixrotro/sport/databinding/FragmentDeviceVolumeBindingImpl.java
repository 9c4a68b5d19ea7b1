/*
 * Binds the device volume layout. On a full refresh it shows or hides the status bar image and
 * sets its height through the AppComponent held by the binding component. Invalidation,
 * pending-binding checks, rebinds and the lifecycle owner are passed on to the nested title bar
 * binding. Shared state is mDirtyFlags, where 0x2 marks a full refresh and 0x1 a title bar change.
 * invalidateAll sets 0x2 and requests a rebind. executeBindings takes and clears the flags,
 * applies the status bar values only under 0x2, and then runs the title bar.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentDeviceVolumeBindingImpl extends FragmentDeviceVolumeBinding {

    /**
     * One include is declared: the title row in slot 1 contains include_title_bar, bound into slot
     * 3 of 11 slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        // The seven views reached only by id take slots 4 to 10, after the tagged root, title row
        // and status bar image in slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.rl_music_cache_layout, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.vv, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.vv1, 6);
        sViewsWithIds.put(com.ixrotro.sport.R.id.circle_bar, 7);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_volume_plus, 8);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_volume_subtract, 9);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_volume_complete, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceVolumeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots: 0 root, 1 llTitleLayout, 2 statusBar, 3 titleBar, 4
        // rlMusicCacheLayout, 7 circleBar, 8 tvVolumePlus, 9 tvVolumeSubtract, 10
        // tvVolumeComplete. Slots 5 and 6 follow sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceVolumeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared: local id 0, the title bar.
        super(bindingComponent, root, 1
            , (com.ixrotro.sport.view.CirclePercentBar) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // getAppComponent is called on mBindingComponent in executeBindings, so a null component
        // is refused here with an exception.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the binding tags that mapBindings needed to find the tagged views.
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        // Ties this binding to the root view, so DataBindingUtil can look it up from that view.
        setRootTag(root);
        // Called only after every field is ready. It resets the all-ones starting flags to 0x2 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is overwritten, not ORed, so 0x1 is cleared. That is harmless, because
                // 0x2 triggers the status bar update and the title bar runs on every pass.
                mDirtyFlags = 0x2L;
        }
        // The nested title bar is also fully refreshed.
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
        // Pending work in the title bar counts as pending here, because executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 (titleBar) is observed. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only id 0, the whole-object change, sets 0x1 and returns true so that a rebind is
        // requested. Other field ids return false.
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
            // The flags are taken and zeroed in one locked step, so a flag raised during this pass
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int StatusBarHeight1 = 0;
        // Only bit 0x2 is tested. With flags 0x2 the height is fetched. With 0x1 alone it stays 0
        // and is never applied, because the block below is skipped too.
        if ((dirtyFlags & 0x2L) != 0) {

                StatusBarHeight1 = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The status bar image's visibility comes from ViewUtils.checkSupportImmerseStateBar()
            // and its height from the value above, both set via AppComponent.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, StatusBarHeight1);
        }
        // The title bar's own pending bindings always run last.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept, and every id is reported as set.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
