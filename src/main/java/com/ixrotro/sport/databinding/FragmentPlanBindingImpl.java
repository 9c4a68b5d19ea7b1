/*
 * Keeps the fragment_plan views in step with the PlanFragment variable by way of dirty bits in
 * mDirtyFlags. setFragment, invalidateAll and title-bar change callbacks set bits under the object
 * lock, and executeBindings takes and clears those bits, then updates only the views whose bits
 * are set. Bit 0x2 (fragment) or bit 0x4 (full invalidation) reattaches the click listener on the
 * sync row, and bit 0x4 alone sizes and shows the status bar view through the AppComponent taken
 * from the binding component. The included title-bar binding is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentPlanBindingImpl extends FragmentPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has 8 slots; index 1, the title layout, contains include_title_bar,
        // whose binding goes in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {R.layout.include_title_bar});
        // Views that have ids but no expressions get fixed slots 5 to 7, so mapBindings can place
        // them in the array the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_sync_icon, 5);
        sViewsWithIds.put(2131297164, 6);
        sViewsWithIds.put(R.id.rclv_my_plan, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created lazily and reused on later rebinds, so the fragment can change without a new
     * listener object each time.
     */
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentPlanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 8-slot array, using tags for bound views
        // and the id table for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPlanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers one observed object, the title bar, which onFieldChange
        // knows as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[4]
            );
        // Fails at construction when no binding component was supplied, because executeBindings
        // calls mBindingComponent.getAppComponent().
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the binding tags that mapBindings used to locate these views, leaving their tags
        // free.
        this.llSyn.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so that the first executeBindings pass sets the click listener and the
        // status bar together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone passes both tests in
                // executeBindings: 0x4 & 0x6 and 0x4 & 0x4 are both nonzero.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so the title bar redraws on the same pass.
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
        // Pending work in the included title bar counts as pending for this binding too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the same id that setFragment passes to notifyPropertyChanged; any other id is
        // reported as not set by returning false.
        if (51 == variableId) {
            setFragment((com.ixrotro.sport.module.mine.PlanFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixrotro.sport.module.mine.PlanFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets only bit 0x2, so the next pass reattaches the listener but skips the status-bar
            // work that is tied to bit 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the owner to the included binding as well, so both follow the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; changes from any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // On fieldId 0 it sets bit 0x1 and returns true, which tells the base class a rebind is
        // needed.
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
        // Takes a copy of the bits and clears them under the lock, so a change made while views
        // are being updated sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        com.ixrotro.sport.module.mine.PlanFragment fragment = mFragment;
        int statusBarHeight = 0;

        // Example: after setFragment alone the bits are 0x2; 0x2 & 0x6 is nonzero, so the listener
        // is rebuilt, while 0x2 & 0x4 is 0, so the status bar is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                if (fragment != null) {
                    // Reuses the cached listener and points it at the current fragment. When the
                    // fragment is null the listener stays null, and llSyn's click listener is then
                    // cleared.
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The status bar height is read only on a full invalidation, not on a fragment
                // change.
                statusBarHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.llSyn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Visibility and height are applied through AppComponent methods that take the status
            // bar view.
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        // Runs the title bar's pending bindings right after this binding's own.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.mine.PlanFragment value;
        /**
         * Returns null for a null fragment, so a caller that uses the result attaches no listener.
         */
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.mine.PlanFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to PlanFragment.onClick; setValue has always stored a non-null fragment
            // before this listener is handed out.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): fragment
        flag 2 (0x4L): status bar
    flag mapping end*/
}
