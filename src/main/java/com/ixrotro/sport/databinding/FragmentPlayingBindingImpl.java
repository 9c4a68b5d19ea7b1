/*
 * Binds the playing-screen layout to a PlayingFragment and a PlayingViewModel. It turns their
 * methods into click listeners and applies two one-time status-bar and visibility settings through
 * AppComponent. Setting either variable ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Only the view model is registered for change notifications, so a whole-object change on it marks
 * its bit again, while the fragment is picked up only when it is set. The click listeners are
 * small cached holder classes that forward each click to the current variable.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

public class FragmentPlayingBindingImpl extends FragmentPlayingBinding  {

    /**
     * Null because this layout has no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 12 to 30 of the 31-entry array that mapBindings fills;
        // slots 0 to 11 are not in this map and are the bound views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_img, 12);
        sViewsWithIds.put(R.id.cover_blur_img, 13);
        sViewsWithIds.put(R.id.program_layout, 14);
        sViewsWithIds.put(R.id.genre_tv, 15);
        sViewsWithIds.put(R.id.program_name_tv, 16);
        sViewsWithIds.put(R.id.count_tv, 17);
        sViewsWithIds.put(R.id.dj_cover_iv, 18);
        sViewsWithIds.put(R.id.dj_name, 19);
        sViewsWithIds.put(R.id.player_action_view, 20);
        sViewsWithIds.put(R.id.music_name, 21);
        sViewsWithIds.put(R.id.progress_bar, 22);
        sViewsWithIds.put(R.id.time_tv, 23);
        sViewsWithIds.put(R.id.rl_collect, 24);
        sViewsWithIds.put(R.id.tv_clock_close, 25);
        sViewsWithIds.put(R.id.list, 26);
        sViewsWithIds.put(R.id.plan_toast_layout, 27);
        sViewsWithIds.put(R.id.ll_plan, 28);
        sViewsWithIds.put(R.id.tv_plan_time, 29);
        sViewsWithIds.put(R.id.plan_toast_tv, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl3 mVmOnActionPlayOrPauseEventAndroidViewViewOnClickListener;
    /**
     * Each listener holder is created the first time it is needed and then reused; executeBindings
     * only swaps the target it forwards to.
     */
    private OnClickListenerImpl2 mVmOnActionNextEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnCloseEventAndroidViewViewOnClickListener;
    // dirty flags: 0x1 vm, 0x2 fragment, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public FragmentPlayingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns 31 slots, indexed as in sViewsWithIds, which
        // the private constructor then casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentPlayingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields: slot 0, the view model registered in
        // setVm.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (com.ixrotro.sport.view.SensorPercentageImageLayout) bindings[13]
            , (com.ixrotro.sport.view.SensorPercentageImageLayout) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            );
        // Fails early when no binding component was supplied, because executeBindings calls
        // getAppComponent on it to set visibility and height.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the tags the bound views carried for mapping; setRootTag below stores this
        // binding on the root view instead.
        this.actionNextIb.setTag(null);
        this.actionPlayerIb.setTag(null);
        this.closeIb.setTag(null);
        this.llClockClose.setTag(null);
        this.llCollect.setTag(null);
        this.llDown.setTag(null);
        this.llShare.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        this.tvCollectProgram.setTag(null);
        this.tvDownload.setTag(null);
        this.tvShare.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings runs every block, including
        // the status-bar and visibility reads.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every block in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these two ids are handled, and they are the same ids the setters pass to
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (51 == variableId) {
            setFragment((com.ixrotro.sport.module.playing.ui.PlayingFragment) variable);
        }
        else if (20 == variableId) {
            setVm((com.ixrotro.sport.module.playing.vm.PlayingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixrotro.sport.module.playing.ui.PlayingFragment Fragment) {
        // The fragment is stored without registering for changes, so changes inside it are not
        // noticed until setFragment is called again.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 makes executeBindings rebuild only the fragment click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.ixrotro.sport.module.playing.vm.PlayingViewModel Vm) {
        // Registers the view model as observed field 0, so that its change events reach
        // onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 passed to the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.ixrotro.sport.module.playing.vm.PlayingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.ixrotro.sport.module.playing.vm.PlayingViewModel Vm, int fieldId) {
        // fieldId 0 signals a change to the whole object: it marks the vm bit and returns true so
        // a rebind follows. Changes to single properties return false and leave the views as they
        // are.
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
        // Reading and zeroing the flags under the lock means a setter that runs during binding
        // sets fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.module.playing.ui.PlayingFragment fragment = mFragment;
        com.ixrotro.sport.module.playing.vm.PlayingViewModel vm = mVm;
        // These locals stay false, null or 0 unless their block runs; a null listener passed to
        // setOnClickListener below removes the earlier one.
        boolean notSuser = false;
        com.ixrotro.sport.databinding.FragmentPlayingBindingImpl.OnClickListenerImpl1 vmOnCloseEventAndroidViewViewOnClickListener = null;
        com.ixrotro.sport.databinding.FragmentPlayingBindingImpl.OnClickListenerImpl2 vmOnActionNextEventAndroidViewViewOnClickListener = null;
        com.ixrotro.sport.databinding.FragmentPlayingBindingImpl.OnClickListenerImpl3 vmOnActionPlayOrPauseEventAndroidViewViewOnClickListener = null;
        com.ixrotro.sport.databinding.FragmentPlayingBindingImpl.OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        int statusBarHeightFragment = 0;

        // Mask 0x5 is the vm bit or the full bit. After setVm alone the flags are 0x1: 0x1 & 0x5
        // is nonzero, so the three vm listeners are rebuilt. 0x1 & 0x6 and 0x1 & 0x4 are zero, so
        // the fragment listener and status-bar settings stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null vm these listeners stay null, so clicks on the next, play and close
                // buttons are cleared rather than left pointing at an old model.
                if(vm != null) {
                    // read vm::onCloseEvent
                    vmOnCloseEventAndroidViewViewOnClickListener = (((mVmOnCloseEventAndroidViewViewOnClickListener == null) ? (mVmOnCloseEventAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnCloseEventAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(vm != null) {
                    // read vm::onActionNextEvent
                    vmOnActionNextEventAndroidViewViewOnClickListener = (((mVmOnActionNextEventAndroidViewViewOnClickListener == null) ? (mVmOnActionNextEventAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnActionNextEventAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(vm != null) {
                    // read vm::onActionPlayOrPauseEvent
                    vmOnActionPlayOrPauseEventAndroidViewViewOnClickListener = (((mVmOnActionPlayOrPauseEventAndroidViewViewOnClickListener == null) ? (mVmOnActionPlayOrPauseEventAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmOnActionPlayOrPauseEventAndroidViewViewOnClickListener).setValue(vm));
                }
            }
        }
        // Mask 0x6 is the fragment bit or the full bit.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
            }
        }
        // Read only on full invalidation, so later vm or fragment changes do not refresh the user
        // check or the status-bar height; invalidateAll is needed for that.
        if ((dirtyFlags & 0x4L) != 0) {
            // read !UserInfoUtil.isSuser()
            notSuser = !com.ralnozo.core.utils.UserInfoUtil.isSuser();
            // read ViewUtils.getStatusBarHeight()
            statusBarHeightFragment = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setValue returns null for a null target, so each call attaches either a live
            // listener or none.
            this.actionNextIb.setOnClickListener(vmOnActionNextEventAndroidViewViewOnClickListener);
            this.actionPlayerIb.setOnClickListener(vmOnActionPlayOrPauseEventAndroidViewViewOnClickListener);
            this.closeIb.setOnClickListener(vmOnCloseEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // One listener serves all seven views; PlayingFragment.onClick receives the clicked
            // view and has to tell them apart itself.
            this.llClockClose.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llCollect.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llDown.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llShare.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvCollectProgram.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvDownload.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvShare.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // llCollect visibility follows the negated isSuser result, and the status bar's
            // visibility and height come from ViewUtils; all three go through the supplied
            // AppComponent.
            this.mBindingComponent.getAppComponent().setVisibility(this.llCollect, notSuser);
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeightFragment);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.playing.vm.PlayingViewModel value;
        /**
         * Stores the target and returns this holder, or null when the target is null, so that no
         * listener gets attached.
         */
        public OnClickListenerImpl3 setValue(com.ixrotro.sport.module.playing.vm.PlayingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's play-or-pause handler.
            this.value.onActionPlayOrPauseEvent(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.playing.vm.PlayingViewModel value;
        /**
         * Same null rule as the other holders: a null model yields no listener.
         */
        public OnClickListenerImpl2 setValue(com.ixrotro.sport.module.playing.vm.PlayingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's next-item handler.
            this.value.onActionNextEvent(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.playing.ui.PlayingFragment value;
        /**
         * Returns null for a null fragment so the seven views lose their click listener.
         */
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.playing.ui.PlayingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the fragment, which is shared by all seven views.
            this.value.onClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.playing.vm.PlayingViewModel value;
        /**
         * Same null rule as the other holders: a null model yields no listener.
         */
        public OnClickListenerImpl1 setValue(com.ixrotro.sport.module.playing.vm.PlayingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's close handler.
            this.value.onCloseEvent(arg0); 
        }
    }
}
