/*
 * Binds the leisure playback screen's views to a fragment and a view model, and it only attaches
 * click listeners, never text or images. Setting either variable sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later reads and clears those bits to decide which group of
 * views gets new listeners: the fragment's single onClick handler goes to nine views, and the view
 * model's next, play-or-pause and onActionLaseEvent handlers go to three buttons. The view model
 * is also observed, so its own change notifications set its bit again. The nested listener classes
 * are cached per binding and re-pointed at the current target on each pass.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentPlayingLerisureQqsBindingImpl extends FragmentPlayingLerisureQqsBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the 26-entry bindings array, so slots 13 to 25 are
        // filled by id lookup; slot 0 is the root and slots 1 to 12 hold the other views passed to
        // the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.cover_img, 13);
        sViewsWithIds.put(com.ixrotro.sport.R.id.cover_blur_img, 14);
        sViewsWithIds.put(com.ixrotro.sport.R.id.program_layout, 15);
        sViewsWithIds.put(com.ixrotro.sport.R.id.program_name_tv, 16);
        sViewsWithIds.put(com.ixrotro.sport.R.id.program_name_tv2, 17);
        sViewsWithIds.put(com.ixrotro.sport.R.id.player_action_view, 18);
        sViewsWithIds.put(com.ixrotro.sport.R.id.leisure_progress_bar, 19);
        sViewsWithIds.put(com.ixrotro.sport.R.id.leisure_time_tv, 20);
        sViewsWithIds.put(com.ixrotro.sport.R.id.leisure_duration_time_tv, 21);
        sViewsWithIds.put(com.ixrotro.sport.R.id.music_name, 22);
        sViewsWithIds.put(com.ixrotro.sport.R.id.rl_collect, 23);
        sViewsWithIds.put(com.ixrotro.sport.R.id.leisure_img_paly_mode, 24);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_clock_close, 25);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // cached click listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on first use in executeBindings and then reused, so later
     * passes do not allocate new listener objects.
     */
    private OnClickListenerImpl3 mVmOnActionLaseEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnActionNextEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnActionPlayOrPauseEventAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPlayingLerisureQqsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: the highest slot used, 25, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentPlayingLerisureQqsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable local field, slot 0, which setVm uses
        // for the view model.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (com.ixrotro.sport.view.SensorPercentageImageLayout) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.SeekBar) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (com.ixrotro.sport.view.AlwaysMarqueeTextView) bindings[22]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
        );
        this.closeIb.setTag(null);
        this.leisureActionLastIb.setTag(null);
        this.leisureActionNextIb.setTag(null);
        this.leisureActionPlayerIb.setTag(null);
        this.llClockClose.setTag(null);
        this.llCollect.setTag(null);
        this.llDown.setTag(null);
        this.llPalyMode.setTag(null);
        this.llShare.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCollectProgram.setTag(null);
        this.tvDownload.setTag(null);
        this.tvShare.setTag(null);
        // Tags the root with this binding, and invalidateAll then schedules the first full pass
        // with bit 0x4.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is still waiting for executeBindings to consume it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (51 == variableId) {
            setFragment((com.ixrotro.sport.palying_qqs.QQSPlayingLeisureFragment) variable);
        } else if (20 == variableId) {
            setVm((com.ixrotro.sport.palying_qqs.QQSPlayingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixrotro.sport.palying_qqs.QQSPlayingLeisureFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding with id 51 before scheduling the rebind that attaches
        // the fragment's listener.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.ixrotro.sport.palying_qqs.QQSPlayingViewModel Vm) {
        // Registers the new view model as observable local field 0 in place of the previous one,
        // so its change notifications reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.ixrotro.sport.palying_qqs.QQSPlayingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets the view model bit; notifications for any other field id return false
     * and cause no rebind.
     */
    private boolean onChangeVm(com.ixrotro.sport.palying_qqs.QQSPlayingViewModel Vm, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.palying_qqs.QQSPlayingLeisureFragment fragment = mFragment;
        com.ixrotro.sport.palying_qqs.QQSPlayingViewModel vm = mVm;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnActionNextEventAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnActionPlayOrPauseEventAndroidViewViewOnClickListener = null;

        // Mask 0x6 is the fragment bit plus the full-refresh bit. For example, after only setVm
        // the flags are 0x1, 0x1 & 0x6 is 0, and the nine fragment-driven views keep their current
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null fragment the local stays null, so the step below removes the listener
            // from all nine views.
            if (fragment != null) {
                // read fragment::onClick
                fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
            }
        }
        android.view.View.OnClickListener vmOnActionLaseEventAndroidViewViewOnClickListener = null;
        // Mask 0x5 is the view model bit plus the full-refresh bit: flags of 0x1 or 0x4 both pass,
        // but 0x2 alone does not.
        if ((dirtyFlags & 0x5L) != 0) {
            if (vm != null) {
                // read vm::onActionNextEvent
                vmOnActionNextEventAndroidViewViewOnClickListener = (((mVmOnActionNextEventAndroidViewViewOnClickListener == null) ? (mVmOnActionNextEventAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnActionNextEventAndroidViewViewOnClickListener).setValue(vm));
                // read vm::onActionPlayOrPauseEvent
                vmOnActionPlayOrPauseEventAndroidViewViewOnClickListener = (((mVmOnActionPlayOrPauseEventAndroidViewViewOnClickListener == null) ? (mVmOnActionPlayOrPauseEventAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnActionPlayOrPauseEventAndroidViewViewOnClickListener).setValue(vm));
                // read vm::onActionLaseEvent
                vmOnActionLaseEventAndroidViewViewOnClickListener = (((mVmOnActionLaseEventAndroidViewViewOnClickListener == null) ? (mVmOnActionLaseEventAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmOnActionLaseEventAndroidViewViewOnClickListener).setValue(vm));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All nine views share one listener, so the fragment's onClick has to tell them apart
            // by the View it receives.
            this.closeIb.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llClockClose.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llCollect.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llDown.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llPalyMode.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llShare.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvCollectProgram.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvDownload.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvShare.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null view model leaves all three locals null, which clears the listeners on these
            // three buttons.
            this.leisureActionLastIb.setOnClickListener(vmOnActionLaseEventAndroidViewViewOnClickListener);
            this.leisureActionNextIb.setOnClickListener(vmOnActionNextEventAndroidViewViewOnClickListener);
            this.leisureActionPlayerIb.setOnClickListener(vmOnActionPlayOrPauseEventAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to the fragment given to setValue. setValue returns null for a null fragment
     * so that no listener is installed; otherwise it returns itself so the cached instance can be
     * reused.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixrotro.sport.palying_qqs.QQSPlayingLeisureFragment value;

        public OnClickListenerImpl setValue(com.ixrotro.sport.palying_qqs.QQSPlayingLeisureFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    /**
     * Follows the same pattern as OnClickListenerImpl but forwards clicks to the view model's
     * onActionNextEvent.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.ixrotro.sport.palying_qqs.QQSPlayingViewModel value;

        public OnClickListenerImpl1 setValue(com.ixrotro.sport.palying_qqs.QQSPlayingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActionNextEvent(arg0);
        }
    }

    /**
     * Follows the same pattern, forwarding clicks to the view model's onActionPlayOrPauseEvent.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.ixrotro.sport.palying_qqs.QQSPlayingViewModel value;

        public OnClickListenerImpl2 setValue(com.ixrotro.sport.palying_qqs.QQSPlayingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActionPlayOrPauseEvent(arg0);
        }
    }

    /**
     * Follows the same pattern, forwarding clicks to the view model's onActionLaseEvent.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.ixrotro.sport.palying_qqs.QQSPlayingViewModel value;

        public OnClickListenerImpl3 setValue(com.ixrotro.sport.palying_qqs.QQSPlayingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActionLaseEvent(arg0);
        }
    }

}
