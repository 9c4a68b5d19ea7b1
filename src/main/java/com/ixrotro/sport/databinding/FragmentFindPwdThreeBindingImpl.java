/*
 * Implements the password-recovery step-three binding along the same path as step one. Views are
 * resolved once into an array, updates are tracked as bits in mDirtyFlags, and executeBindings
 * applies only the parts whose bits are set. Here the fragment's listener goes on btnDone and
 * content. The status-bar spacer is sized and shown through AppComponent, and the included title
 * bar is always rebound last. The bits are 0x1 for the title bar, 0x2 for the fragment and 0x4 for
 * the status bar.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ixrotro.sport.module.register_login.FindPwdThreeFragment;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentFindPwdThreeBindingImpl extends FragmentFindPwdThreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots hold indices 0 to 10, the largest being pwdEdt at 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The title-bar include lives in llTitleLayout at index 2, and its binding occupies index
        // 5.
        sIncludes.setIncludes(2, 
            new String[] {"include_title_bar"},
            new int[] {5},
            new int[] {R.layout.include_title_bar});
        // Views located by id take indices 6 to 10, after the tagged views 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_title, 6);
        sViewsWithIds.put(R.id.tv_notice, 7);
        sViewsWithIds.put(R.id.edt_pwd, 8);
        sViewsWithIds.put(R.id.vw_code, 9);
        sViewsWithIds.put(R.id.pwd_edt, 10);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mFindpwdthreeOnClickAndroidViewViewOnClickListener;

    public FragmentFindPwdThreeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFindPwdThreeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared, matching the title bar at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixrotro.sport.view.PasswordEditText) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (IncludeTitleBarBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        // Needed because executeBindings calls getAppComponent on the binding component. A missing
        // component fails here rather than at bind time.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.btnDone.setTag(null);
        this.content.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4 and schedules the first pass, which also attaches listeners because
        // 0x4 falls inside the 0x6 test.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work for either this binding or the included title bar.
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
        // Only variable id 13 is accepted here; any other id returns false.
        if (13 == variableId) {
            setFindpwdthree((FindPwdThreeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindpwdthree(@Nullable FindPwdThreeFragment Findpwdthree) {
        this.mFindpwdthree = Findpwdthree;
        synchronized(this) {
            // Example: setting the fragment after the first bind leaves mask 0x2. The next pass
            // reattaches listeners but skips the status bar, since 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested title bar observes with the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change. It sets bit 0x1 and returns true so that a rebind
     * follows.
     */
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Taking the snapshot and clearing it under the lock keeps any bits set by concurrent
            // setters for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarHeight = 0;
        OnClickListenerImpl findpwdthreeOnClickAndroidViewViewOnClickListener = null;
        com.ixrotro.sport.module.register_login.FindPwdThreeFragment findpwdthree = mFindpwdthree;

        // When the fragment is null, the listener local stays null, so both views are cleared of
        // listeners.
        if ((dirtyFlags & 0x6L) != 0) {
                if (findpwdthree != null) {
                    findpwdthreeOnClickAndroidViewViewOnClickListener = (((mFindpwdthreeOnClickAndroidViewViewOnClickListener == null) ? (mFindpwdthreeOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFindpwdthreeOnClickAndroidViewViewOnClickListener).setValue(findpwdthree));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                statusBarHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnDone.setOnClickListener(findpwdthreeOnClickAndroidViewViewOnClickListener);
            this.content.setOnClickListener(findpwdthreeOnClickAndroidViewViewOnClickListener);
        }
        // Visibility follows immersive status-bar support, and the height uses the status bar
        // height computed above.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.register_login.FindPwdThreeFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.register_login.FindPwdThreeFragment value) {
            this.value = value;
            // With a null fragment, no listener object is returned.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): findpwdthree
        flag 2 (0x4L): status bar
    flag mapping end*/
}
