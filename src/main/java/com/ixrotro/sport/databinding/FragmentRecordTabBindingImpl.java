/*
 * Wires the record-tab fragment layout to a RecordTabViewModel and keeps the status bar sized for
 * the device. The constructor maps the inflated views into ten slots and calls invalidateAll,
 * which schedules the first binding pass. setVm and observed changes from the model or the
 * included title bar set bits in mDirtyFlags under the object's lock. Each executeBindings pass
 * takes and clears those bits, re-points the next and previous day click listeners at the current
 * model, updates the status bar when a full refresh is pending, and then runs the title bar's own
 * bindings.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ixrotro.sport.module.mine.vm.RecordTabViewModel;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentRecordTabBindingImpl extends FragmentRecordTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are ten slots, indices 0 to 9; the title layout at index 1 hosts
        // include_title_bar, whose binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"include_title_bar"}, new int[]{5}, new int[]{R.layout.include_title_bar});
        // Views reached only by id get fixed slots 6 to 9, which the private constructor reads
        // back as the tab strip, action layout, time text and pager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.psts_tab, 6);
        sViewsWithIds.put(R.id.data_action_layout, 7);
        sViewsWithIds.put(R.id.time_tv, 8);
        sViewsWithIds.put(com.ralnozo.core.R.id.vp_content, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each listener object is created once and then re-pointed at whichever view model is current
     * on every binding pass.
     */
    private OnClickListenerImpl mVmOnNextDayEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnPreviousDayEventAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the title bar changed, 0x2 means the view model was set or changed, and 0x4
     * means a full refresh; the starting value of -1 holds every bit until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public FragmentRecordTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentRecordTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: slot 0 observes the included title bar and slot 1 the view
        // model.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (com.ixrotro.sport.view.PagerSlidingTabStrip) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[5]
                , (android.support.v4.view.ViewPager) bindings[9]
        );
        // executeBindings calls getAppComponent on the binding component, so construction fails at
        // once when the component passed in does not supply it.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivNext.setTag(null);
        this.ivPrevious.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is plain assignment, not OR: pending 0x1 and 0x2 bits are dropped, because 0x4
            // alone satisfies both update checks (the 0x4 test and the 0x6 mask).
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so its views refresh in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here as well.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (20 == variableId) {
            setVm((com.ixrotro.sport.module.mine.vm.RecordTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixrotro.sport.module.mine.vm.RecordTabViewModel Vm) {
        // Registers the new model as observed field 1, so its change notifications reach
        // onChangeVm through onFieldChange.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar observes the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
            case 1:
                return onChangeVm((com.ixrotro.sport.module.mine.vm.RecordTabViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm(com.ixrotro.sport.module.mine.vm.RecordTabViewModel Vm, int fieldId) {
        // Only field id 0 marks the model dirty; any other property id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so bits set while this pass runs are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewUtilsGetStatusBarHeight = 0;
        com.ixrotro.sport.module.mine.vm.RecordTabViewModel vm = mVm;
        android.view.View.OnClickListener vmOnNextDayEventAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnPreviousDayEventAndroidViewViewOnClickListener = null;

        // For example, after setVm alone the flags are 0x2, so the status-bar height is not read;
        // after invalidateAll they are 0x4, so it is.
        if ((dirtyFlags & 0x4L) != 0) {
            // read ViewUtils.getStatusBarHeight()
            viewUtilsGetStatusBarHeight = ViewUtils.getStatusBarHeight();
        }
        // The 0x6 mask covers both a new view model and a full refresh; with a null model both
        // listeners stay null.
        if ((dirtyFlags & 0x6L) != 0 && vm != null) {
            // read vm::onNextDayEvent
            vmOnNextDayEventAndroidViewViewOnClickListener = (((mVmOnNextDayEventAndroidViewViewOnClickListener == null) ? (mVmOnNextDayEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnNextDayEventAndroidViewViewOnClickListener).setValue(vm));
            // read vm::onPreviousDayEvent
            vmOnPreviousDayEventAndroidViewViewOnClickListener = (((mVmOnPreviousDayEventAndroidViewViewOnClickListener == null) ? (mVmOnPreviousDayEventAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnPreviousDayEventAndroidViewViewOnClickListener).setValue(vm));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Null listeners clear the click handlers, so the arrows do nothing while no model is
            // bound.
            this.ivNext.setOnClickListener(vmOnNextDayEventAndroidViewViewOnClickListener);
            this.ivPrevious.setOnClickListener(vmOnPreviousDayEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Visibility and height go through AppComponent adapters; the height is the value read
            // above under the same 0x4 condition.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, viewUtilsGetStatusBarHeight);
        }
        // The title bar's pending bindings run after this layout's, on every pass.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private RecordTabViewModel value;

        public OnClickListenerImpl setValue(RecordTabViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener instead of one
            // that would dereference null on click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Uses the model stored by the latest setValue, which is the model from the most
            // recent binding pass.
            this.value.onNextDayEvent(view);
        }
    }

    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards clicks to onPreviousDayEvent.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private RecordTabViewModel value;

        public OnClickListenerImpl1 setValue(RecordTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onPreviousDayEvent(view);
        }
    }
}
