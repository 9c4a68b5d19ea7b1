/*
 * Wires one click handler into a share popup layout. The public constructor maps the view tree
 * into a 14-slot array, passes the views to the parent binding, and resets the dirty state to the
 * full-rebind flag alone. setPopwindow, or setVariable with id 36, stores a new handler, raises
 * flag 0x1 and asks for a rebind. executeBindings later takes and clears the flags under the lock,
 * and if either flag was set it gives one shared listener to five views. Flags are read and
 * written only inside synchronized(this), so a handler set during a pass raises a fresh flag for
 * the next pass.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;

public class QqsPopShareProgramOprateBindingImpl extends QqsPopShareProgramOprateBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached only by id, each paired with its slot in the bindings array. Slots 0 to 4
        // hold the click targets, which are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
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
    private OnClickListenerImpl mPopwindowOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QqsPopShareProgramOprateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one more than the highest index used here (13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private QqsPopShareProgramOprateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The root and the four click targets below it were found by tag, so their tags are reset
        // to null once they are mapped.
        this.clayout.setTag(null);
        this.llSina.setTag(null);
        this.llWx.setTag(null);
        this.llWxMoments.setTag(null);
        this.tvCancle.setTag(null);
        setRootTag(root);
        // Raises the full-rebind flag so that the first pass sets the listeners even if no handler
        // has been given, in which case null is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. That costs
                // nothing, because 0x2 alone still passes the 0x3 test in executeBindings and the
                // handler is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a new handler or a full invalidation, means
            // executeBindings has not run since the change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the variable id of popwindow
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
            // The OR keeps a pending full-rebind bit. For example, right after construction the
            // flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // The field is written before observers of property 36 are told, so they read the new
        // handler. The rebind is requested after that.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists and no field
        // change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen inside one lock. A flag raised after this point is
            // kept for a later pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener popwindow = mPopwindow;
        android.view.View.OnClickListener popwindowAndroidViewViewOnClickListenerNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no handler, the listener stays null and all five views get a null listener,
                // which removes any earlier one.
                if (popwindow != null) {
                    // read popwindow::onClick
                    popwindowAndroidViewViewOnClickListenerNull = (((mPopwindowOnClickListener == null) ? (mPopwindowOnClickListener = new OnClickListenerImpl()) : mPopwindowOnClickListener).setValue(popwindow));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views share the same wrapper instance, so the next setValue redirects
            // clicks on every one of them at once.
            this.clayout.setOnClickListener(popwindowAndroidViewViewOnClickListenerNull);
            this.llSina.setOnClickListener(popwindowAndroidViewViewOnClickListenerNull);
            this.llWx.setOnClickListener(popwindowAndroidViewViewOnClickListenerNull);
            this.llWxMoments.setOnClickListener(popwindowAndroidViewViewOnClickListenerNull);
            this.tvCancle.setOnClickListener(popwindowAndroidViewViewOnClickListenerNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): popwindow
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the caller gets no listener at all. Otherwise it
         * returns this wrapper, which is always the case here because popwindow was checked for
         * null first.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with the clicked view, to the handler last passed to setValue.
            this.value.onClick(arg0);
        }
    }
}
