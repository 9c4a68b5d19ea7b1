/*
 * Binds a VsMoreRecordViewModel to the record screen. Clicks on the two arrow images go to the
 * model's next-day and previous-day handlers. The status bar image is shown or hidden, and given
 * the status bar height, through the app's binding component. Work is tracked in mDirtyFlags:
 * setVm, model notifications and invalidateAll set bits, requestRebind schedules executeBindings,
 * and executeBindings reads and clears the bits, then updates only the views whose bits were set.
 * The included title bar binding is invalidated, checked, given the lifecycle owner and executed
 * together with this one.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class VsMoreFragmentRecordBindingImpl extends VsMoreFragmentRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots in all. Slot 1 (llTitleLayout) holds an include of
        // include_title_bar, and that include's binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {5},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id take slots 6 to 9. Slots 0 to 4 are found through their tags,
        // which is why the constructor clears those tags.
        sViewsWithIds.put(R.id.data_action_layout, 6);
        sViewsWithIds.put(R.id.time_tv, 7);
        sViewsWithIds.put(R.id.swipe_layout, 8);
        sViewsWithIds.put(R.id.rv_list, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mVmOnNextDayEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnPreviousDayEventAndroidViewViewOnClickListener;

    public VsMoreFragmentRecordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VsMoreFragmentRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are tracked: field 0 is the title bar binding and field 1 is the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[5]
            );
        // Fails at construction when no binding component was supplied, because executeBindings
        // calls getAppComponent() on it for the status bar.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // The root and slots 1 to 4 were placed by their tags, so those tags are cleared once
        // mapping is done, and the root then takes this binding.
        this.ivNext.setTag(null);
        this.ivPrevious.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x4, so the first executeBindings reads the status bar height and
        // installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the title bar.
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
        // Pending work in the title bar counts as pending here, since this binding's
        // executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the same id that setVm passes to notifyPropertyChanged. Any other id is
        // rejected with false.
        if (20 == variableId) {
            setVm((com.ixrotro.sport.module.mine.vm.VsMoreRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixrotro.sport.module.mine.vm.VsMoreRecordViewModel Vm) {
        // Moves this binding's change listener from the previous model to this one, or only
        // removes it when Vm is null.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Only bit 0x2 is set, so the next run rebuilds the click listeners and leaves the
            // status bar alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        // requestRebind schedules at most one pending run, so several setVm calls before the next
        // frame lead to a single executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware observation in it
        // follows this screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true asks for a rebind,
        // and returning false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeVm((com.ixrotro.sport.module.mine.vm.VsMoreRecordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 is the whole-object notification. Property-specific ids return false and
        // request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.ixrotro.sport.module.mine.vm.VsMoreRecordViewModel Vm, int fieldId) {
        // The same rule applies to the model: only a whole-object change sets bit 0x2 and rebuilds
        // the listeners.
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
            // Flags are copied and reset under the lock, so changes arriving while views are
            // updated set new bits for the next run instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarHeight = 0;
        com.ixrotro.sport.module.mine.vm.VsMoreRecordViewModel vm = mVm;
        OnClickListenerImpl vmOnNextDayEventAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmOnPreviousDayEventAndroidViewViewOnClickListener = null;

        // Bit 0x4 comes only from invalidateAll, so the status bar height is read on a full rebind
        // and not after setVm.
        if ((dirtyFlags & 0x4L) != 0) {
            statusBarHeight = ViewUtils.getStatusBarHeight();
        }
        // 0x6 is 0x2 plus 0x4, so listeners are rebuilt after a new model or a full rebind. For
        // example, with flags 0x2 and a non-null vm, the cached listener objects are reused and
        // pointed at vm. With a null vm the locals stay null.
        if ((dirtyFlags & 0x6L) != 0 && vm != null) {
            // reuse the cached listeners, creating them on first use
            if (mVmOnNextDayEventAndroidViewViewOnClickListener == null) {
                mVmOnNextDayEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            vmOnNextDayEventAndroidViewViewOnClickListener = mVmOnNextDayEventAndroidViewViewOnClickListener.setValue(vm);
            if (mVmOnPreviousDayEventAndroidViewViewOnClickListener == null) {
                mVmOnPreviousDayEventAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            vmOnPreviousDayEventAndroidViewViewOnClickListener = mVmOnPreviousDayEventAndroidViewViewOnClickListener.setValue(vm);
        }
        // Runs even when vm is null, so setting a null model installs null listeners on both
        // arrows.
        if ((dirtyFlags & 0x6L) != 0) {
                this.ivNext.setOnClickListener(vmOnNextDayEventAndroidViewViewOnClickListener);
                this.ivPrevious.setOnClickListener(vmOnPreviousDayEventAndroidViewViewOnClickListener);
        }
        // Uses the same bit as the height read above, so statusBarHeight has been read from
        // ViewUtils whenever it is applied here.
        if ((dirtyFlags & 0x4L) != 0) {
            // Visibility follows checkSupportImmerseStateBar(). Both setters are reached through
            // the AppComponent of the binding component.
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        // Runs the title bar's pending bindings after this binding's own views are updated.
        executeBindingsOn(titleBar);
    }
    /**
     * Reused across rebinds. setValue points it at the current model and returns null for a null
     * model, so the view gets no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.mine.vm.VsMoreRecordViewModel value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.mine.vm.VsMoreRecordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever setValue stored last, and executeBindings installs this listener
            // only when that value is non-null.
            this.value.onNextDayEvent(arg0); 
        }
    }
    /**
     * Same pattern for the previous-day arrow: clicks go to onPreviousDayEvent of the stored
     * model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.mine.vm.VsMoreRecordViewModel value;
        public OnClickListenerImpl1 setValue(com.ixrotro.sport.module.mine.vm.VsMoreRecordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPreviousDayEvent(arg0); 
        }
    }
    // bit 0x1: titleBar, bit 0x2: vm, bit 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
