/*
 * Wires the explore-hot layout to a LavaBaseFragment so that eight header views (four BrandWidget,
 * four RelativeLayout) forward clicks to the fragment's onClick. The constructor turns the
 * inflated tree into a slot array, passes the typed views to the parent, clears their tags and
 * marks the whole binding dirty. setFragment, and changes in the included empty-state binding, set
 * bits in mDirtyFlags. executeBindings later snapshots and clears those bits under the object lock
 * and reassigns the shared listener when needed. Every pass ends by running the included binding.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.view.BrandWidget;
import com.ixrotro.sport.view.FullScreenNestedScrollView;

public class FragmentExpoloreHotBindingImpl extends FragmentExpoloreHotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-three slots: 0 is the root frame, 1 the frame hosting the include, 2 to 9 the
        // tagged header views, 10 the included binding and 11 to 22 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The empty-state layout sits inside the frame at slot 1, and its binding is stored in
        // slot 10, which the parent receives as llNoNet.
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_home"},
            new int[] {10},
            new int[] {R.layout.layout_empty_home});
        // Maps each view id to the slot its view is stored in during mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swrl_layout, 11);
        sViewsWithIds.put(R.id.ntsv, 12);
        sViewsWithIds.put(R.id.ll_content, 13);
        sViewsWithIds.put(R.id.ll_quick_enter, 14);
        sViewsWithIds.put(R.id.iv_more_industry, 15);
        sViewsWithIds.put(R.id.recycle_view_hot_industry, 16);
        sViewsWithIds.put(R.id.iv_more_brand, 17);
        sViewsWithIds.put(R.id.recycle_view_hot_brands, 18);
        sViewsWithIds.put(R.id.iv_more_dj, 19);
        sViewsWithIds.put(R.id.recycle_view_hot_dj, 20);
        sViewsWithIds.put(R.id.recycle_view_hot_program, 21);
        // This entry is keyed by a raw resource id instead of an R.id constant; its view fills
        // slot 22, which is passed to the parent as an ImageView.
        sViewsWithIds.put(2131296712, 22);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    // variables
    private com.ixrotro.sport.databinding.FragmentExpoloreHotBindingImpl.OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentExpoloreHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 23-element array using the include and id tables
        // above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentExpoloreHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the included binding, which is
        // reported to onFieldChange as local field 0.
        super(bindingComponent, root, 1
            , (BrandWidget) bindings[3]
            , (BrandWidget) bindings[4]
            , (BrandWidget) bindings[2]
            , (BrandWidget) bindings[5]
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[15]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[13]
            , (com.ixrotro.sport.databinding.LayoutEmptyHomeBinding) bindings[10]
            , (LinearLayout) bindings[14]
            , (FullScreenNestedScrollView) bindings[12]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[21]
            , (SwipeRefreshLayout) bindings[11]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[9]
            );
        this.hotBrand.setTag(null);
        this.hotDj.setTag(null);
        this.hotIndustry.setTag(null);
        this.hotProgram.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBrand.setTag(null);
        this.tvDj.setTag(null);
        this.tvIndustry.setTag(null);
        this.tvProgram.setTag(null);
        setRootTag(root);
        // The initial invalidate sets bit 0x4, so the first executeBindings pass assigns the click
        // listeners even before a fragment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value instead of ORing it in: 0x4 stands for a full rebind, and
                // since 0x4 & 0x6 is non-zero, the next pass resets all eight listeners.
                mDirtyFlags = 0x4L;
        }
        // The included binding tracks its own dirty bits, so it is invalidated separately.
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
        if (llNoNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 51 is accepted and routed to setFragment; any other id returns false,
        // so the caller knows the variable was not set.
        if (51 == variableId) {
            setFragment((LavaBaseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable LavaBaseFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llNoNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlNoNet((com.ixrotro.sport.databinding.LayoutEmptyHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNoNet(com.ixrotro.sport.databinding.LayoutEmptyHomeBinding LlNoNet, int fieldId) {
        // fieldId 0 means the included binding changed as a whole. Bit 0x1 falls outside mask 0x6,
        // so it leaves the listeners alone, but returning true still leads to a rebind.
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
        synchronized(this) {
            // Copying and clearing the bits under the lock means changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LavaBaseFragment fragment = mFragment;
        com.ixrotro.sport.databinding.FragmentExpoloreHotBindingImpl.OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x6 covers a new fragment (0x2) and a full rebind (0x4). With a null fragment the
        // listener stays null and the views get no click listener.
        if ((dirtyFlags & 0x6L) != 0) {
            // One stub is created lazily and reused across passes; setValue points it at the
            // current fragment and returns the stub itself.
            if (fragment != null) {
                // read fragment::onClick
                fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new com.ixrotro.sport.databinding.FragmentExpoloreHotBindingImpl.OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.hotBrand.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.hotDj.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.hotIndustry.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.hotProgram.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvBrand.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvDj.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvIndustry.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvProgram.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        executeBindingsOn(llNoNet);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LavaBaseFragment value;
        /**
         * Returns null for a null fragment, so no listener is installed rather than one with no
         * target.
         */
        public OnClickListenerImpl setValue(LavaBaseFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // All eight views share this stub, which passes the clicked view on unchanged.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llNoNet
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
