/*
 * Binds a layout made of a root LinearLayout, an included title bar and a status bar view whose
 * visibility and height come from device helpers. The constructor resolves nine views through
 * mapBindings, clears their lookup tags and calls invalidateAll. invalidateAll sets the
 * full-refresh flag 0x2 and asks for a rebind. executeBindings later consumes that flag, sizes the
 * status bar through the AppComponent held by the binding component, and then runs the title bar's
 * own pending bindings. Changes reported by the included title bar set flag 0x1 under the same
 * lock that guards mDirtyFlags.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

public class FragmentSetPlayBindingImpl extends FragmentSetPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, because the constructor casts indices 0 to 8 of the mapped array to its
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 1 hosts include_title_bar, and that layout's binding lands in slot 3,
        // which is the IncludeTitleBarBinding handed to the superclass.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        // Views found only by id take slots 4 to 8, after the tagged slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fm_preview, 4);
        sViewsWithIds.put(R.id.iv_letf_top, 5);
        sViewsWithIds.put(R.id.fm_last, 6);
        sViewsWithIds.put(R.id.iv_letf, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSetPlayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSetPlayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the title bar, as onFieldChange
        // shows.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // executeBindings calls mBindingComponent.getAppComponent(), so a missing component fails
        // here at construction instead of at the first bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the tags that mapBindings used to locate these views.
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh flag so that the first executeBindings sizes the status
        // bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag the mapping below lists as null, and it is the one
                // executeBindings tests before doing the status bar work.
                mDirtyFlags = 0x2L;
        }
        // Passes the refresh down to the included layout so it also rebinds fully.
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
        // Pending work in the title bar counts as well, because executeBindings runs that work
        // too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so both bindings observe one lifecycle.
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
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding titleBar, int fieldId) {
        // Only a whole-object change (field id 0) marks flag 0x1; any other field id returns false
        // and schedules nothing.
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
        // Reads and clears the flags in one locked step, so changes arriving during the bind set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarHeightGetStatusBarHeightStatusBarJavaLangIntegerSizeIImplCastLowerStatusBarHeight = 0;

        // Only a full refresh reads the height; with flags 0x1 (a title-bar change alone) both
        // blocks are skipped and only the title bar rebinds.
        if ((dirtyFlags & 0x2L) != 0) {
            statusBarHeightGetStatusBarHeightStatusBarJavaLangIntegerSizeIImplCastLowerStatusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Visibility follows whether immersive status bars are supported; the height is set to
            // the measured value through the same AppComponent adapter.
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeightGetStatusBarHeightStatusBarJavaLangIntegerSizeIImplCastLowerStatusBarHeight);
        }
        // Runs the included binding's pending work after this layout's own work, whatever flags
        // were set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
