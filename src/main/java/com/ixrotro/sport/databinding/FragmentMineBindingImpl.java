/*
 * Implements the fragment_mine binding: it locates fourteen views, passes thirteen to the base
 * class and keeps the root RelativeLayout itself. setFragment or setVariable stores a MineFragment
 * and marks it dirty. executeBindings then points the click listeners of the four rows ll00 to
 * ll03 at that fragment through one reusable listener. Passing null removes those listeners again.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.PagerSlidingTabStrip;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout ids fill slots 5 to 13; slots 1 to 4 are the four clickable rows and slot 0 the
        // root, found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_pager_tab, 5);
        sViewsWithIds.put(R.id.iv_00, 6);
        sViewsWithIds.put(R.id.vv_00, 7);
        sViewsWithIds.put(R.id.tv_01, 8);
        sViewsWithIds.put(R.id.vv_01, 9);
        sViewsWithIds.put(R.id.vv_02, 10);
        sViewsWithIds.put(R.id.vv_03, 11);
        sViewsWithIds.put(R.id.mine_pager_tab, 12);
        sViewsWithIds.put(R.id.vp_mine, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // OnClickListeners for views
    private com.ixrotro.sport.databinding.FragmentMineBindingImpl.OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13, matching the highest slot 13 in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order; for example iv00 is slot 6
        // and the pager is slot 13.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (PagerSlidingTabStrip) bindings[12]
            , (TextView) bindings[8]
            , (ViewPager) bindings[13]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags of the views located by tag, which are the four rows and the
        // root.
        this.ll00.setTag(null);
        this.ll01.setTag(null);
        this.ll02.setTag(null);
        this.ll03.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so listeners are set even if setFragment is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit; it is assigned, replacing any pending bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 51 is accepted; others return false so the caller can try elsewhere.
        if (51 == variableId) {
            setFragment((com.ixrotro.sport.module.mine.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixrotro.sport.module.mine.MineFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about id 51 before the rebind is scheduled.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means a setFragment arriving during
            // this pass triggers another pass.
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.module.mine.MineFragment fragment = mFragment;
        com.ixrotro.sport.databinding.FragmentMineBindingImpl.OnClickListenerImpl FragmentOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits: flags 0x1 after setFragment, or 0x2 after invalidateAll, each
        // rewire the four rows.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                // Created once and reused; later passes only change its target.
                if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnClickAndroidViewViewOnClickListener = new com.ixrotro.sport.databinding.FragmentMineBindingImpl.OnClickListenerImpl();
                }
                FragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.setValue(fragment);
            }
            // Listener is null when fragment is null, which clears all four rows' click handlers;
            // one shared listener means the fragment distinguishes rows by the view passed to
            // onClick.
            this.ll00.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
            this.ll01.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
            this.ll02.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
            this.ll03.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.mine.MineFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.mine.MineFragment value) {
            this.value = value;
            // Null in gives null out, so the result can be handed directly to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the fragment's own onClick.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
