/*
 * Keeps the feedback screen in step with a FeedbackViewModel. The EditText shows vm.mDesStr and
 * writes edits back into it, the submit text forwards clicks to vm.onSaveEvent, and the status bar
 * view is shown and sized through the AppComponent adapters. setVm, a change in mDesStr, a change
 * in the included title bar and invalidateAll each set one bit in mDirtyFlags (0x2, 0x4, 0x1,
 * 0x8). executeBindings snapshots the bits, reads only the values the set bits call for, applies
 * them, and then runs the title bar binding. A binding component supplying AppComponent is
 * required.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ixrotro.sport.module.mine.FeedbackViewModel;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root layout, 1 to 4 the tagged views, 5 the included title bar and 6
        // to 9 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The title bar is included inside llTitleLayout at slot 1, and its binding is stored in
        // slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {5},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.edit_layout, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.fl_call_phone, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private com.ixrotro.sport.databinding.FragmentFeedbackBindingImpl.OnClickListenerImpl mVmOnSaveEventAndroidViewViewOnClickListener;
    private com.ixrotro.sport.databinding.FragmentFeedbackBindingImpl.AfterTextChangedImpl mVmEditAfterChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // Inverse Binding Event Handlers
    private InverseBindingListener editandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mDesStr.get()
            //         is vm.mDesStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edit);
            // localize variables for thread safety
            // vm.mDesStr
            ObservableField<java.lang.String> vmMDesStr = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mDesStr != null
            boolean vmMDesStrJavaLangObjectNull = false;
            // vm
            FeedbackViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmMDesStr = vm.mDesStr;

                vmMDesStrJavaLangObjectNull = (vmMDesStr) != (null);
                if (vmMDesStrJavaLangObjectNull) {

                    // Setting the field sets bit 0x4 and rebinds the text;
                    // TextViewBindingAdapter.setText skips text that has not changed, so the round
                    // trip does not loop.
                    vmMDesStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed local fields, matching onFieldChange: 0 is the title bar, 1 the
        // view model and 2 vm.mDesStr.
        super(bindingComponent, root, 3
            , (EditText) bindings[3]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (IncludeTitleBarBinding) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            );
        // Fails at construction if no component was given, since executeBindings calls
        // mBindingComponent.getAppComponent() for the status bar.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.edit.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit: it lies inside masks 0xe and 0xa, and it is the only
                // bit that reapplies the status bar visibility and height.
                mDirtyFlags = 0x8L;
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
        // Only variable id 20 is accepted and routed to setVm; other ids return false.
        if (20 == variableId) {
            setVm((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FeedbackViewModel Vm) {
        // Moves local field 1 from the old model to the new one, so onChangeVm hears only the
        // current model; a null model leaves nothing observed there.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeVm((FeedbackViewModel) object, fieldId);
            case 2 :
                return onChangeVmMDesStr((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(FeedbackViewModel Vm, int fieldId) {
        // fieldId 0 signals a change of the whole model, handled like a new model with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMDesStr(ObservableField<java.lang.String> VmMDesStr, int fieldId) {
        // A change in the text field sets 0x4, which lies in mask 0xe but not in 0xa, so only the
        // EditText text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // localize variables for thread safety
        java.lang.String vmDesStrGet = null;
        FeedbackViewModel vm = mVm;
        com.ixrotro.sport.databinding.FragmentFeedbackBindingImpl.OnClickListenerImpl vmOnSaveEventAndroidViewViewOnClickListener = null;
        ObservableField<java.lang.String> vmMDesStr = null;
        com.ixrotro.sport.databinding.FragmentFeedbackBindingImpl.AfterTextChangedImpl vmEditAfterChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        int bindingComponentGetAppComponentGetHeightStatusBarViewUtilsGetStatusBarHeight = 0;

        // Mask 0xe covers vm (0x2), vm.mDesStr (0x4) and a full rebind (0x8). Example: a user edit
        // sets 0x4, so this branch rereads the text while the listener branch under 0xa is
        // skipped.
        if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.mDesStr
                    vmMDesStr = vm.mDesStr;
                }
                // Registers local field 2 on the current mDesStr, replacing any earlier one, even
                // when it is null after a model swap.
                updateRegistration(2, vmMDesStr);

                if (vmMDesStr != null) {
                    // read vm.mDesStr.get()
                    vmDesStrGet = vmMDesStr.get();
                }
        }
        // Mask 0xa covers vm (0x2) and a full rebind (0x8), because the listeners depend only on
        // which model is set.
        if ((dirtyFlags & 0xaL) != 0) {

                if (vm != null) {
                    // read vm.onSaveEvent(View arg0)
                    vmOnSaveEventAndroidViewViewOnClickListener = (((mVmOnSaveEventAndroidViewViewOnClickListener == null) ? (mVmOnSaveEventAndroidViewViewOnClickListener = new com.ixrotro.sport.databinding.FragmentFeedbackBindingImpl.OnClickListenerImpl()) : mVmOnSaveEventAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::editAfterChanged
                    vmEditAfterChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mVmEditAfterChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mVmEditAfterChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new com.ixrotro.sport.databinding.FragmentFeedbackBindingImpl.AfterTextChangedImpl()) : mVmEditAfterChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(vm));
                }
        }
        // The status bar height does not depend on the model, so it is read only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

                // read ViewUtils.getStatusBarHeight()
                bindingComponentGetAppComponentGetHeightStatusBarViewUtilsGetStatusBarHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives null when vm or mDesStr is null.
            TextViewBindingAdapter.setText(this.edit, vmDesStrGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // User edits go to vm.editAfterChanged and, through editandroidTextAttrChanged, back
            // into mDesStr. With a null vm, only the inverse listener remains, and it drops the
            // edit.
            TextViewBindingAdapter.setTextWatcher(this.edit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, vmEditAfterChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, editandroidTextAttrChanged);
            this.tvSubmit.setOnClickListener(vmOnSaveEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Visibility comes from ViewUtils.checkSupportImmerseStateBar() and height from
            // ViewUtils.getStatusBarHeight(), both applied through AppComponent.
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, bindingComponentGetAppComponentGetHeightStatusBarViewUtilsGetStatusBarHeight);
        }
        // The title bar's bindings run after this binding's, on every pass.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FeedbackViewModel value;
        /**
         * Returns null for a null model, so the view gets no click listener instead of one with no
         * target.
         */
        public OnClickListenerImpl setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's save handler.
            this.value.onSaveEvent(arg0); 
        }
    }
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        private FeedbackViewModel value;
        public AfterTextChangedImpl setValue(FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Forwards the edited text to the model after each change.
            this.value.editAfterChanged(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.mDesStr
        flag 3 (0x8L): null
    flag mapping end*/
}
