/*
 * Finds the views of an inflated layout and wires a click on llStart to the bound fragment. The
 * constructor collects 14 slots through mapBindings, hands them to the superclass and calls
 * invalidateAll. setFragment, or setVariable with id 51, stores the fragment in the inherited
 * mFragment field and sets bit 0x1 of mDirtyFlags. executeBindings later copies and clears
 * mDirtyFlags under the object lock. When bit 0x1 or 0x2 is set, it installs one reused
 * OnClickListenerImpl that forwards clicks to the fragment's onClick.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseFragment;

public class FragmentDowningBindingImpl extends FragmentDowningBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 (llStart)
        // has no entry here, so these entries fill slots 2 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_sync_icon, 2);
        sViewsWithIds.put(R.id.tv_start, 3);
        sViewsWithIds.put(R.id.vv, 4);
        sViewsWithIds.put(R.id.cl_plan, 5);
        sViewsWithIds.put(R.id.tv_down_type, 6);
        sViewsWithIds.put(R.id.tv_down_size, 7);
        sViewsWithIds.put(R.id.tv_down_first, 8);
        sViewsWithIds.put(R.id.rclv_plan_downing, 9);
        sViewsWithIds.put(R.id.cl_user, 10);
        sViewsWithIds.put(R.id.tv_down_type01, 11);
        sViewsWithIds.put(R.id.tv_down_size01, 12);
        sViewsWithIds.put(R.id.rclv_my_downing, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    // variables
    private com.ixrotro.sport.databinding.FragmentDowningBindingImpl.OnClickListenerImpl mFragmentOnClickListener;

    public FragmentDowningBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, one slot for each index 0 to 13 read in the next constructor;
        // adding a slot index above 13 needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDowningBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. Each cast must match the real view type at that slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.llStart.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x2, so the first pass runs before any fragment
        // is set and gives llStart a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is overwritten; the 0x3 test in
                // executeBindings covers both bits, so the rebind still happens.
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
        // Only variable id 51 is accepted; any other id is ignored and reported as false.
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
        // The field is written outside the lock and only the flag update is synchronized. With
        // flags at 0 this sets 0x1, and the next executeBindings sees 0x1 & 0x3 != 0 and rebinds
        // the listener.
        this.mFragment = Fragment;
        synchronized(this) {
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
            // Copying and then zeroing under the lock means a setFragment that arrives during a
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LavaBaseFragment fragment = mFragment;
        com.ixrotro.sport.databinding.FragmentDowningBindingImpl.OnClickListenerImpl fragmentOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null fragment leaves the listener null, so llStart loses its click handler;
                // otherwise the cached OnClickListenerImpl is created once and repointed on each
                // pass.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickListener = (((mFragmentOnClickListener == null) ? (mFragmentOnClickListener = new com.ixrotro.sport.databinding.FragmentDowningBindingImpl.OnClickListenerImpl()) : mFragmentOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.llStart.setOnClickListener(fragmentOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LavaBaseFragment value;
        /**
         * Returns null for a null fragment, so the caller can pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(LavaBaseFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the fragment from the last setValue; the listener is installed only when
            // that was non-null.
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
