/*
 * Concrete binding for fragment_down_manager. Its expressions attach the fragment's onClick to the
 * four tab layouts and size and show the status-bar image using ViewUtils values. Static tables
 * let mapBindings fill 21 slots: the included title bar goes in slot 7 inside slot 1, views with
 * ids in slots 8 to 20, and untagged-id views in slots 0 to 6. Dirty bit 0x1 marks a title bar
 * change, 0x2 a new fragment and 0x4 a full invalidate. executeBindings takes and clears these
 * bits, recomputes only the values whose bits are set, applies them, and then runs the title bar's
 * bindings.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

@SuppressWarnings("deprecation")
public class FragmentDownManagerBindingImpl extends FragmentDownManagerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 must equal the array size given to mapBindings. setIncludes(1, ...) says
        // include_title_bar sits inside the view at slot 1 (llTitleLayout) and its binding is
        // stored at slot 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {7},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_tab_notice, 8);
        sViewsWithIds.put(R.id.ll_down_plan_notice, 9);
        sViewsWithIds.put(R.id.iv_download, 10);
        sViewsWithIds.put(R.id.ll_pager_tab, 11);
        sViewsWithIds.put(R.id.iv_00, 12);
        sViewsWithIds.put(R.id.vv_00, 13);
        sViewsWithIds.put(R.id.tv_01, 14);
        sViewsWithIds.put(R.id.tv_011, 15);
        sViewsWithIds.put(R.id.vv_01, 16);
        sViewsWithIds.put(R.id.tv_02, 17);
        sViewsWithIds.put(R.id.vv_02, 18);
        sViewsWithIds.put(R.id.vv_03, 19);
        sViewsWithIds.put(R.id.vp_mine, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentDownManagerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDownManagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is registered: the title bar binding, which onFieldChange handles as
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.support.v4.view.ViewPager) bindings[20]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        // Checks that a binding component was supplied, because executeBindings calls
        // mBindingComponent.getAppComponent(). AppComponent names the expected type in the
        // failure.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // These views have no ids in sViewsWithIds, so mapBindings found them by tags. The tags
        // are cleared once each view is in its slot.
        this.ll00.setTag(null);
        this.ll01.setTag(null);
        this.ll02.setTag(null);
        this.ll03.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every branch in executeBindings: the status-bar branch
                // directly and the listener branch through the 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh also rebinds the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has dirty bits or the title bar still has work.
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
            if (51 == variableId) {
                setFragment((com.ixrotro.sport.application.LavaBaseFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixrotro.sport.application.LavaBaseFragment Fragment) {
        // Sets bit 0x2, so the next executeBindings reattaches the tab listeners but skips the
        // status-bar values, which need 0x4. notifyPropertyChanged(51) reports the change to
        // listeners of this binding.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes the same lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar binding, so its change events arrive here.
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the all-properties change. It sets bit 0x1, and returning true tells
            // ViewDataBinding to request a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        com.ixrotro.sport.application.LavaBaseFragment fragment = mFragment;
        int androidBarHeight = 0;

        // 0x6 covers a new fragment (0x2) or a full invalidate (0x4). For example, after
        // setFragment alone dirtyFlags is 0x2, so this branch runs and the status-bar branch does
        // not.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null fragment the listener stays null, and the calls below clear the
                // tabs' click listeners.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // The status-bar height is read only on a full invalidate, such as the first bind
        // scheduled by the constructor.
        if ((dirtyFlags & 0x4L) != 0) {



                // read com.ralnozo.core.utils.ViewUtils.getStatusBarHeight()
                androidBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ll00.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ll01.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ll02.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ll03.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Visibility comes from checkSupportImmerseStateBar and height from
            // getStatusBarHeight. Both are applied through the AppComponent adapter, not set on
            // the view directly.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, androidBarHeight);
        }
        // Runs after this binding's own values are applied, on every pass, so the included title
        // bar stays current.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixrotro.sport.application.LavaBaseFragment value;
        /**
         * Returns null for a null fragment, so the caller sets no listener rather than one whose
         * onClick would call into null.
         */
        public OnClickListenerImpl setValue(com.ixrotro.sport.application.LavaBaseFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the onClick of the fragment last passed to setValue, with the clicked tab
            // view.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
