/*
 * Connects the collect-folder action sheet to a Popup_CollectFolderOperating and a bottom padding
 * value. setPopwindow and setVirtualBarHeigh each store their value, OR in their own dirty bit,
 * notify the property and request a rebind. executeBindings later reads the stored values and
 * updates only the views whose bits are set. One reusable OnClickListenerImpl forwards clicks on
 * all six clickable views to the popup, and the padding goes to rlContent.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

/**
 * Routes the outside area and the five actions to Popup_CollectFolderOperating.onClick and
 * pads the sheet by the virtual bar height. Dirty bits: 0x1 popwindow, 0x2 virtualBarHeigh,
 * 0x4 full invalidate.
 */
public class PopCollectFolderOprateBindingImpl extends PopCollectFolderOprateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills all seven slots from the layout's binding tags alone.
        sViewsWithIds = null;
    }
    // listeners
    private PopCollectFolderOprateBindingImpl.OnClickListenerImpl mPopwindowOnClickAndroidViewViewOnClickListener;

    public PopCollectFolderOprateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopCollectFolderOprateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnCancle.setTag(null);
        this.flContent.setTag(null);
        this.rlContent.setTag(null);
        this.tvDelete.setTag(null);
        this.tvDeleteFolder.setTag(null);
        this.tvDownload.setTag(null);
        this.tvRename.setTag(null);
        setRootTag(root);
        // Sets only 0x4, which both masks in executeBindings include, so the first pass writes the
        // listeners and the padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 already covers both variables, so earlier bits add
                // nothing.
                mDirtyFlags = 0x4L;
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
        // 36 and 47 are the same ids these two setters pass to notifyPropertyChanged.
        if (36 == variableId) {
            setPopwindow((com.ixrotro.sport.dialog.Popup_CollectFolderOperating) variable);
        }
        else if (47 == variableId) {
            // The value must be an Integer or null; anything else fails the cast.
            setVirtualBarHeigh((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopwindow(@Nullable com.ixrotro.sport.dialog.Popup_CollectFolderOperating Popwindow) {
        this.mPopwindow = Popwindow;
        synchronized(this) {
            // OR keeps a pending 0x2 from setVirtualBarHeigh when both setters run before the
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        // Only schedules the pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setVirtualBarHeigh(@Nullable java.lang.Integer VirtualBarHeigh) {
        this.mVirtualBarHeigh = VirtualBarHeigh;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.ixrotro.sport.dialog.Popup_CollectFolderOperating popwindow = mPopwindow;
        java.lang.Integer virtualBarHeigh = mVirtualBarHeigh;
        android.view.View.OnClickListener popwindowOnClickAndroidViewViewOnClickListener = null;
        int androidDatabindingViewDataBindingSafeUnboxVirtualBarHeigh = 0;

        // 0x5 is popwindow (0x1) or full invalidate (0x4). Example: after only setVirtualBarHeigh
        // the flags are 0x2, 0x2 & 0x5 is 0, and the listeners are left as they were.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null popup the local stays null, so the block below removes the listeners
                // from all six views.
                if (popwindow != null) {
                    // read popwindow::onClick
                    popwindowOnClickAndroidViewViewOnClickListener = (((mPopwindowOnClickAndroidViewViewOnClickListener == null) ? (mPopwindowOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPopwindowOnClickAndroidViewViewOnClickListener).setValue(popwindow));
                }
        }
        // 0x6 is virtualBarHeigh (0x2) or full invalidate (0x4). safeUnbox maps a null Integer to
        // 0, so clearing the height resets the padding to 0.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(virtualBarHeigh)
                androidDatabindingViewDataBindingSafeUnboxVirtualBarHeigh = ViewDataBinding.safeUnbox(virtualBarHeigh);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The same listener instance goes to all six views; the popup's onClick receives the
            // clicked view as its argument.
            this.btnCancle.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.flContent.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvDelete.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvDeleteFolder.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvDownload.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvRename.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setVirtualBarHeigh(48), then a pass with flags 0x2, sets only the bottom
            // padding, to 48.
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rlContent, androidDatabindingViewDataBindingSafeUnboxVirtualBarHeigh);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.dialog.Popup_CollectFolderOperating value;
        /**
         * Replaces the target in place and returns null for a null target, so the caller hands
         * views either a live forwarder or no listener.
         */
        public OnClickListenerImpl setValue(com.ixrotro.sport.dialog.Popup_CollectFolderOperating value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only attached while value was non-null at the last pass.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popwindow
        flag 1 (0x2L): virtualBarHeigh
        flag 2 (0x4L): null
    flag mapping end*/
}
