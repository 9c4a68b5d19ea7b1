/*
 * Binds the collect-screen layout to a VsCollectFragment and to an included title bar binding.
 * Construction maps the inflated views into an array, hands them to the base class and calls
 * invalidateAll. setFragment, title bar changes and invalidateAll set bits in mDirtyFlags, and
 * executeBindings reads those bits to choose which views to update. Bit 0x1 marks a title bar
 * change, 0x2 a new fragment and 0x4 a full refresh, and each change to the flags takes the lock
 * on this. The binding component must supply an AppComponent, which applies the visibility and
 * height values.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;

public class VsFragmentCollectBindingImpl extends VsFragmentCollectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots hold the mapped views; slot 1 carries an include of include_title_bar, and
        // that include's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        // These views are found by id rather than by binding tag: rl_ni_des goes to slot 5 and
        // rl_status goes to slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.rl_ni_des, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.rl_status, 6);
    }
    /**
     * This listener is created on first use and then reused across rebinds, each time repointed at
     * the current fragment.
     */
    private OnClickListenerImpl mFragmentOnClickListener;

    public VsFragmentCollectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VsFragmentCollectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[5]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[4]
            );
        // Construction fails when the binding component is null, because executeBindings calls
        // getAppComponent on it.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // mapBindings found these views by their tags, so resetting the tags to null frees them
        // once mapping is done.
        this.llCreate.setTag(null);
        this.llTitleLayout.setTag(null);
        this.rlContent.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every flag with the full-refresh bit 0x4, so the next executeBindings
        // recomputes both the click listener (mask 0x6) and the status bar values (mask 0x4).
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included title bar is invalidated too, so it rebinds along with this layout.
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
        // Pending work in the included title bar counts as pending work for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 51 is accepted, and it goes to setFragment; any other id leaves the state
        // unchanged and returns false.
        if (51 == variableId) {
            setFragment((com.ixrotro.sport.module.mine.VsCollectFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.ixrotro.sport.module.mine.VsCollectFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 on its own makes executeBindings rebuild the click listener while skipping
            // the status bar reads.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included binding observes the same lifecycle.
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
        // Only field id 0 counts here. It sets bit 0x1, which executeBindings does not test, so a
        // pass it starts only reaches executeBindingsOn(titleBar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so changes that arrive while the
        // bindings run set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.module.mine.VsCollectFragment fragment = mFragment;
        boolean fragmentLlCreateVisibleAndroi = false;
        android.view.View.OnClickListener fragmentOnClickListener = null;
        int statusbarHeight = 0;

        // Example: after setFragment, dirtyFlags is 0x2. Since 0x2 & 0x6 is nonzero, the listener
        // is rebuilt; since 0x2 & 0x4 is zero, the status bar blocks below are skipped. A null
        // fragment leaves the listener null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickListener = (((mFragmentOnClickListener == null) ? (mFragmentOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // read UserInfoUtil.isSuser()
                fragmentLlCreateVisibleAndroi = !com.ralnozo.core.utils.UserInfoUtil.isSuser();

                // read ViewUtils.getStatusBarHeight()
                statusbarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }

        boolean statusBarSupportImmerseStateBar = false;
        if ((dirtyFlags & 0x4L) != 0) {

                // read ViewUtils.checkSupportImmerseStateBar()
                statusBarSupportImmerseStateBar = com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar();
        }

        // On a full refresh, llCreate receives the negation of UserInfoUtil.isSuser(). statusBar
        // receives the checkSupportImmerseStateBar result and the value from getStatusBarHeight.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.llCreate, fragmentLlCreateVisibleAndroi);
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, statusBarSupportImmerseStateBar);
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, statusbarHeight);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This runs for a new fragment or a full refresh; with a null fragment it sets a null
            // listener.
            this.llCreate.setOnClickListener(fragmentOnClickListener);
        }
        // The included title bar's bindings run after this layout's own bindings.
        executeBindingsOn(titleBar);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.mine.VsCollectFragment value;
        /**
         * Stores the fragment and returns this, or returns null when the fragment is null so the
         * caller attaches no listener.
         */
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.mine.VsCollectFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This relies on setValue having stored a non-null fragment, which is the only case
            // where the listener is handed out.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
