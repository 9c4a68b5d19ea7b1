/*
 * Creates the program-to-folder binding and keeps the click wiring current. mapBindings fills ten
 * slots: four tagged views at 0 to 3 and six id-mapped views at 4 to 9, and the private
 * constructor passes them to the parent in its field order. setPopwindow stores the listener, sets
 * bit 0x1 and requests a rebind. executeBindings then wraps the listener in one reused
 * OnClickListenerImpl and gives it to the four clickable views.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

/**
 * Routes the outside area and the cancel, done and new-folder buttons to the popup's onClick.
 * Dirty bits: 0x1 popwindow set, 0x2 full invalidate.
 */
public class PopCollectProgramToFolderBindingImpl extends PopCollectProgramToFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_program_cover, 5);
        sViewsWithIds.put(R.id.tv_program_name, 6);
        sViewsWithIds.put(R.id.tv_program_song_num, 7);
        sViewsWithIds.put(R.id.tv_collect_folder_notice, 8);
        // Slots 0 to 3 are not in this map; they hold the four views given listeners, which
        // mapBindings locates without an id.
        sViewsWithIds.put(R.id.rclv_collect_folder, 9);
    }
    // listeners
    private PopCollectProgramToFolderBindingImpl.OnClickListenerImpl mPopwindowOnClickAndroidViewViewOnClickListener;

    public PopCollectProgramToFolderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: four tagged views plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopCollectProgramToFolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes clayout and slots 1 to 3 become tvCancle, tvDone and tvCreateNewFolder,
        // the same four views whose tags are cleared and whose listeners are set.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.clayout.setTag(null);
        this.tvCancle.setTag(null);
        this.tvCreateNewFolder.setTag(null);
        this.tvDone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full invalidate rewrites all four listeners.
                mDirtyFlags = 0x2L;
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
        // 36 is the only accepted id; a value that is not a View.OnClickListener fails the cast.
        if (36 == variableId) {
            setPopwindow((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopwindow(@Nullable android.view.View.OnClickListener Popwindow) {
        this.mPopwindow = Popwindow;
        synchronized(this) {
            // OR leaves a pending 0x2 in place if invalidateAll ran first.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 36 changed, before the views are
        // updated.
        notifyPropertyChanged(36);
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
        android.view.View.OnClickListener popwindow = mPopwindow;
        android.view.View.OnClickListener popwindowOnClickAndroidViewViewOnClickListener = null;

        // Example: setPopwindow(l) sets 0x1, 0x1 & 0x3 is nonzero, so the wrapper is pointed at l
        // and all four views get it. Passing null leaves the local null and removes the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                if (popwindow != null) {
                    // read popwindow::onClick
                    popwindowOnClickAndroidViewViewOnClickListener = (((mPopwindowOnClickAndroidViewViewOnClickListener == null) ? (mPopwindowOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPopwindowOnClickAndroidViewViewOnClickListener).setValue(popwindow));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // One forwarder is shared, so the view passed to onClick is what identifies which of
            // the four was clicked.
            this.clayout.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvCancle.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvCreateNewFolder.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvDone.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Reused across passes: only the target changes, so the views keep one listener object,
         * and a null target returns null instead of the wrapper.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Not reached with a null value, because the wrapper is handed out only after a
            // non-null setValue and setValue is never called here with null.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popwindow
        flag 1 (0x2L): null
    flag mapping end*/
}
