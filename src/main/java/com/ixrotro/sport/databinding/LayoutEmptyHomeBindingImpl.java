/*
 * Connects the empty page's refresh TextView to the onClick method of the bound fragment. Calling
 * setFragment, or setVariable with id 51, stores the fragment, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2 instead. executeBindings swaps the flags to zero under the
 * lock and wraps a non-null fragment in one reused OnClickListenerImpl. It then installs that
 * listener, or null, on tvRefresh. The icon and title are only looked up by id, and no pass
 * updates them.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

/**
 * Routes the refresh button to the fragment's onClick; a null fragment removes the listener.
 * Dirty bits: 0x1 fragment set, 0x2 full invalidate.
 */
public class LayoutEmptyHomeBindingImpl extends LayoutEmptyHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        // The icon and title have ids but no binding tags, so they get the fixed slots 2 and 3.
        // Slot 0 (the root) and slot 1 (the refresh button) come from layout tags.
        sViewsWithIds.put(R.id.tv_empty_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private LayoutEmptyHomeBindingImpl.OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public LayoutEmptyHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers slots 0 through 3, which the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views are cleared; the icon and title, found by id alone, carry no
        // binding tag.
        this.tvRefresh.setTag(null);
        setRootTag(root);
        // This sets the flags to 0x2, which falls inside the 0x3 mask. The first pass therefore
        // always writes the listener, and it writes null if no fragment has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 51 is the same id that setFragment announces through notifyPropertyChanged. Any other
        // id returns false, which tells the caller the variable was not taken.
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
            // OR keeps a pending 0x2 bit. For example, flags of 0x2 followed by setFragment give
            // 0x3, and that still produces a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.ixrotro.sport.application.LavaBaseFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        // Both a fragment change (0x1) and a full invalidate (0x2) pass the 0x3 mask. For example,
        // 0x1 & 0x3 = 0x1, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // A single OnClickListenerImpl is created lazily and then retargeted with setValue
                // on each pass, so rebinding does not allocate a new listener.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes a previously installed listener, for example after
            // setFragment(null) leaves the local variable null.
            this.tvRefresh.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is replaced on every setValue, so clicks reach whichever fragment was bound most
         * recently.
         */
        private com.ixrotro.sport.application.LavaBaseFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.application.LavaBaseFragment value) {
            this.value = value;
            // Returning null for a null target tells the caller to install no listener rather than
            // one without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged, so the fragment's onClick receives
            // tvRefresh as its argument.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
