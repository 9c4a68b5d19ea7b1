/*
 * Binds the my-activity fragment layout. It locates the layout's views in a 14-slot array, hands
 * them to the FragmentMyActivityBinding base, and keeps the fragment variable and the included
 * title bar in step with the views. Setters and change callbacks only set bits in mDirtyFlags
 * under the object lock and ask for a rebind. executeBindings later reads and clears those bits
 * and does only the matching work: it gives the two tab rows a click listener that forwards to the
 * fragment, and it sizes and shows the status bar through the app component.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

public class FragmentMyActivityBindingImpl extends FragmentMyActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 to 4 are views found by their binding tags, 5 is the title bar include
        // placed inside the view in slot 1, and 6 to 13 are the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {5},
            new int[] {R.layout.include_title_bar});
        // These views have ids but no expressions, so they are only exposed as fields and are
        // never touched in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tab_notice, 6);
        sViewsWithIds.put(R.id.ll_pager_tab, 7);
        sViewsWithIds.put(R.id.tv_01, 8);
        sViewsWithIds.put(R.id.tv_011, 9);
        sViewsWithIds.put(R.id.vv_01, 10);
        sViewsWithIds.put(R.id.tv_02, 11);
        sViewsWithIds.put(R.id.vv_02, 12);
        sViewsWithIds.put(R.id.vp_mine, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentMyActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array the private constructor
        // reads, so the slot numbers in the static tables and in the casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMyActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only one is the included title bar,
        // which onFieldChange handles as field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.support.v4.view.ViewPager) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            );
        // Fails at construction when no component is given, because executeBindings calls
        // getAppComponent on mBindingComponent for the status bar.
        this.ensureBindingComponentIsNotNull(com.ixrotro.sport.application.bind.AppComponent.class);
        // Clears the markers mapBindings used to find these tagged views.
        this.ll01.setTag(null);
        this.ll02.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Queues the first full bind, replacing the all-ones starting flag value with bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 means a full refresh: it passes both the 0x6 listener test and the 0x4 status
        // bar test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh also covers the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as any local dirty bit is set, and otherwise defers to the title bar,
     * so a pending change in either one counts.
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
        // 51 is the same id this class passes to notifyPropertyChanged for the fragment. Any other
        // id is left alone and reported as false.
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
        // Only bit 0x2 is set, so the next pass rebinds the click listeners. Because 0x2 & 0x4 is
        // 0, it leaves the status bar alone.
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
        // Forwarded so that the included title bar observes with the same owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title bar, the only field counted in the constructor. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (field id 0) sets bit 0x1 and returns true to trigger a
        // rebind. Bit 0x1 matches neither test in executeBindings, so such a pass only runs the
        // title bar's bindings.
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
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.application.LavaBaseFragment fragment = mFragment;
        int fragmentHeightStatusBar = 0;

        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        // Example: after setFragment, dirtyFlags is 0x2, and 0x2 & 0x6 is 2, so the listener is
        // recomputed here.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null fragment the listener stays null, so the setOnClickListener calls
                // below remove the rows' click handler.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // The height is read only on a full refresh, so a later setFragment does not re-read it.
        if ((dirtyFlags & 0x4L) != 0) {



                // read com.ralnozo.core.utils.ViewUtils.getStatusBarHeight()
                fragmentHeightStatusBar = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Both rows share one cached listener instance.
            this.ll01.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ll02.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Visibility comes from checkSupportImmerseStateBar and height from
            // getStatusBarHeight, and both are applied through the component's setters.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, fragmentHeightStatusBar);
        }
        // Runs last, so the title bar is bound in the same pass as this layout.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to. It is replaced on each rebind, while the
         * listener object itself is reused.
         */
        private com.ixrotro.sport.application.LavaBaseFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.application.LavaBaseFragment value) {
            this.value = value;
            // Returns null for a null fragment, and the only caller passes a non-null one, so the
            // views never hold a listener whose value is null.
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
