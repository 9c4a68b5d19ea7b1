/*
 * Connects the industry detail screen's inflated views to its fragment and its status-bar values.
 * The constructor takes every view and the two included bindings from a 26-slot array built by
 * mapBindings, clears the tags it used, and calls invalidateAll so the first pass binds
 * everything. Setters and change callbacks OR bits into mDirtyFlags under a lock. executeBindings
 * later takes and clears those bits, redoes only the work they select, and then flushes the
 * included llNoNet and titleBar bindings. Clicks on four views reach the fragment through one
 * reused OnClickListenerImpl.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentIndustryDetailBindingImpl extends FragmentIndustryDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8 and 9 hold the bindings for the two included layouts, and slots 1 and 6 are the
        // views that contain them. The empty-state layout therefore sits inside mboundView1, and
        // the title bar sits inside llTitleLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_home"},
            new int[] {8},
            new int[] {R.layout.layout_empty_home});
        sIncludes.setIncludes(6, 
            new String[] {"include_title_bar"},
            new int[] {9},
            new int[] {R.layout.include_title_bar});
        // Views found by resource id rather than by tag fill slots 10 to 25. Each slot here must
        // match the index cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swrl_layout, 10);
        sViewsWithIds.put(R.id.nested_scroll_view, 11);
        sViewsWithIds.put(R.id.rl_collect, 12);
        sViewsWithIds.put(R.id.iv_industry_cover, 13);
        sViewsWithIds.put(R.id.fl_action_layout, 14);
        sViewsWithIds.put(R.id.tv_industry_select, 15);
        sViewsWithIds.put(R.id.space, 16);
        sViewsWithIds.put(R.id.tv_force, 17);
        sViewsWithIds.put(R.id.tv_industry_desc, 18);
        sViewsWithIds.put(R.id.tv_industry_name, 19);
        sViewsWithIds.put(R.id.rl_industry_programs, 20);
        sViewsWithIds.put(R.id.fl_more_playlist, 21);
        sViewsWithIds.put(R.id.tv_industry_programs_name, 22);
        sViewsWithIds.put(R.id.rclv_industry_programs, 23);
        sViewsWithIds.put(R.id.ll_brand_list, 24);
        sViewsWithIds.put(R.id.rclv_brands_list, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Created on the first bind that has a non-null fragment, then kept and reused on later
     * passes.
     */
    private OnClickListenerImpl mFragmentOnClickListener;

    public FragmentIndustryDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentIndustryDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: inmmerseVm, titleBar and llNoNet, in the
        // order onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (com.ixrotro.sport.databinding.LayoutEmptyHomeBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.v4.widget.NestedScrollView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[25]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (com.ixrotro.sport.view.SquareFrameLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.support.v4.widget.Space) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[10]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            );
        // executeBindings calls getAppComponent on the binding component, so a missing component
        // is rejected here at construction rather than during the first bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // These tags only served to locate the views in the layout, so they are cleared once the
        // views are stored.
        this.btnChangeIndustry.setTag(null);
        this.btnIndustryProgramsMore.setTag(null);
        this.btnSerarchIndustryPlay.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlForce.setTag(null);
        this.statusBar.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR leaves only the invalidate-all bit 0x10.
                // executeBindings treats that bit as a reason to rebuild both the click listeners
                // and the status bar.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own flags, so each one is invalidated separately before the
        // rebind is scheduled.
        llNoNet.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding's flags are set or if either included
            // binding still has flags set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llNoNet.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41: inmmerseVm, 51: fragment
        if (41 == variableId) {
            setInmmerseVm((com.ixrotro.sport.module.app.ImmerseViewModel) variable);
        }
        else if (51 == variableId) {
            setFragment((com.ixrotro.sport.module.search.IndustryDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInmmerseVm(@Nullable com.ixrotro.sport.module.app.ImmerseViewModel InmmerseVm) {
        // Stores the view model without setting a dirty bit or requesting a rebind.
        // executeBindings does not read this field.
        this.mInmmerseVm = InmmerseVm;
    }
    @Override
    public void setFragment(@Nullable com.ixrotro.sport.module.search.IndustryDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x8 lets the next executeBindings reattach the click listeners without
            // recomputing the status bar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to the included bindings so they observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        llNoNet.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which observed object changed, and ids 0 to 2 match bits 0x1 to 0x4
        // in the flag mapping below. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInmmerseVm((com.ixrotro.sport.module.app.ImmerseViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeLlNoNet((com.ixrotro.sport.databinding.LayoutEmptyHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInmmerseVm(com.ixrotro.sport.module.app.ImmerseViewModel InmmerseVm, int fieldId) {
        // Only field id 0 sets the bit. Any other field id leaves the flags unchanged and reports
        // no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlNoNet(com.ixrotro.sport.databinding.LayoutEmptyHomeBinding LlNoNet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset inside the lock. A change that arrives while views are
            // updating therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.module.search.IndustryDetailFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnClickAndroidX = null;
        OnClickListenerImpl fragmentOnClickListener = null;
        int statusBarHeight = 0;

        // 0x18 covers the fragment bit and the invalidate-all bit. For example, after setFragment
        // alone the flags are 0x8: 0x8 & 0x18 is nonzero, so the listeners are rebuilt, but 0x8 &
        // 0x10 is zero, so the status bar is left as it is.
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null fragment the listener stays null, so the four views below have their
            // click listener cleared.
            if (fragment != null) {
                // reuse one listener instance that forwards clicks to the fragment
                fragmentOnClickListener = mFragmentOnClickListener;

                if (fragmentOnClickListener == null) {
                    fragmentOnClickListener = new com.ixrotro.sport.databinding.FragmentIndustryDetailBindingImpl.OnClickListenerImpl();
                    mFragmentOnClickListener = fragmentOnClickListener;
                }
                // setValue returns the listener itself, or null when it is given a null fragment.
                fragmentOnClickAndroidX = fragmentOnClickListener.setValue(fragment);
            }
        }
        // The status bar height is read only when the invalidate-all bit is set, which happens at
        // construction and on any later invalidateAll call.
        if ((dirtyFlags & 0x10L) != 0) {
            statusBarHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.btnChangeIndustry.setOnClickListener(fragmentOnClickAndroidX);
            this.btnIndustryProgramsMore.setOnClickListener(fragmentOnClickAndroidX);
            this.btnSerarchIndustryPlay.setOnClickListener(fragmentOnClickAndroidX);
            this.rlForce.setOnClickListener(fragmentOnClickAndroidX);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Both values go through the AppComponent adapters. Visibility follows whether the
            // immersive status bar is supported, and height uses the value from
            // ViewUtils.getStatusBarHeight.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        // The included bindings run after this binding's own views, and each consumes its own
        // dirty flags.
        executeBindingsOn(llNoNet);
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixrotro.sport.module.search.IndustryDetailFragment value;
        /**
         * Returning this only for a non-null fragment lets the caller pass the result straight to
         * setOnClickListener, which clears the listener when the fragment is null.
         */
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.search.IndustryDetailFragment value) {
            this.value = value;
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
        flag 0 (0x1L): inmmerseVm
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): llNoNet
        flag 3 (0x8L): fragment
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
