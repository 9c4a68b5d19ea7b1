/*
 * Binds fragment_brand_detail: a static table assigns each relevant view a slot, the public
 * constructor resolves those slots through mapBindings, and the private one casts them into the
 * parent's fields. Dirty state lives in mDirtyFlags and is only touched while synchronized on
 * this. Bit 0x1 is set when the included title bar reports a change to all fields, and bit 0x2 is
 * set by invalidateAll. executeBindings takes and clears the flags in one step, and when 0x2 is
 * set it has the app component set the status bar view's visibility and height. It then runs the
 * title bar's pending bindings.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.BR;
import com.ixrotro.sport.R;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentBrandDetailBindingImpl extends FragmentBrandDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots, indices 0 to 7; slot 1, the title layout, hosts the include_title_bar
        // include, and its binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        // Views that have ids but no expressions get their own slots: 4 swipe layout, 5 recycler
        // view, 6 gone view, 7 the image the constructor casts to ivReturnTop; slots 0 and 2 are
        // the root frame and the status bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swrl_layout, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.goneview, 6);
        sViewsWithIds.put(2131296712, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentBrandDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy once and fills an eight-element array in slot
        // order, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBrandDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the title bar binding is the only observed field,
        // handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixrotro.sport.view.FeedRootRecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // Checks that a binding component of the AppComponent type was supplied, because
        // executeBindings calls getAppComponent on it.
        this.ensureBindingComponentIsNotNull(com.ixrotro.sport.application.bind.AppComponent.class);
        // The tags that let mapBindings locate these views are cleared once the views are held in
        // fields.
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        // Tags the root with this binding so the library can look it up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of OR-ing into them, leaving only
                // 0x2; the title bar is invalidated on its own next.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or the nested title bar still
            // has bindings to run.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // Only a change to all fields sets bit 0x1 and returns true; any specific field id returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is answered with true and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarHeight = 0;

        // Example: right after invalidateAll the flags are 0x2, so the height is read and both
        // views are updated; if only the title bar changed the flags are 0x1, and statusBar keeps
        // its current height and visibility.
        if ((dirtyFlags & 0x2L) != 0) {
                // read ViewUtils.getStatusBarHeight()
                statusBarHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        // The title bar rebinds after this layout's own updates on every pass, whatever the flags
        // hold.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
