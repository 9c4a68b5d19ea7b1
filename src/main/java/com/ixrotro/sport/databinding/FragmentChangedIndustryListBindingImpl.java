/*
 * Concrete binding for the changed-industry list. The constructor locates five views with
 * mapBindings, and a dirty-flag word then decides what executeBindings writes. Only one local
 * binding exists: on a full invalidation, the status bar is shown or hidden by
 * ViewUtils.checkSupportImmerseStateBar and sized to ViewUtils.getStatusBarHeight, both through
 * the AppComponent held by the binding component. The nested title-bar binding is invalidated,
 * queried and executed together with this one. Changes it reports only set a flag that triggers no
 * local write.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

public class FragmentChangedIndustryListBindingImpl extends FragmentChangedIndustryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root LinearLayout, 1 llTitleLayout, 2 statusBar, 3 the
        // included title bar and 4 rv_list. The include sits inside the view in slot 1, and its
        // binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // rv_list is found by its id rather than by a binding tag, which is why the constructor
        // does not clear its tag.
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChangedIndustryListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChangedIndustryListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // Fails at construction when no binding component is supplied, rather than later when
        // executeBindings calls getAppComponent on it.
        this.ensureBindingComponentIsNotNull(com.ixrotro.sport.application.bind.AppComponent.class);
        // Clears the binding tag on each tagged view now that mapBindings has located it;
        // setRootTag then sets the root's tag to this binding.
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 drives the status-bar writes; bit 0x1 is left to be set by
                // title-bar change notices.
                mDirtyFlags = 0x2l;
        }
        // Invalidating the child as well gives the executeBindingsOn(titleBar) call at the end of
        // each pass work to do.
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
        // The layout declares no variables, so every id is ignored yet reported as handled.
        return true;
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
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // 0 stands for all properties of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the title bar as changed. executeBindings has no branch on 0x1, so the
                    // only effect is a rebind pass that also reaches the title bar.
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter running during the pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewStatusBarStatusBarHeight = 0;

        // Example: right after invalidateAll, dirtyFlags is 0x2, so both blocks run. After only a
        // title-bar change it is 0x1, so both are skipped and the status bar keeps its values.
        if ((dirtyFlags & 0x2l) != 0) {

                viewStatusBarStatusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x2l) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, viewStatusBarStatusBarHeight);
        }
        // Runs the title bar's own pending bindings last, on every pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
