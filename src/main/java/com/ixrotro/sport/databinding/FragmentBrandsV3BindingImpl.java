/*
 * Binds the fragment_brands_v3 layout. It maps the view tree into the fields of
 * FragmentBrandsV3Binding, then on each rebind pass it attaches the fragment's onClick to eight
 * views and sets the status-bar view's visibility and height through the binding component's
 * AppComponent adapters. Setters and observed changes in the two included bindings set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings takes and clears those bits,
 * updates the views whose bits are set, then runs titleBar and llNoNet in that order. A non-null
 * binding component is required from construction onward.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

public class FragmentBrandsV3BindingImpl extends FragmentBrandsV3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-six slots are filled by mapBindings. Slot 1 (llTitleLayout) includes
        // include_title_bar, whose binding goes to slot 11. Slot 0 (the root LinearLayout kept as
        // mboundView0) includes layout_empty_home, whose binding goes to slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {11},
            new int[] {R.layout.include_title_bar});
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_home"},
            new int[] {12},
            new int[] {R.layout.layout_empty_home});
        // Views that have only an id get slots 13 through 25, which the constructor casts by
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 13);
        sViewsWithIds.put(R.id.app_bar_layout, 14);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 15);
        sViewsWithIds.put(R.id.tv_user_shop, 16);
        sViewsWithIds.put(R.id.tv_snameend, 17);
        sViewsWithIds.put(R.id.ll_quick_enter, 18);
        sViewsWithIds.put(R.id.tv_for_you, 19);
        sViewsWithIds.put(R.id.iv_shop_play, 20);
        sViewsWithIds.put(R.id.voise_playint_icon, 21);
        sViewsWithIds.put(R.id.tv_shop_play, 22);
        sViewsWithIds.put(R.id.tv_suer_noindustry, 23);
        sViewsWithIds.put(R.id.psts_tab, 24);
        // This id comes from the com.ralnozo.core resources, not the app's own.
        sViewsWithIds.put(com.ralnozo.core.R.id.vp_content, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.ixrotro.sport.databinding.FragmentBrandsV3BindingImpl.OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentBrandsV3BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 26-slot array that the private constructor
        // casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentBrandsV3BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for titleBar and slot 1 for llNoNet,
        // matching onFieldChange. Each cast index must match the slot mapBindings assigned.
        super(bindingComponent, root, 2
            , (android.support.design.widget.AppBarLayout) bindings[14]
            , (com.ixrotro.sport.view.BrandWidget) bindings[6]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[15]
            , (com.ixrotro.sport.view.BrandWidget) bindings[8]
            , (com.ixrotro.sport.view.BrandWidget) bindings[9]
            , (android.support.design.widget.CoordinatorLayout) bindings[13]
            , (com.ixrotro.sport.view.BrandWidget) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (com.ixrotro.sport.databinding.LayoutEmptyHomeBinding) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixrotro.sport.view.PagerSlidingTabStrip) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.view.BrandWidget) bindings[5]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (com.ixrotro.sport.view.VoisePlayingIcon) bindings[21]
            , (android.support.v4.view.ViewPager) bindings[25]
            );
        // The library throws here when no component was supplied, before executeBindings ever
        // calls mBindingComponent.getAppComponent().
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the tags that mapBindings used to locate bound views, leaving them null for app
        // code.
        this.brand.setTag(null);
        this.collect.setTag(null);
        this.download.setTag(null);
        this.focus.setTag(null);
        this.ivShopCover.setTag(null);
        this.llOneKeyPlay.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        this.timing.setTag(null);
        this.tvEditShopName.setTag(null);
        // Stores this binding on the root view for DataBindingUtil.getBinding, then marks
        // everything dirty for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every section of executeBindings tests 0xc or 0x8,
                // and both masks contain 0x8, so 0x8 alone refreshes everything.
                mDirtyFlags = 0x8L;
        }
        // Both included bindings keep their own flags, so each has to be invalidated separately.
        titleBar.invalidateAll();
        llNoNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or either included binding still has bindings to run.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (llNoNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 51 is accepted. setFragment takes a LavaBaseFragment, so any subclass
        // of it can be bound here.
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
            // Bit 0x4 reaches the listener section of executeBindings through the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
        llNoNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from slot 0 (titleBar) or slot 1 (llNoNet). Returning true requests
        // a rebind, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeLlNoNet((com.ixrotro.sport.databinding.LayoutEmptyHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks a bit. No section tests 0x1 or 0x2 on its own; the included
            // bindings' own work runs through executeBindingsOn.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLlNoNet(com.ixrotro.sport.databinding.LayoutEmptyHomeBinding llNoNet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so changes made during the pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Stays 0 unless bit 0x8 is set, and it is only read under that same bit.
            int statusBarHeight = 0;
        com.ixrotro.sport.application.LavaBaseFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        // 0xc is 0x4 | 0x8, so this runs after setFragment or invalidateAll. A null fragment
        // leaves the listener null, which clears the clicks on all eight views below.
        if ((dirtyFlags & 0xcL) != 0) {



                // One listener instance is reused across passes; setValue swaps in the current
                // fragment.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new com.ixrotro.sport.databinding.FragmentBrandsV3BindingImpl.OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The height is read only on invalidateAll, so a later change in the status-bar height
            // shows only after the next full invalidation.
            statusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // All eight views share one listener, which passes the clicked view to the fragment's
            // onClick so it can tell which view was clicked.
            this.brand.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.collect.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.download.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.focus.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ivShopCover.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llOneKeyPlay.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.timing.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvEditShopName.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Passes statusBar and the result of checkSupportImmerseStateBar() to the
            // AppComponent's setVisibility adapter, then passes statusBar and the measured height
            // to its setHeight adapter.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        // titleBar runs before llNoNet, each in the same pass as this binding.
        executeBindingsOn(titleBar);
        executeBindingsOn(llNoNet);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.application.LavaBaseFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.application.LavaBaseFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the caller installs no listener rather than one
            // with no target.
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
        flag 1 (0x2L): llNoNet
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
