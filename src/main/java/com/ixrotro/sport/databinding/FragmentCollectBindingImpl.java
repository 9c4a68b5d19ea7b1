/*
 * Concrete binding for the collect screen, driven by three dirty bits: 0x1 for title-bar changes,
 * 0x2 for a new fragment and 0x4 for a full invalidation. A full pass shows or hides llCreate by
 * UserInfoUtil.isSuser, sets the status bar's visibility and height through the AppComponent, and
 * wires llCreate's clicks to the fragment. A fragment change on its own only rewires the click.
 * Clicks go through one cached OnClickListenerImpl that forwards to the fragment's onClick. The
 * nested title-bar binding is invalidated, queried and executed together with this one.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.CollectFragment;

public class FragmentCollectBindingImpl extends FragmentCollectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is rlContent (the root), 1 llTitleLayout (which holds the
        // include), 2 statusBar, 3 llCreate, 4 the title-bar binding, and 5 and 6 the views found
        // by the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is filled by the view with this raw id, and the constructor passes it on as
        // swipeLayout.
        sViewsWithIds.put(2131297164, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
    }
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentCollectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCollectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[5]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[4]
            );
        // Fails early without a binding component, because every full pass calls getAppComponent
        // on it.
        this.ensureBindingComponentIsNotNull(com.ixrotro.sport.application.bind.AppComponent.class);
        this.llCreate.setTag(null);
        this.llTitleLayout.setTag(null);
        this.rlContent.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // Reduces the all-ones initial flags to 0x4 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to redo every block, since each test in executeBindings
                // includes bit 0x4.
                mDirtyFlags = 0x4l;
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
        // 51 is the same id that setFragment announces with notifyPropertyChanged; any other id is
        // left alone and reported as false.
        if (51 == variableId) {
            setFragment((CollectFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable CollectFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only bit 0x2 is raised, so the next pass rewires the click listener without
            // rereading the user state or the status-bar values.
            mDirtyFlags |= 0x2l;
        }
        // Notifies observers of this binding before requesting the rebind.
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
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // 0 stands for all properties of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x1, which no local block in executeBindings tests; the only effect is
                    // a pass that reaches executeBindingsOn(titleBar).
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
            // Reading and zeroing under the lock lets a setFragment call during the pass set 0x2
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean shower = false;
        com.ixrotro.sport.module.mine.CollectFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        int viewStatusBarStatusBarHeight = 0;

        // Example: after setFragment alone, dirtyFlags is 0x2. Since 0x2 & 0x6 is nonzero, this
        // block and the listener assignment run; since 0x2 & 0x4 is zero, visibility and height
        // are left as they were.
        if ((dirtyFlags & 0x6l) != 0) {

            // With a null fragment the local stays null, and llCreate ends up with no click
            // listener.
            if (fragment != null) {
                // read (fragment)::onClick
                fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
            }
        }
        // Only on a full invalidation: shower becomes the negation of isSuser and the status-bar
        // height is read, and the next block applies both.
        if ((dirtyFlags & 0x4l) != 0) {

                // read !UserInfoUtil.isSuser()
                shower = !com.ralnozo.core.utils.UserInfoUtil.isSuser();
                viewStatusBarStatusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x4l) != 0) {

            this.mBindingComponent.getAppComponent().setVisibility(this.llCreate, shower);
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, viewStatusBarStatusBarHeight);
        }
        if ((dirtyFlags & 0x6l) != 0) {

            // Applied on both full and fragment-only passes, so the click target follows the
            // current fragment.
            this.llCreate.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // Title-bar bindings run at the end of every pass.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that clicks are forwarded to; the binding keeps one instance and
         * swaps this value on each pass that has a non-null fragment.
         */
        private CollectFragment value;
        public OnClickListenerImpl setValue(CollectFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the caller clears the listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the fragment stored by the most recent setValue call; the same instance
            // is shared across rebinds.
            this.value.onClick(view); 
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
