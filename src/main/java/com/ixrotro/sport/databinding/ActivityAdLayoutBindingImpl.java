/*
 * Concrete binding for activity_ad_layout that finds its views once and routes clicks on two of
 * them to the bound AdFragment. setFragment and invalidateAll set bits in mDirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits under the lock and installs or
 * removes the click listeners. One OnClickListenerImpl is reused across rebinds and only its
 * target fragment changes.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;

public class ActivityAdLayoutBindingImpl extends ActivityAdLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take fixed slots 3 to 6 of the bindings array; slots 0 to 2 hold the
        // root, adClick and adLayout, which this map does not list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_img, 3);
        sViewsWithIds.put(R.id.ad_img_txt, 4);
        sViewsWithIds.put(R.id.fl_ad_time, 5);
        sViewsWithIds.put(R.id.tv_ad_time, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListenerImpl mFragmentOnClickListener;

    public ActivityAdLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus the six views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAdLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The lookup tags on the bound views are cleared once they have been found.
        this.adClick.setTag(null);
        this.adLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which runs while the fragment is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed; bit 0x2 alone still passes the 0x3 test
                // in executeBindings, so a full pass runs.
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
        // binding variable id of the fragment
        if (51 == variableId) {
            // Any other id returns false, telling the caller this layout has no such variable.
            setFragment((com.ixrotro.sport.module.splash.AdFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.ixrotro.sport.module.splash.AdFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Setting bit 0x1 under the lock pairs with the snapshot in executeBindings, so a
            // change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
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
            // Reading and clearing happen together under the lock, so bits set by another thread
            // afterwards are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.module.splash.AdFragment Fragment = mFragment;
        android.view.View.OnClickListener FragmentOnClickAndroidViewViewOnClickListener = null;

        if (((dirtyFlags & 0x3L) != 0)) {
                // A null fragment leaves the listener null, which removes click handling from both
                // views.
                if (Fragment != null) {
                    // read Fragment::onClick
                    if (mFragmentOnClickListener == null) {
                        mFragmentOnClickListener = new OnClickListenerImpl();
                    }
                    FragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickListener.setValue(Fragment);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views forward to the same fragment onClick, which receives the tapped view.
            this.adClick.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
            this.adLayout.setOnClickListener(FragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.splash.AdFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.splash.AdFragment value) {
            this.value = value;
            // Returning null for a null target makes setOnClickListener clear the listener instead
            // of installing one that would call a null fragment.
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
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
        flag 2 (0x3L): fragment.onClick
    flag mapping end*/
}
