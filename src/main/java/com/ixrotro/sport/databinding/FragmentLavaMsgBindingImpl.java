/*
 * Concrete binding for fragment_lava_msg. mapBindings fills six slots from the view tree: root,
 * title row, status bar, included title bar, swipe layout and list. The constructor hands them to
 * the base class. Its one computed binding sizes and shows the status-bar image. When the
 * catch-all flag 0x4 is set, executeBindings reads the status-bar height and immersive support
 * from ViewUtils and applies them through the AppComponent from the binding component. Dirty flags
 * live in one long under this object's lock, and the included title bar is invalidated, checked
 * and executed together with this binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ixrotro.sport.module.mine.vm.LavaMsgViewModel;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentLavaMsgBindingImpl extends FragmentLavaMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under view 1, the title row, and its binding goes to slot 3; six
        // matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLavaMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLavaMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives slot 0 to the view model and slot 1 to the title bar, the same
        // ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[2]
            , (SwipeRefreshLayout) bindings[4]
            , (IncludeTitleBarBinding) bindings[3]
            );
        // executeBindings calls into AppComponent, so checking here makes a binding component
        // without it fail at construction rather than on the first rebind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that gates the status-bar block in executeBindings, so
                // invalidateAll makes the next pass reapply height and visibility.
                mDirtyFlags = 0x4L;
        }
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted and stored as the view model; any other id returns false
        // so the caller learns the layout lacks it.
        if (20 == variableId) {
            setVm((LavaMsgViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable LavaMsgViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model and 1 the title bar; each handler sets its own bit, 0x1
        // or 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((LavaMsgViewModel) object, fieldId);
            case 1 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(LavaMsgViewModel Vm, int fieldId) {
        // Only field id 0, a change to the whole object, marks the view model dirty; other
        // property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
            // The default 0 is never applied, because the height is set only under the same 0x4
            // check that fills it.
            int vmInt0 = 0;
        if ((dirtyFlags & 0x4L) != 0) {
            vmInt0 = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: after invalidateAll sets 0x4, one pass sets visibility from
            // checkSupportImmerseStateBar and height from getStatusBarHeight; a later pass caused
            // only by bit 0x2 skips this block and keeps the earlier values.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, vmInt0);
        }
        // The included title bar's pending bindings run after this layout's own.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
