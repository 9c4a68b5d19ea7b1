/*
 * Binds fragment_explore and sizes its status-bar ImageView from the device at bind time. The
 * constructor collects five views, requires a non-null binding component and calls invalidateAll.
 * executeBindings reads the status bar height and immersive support from ViewUtils and passes them
 * to the component's getAppComponent() setVisibility and setHeight for statusBar. With no
 * variables, the 0x1 bit set by invalidateAll is the only trigger for this pass.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.R;

public class FragmentExploreBindingImpl extends FragmentExploreBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 is statusBar, found by its tag. vp_content resolves
        // through com.ralnozo.core.R, while the other two ids use the app's R.
        sViewsWithIds.put(R.id.vp_content, 2);
        sViewsWithIds.put(com.ixrotro.sport.R.id.ll_top, 3);
        sViewsWithIds.put(com.ixrotro.sport.R.id.psts_tab, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentExploreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, statusBar 1, vp_content 2, ll_top 3, psts_tab 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentExploreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixrotro.sport.view.DotPagerSlidingTabStrip) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[2]
            );
        // Throws at construction if no binding component was supplied, instead of failing later
        // when executeBindings dereferences mBindingComponent.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 both marks the pass as pending and is the exact bit executeBindings tests.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
            mDirtyFlags = 0;
        }
        int statusBarViewLpHeight = 0;
        boolean StatusBarViewLpInt0 = false;

        if ((dirtyFlags & 0x1L) != 0) {


                // read ViewUtils.getStatusBarHeight()
                statusBarViewLpHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
                // read ViewUtils.checkSupportImmerseStateBar()
                StatusBarViewLpInt0 = com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar();
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The boolean goes to setVisibility and the int to setHeight; how they map onto
            // statusBar's properties depends on the AppComponent implementation.
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, StatusBarViewLpInt0);
            mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarViewLpHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
