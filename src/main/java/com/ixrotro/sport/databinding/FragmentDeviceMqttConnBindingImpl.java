/*
 * Binds the MQTT device connection layout. Its only computed output is the status bar image: on a
 * full refresh it is shown or hidden, and its height set, through the AppComponent of the binding
 * component. The nested title bar binding is invalidated, checked, rebound and given the lifecycle
 * owner along with this one. mDirtyFlags holds the state: 0x2 means a full refresh is due and 0x1
 * means the title bar changed. invalidateAll sets 0x2 and schedules a rebind. executeBindings
 * snapshots and clears the flags, applies the status bar values only when 0x2 was set, and then
 * runs the title bar.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentDeviceMqttConnBindingImpl extends FragmentDeviceMqttConnBinding {

    /**
     * Describes one include: the title row in slot 1 contains include_title_bar, whose binding
     * goes to slot 3 of an 11-slot array.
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
        // Views found only by id take slots 4 to 10. Slots 0 to 2 belong to the tagged root, title
        // row and status bar image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.rl_music_cache_layout, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.iv_mqtt_device, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_notice, 6);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_reconn, 7);
        sViewsWithIds.put(com.ixrotro.sport.R.id.ll_device_info, 8);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_device_id, 9);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_service_id, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceMqttConnBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots: 0 root, 1 llTitleLayout, 2 statusBar, 3 titleBar, 4
        // rlMusicCacheLayout, 5 ivMqttDevice, 6 tvNotice, 7 tvReconn, 8 llDeviceInfo, 9
        // tvDeviceId, 10 tvServiceId.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceMqttConnBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the observed local fields. Local id 0 is titleBar, whose changes come back
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // A null binding component fails here with an exception, instead of later in
        // executeBindings, which calls getAppComponent on it.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Removes the binding tags that mapBindings used to locate the tagged views.
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // This is called only after every field is set. It turns the all-ones initial flags into
        // 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment discards a pending 0x1. That is harmless, since 0x2 already
                // covers the status bar and the title bar is always run.
                mDirtyFlags = 0x2L;
        }
        // Invalidation is passed down so the title bar is also rebound in full.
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
        // Pending title bar work counts here too, because executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Sharing the owner keeps any lifecycle-aware data in the title bar tied to the same
        // lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 (the title bar) is watched. Other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only the whole-object change id 0 marks 0x1 and returns true, which asks for a rebind.
        // Any narrower field change is ignored.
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
            // The flags are read and reset inside the lock, so a change flagged while this pass
            // runs survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int StatusBarHeight1 = 0;
        // This tests only bit 0x2. After invalidateAll the flags are 0x2, so the height is read
        // and applied. A title bar change alone (0x1) leaves the status bar untouched.
        if ((dirtyFlags & 0x2L) != 0) {

                StatusBarHeight1 = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The status bar image is shown according to ViewUtils.checkSupportImmerseStateBar()
            // and sized to the height read above, both via AppComponent.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, StatusBarHeight1);
        }
        // The title bar's pending bindings are always run, after this layout's own.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every variable id is reported as handled.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
