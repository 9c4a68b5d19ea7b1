/*
 * Concrete binding for the clean-cache screen. The constructor fills an eleven-slot array via
 * mapBindings, hands the typed views to the parent and starts a first binding pass. Only the
 * status bar is written locally: on a full invalidation it is shown according to
 * ViewUtils.checkSupportImmerseStateBar and sized to ViewUtils.getStatusBarHeight through the
 * AppComponent. The cache rows and the list receive no bound values here. The nested title-bar
 * binding is invalidated, queried, given the lifecycle owner and executed in step with this one.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

public class FragmentCleanCacheBindingImpl extends FragmentCleanCacheBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot map: 0 is the root, 1 llTitleLayout (which holds the include), 2 statusBar, 3 the
        // title-bar binding, and 4 to 10 are the id-found views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_music_cache_layout, 4);
        sViewsWithIds.put(R.id.music_cache_select_iv, 5);
        sViewsWithIds.put(R.id.music_cache_cache_size_tv, 6);
        sViewsWithIds.put(R.id.other_cache_layout, 7);
        sViewsWithIds.put(R.id.other_select_iv, 8);
        sViewsWithIds.put(R.id.other_cache_size_tv, 9);
        // Views found through these ids keep their tags; only the tagged views in slots 0, 1 and 2
        // have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.list, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCleanCacheBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCleanCacheBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, slot 0, which onFieldChange maps to the title bar.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // Makes construction fail without a binding component, since executeBindings reaches the
        // AppComponent through it.
        this.ensureBindingComponentIsNotNull(com.ixrotro.sport.application.bind.AppComponent.class);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // The field starts as all ones; this call narrows it to the 0x2 bit and requests the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        // Forwards the invalidation so the child also refreshes whenever this binding is fully
        // rebound.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the child has unprocessed flags.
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
        // This layout declares no variables, so any id is accepted and discarded.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included title bar follows the same lifecycle.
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
        // 0 stands for all properties of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // fieldId 0 marks the title bar as changed; any other property id is reported
                    // as unhandled.
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock keeps bits set by concurrent
            // setters for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewStatusBarStatusBarHeight = 0;

        // Example: the first pass sees 0x2, so it reads the status-bar height and applies
        // visibility and height. A pass triggered only by the title bar sees 0x1 and skips both.
        if ((dirtyFlags & 0x2l) != 0) {

                viewStatusBarStatusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x2l) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, viewStatusBarStatusBarHeight);
        }
        // The child's bindings run at the end of every pass, whatever bits were set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
