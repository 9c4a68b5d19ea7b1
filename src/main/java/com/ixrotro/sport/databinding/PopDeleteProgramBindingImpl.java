/*
 * Binds the delete-program popup by wiring one click handler, the Popup_DeleteProgram, onto the
 * root LinearLayout and the cancel and delete texts. Setters and field-change callbacks OR bits
 * into mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits, and it rebuilds and reattaches the listener only when the popwindow bit or
 * the full-refresh bit is set. One cached OnClickListenerImpl is reused across rebinds and
 * forwards each click to the current popup.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.playerlib.R;
import com.ralnozo.core.bean.program.CollectProgramBean;

public class PopDeleteProgramBindingImpl extends PopDeleteProgramBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array built by mapBindings; slots 0 to 2 are absent here
        // because those views are reached through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_program_name, 4);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_program_song_num, 5);
        sViewsWithIds.put(com.ixrotro.sport.R.id.iv_program_cover, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private PopDeleteProgramBindingImpl.OnClickListenerImpl mPopwindowOnClickAndroidViewViewOnClickListener;

    public PopDeleteProgramBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, the highest being ivProgramCover at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopDeleteProgramBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, whose changes arrive in onFieldChange as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root, cancel and delete views were found through their tags; those tags are cleared
        // once the views are held in fields.
        this.mboundView0.setTag(null);
        this.tvCancle.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        // Queues a first pass with the full-refresh bit, so listeners are assigned on the first
        // executeBindings even before any popup is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR: pending bits are replaced by 0x4, which alone passes
                // the 0x6 test in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 routes to setPopwindow and 9 to setProgram; a wrongly typed object throws
        // ClassCastException in the cast, and any other id returns false.
        if (36 == variableId) {
            setPopwindow((com.ixrotro.sport.dialog.Popup_DeleteProgram) variable);
        }
        else if (9 == variableId) {
            setProgram((CollectProgramBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopwindow(@Nullable com.ixrotro.sport.dialog.Popup_DeleteProgram Popwindow) {
        this.mPopwindow = Popwindow;
        synchronized(this) {
            // Bit 0x2 marks the popup as changed. For example, after construction mDirtyFlags is
            // 0x4; this makes it 0x6, and 0x6 & 0x6 != 0 reattaches the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setProgram(@Nullable CollectProgramBean Program) {
        this.mProgram = Program;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProgram((CollectProgramBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgram(CollectProgramBean Program, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Bit 0x1 lies outside the 0x6 mask, so
        // executeBindings changes no listener for it.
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
        // Copying and zeroing the flags under the lock means a setter running meanwhile sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.dialog.Popup_DeleteProgram popwindow = mPopwindow;
        PopDeleteProgramBindingImpl.OnClickListenerImpl popwindowOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null popup the local stays null, so all three views get a null listener
                // and lose click handling.
                if (popwindow != null) {
                    // read popwindow::onClick
                    if (mPopwindowOnClickAndroidViewViewOnClickListener == null) {
                        mPopwindowOnClickAndroidViewViewOnClickListener = new PopDeleteProgramBindingImpl.OnClickListenerImpl();

                    }
                    // setValue returns the same cached instance, so repeated rebinds retarget it
                    // instead of allocating a new listener.
                    popwindowOnClickAndroidViewViewOnClickListener = mPopwindowOnClickAndroidViewViewOnClickListener.setValue(popwindow);

                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // One listener serves the root, cancel and delete views; the popup's onClick receives
            // the clicked View as its argument.
            this.mboundView0.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvCancle.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvDelete.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.dialog.Popup_DeleteProgram value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.dialog.Popup_DeleteProgram value) {
            this.value = value;
            // Returning null for a null target lets the result go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): program
        flag 1 (0x2L): popwindow
        flag 2 (0x4L): null
    flag mapping end*/
}
