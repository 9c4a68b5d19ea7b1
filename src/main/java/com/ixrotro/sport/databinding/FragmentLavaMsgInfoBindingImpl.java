/*
 * Concrete binding for fragment_lava_msg_info. mapBindings fills eight slots: root, title row,
 * status bar, the included title binding, and the four message text views found by id. The
 * constructor passes them on in the base class's parameter order. When flag 0x4 is set,
 * executeBindings applies status-bar visibility and height from ViewUtils through AppComponent,
 * then executes the title binding. The text views get no bound values here. Dirty flags are one
 * long guarded by this object's lock and shared by invalidateAll, onFieldChange,
 * hasPendingBindings and executeBindings.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.bean.app.LavaMsgBean;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentLavaMsgInfoBindingImpl extends FragmentLavaMsgInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits under view 1 and its binding lands in slot 3; eight slots match the
        // count given to mapBindings.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The text views take slots 4 to 7; the constructor reorders them to content 7, sender 5,
        // time 6, title 4 to fit the base parameters.
        sViewsWithIds.put(R.id.tv_msg_title, 4);
        sViewsWithIds.put(R.id.tv_msg_sender, 5);
        sViewsWithIds.put(R.id.tv_msg_time, 6);
        sViewsWithIds.put(R.id.tv_msg_content, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLavaMsgInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLavaMsgInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the title binding is observed, as id 0 in onFieldChange, and
        // the bean is not an observed field.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (IncludeTitleBarBinding) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // The status-bar binding calls AppComponent, so a binding component without it fails here
        // instead of on the first rebind.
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
                // Setting 0x4 makes the next executeBindings reapply the status-bar height and
                // visibility.
                mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included title counts here because executeBindings runs it.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is stored as the bean; other ids return false to report that the
        // layout does not have them.
        if (15 == variableId) {
            setBean((LavaMsgBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable LavaMsgBean Bean) {
        this.mBean = Bean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(IncludeTitleBarBinding Title, int fieldId) {
        // A whole-object change (field id 0) sets bit 0x1 and requests a rebind; other field ids
        // are ignored.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int vmInt0 = 0;
        if ((dirtyFlags & 0x4L) != 0) {
            vmInt0 = ViewUtils.getStatusBarHeight();
        }
        // Example: the first pass after invalidateAll sees 0x4 and sets visibility and height; a
        // pass caused only by 0x1 skips to the title binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, vmInt0);
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
