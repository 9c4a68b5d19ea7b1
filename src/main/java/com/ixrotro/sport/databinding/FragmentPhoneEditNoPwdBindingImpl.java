/*
 * Connects the fragment_phone_edit_no_pwd layout to a SetPhoneNoPwdFragment, using the same scheme
 * as FragmentPhoneEditBindingImpl but with eight view slots and two text watchers, for the phone
 * and code fields. The constructor maps the views, clears their tags and marks the binding dirty.
 * setFragment sets bit 0x2, invalidateAll sets bit 0x4, and executeBindings consumes both under
 * the object lock. A fragment change rebuilds the watchers; a full invalidation also sizes the
 * status-bar view and sets its visibility through AppComponent, and the title bar is executed
 * along with this binding.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

public class FragmentPhoneEditNoPwdBindingImpl extends FragmentPhoneEditNoPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the title bar include sits inside view slot 1 and its binding goes to slot
        // 5, because this layout maps one EditText fewer.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {5},
            new int[] {R.layout.include_title_bar});
        // Views with an id only come next: the button at 6 and the submit text at 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_verify_code, 6);
        sViewsWithIds.put(R.id.submit_tv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private com.ixrotro.sport.databinding.FragmentPhoneEditNoPwdBindingImpl.AfterTextChangedImpl1 mFragmentPhoneTextChangedAndroidTextAf;
    /**
     * Stubs are created on the first pass with a non-null fragment and reused across rebinds.
     */
    private com.ixrotro.sport.databinding.FragmentPhoneEditNoPwdBindingImpl.AfterTextChangedImpl mFragmentCodeTextChangedAndroidTextAf;

    public FragmentPhoneEditNoPwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an 8-element array using the slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneEditNoPwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the title bar; the casts follow FragmentPhoneEditNoPwdBinding's
        // parameter order: button 6, code 4, phone 3, title layout 1, status bar 2, submit 7,
        // title bar 5.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[5]
            );
        // Throws if the component is missing, which the status-bar setters in executeBindings
        // need.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Removes the tag markers mapBindings used to locate these views.
        this.edtRegisterCode.setTag(null);
        this.edtRegisterPhone.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with 0x4; that bit passes both the 0x6 and 0x4 checks, so one full
                // pass refreshes the watchers and the status bar.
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
        // Pending work in the included title bar counts, since executeBindings runs it as well.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the fragment variable id; any other id returns false.
        if (51 == variableId) {
            setFragment((com.ixrotro.sport.module.mine.SetPhoneNoPwdFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixrotro.sport.module.mine.SetPhoneNoPwdFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR keeps any bits already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares this owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title bar, is observed.
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 marks the title bar dirty and asks for a rebind.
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
        synchronized(this) {
            // Read and reset in one locked step, so changes made during the pass land in the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.module.mine.SetPhoneNoPwdFragment fragment = mFragment;
        com.ixrotro.sport.databinding.FragmentPhoneEditNoPwdBindingImpl.AfterTextChangedImpl1 fragmentPhoneTextChangedAndroidTextAf = null;
        com.ixrotro.sport.databinding.FragmentPhoneEditNoPwdBindingImpl.AfterTextChangedImpl fragmentCodeTextChangedAndroidTextAf = null;
        int statusBarHeight = 0;

        // E.g. flags 0x4 alone: 0x4 & 0x6 = 0x4, so the watchers are rebuilt (null if there is no
        // fragment yet) and the 0x4 blocks below run too.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null fragment leaves both listeners null, so neither EditText forwards edits.
                if (fragment != null) {
                    // read fragment::phoneTextChanged
                    fragmentPhoneTextChangedAndroidTextAf = (((mFragmentPhoneTextChangedAndroidTextAf == null) ? (mFragmentPhoneTextChangedAndroidTextAf = new com.ixrotro.sport.databinding.FragmentPhoneEditNoPwdBindingImpl.AfterTextChangedImpl1()) : mFragmentPhoneTextChangedAndroidTextAf).setValue(fragment));
                    // read fragment::codeTextChanged
                    fragmentCodeTextChangedAndroidTextAf = (((mFragmentCodeTextChangedAndroidTextAf == null) ? (mFragmentCodeTextChangedAndroidTextAf = new com.ixrotro.sport.databinding.FragmentPhoneEditNoPwdBindingImpl.AfterTextChangedImpl()) : mFragmentCodeTextChangedAndroidTextAf).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {



                // Read only on a full invalidation.
                statusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only after-text-changed is wired; the other callbacks and the inverse listener are
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRegisterCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, fragmentCodeTextChangedAndroidTextAf, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRegisterPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, fragmentPhoneTextChangedAndroidTextAf, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Status-bar visibility and height go through the AppComponent setters.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        // The title bar's pending bindings always run after this layout's.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl1 implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The fragment that receives phone edits; replaced on every setValue.
         */
        private com.ixrotro.sport.module.mine.SetPhoneNoPwdFragment value;
        public AfterTextChangedImpl1 setValue(com.ixrotro.sport.module.mine.SetPhoneNoPwdFragment value) {
            this.value = value;
            // A null fragment yields a null listener rather than a stub that holds null.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Only attached when setValue returned this, so value is non-null.
            this.value.phoneTextChanged(arg0);
        }
    }
    /**
     * Forwards edits of edtRegisterCode to the fragment's codeTextChanged.
     */
    public static class AfterTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.ixrotro.sport.module.mine.SetPhoneNoPwdFragment value;
        public AfterTextChangedImpl setValue(com.ixrotro.sport.module.mine.SetPhoneNoPwdFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.codeTextChanged(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): fragment
        flag 2 (0x4L): ViewUtils.getStatusBarHeight()
    flag mapping end*/
}
