/*
 * Implements the password-edit screen binding: it wires the afterTextChanged callbacks of three
 * password EditTexts to a SetPwdFragment, shows and sizes a status bar view through the
 * AppComponent binding component, and drives an included title bar binding. Its state lives in
 * mDirtyFlags: bit 0x1 marks a title bar change, 0x2 a new fragment and 0x4 a full invalidation.
 * Setters and invalidateAll set bits under the object lock and request a rebind. executeBindings
 * later takes and clears the bits and applies only the work they select. The three listener stubs
 * are created once and reused, each pointing at the current fragment.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentPwdEditBindingImpl extends FragmentPwdEditBinding {

    /**
     * Describes the one included layout: the view at index 1 holds the include_title_bar layout,
     * whose binding lands in slot 6. The size 9 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {6},
            new int[] { R.layout.include_title_bar});
        // Views with these ids carry no binding tag, so mapBindings finds them by id and stores
        // them in slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296550, 7);
        sViewsWithIds.put(2131297160, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private FragmentPwdEditBindingImpl.AfterTextChangedImpl mNowPwdWatcher;
    private FragmentPwdEditBindingImpl.AfterTextChangedImpl1 mNew2PwdWatcher;
    private FragmentPwdEditBindingImpl.AfterTextChangedImpl2 mNewPwdWatcher;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    public FragmentPwdEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 9-slot array of views and included
        // bindings, which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPwdEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; onFieldChange treats local field 0 as the
        // title bar binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[6]
            );
        // Checks up front that a binding component is present, because executeBindings calls
        // mBindingComponent.getAppComponent() for the status bar.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the layout tags that mapBindings used to locate these views.
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPwd.setTag(null);
        this.newPwd2.setTag(null);
        this.nowPwd.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the status bar and the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already selects every block in
                // executeBindings: the status bar directly and the watchers through the 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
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
        // Pending work in the included title bar counts as pending here too, since executeBindings
        // rebinds it as part of this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 51 is handled, as the fragment; any other id leaves state unchanged and
        // returns false so the caller knows nothing was set.
        if (51 == variableId) {
            setFragment((com.ixrotro.sport.module.mine.SetPwdFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixrotro.sport.module.mine.SetPwdFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings point the three text watchers at this
            // fragment without rereading the status bar height.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title bar binding follows the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only field id 0 of the title bar marks this binding dirty; other field ids
                    // return false and change nothing.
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
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.module.mine.SetPwdFragment fragment = mFragment;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged fragmentNewPwdTestAttrChanged = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged fragmentNew2PwdTestAttrChanged = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged fragmentNowPwdTestAttrChanged = null;
        int pxLStatusBar_h = 0;

        // Mask 0x6 matches a new fragment (0x2) or a full invalidation (0x4). For example, after
        // setFragment alone the flags are 0x2, so this block runs and the two 0x4 blocks are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null fragment the three watcher locals stay null, so the setTextWatcher
                // calls below pass null for afterTextChanged.
                if (fragment != null) {
                    // read fragment::nowPwdTextChanged
                    FragmentPwdEditBindingImpl.AfterTextChangedImpl fragmentNowPwdTestAttrChangedAndroi = mNowPwdWatcher;
                    if (fragmentNowPwdTestAttrChangedAndroi == null) {
                        fragmentNowPwdTestAttrChangedAndroi = new FragmentPwdEditBindingImpl.AfterTextChangedImpl();
                        mNowPwdWatcher = fragmentNowPwdTestAttrChangedAndroi;
                    }
                    // setValue stores the fragment in the reused stub and returns the stub itself,
                    // or null for a null fragment.
                    fragmentNowPwdTestAttrChanged = fragmentNowPwdTestAttrChangedAndroi.setValue(fragment);
                    // read fragment::new2PwdTextChanged
                    FragmentPwdEditBindingImpl.AfterTextChangedImpl1 fragmentNew2PwdTestAttrChangedAndroi = mNew2PwdWatcher;
                    if (fragmentNew2PwdTestAttrChangedAndroi == null) {
                        fragmentNew2PwdTestAttrChangedAndroi = new FragmentPwdEditBindingImpl.AfterTextChangedImpl1();
                        mNew2PwdWatcher = fragmentNew2PwdTestAttrChangedAndroi;
                    }
                    fragmentNew2PwdTestAttrChanged = fragmentNew2PwdTestAttrChangedAndroi.setValue(fragment);
                    // read fragment::newPwdTextChanged
                    FragmentPwdEditBindingImpl.AfterTextChangedImpl2 fragmentNewPwdTestAttrChangedAndroi = mNewPwdWatcher;
                    if (fragmentNewPwdTestAttrChangedAndroi == null) {
                        fragmentNewPwdTestAttrChangedAndroi = new FragmentPwdEditBindingImpl.AfterTextChangedImpl2();
                        mNewPwdWatcher = fragmentNewPwdTestAttrChangedAndroi;
                    }
                    fragmentNewPwdTestAttrChanged = fragmentNewPwdTestAttrChangedAndroi.setValue(fragment);
                }
        }
        // The status bar height is read only on a full invalidation, not when the fragment
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

                // read com.ralnozo.core.utils.ViewUtils.getStatusBarHeight()
                pxLStatusBar_h = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each EditText gets only an afterTextChanged handler, with the other three arguments
            // null. newPwd goes to newPwdTextChanged, newPwd2 to new2PwdTextChanged and nowPwd to
            // nowPwdTextChanged.
            TextViewBindingAdapter.setTextWatcher(this.newPwd, null, null, fragmentNewPwdTestAttrChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.newPwd2, null, null, fragmentNew2PwdTestAttrChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.nowPwd, null, null, fragmentNowPwdTestAttrChanged, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Visibility and height are applied through AppComponent methods. Visibility takes the
            // result of ViewUtils.checkSupportImmerseStateBar, and height takes the value read
            // above from ViewUtils.getStatusBarHeight.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar()
            );
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, pxLStatusBar_h
            );
        }
        // Runs any pending bindings of the included title bar after this binding's own views are
        // set.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The fragment that the callback forwards to; it is replaced on every rebind that sees a
         * non-null fragment.
         */
        private com.ixrotro.sport.module.mine.SetPwdFragment value;
        public FragmentPwdEditBindingImpl.AfterTextChangedImpl setValue(com.ixrotro.sport.module.mine.SetPwdFragment value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            // Hands the nowPwd field's edited text to the fragment.
            this.value.nowPwdTextChanged(arg0); 
        }
    }
    public static class AfterTextChangedImpl1 implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.ixrotro.sport.module.mine.SetPwdFragment value;
        public FragmentPwdEditBindingImpl.AfterTextChangedImpl1 setValue(com.ixrotro.sport.module.mine.SetPwdFragment value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            // Hands the newPwd2 field's edited text to the fragment's new2PwdTextChanged.
            this.value.new2PwdTextChanged(arg0); 
        }
    }
    public static class AfterTextChangedImpl2 implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.ixrotro.sport.module.mine.SetPwdFragment value;
        public FragmentPwdEditBindingImpl.AfterTextChangedImpl2 setValue(com.ixrotro.sport.module.mine.SetPwdFragment value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            // Hands the newPwd field's edited text to the fragment's newPwdTextChanged.
            this.value.newPwdTextChanged(arg0); 
        }
    }
}
