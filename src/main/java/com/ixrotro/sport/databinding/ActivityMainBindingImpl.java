/*
 * Implements the activity_main binding as a locate-once mapping with no observed values. The
 * constructor maps twelve views, passes eleven of them to the base class and keeps the root
 * RelativeLayout itself. The dirty mask only records that a first bind is due: executeBindings
 * clears it and sets nothing on any view, and onFieldChange never reports a change. The two
 * boolean setters store the values that the getters read back.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.widget.LavaBottomPlayer;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. Slot 0 is the root, and slots 1 to 11 are filled from the id table
        // below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.pop_layout, 3);
        sViewsWithIds.put(R.id.plan_playing_state_layout, 4);
        sViewsWithIds.put(R.id.plan_pause_state_layout, 5);
        sViewsWithIds.put(2131296570, 6);
        sViewsWithIds.put(R.id.qqs_pop_cookie, 7);
        sViewsWithIds.put(R.id.rl_layout, 8);
        sViewsWithIds.put(R.id.qqs_pop_ivIc, 9);
        sViewsWithIds.put(R.id.qqs_pop_tvMsg, 10);
        sViewsWithIds.put(R.id.qqs_pop_tvNull, 11);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange returning
        // false for every input.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[4]
                , (LavaBottomPlayer) bindings[1]
                , (FrameLayout) bindings[3]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (RelativeLayout) bindings[8]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x4, so hasPendingBindings reports true until the first
        // executeBindings zeroes the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 44 and 33 map to the two booleans, and any other id returns false. The casts unbox
        // the value, so a null variable throws NullPointerException and a non-Boolean one throws
        // ClassCastException.
        if (44 == variableId) {
            setShowcreate((boolean) variable);
        } else if (33 == variableId) {
            setShowfanstip((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShowcreate(boolean Showcreate) {
        this.mShowcreate = Showcreate;
    }

    public void setShowfanstip(boolean Showfanstip) {
        this.mShowfanstip = Showfanstip;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the mask under the lock makes hasPendingBindings return false once this pass has
        // run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
