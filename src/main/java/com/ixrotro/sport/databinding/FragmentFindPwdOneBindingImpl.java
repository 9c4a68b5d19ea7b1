/*
 * Implements the password-recovery step-one binding. It maps the inflated view tree into an array
 * once, hands the entries to the abstract base, and then tracks what needs updating as bits in
 * mDirtyFlags. Setting the fragment or invalidating sets bits and requests a rebind. Later,
 * executeBindings snapshots and clears the mask under the object lock, then attaches one shared
 * click listener that forwards to the fragment. It also sizes and shows or hides the status-bar
 * spacer through the AppComponent adapters, and finally rebinds the included title bar.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ixrotro.sport.module.register_login.FindPwdOneFragment;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentFindPwdOneBindingImpl extends FragmentFindPwdOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots cover binding indices 0 through 14, matching the highest index read from
        // the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include_title_bar layout sits inside the view at index 5 (llTitleLayout), and its
        // own binding is stored at index 8, which becomes titleBar.
        sIncludes.setIncludes(5, 
            new String[] {"include_title_bar"},
            new int[] {8},
            new int[] {R.layout.include_title_bar});
        // These views are found by resource id rather than by a binding tag. Their indices 9 to 14
        // continue after the tagged views 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_login_phone, 9);
        sViewsWithIds.put(R.id.edt_register_code, 10);
        sViewsWithIds.put(R.id.edt_pwd, 11);
        sViewsWithIds.put(R.id.pwd_edt, 12);
        sViewsWithIds.put(R.id.call_txt, 13);
        sViewsWithIds.put(R.id.backdoorbtn, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFindpwdoneOnClickAndroidViewViewOnClickListener;

    public FragmentFindPwdOneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 15-entry array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFindPwdOneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed local field: the title bar, at local id
        // 0, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[14]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ixrotro.sport.view.PasswordEditText) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (IncludeTitleBarBinding) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // executeBindings uses AppComponent adapters for the status bar, so construction fails
        // early if no such binding component was supplied.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the binding tags that mapBindings used to locate these views. Views found by id
        // through sViewsWithIds keep their own tags.
        this.btnCall.setTag(null);
        this.btnNext.setTag(null);
        this.btnVerifyCode.setTag(null);
        this.content.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        this.tvRegister.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet executeBindings still attaches listeners, because its
                // listener test uses mask 0x6, which includes 0x4.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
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
        // Pending work in the included title bar counts too, even when this binding has nothing
        // dirty.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported as not set by returning false rather than throwing.
        if (40 == variableId) {
            setFindpwdone((FindPwdOneFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindpwdone(@Nullable FindPwdOneFragment Findpwdone) {
        this.mFindpwdone = Findpwdone;
        synchronized(this) {
            // Example: a new fragment leaves mask 0x2. In executeBindings, 0x2 & 0x6 is nonzero,
            // so listeners are rebuilt, while 0x2 & 0x4 is zero, so the status bar is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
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
                // Local id 0 is the title bar, registered through the 1 passed to the base
                // constructor. Other ids are ignored.
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 marks the title bar as changed, and returning true tells the
                        // base class a rebind is needed.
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
            // Reading and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarHeight = 0;
        OnClickListenerImpl findpwdoneOnClickAndroidViewViewOnClickListener = null;
        com.ixrotro.sport.module.register_login.FindPwdOneFragment findpwdone = mFindpwdone;

        if ((dirtyFlags & 0x6L) != 0) {
                if (findpwdone != null) {
                    // Reuses one listener instance across rebinds and only swaps its target. When
                    // the fragment is null, the local stays null and the views below lose their
                    // listeners.
                    findpwdoneOnClickAndroidViewViewOnClickListener = (((mFindpwdoneOnClickAndroidViewViewOnClickListener == null) ? (mFindpwdoneOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFindpwdoneOnClickAndroidViewViewOnClickListener).setValue(findpwdone));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                statusBarHeight = ViewUtils.getStatusBarHeight();
        }
        // All five clickable views share one listener, so the fragment's onClick must tell them
        // apart by the view it receives.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnCall.setOnClickListener(findpwdoneOnClickAndroidViewViewOnClickListener);
            this.btnNext.setOnClickListener(findpwdoneOnClickAndroidViewViewOnClickListener);
            this.btnVerifyCode.setOnClickListener(findpwdoneOnClickAndroidViewViewOnClickListener);
            this.content.setOnClickListener(findpwdoneOnClickAndroidViewViewOnClickListener);
            this.tvRegister.setOnClickListener(findpwdoneOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Visibility comes from whether immersive status bars are supported, and height from
            // the measured status bar. Both are applied through the AppComponent adapters.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        // Runs regardless of the mask, so changes recorded for the title bar under bit 0x1 are
        // applied here.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.register_login.FindPwdOneFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.register_login.FindPwdOneFragment value) {
            this.value = value;
            // Returning null for a null target lets the caller assign no listener at all.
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
        flag 1 (0x2L): findpwdone
        flag 2 (0x4L): status bar
    flag mapping end*/
}
