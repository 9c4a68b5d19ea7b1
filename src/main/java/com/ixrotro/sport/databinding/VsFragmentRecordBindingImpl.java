/*
 * Concrete binding for the record layout. The root LinearLayout (slot 0) includes the title bar at
 * slot 3, and the previous and next arrows at slots 1 and 2 get click listeners from the view
 * model. setVm observes the view model as local field 1 and sets bit 0x2; invalidateAll sets bit
 * 0x4. When either bit is present, executeBindings wraps the view model's day-navigation handlers
 * in reusable listener objects and attaches them to the arrows. Bit 0x1 tracks title-bar changes
 * only, and the title bar's bindings always run at the end.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class VsFragmentRecordBindingImpl extends VsFragmentRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 8 slots: 0 is the root, 1 and 2 are the arrows, 3 is the title bar include,
        // and 4 to 7 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include is declared on slot 0 because the title bar sits directly inside the root
        // layout.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.data_action_layout, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.time_tv, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.swipeLayout, 6);
        sViewsWithIds.put(com.ixrotro.sport.R.id.rv_list, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VsFragmentRecordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VsFragmentRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: the title bar is id 0 and the view model is id 1, matching
        // the onFieldChange switch.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // These tags are cleared because the arrows receive click listeners at binding time.
        this.ivNext.setTag(null);
        this.ivPrevious.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit; the 0x6 test in executeBindings reacts to it as well as
            // to the view-model bit.
            mDirtyFlags = 0x4L;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the variable id for vm; setVm fires the same id through notifyPropertyChanged.
        if (20 == variableId) {
            setVm((com.ixrotro.sport.module.mine.vm.VsRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixrotro.sport.module.mine.vm.VsRecordViewModel Vm) {
        // Moves observation to the new view model under local field 1, so its later notifications
        // reach onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that vm changed, then schedules a rebind that will
        // rebuild the listeners.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeVm((com.ixrotro.sport.module.mine.vm.VsRecordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 marks the title bar dirty; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.ixrotro.sport.module.mine.vm.VsRecordViewModel Vm, int fieldId) {
        // A whole-object notification from the view model sets the same 0x2 bit as calling setVm
        // again.
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so a single pass works with one consistent view model.
        com.ixrotro.sport.module.mine.vm.VsRecordViewModel vm = mVm;
        android.view.View.OnClickListener vmOnNextDayEventAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnPreviousDayEventAndroidViewViewOnClickListener = null;

        // 0x6 is the vm bit (0x2) together with the full-refresh bit (0x4); a pass caused only by
        // a title-bar change (0x1) skips the listener work.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model both listeners stay null, so the arrows below have their
                // click handlers removed.
                if (vm != null) {
                    // read vm::onNextDayEvent(android.view.View)
                    vmOnNextDayEventAndroidViewViewOnClickListener = (((mVmOnNextDayEventAndroidViewViewOnClickListener == null) ? (mVmOnNextDayEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnNextDayEventAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onPreviousDayEvent(android.view.View)
                    vmOnPreviousDayEventAndroidViewViewOnClickListener = (((mVmOnPreviousDayEventAndroidViewViewOnClickListener == null) ? (mVmOnPreviousDayEventAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnPreviousDayEventAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Assigned even when null, which clears any listener left from an earlier view model.
            this.ivNext.setOnClickListener(vmOnNextDayEventAndroidViewViewOnClickListener);
            this.ivPrevious.setOnClickListener(vmOnPreviousDayEventAndroidViewViewOnClickListener);
        }
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.mine.vm.VsRecordViewModel value;
        /**
         * The listener is created once and then pointed at whichever view model is current,
         * instead of being allocated on every pass.
         */
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.mine.vm.VsRecordViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller attaches no listener; otherwise it
            // returns itself.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model passed to setValue before this listener was
            // attached.
            this.value.onNextDayEvent(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.mine.vm.VsRecordViewModel value;
        public OnClickListenerImpl1 setValue(com.ixrotro.sport.module.mine.vm.VsRecordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPreviousDayEvent(arg0); 
        }
    }
    /**
     * Created lazily in executeBindings the first time a view model is present, then reused.
     */
    private OnClickListenerImpl mVmOnNextDayEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnPreviousDayEventAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): vm
    flag mapping end*/
}
