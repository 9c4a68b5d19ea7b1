/*
 * Concrete binding for activity_capture2 whose only dynamic work is sizing the status bar view: on
 * a full invalidation it asks ViewUtils whether an immersive status bar is supported and how tall
 * it is, then applies both through AppComponent adapters. With no variables or observed fields,
 * invalidateAll is the only source of its single dirty bit.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

public class ActivityCapture2BindingImpl extends ActivityCapture2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the status bar view, which this map does not list; the
        // other five views are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zxingview, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.ll_print_code, 4);
        sViewsWithIds.put(R.id.ll_flashlight, 5);
        sViewsWithIds.put(R.id.iv_flashlight, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityCapture2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCapture2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[2]
            );
        // Fails fast when no binding component is present, because executeBindings calls
        // getAppComponent on it.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so setting it forces the status bar pass.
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
        int viewUtilsGetStatusBarHeight = 0;

        if ((dirtyFlags & 0x1L) != 0) {
                // Visibility is set before height; when immersion is unsupported the view is GONE,
                // yet it still receives the reported status bar height.
                viewUtilsGetStatusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
                this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
                this.mBindingComponent.getAppComponent().setHeight(this.statusBar, viewUtilsGetStatusBarHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
