/*
 * Connects a voice-call-waiting screen layout to its fragment. It wires a click on the sync row to
 * the fragment, sizes and shows a status bar spacer, and drives an included title bar binding.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later swaps those bits out under the lock and updates only the views whose bits are set. The
 * constructor ends with invalidateAll, so the first pass refreshes every view and also flushes the
 * title bar's own bindings.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentVoiceCallWaitingBindingImpl extends FragmentVoiceCallWaitingBinding  {

    /**
     * Tells mapBindings that the view in binding slot 1 hosts an include_title_bar layout. That
     * layout's binding is stored in slot 4 of the 8-slot array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        // Views that have an id but no binding expression, mapped to slots 5, 6 and 7 so the base
        // class can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.iv_sync_icon, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.swipe_layout, 6);
        sViewsWithIds.put(com.ixrotro.sport.R.id.rclv_my_plan, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnClickListener;

    /**
     * mapBindings walks the inflated tree once and fills an 8-slot array from the two static
     * tables. The private constructor then reads views out of that array by index.
     */
    public FragmentVoiceCallWaitingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceCallWaitingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the title bar binding, which
        // onFieldChange handles. The casts put slot 3 into llSyn, slot 1 into llTitleLayout and
        // slot 2 into statusBar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[4]
            );
        // Fails at construction when the binding component cannot supply AppComponent, because
        // executeBindings calls getAppComponent() for the status bar adapters.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the tags that the layout used to locate bound views, so they no longer carry
        // binding markers.
        this.llSyn.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, then schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which both masks in executeBindings (0x6 and 0x4) include, so the next
     * pass recomputes the listener and the status bar. It also invalidates the included title bar
     * so that binding refreshes too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits, or if the included title bar still
        // has unexecuted changes.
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
        if (51 == variableId) {
            setFragment((com.ixrotro.sport.module.mine.VoiceCallWaitingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixrotro.sport.module.mine.VoiceCallWaitingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    /**
     * Only a whole-binding change report sets bit 0x1 and returns true, which schedules a pass. No
     * view here tests 0x1; the pass exists to run executeBindingsOn(titleBar).
     */
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == com.ixrotro.sport.BR._all) {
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
        // Copies and clears the flags in one locked step, so any change that arrives during this
        // pass sets fresh bits and leads to another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.module.mine.VoiceCallWaitingFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnClickListener = null;
        int rootdatabindingutilsgetStatusBarHeight = 0;

        // 0x6 is fragment (0x2) or full invalidation (0x4). The single cached listener is
        // re-pointed at the current fragment. With a null fragment the local stays null, and
        // llSyn's click listener is cleared below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickListener = (((mFragmentOnClickListener == null) ? (mFragmentOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickListener).setValue(fragment));
                }
        }
        // The status bar height is read only on a full invalidation. For example, setFragment
        // alone leaves dirtyFlags at 0x2, so this and the two adapter calls below are skipped.
        if ((dirtyFlags & 0x4L) != 0) {
                // read ViewUtils.getStatusBarHeight()
                rootdatabindingutilsgetStatusBarHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.llSyn.setOnClickListener(fragmentOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Visibility comes from checkSupportImmerseStateBar and height from the value read
            // above, both applied through the AppComponent adapters.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, rootdatabindingutilsgetStatusBarHeight);
        }
        // Runs unconditionally, so the included title bar's pending changes are applied in the
        // same pass as this binding's.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to; it is replaced on each rebind through
         * setValue.
         */
        private com.ixrotro.sport.module.mine.VoiceCallWaitingFragment value;
        /**
         * Returns this listener when a fragment is given, and null otherwise, so the caller
         * installs no listener for a null fragment.
         */
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.mine.VoiceCallWaitingFragment value) {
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
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
