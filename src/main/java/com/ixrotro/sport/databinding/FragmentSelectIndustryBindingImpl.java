/*
 * Fills the select-industry binding from a twelve-slot view array and wires in two included
 * layouts. On rebinding it sets the status-bar image's visibility and height through the app's
 * binding component. Dirty bits 0x1 and 0x2 record changes that the title bar and empty-state
 * includes report through onFieldChange, while only invalidateAll sets 0x4. executeBindings acts
 * on 0x4 alone and then runs both nested bindings on every pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each pass the same call on to the two includes.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentSelectIndustryBindingImpl extends FragmentSelectIndustryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The title bar include sits inside slot 1, the title row, and its binding lands in slot
        // 4; the empty-state include sits inside slot 3 and lands in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {R.layout.include_title_bar});
        sIncludes.setIncludes(3, 
            new String[] {"layout_empty_home"},
            new int[] {5},
            new int[] {R.layout.layout_empty_home});
        // Slots 0 to 3 are absent here because they are found by layout tags, not ids; only slots
        // 6 to 11 are located by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_webview, 6);
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.device_webView, 8);
        sViewsWithIds.put(R.id.tv_test, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.share, 11);
    }
    // views
    @NonNull
    private final FrameLayout mboundView3;

    public FragmentSelectIndustryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSelectIndustryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two cases in onFieldChange: id 0 for the title bar and
        // id 1 for the empty-state binding.
        super(bindingComponent, root, 2
            , (BridgeWebView) bindings[8]
            , (LinearLayout) bindings[0]
            , (LayoutEmptyHomeBinding) bindings[5]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[10]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (Space) bindings[7]
            , (ImageView) bindings[2]
            , (IncludeTitleBarBinding) bindings[4]
            , (TextView) bindings[9]
            );
        // Fails during construction when no binding component supplies AppComponent, rather than
        // later when executeBindings calls mBindingComponent.getAppComponent().
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.llContent.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so a full refresh also redraws the title bar
        // and empty-state views.
        titleBar.invalidateAll();
        llNoNet.invalidateAll();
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
        if (llNoNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        llNoNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true from these handlers tells the base class the change needs a
                // rebind, and false ignores it.
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeLlNoNet((LayoutEmptyHomeBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only bit 0x1, which executeBindings does not test, so a title-bar
                    // change leads to a pass that runs the nested bindings but skips the
                    // status-bar adapters.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlNoNet(LayoutEmptyHomeBinding LlNoNet, int fieldId) {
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
        int javaLangIntegerIc = 0;
        if ((dirtyFlags & 0x4L) != 0) {
            // The height is read only when 0x4 is set; otherwise it stays 0 but is not applied
            // either, since the next block checks the same bit.
            javaLangIntegerIc = ViewUtils.getStatusBarHeight();
        }

        if ((dirtyFlags & 0x4L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, javaLangIntegerIc);
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(llNoNet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
