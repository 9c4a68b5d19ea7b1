/*
 * Binds the remote-control layout while the app runs, and its only binding effect is sizing and
 * showing the status-bar view. The constructor maps the view tree into 33 slots, passes them to
 * the abstract parent and calls invalidateAll, which sets the single dirty bit and schedules a
 * rebind. executeBindings reads and clears that bit under a lock, then has the AppComponent
 * adapters set the status bar's visibility and height. Besides its initial value, mDirtyFlags is
 * set only by invalidateAll, so the status bar is refreshed again only when invalidateAll is
 * called.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentRemoteControlBindingImpl extends FragmentRemoteControlBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings receives null for the includes.
        sIncludes = null;
        // Slots 2 to 32 are found by id; slot 0 (the root frame) and slot 1 (the status bar) carry
        // binding tags, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.iv_exit, 4);
        sViewsWithIds.put(R.id.tv_channel, 5);
        sViewsWithIds.put(R.id.tv_program_name, 6);
        sViewsWithIds.put(R.id.tv_musicname, 7);
        sViewsWithIds.put(R.id.iv_collect, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.fl_bottom, 10);
        sViewsWithIds.put(R.id.ll_rm_channel, 11);
        sViewsWithIds.put(R.id.tv_rm_channel_number, 12);
        sViewsWithIds.put(R.id.tv_rm_channel_name, 13);
        sViewsWithIds.put(R.id.iv_rm_play, 14);
        sViewsWithIds.put(R.id.iv_rm_next, 15);
        sViewsWithIds.put(R.id.iv_rm_volume, 16);
        sViewsWithIds.put(R.id.rl_pop_layout, 17);
        sViewsWithIds.put(R.id.tv_pop_title, 18);
        sViewsWithIds.put(R.id.tv_pop_title_hint, 19);
        sViewsWithIds.put(R.id.tv_pop_subtitle, 20);
        sViewsWithIds.put(R.id.tv_pop_subtitle2, 21);
        sViewsWithIds.put(R.id.tv_pop_subtitle_hint, 22);
        sViewsWithIds.put(R.id.tv_pop_subtitle_hint2, 23);
        sViewsWithIds.put(R.id.tv_pop_program_name, 24);
        sViewsWithIds.put(R.id.tv_pop_music_name, 25);
        sViewsWithIds.put(R.id.iv_pop_share, 26);
        sViewsWithIds.put(R.id.iv_rm_pop_play, 27);
        sViewsWithIds.put(R.id.iv_rm_pop_next, 28);
        sViewsWithIds.put(R.id.iv_rm_pop_volume, 29);
        sViewsWithIds.put(R.id.fl_top, 30);
        sViewsWithIds.put(R.id.tv_rm_top, 31);
        sViewsWithIds.put(R.id.icon_rm_close, 32);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRemoteControlBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-three slots cover the indexes 0 through 32 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentRemoteControlBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; each cast takes a slot by index, for example statusBar
        // from slot 1 and flBottom from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            );
        // executeBindings calls getAppComponent on mBindingComponent, so this check requires an
        // AppComponent and fails at construction if there is none.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags on the root frame and the status bar; mapBindings has already
        // used them.
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Without this first invalidation the status bar would never be sized, because nothing
        // else in the class sets the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so setting it marks the whole layout for rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every call returns true and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so an invalidateAll during the pass
            // sets the bit again for another rebind.
            mDirtyFlags = 0;
        }
        int viewUtilsGetStatusBarHeight = 0;

        // The status-bar height is read only on a full invalidation; otherwise it stays 0, and the
        // block below that uses it is skipped as well.
        if ((dirtyFlags & 0x1L) != 0) {
                viewUtilsGetStatusBarHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Visibility follows whether the immersive status bar is supported, and the height is
            // the value read above; both go through the AppComponent binding adapters.
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, viewUtilsGetStatusBarHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null (invalidate all)
    flag mapping end*/
}
