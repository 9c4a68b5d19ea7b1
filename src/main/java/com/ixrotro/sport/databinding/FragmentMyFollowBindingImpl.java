/*
 * Binds the my-follow fragment layout, which has five tab rows. The views are located in a 23-slot
 * array and passed to the FragmentMyFollowBinding base. Setting the fragment and changes on the
 * included title bar only set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings later consumes those bits: it attaches one shared click listener, which forwards
 * to the fragment, to all five rows, and it sets the status bar's visibility and height through
 * the app component, but only on a full refresh.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

public class FragmentMyFollowBindingImpl extends FragmentMyFollowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-three slots: 0 is the root, 1 the title layout, 2 the status bar, 3 to 7 the five
        // rows, 8 the title bar include inside slot 1, and 9 to 22 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {8},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        // These fourteen views, in slots 9 to 22, carry no expressions and are only handed to the
        // base as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tab_notice, 9);
        sViewsWithIds.put(R.id.ll_pager_tab, 10);
        sViewsWithIds.put(R.id.tv_01, 11);
        sViewsWithIds.put(R.id.tv_011, 12);
        sViewsWithIds.put(R.id.vv_01, 13);
        sViewsWithIds.put(R.id.tv_02, 14);
        sViewsWithIds.put(R.id.vv_02, 15);
        sViewsWithIds.put(R.id.tv_03, 16);
        sViewsWithIds.put(R.id.vv_03, 17);
        sViewsWithIds.put(R.id.tv_04, 18);
        sViewsWithIds.put(R.id.vv_04, 19);
        sViewsWithIds.put(R.id.tv_05, 20);
        sViewsWithIds.put(R.id.vv_05, 21);
        sViewsWithIds.put(R.id.vp_mine, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentMyFollowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 here must match the size given to IncludedLayouts, or the slots the casts read
        // would not line up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMyFollowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, llPagerTab
        // is slot 10 while llTabNotice is slot 9.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.support.v4.view.ViewPager) bindings[22]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            );
        // Fails at construction without a component, since the status bar setters in
        // executeBindings go through getAppComponent.
        this.ensureBindingComponentIsNotNull(com.ixrotro.sport.application.bind.AppComponent.class);
        // Clears the markers that mapBindings used to find the root, title layout, status bar and
        // the five rows.
        this.ll01.setTag(null);
        this.ll02.setTag(null);
        this.ll03.setTag(null);
        this.ll04.setTag(null);
        this.ll05.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x4, so the first pass does both the
        // listener work and the status bar work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting rather than OR-ing the value drops any other pending bits, which the 0x4
                // work already covers.
                mDirtyFlags = 0x4L;
        }
        // Refreshing the included binding as well keeps the title bar in the same full refresh.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work counts if either this binding's flags are non-zero or the title bar still has
     * bindings to run.
     */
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
        // Only id 51, the id notified for the fragment, is accepted. Other ids return false
        // without changing anything.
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
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 alone leads the next pass to reattach listeners and skip the status bar,
            // because 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the fragment property are told before the rebind is queued.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included title bar observes with the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 of the observed fields belongs to the title bar; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // A whole-object change (field id 0) sets bit 0x1 and asks for a rebind. No test in
        // executeBindings checks 0x1, so that pass only runs the title bar's own bindings.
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
        // Taking and zeroing the flags in one locked step means bits set during this pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.application.LavaBaseFragment fragment = mFragment;
        int fragmentHeightStatusBar = 0;

        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        // Example: on the first pass dirtyFlags is 0x4, and 0x4 & 0x6 is 4, so the listener is
        // built here as well as the status bar values below.
        if ((dirtyFlags & 0x6L) != 0) {



                // If the fragment is null, the listener stays null, and the five rows below are
                // left without a click handler.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // The status bar height is only read when bit 0x4 is set.
        if ((dirtyFlags & 0x4L) != 0) {



                // read com.ralnozo.core.utils.ViewUtils.getStatusBarHeight()
                fragmentHeightStatusBar = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // All five rows get the same listener, and onClick hands the fragment the row that was
            // clicked.
            this.ll01.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ll02.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ll03.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ll04.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ll05.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Visibility follows checkSupportImmerseStateBar, and the height read above is applied
            // through the component's setHeight.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, fragmentHeightStatusBar);
        }
        // The included title bar's bindings are run at the end of every pass.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives clicks, reassigned on each rebind while the listener object
         * is kept.
         */
        private com.ixrotro.sport.application.LavaBaseFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.application.LavaBaseFragment value) {
            this.value = value;
            // A null fragment yields a null listener; the only caller never passes null, so value
            // is set whenever a view holds this listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
