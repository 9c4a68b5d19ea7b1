/*
 * Wires a phone-editing layout, which includes a title bar, to a SetPhoneFragment. The constructor
 * maps nine views, clears their tags and marks the binding dirty. setFragment sets bit 0x2 and
 * invalidateAll sets bit 0x4 in mDirtyFlags, and executeBindings consumes those bits under the
 * object lock. A pass attaches after-text-changed watchers that forward edits of three EditTexts
 * to the fragment; a full invalidation also sets the status-bar view's visibility and height
 * through AppComponent. The included title bar is invalidated, checked for pending work and
 * executed together with this binding.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

public class FragmentPhoneEditBindingImpl extends FragmentPhoneEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, the same count mapBindings fills below; the include_title_bar layout sits
        // inside view slot 1 and its binding goes to slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {6},
            new int[] {R.layout.include_title_bar});
        // Views that have an id but no binding expression get slots after the tagged ones: the
        // button at 7 and the submit text at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_verify_code, 7);
        sViewsWithIds.put(R.id.submit_tv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private com.ixrotro.sport.databinding.FragmentPhoneEditBindingImpl.AfterTextChangedImpl2 mFragmentPwdTextChangedAndroidTextAf;
    /**
     * Listener stubs are created on first use and re-pointed at each new fragment, so a rebind
     * does not allocate new watchers.
     */
    private com.ixrotro.sport.databinding.FragmentPhoneEditBindingImpl.AfterTextChangedImpl1 mFragmentPhoneTextChangedAndroidTextAf;
    private com.ixrotro.sport.databinding.FragmentPhoneEditBindingImpl.AfterTextChangedImpl mFragmentCodeTextChangedAndroidTextAf;

    public FragmentPhoneEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns a 9-element array indexed by the
        // slots declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields (the title bar, handled as field 0 in
        // onFieldChange); the slot casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[6]
            );
        // Fails fast when the DataBindingComponent is missing, since executeBindings calls
        // mBindingComponent.getAppComponent().
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.edtRegisterCode.setTag(null);
        this.edtRegisterPhone.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nowPwd.setTag(null);
        this.statusBar.setTag(null);
        // Associates this binding with the root view so later lookups on that view return it.
        setRootTag(root);
        // Schedules the first pass; mDirtyFlags starts as all ones, but invalidateAll overwrites
        // it with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: earlier bits are dropped, yet 0x4 alone passes both
                // the 0x6 and 0x4 tests in executeBindings, so the watchers and the status bar are
                // all refreshed.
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
        // The title bar's pending work counts as pending here, because executeBindings runs it
        // too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the variable id used for fragment, the same id notified in setFragment; any other
        // id returns false so the caller knows this layout has no such variable.
        if (51 == variableId) {
            setFragment((com.ixrotro.sport.module.mine.SetPhoneFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixrotro.sport.module.mine.SetPhoneFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR keeps bits that are already pending from other changes.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the fragment property are told first, then a rebind is scheduled rather
        // than run at once.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title bar; any other id reports no change.
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 marks the title bar dirty, and returning true asks for a
                        // rebind; other field ids are ignored.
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
            // Snapshot and clear in one locked step, so a change that arrives while bindings run
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.module.mine.SetPhoneFragment fragment = mFragment;
        com.ixrotro.sport.databinding.FragmentPhoneEditBindingImpl.AfterTextChangedImpl2 fragmentPwdTextChangedAndroidTextAf = null;
        com.ixrotro.sport.databinding.FragmentPhoneEditBindingImpl.AfterTextChangedImpl1 fragmentPhoneTextChangedAndroidTextAf = null;
        com.ixrotro.sport.databinding.FragmentPhoneEditBindingImpl.AfterTextChangedImpl fragmentCodeTextChangedAndroidTextAf = null;
        int statusBarHeight = 0;

        // 0x6 covers a fragment change (0x2) or a full invalidation (0x4); e.g. flags 0x2 give 0x2
        // & 0x6 = 0x2, so the watchers are rebuilt while the status-bar blocks are skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null fragment all three listeners stay null, so no edits are forwarded.
                if (fragment != null) {
                    // read fragment::pwdTextChanged
                    fragmentPwdTextChangedAndroidTextAf = (((mFragmentPwdTextChangedAndroidTextAf == null) ? (mFragmentPwdTextChangedAndroidTextAf = new com.ixrotro.sport.databinding.FragmentPhoneEditBindingImpl.AfterTextChangedImpl2()) : mFragmentPwdTextChangedAndroidTextAf).setValue(fragment));
                    // read fragment::phoneTextChanged
                    fragmentPhoneTextChangedAndroidTextAf = (((mFragmentPhoneTextChangedAndroidTextAf == null) ? (mFragmentPhoneTextChangedAndroidTextAf = new com.ixrotro.sport.databinding.FragmentPhoneEditBindingImpl.AfterTextChangedImpl1()) : mFragmentPhoneTextChangedAndroidTextAf).setValue(fragment));
                    // read fragment::codeTextChanged
                    fragmentCodeTextChangedAndroidTextAf = (((mFragmentCodeTextChangedAndroidTextAf == null) ? (mFragmentCodeTextChangedAndroidTextAf = new com.ixrotro.sport.databinding.FragmentPhoneEditBindingImpl.AfterTextChangedImpl()) : mFragmentCodeTextChangedAndroidTextAf).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {



                // The status-bar height is read only on a full invalidation, not on every fragment
                // change.
                statusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the after-text-changed slot is used; the before, on-text and inverse listeners
            // are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRegisterCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, fragmentCodeTextChangedAndroidTextAf, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRegisterPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, fragmentPhoneTextChangedAndroidTextAf, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nowPwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, fragmentPwdTextChangedAndroidTextAf, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Visibility follows checkSupportImmerseStateBar and height follows the value read
            // above, both applied through the AppComponent setters.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        // Runs the title bar's own pending bindings after this layout's, whichever bits were set.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl2 implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.ixrotro.sport.module.mine.SetPhoneFragment value;
        /**
         * Returns null for a null fragment, so executeBindings gets no listener rather than one
         * holding null.
         */
        public AfterTextChangedImpl2 setValue(com.ixrotro.sport.module.mine.SetPhoneFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Reached only when setValue returned this, so value is non-null here.
            this.value.pwdTextChanged(arg0);
        }
    }
    /**
     * Forwards edits to the fragment's phoneTextChanged; attached to edtRegisterPhone.
     */
    public static class AfterTextChangedImpl1 implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.ixrotro.sport.module.mine.SetPhoneFragment value;
        public AfterTextChangedImpl1 setValue(com.ixrotro.sport.module.mine.SetPhoneFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.phoneTextChanged(arg0);
        }
    }
    /**
     * Forwards edits to the fragment's codeTextChanged; attached to edtRegisterCode.
     */
    public static class AfterTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.ixrotro.sport.module.mine.SetPhoneFragment value;
        public AfterTextChangedImpl setValue(com.ixrotro.sport.module.mine.SetPhoneFragment value) {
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
