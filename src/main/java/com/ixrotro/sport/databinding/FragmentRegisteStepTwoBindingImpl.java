/*
 * Binds the registration step-two layout while the app runs. The constructor maps the view tree
 * into an array of slots, hands the slots to the abstract parent and schedules a first full
 * rebind. setFragment sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears those bits under a lock, attaches one shared listener that forwards clicks to the
 * fragment's onClick on five views, and on a full invalidation sizes and shows the status-bar view
 * through AppComponent adapters. The included title bar is invalidated, queried and executed
 * together with this binding.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentRegisteStepTwoBindingImpl extends FragmentRegisteStepTwoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots cover the indexes 0 through 15 used here; slot 6, the title layout, holds
        // the include, and that include's binding goes into slot 8.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(6, 
            new String[] {"include_title_bar"},
            new int[] {8},
            new int[] {R.layout.include_title_bar});
        // Views that have ids but no binding expressions get the fixed slots 9 to 15, so the
        // constructor can pick them out of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_registe_title, 9);
        sViewsWithIds.put(R.id.tv_notice, 10);
        sViewsWithIds.put(R.id.edt_register_uname, 11);
        sViewsWithIds.put(R.id.pwdedt_pwd, 12);
        sViewsWithIds.put(R.id.edt_register_phone, 13);
        sViewsWithIds.put(R.id.edt_register_code, 14);
        sViewsWithIds.put(R.id.vw_code, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Cached so that repeated rebinds reuse one listener object and only swap the fragment it
     * forwards to.
     */
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentRegisteStepTwoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 16-slot array by tag or by id before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRegisteStepTwoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the title bar (field 0 in
        // onFieldChange); each cast takes a slot by index, for example btnNext from slot 5 and
        // titleBar from slot 8.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ixrotro.sport.view.PasswordEditText) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[15]
            );
        // executeBindings calls getAppComponent on mBindingComponent, so an AppComponent must be
        // present; this check fails at construction instead of during the first bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the binding tags that the layout placed on bound views; mapBindings has already
        // used them.
        this.btnNext.setTag(null);
        this.btnVerifyCode.setTag(null);
        this.content.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvPrivacyPolicyOne.setTag(null);
        // Stores this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // Makes the first executeBindings a full pass, which includes sizing the status bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because the 0x4 bit alone makes every block in
                // executeBindings run: each block tests a mask that contains 0x4.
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
        // Pending work in the included title bar also counts as pending work here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the fragment id is accepted; any other id returns false, so the caller can tell
        // that the variable was not handled.
        boolean variableSet = true;
        // 51: id of the "fragment" variable
        if (51 == variableId) {
            setFragment((com.ixrotro.sport.module.register_login.RegisterStepTwoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixrotro.sport.module.register_login.RegisterStepTwoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR keeps any other pending bits, and 0x2 lies inside the 0x6 mask, so the next
            // executeBindings rewires the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner, so its observers follow the same lifecycle
        // as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title-bar binding; any other field id falls through and
                // returns false.
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // 0: any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change was recorded.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setFragment that arrives during
            // the pass sets fresh bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        com.ixrotro.sport.module.register_login.RegisterStepTwoFragment fragment = mFragment;
        int viewUtilsGetStatusBarHeight = 0;

        // 0x6 means fragment changed or invalidate all; after setFragment(f) alone the flags are
        // 0x2, so the listeners are rewired but status-bar sizing is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (fragment != null) {
                    // reuse the cached listener, bound to the current fragment
                    if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                        mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // With a non-null fragment, setValue returns the cached listener itself, now
                    // pointing at this fragment.
                    fragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.setValue(fragment);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                viewUtilsGetStatusBarHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // If the fragment is null the local listener stays null, so these calls remove any
            // earlier listener from all five views.
            this.btnNext.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.btnVerifyCode.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.content.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvPrivacyPolicy.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvPrivacyPolicyOne.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Visibility follows whether the immersive status bar is supported, and the height is
            // the status-bar height read above; both go through the AppComponent adapters.
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, viewUtilsGetStatusBarHeight);
        }
        // Runs the title bar's pending bindings after this binding's own.
        executeBindingsOn(titleBar);
    }
    /**
     * Holds one fragment reference and forwards each click to that fragment's onClick; for a null
     * fragment setValue returns null, so no listener gets installed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.register_login.RegisterStepTwoFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.register_login.RegisterStepTwoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This binding installs an instance only after setValue has been called with a
            // non-null fragment, so value is set whenever a click arrives here.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null (invalidate all)
    flag mapping end*/
}
