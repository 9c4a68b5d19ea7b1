/*
 * Binds the share-program popup by attaching one caller-supplied View.OnClickListener to the root
 * RelativeLayout and to llSina, llWx, llWxMoments and the cancel text. setPopwindow sets bit 0x1
 * and requests a rebind, and invalidateAll sets 0x2. executeBindings takes and clears the flags
 * under the lock; if either bit is set, it wraps the listener in a cached OnClickListenerImpl and
 * sets it on all five views. No observable fields are tracked, so onFieldChange never reports a
 * change.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;

public class PopShareProgramOprateBindingImpl extends PopShareProgramOprateBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 13 come from ids here; slots 0 to 4, the clickable views, are located by tag.
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(com.ixrotro.sport.playerlib.R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rl_program_info, 7);
        sViewsWithIds.put(R.id.tv_program_name, 8);
        sViewsWithIds.put(R.id.tv_program_song_num, 9);
        sViewsWithIds.put(R.id.iv_program_cover, 10);
        sViewsWithIds.put(R.id.vv_line, 11);
        sViewsWithIds.put(R.id.tv_share_program_notice, 12);
        sViewsWithIds.put(R.id.vv, 13);
    }
    // variables
    private com.ixrotro.sport.databinding.PopShareProgramOprateBindingImpl.OnClickListenerImpl mPopwindowOnClickAndroidViewViewOnClickListener;

    public PopShareProgramOprateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13, the highest being vv at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PopShareProgramOprateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            );
        // These five views were found by tag; their tags are cleared now that fields reference
        // them.
        this.clayout.setTag(null);
        this.llSina.setTag(null);
        this.llWx.setTag(null);
        this.llWxMoments.setTag(null);
        this.tvCancle.setTag(null);
        setRootTag(root);
        // Queues a first pass, so listeners are assigned on the first executeBindings, null if
        // none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2, which alone passes the 0x3 test in
                // executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is handled; a non-listener object throws ClassCastException, and any other id
        // returns false.
        if (36 == variableId) {
            setPopwindow((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopwindow(@Nullable android.view.View.OnClickListener Popwindow) {
        this.mPopwindow = Popwindow;
        synchronized(this) {
            // For example, after construction mDirtyFlags is 0x2; this makes it 0x3, and 0x3 & 0x3
            // != 0 makes the next pass rebind the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: with zero observed fields every callback returns false and nothing is rebound.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed while holding the same lock as the setters, so bits
            // set during this pass survive for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener popwindow = mPopwindow;
        PopShareProgramOprateBindingImpl.OnClickListenerImpl popwindowOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null listener leaves the local null, so all five views lose their click
                // handling.
                if (popwindow != null) {
                    // read popwindow::onClick
                    if (mPopwindowOnClickAndroidViewViewOnClickListener == null) {
                        mPopwindowOnClickAndroidViewViewOnClickListener = new PopShareProgramOprateBindingImpl.OnClickListenerImpl();

                    }
                    // Reuses one wrapper instance; setValue retargets it at the current listener
                    // and returns it.
                    popwindowOnClickAndroidViewViewOnClickListener = mPopwindowOnClickAndroidViewViewOnClickListener.setValue(popwindow);

                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view shares the wrapper, so the supplied listener gets the clicked View as its
            // argument.
            this.clayout.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.llSina.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.llWx.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.llWxMoments.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
            this.tvCancle.setOnClickListener(popwindowOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Null in, null out, so an absent listener clears the views' listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click unchanged to the wrapped listener.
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
