/*
 * Concrete binding for the mine layout that routes clicks from nine row views to the bound
 * QQSMineFragment. Views reached by id sit in binding slots 10 to 21, the clickable rows in slots
 * 1 to 9 and the root in slot 0. The constructor passes these to the base class and then
 * invalidates. Setting the fragment raises dirty flag 0x1, notifies property 19 and requests a
 * rebind. executeBindings then wraps the fragment in one shared OnClickListenerImpl and assigns it
 * to all nine rows.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

public class FragmentQqsMineBindingImpl extends FragmentQqsMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; of the 22 mapped slots, twelve views are found by id through this
        // table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_user_cover, 10);
        sViewsWithIds.put(R.id.tv_qqs_user_name, 11);
        sViewsWithIds.put(R.id.qqs_mine_ry_vip, 12);
        sViewsWithIds.put(R.id.img_qqs_mine_vip, 13);
        sViewsWithIds.put(R.id.tv_qqs_vip_date, 14);
        sViewsWithIds.put(R.id.tv_update_vip, 15);
        sViewsWithIds.put(R.id.tv_no_vip, 16);
        sViewsWithIds.put(R.id.tv_vip, 17);
        sViewsWithIds.put(R.id.tv_like_data, 18);
        sViewsWithIds.put(R.id.tv_play_record_data, 19);
        sViewsWithIds.put(R.id.tv_sport_data, 20);
        sViewsWithIds.put(R.id.mineFlContainer, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mQmineOnClickAndroidViewViewOnClickListener;

    public FragmentQqsMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds an Object[22]. Slots 1 to 9 are absent from the id table, so they are
        // located through the binding tags that the constructor clears afterwards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentQqsMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After mapping, the tags on the root and the nine clickable rows are cleared, since they
        // are no longer needed for lookup.
        this.qqsMineAbout.setTag(null);
        this.qqsMineExit.setTag(null);
        this.qqsMineFeedback.setTag(null);
        this.qqsMineInvite.setTag(null);
        this.qqsMineLike.setTag(null);
        this.qqsMinePlayRecord.setTag(null);
        this.qqsMineRyNoVip.setTag(null);
        this.qqsMineSportData.setTag(null);
        this.rlUpdateVip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x2, the second flag in the mapping. executeBindings tests
                // 0x3, so this counts the same as a qmine change.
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
        // Only variable id 19 is accepted; any other id leaves state untouched and returns false.
        if (19 == variableId) {
            setQmine((com.ixrotro.sport.mine_qqs.QQSMineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQmine(@Nullable com.ixrotro.sport.mine_qqs.QQSMineFragment Qmine) {
        this.mQmine = Qmine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 19 used by setVariable, then schedules a rebind
        // so the listeners get rewired.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.mine_qqs.QQSMineFragment qmine = mQmine;
        OnClickListenerImpl qmineOnClickAndroidViewViewOnClickListener = null;

        // Example: after construction the flags are 0x2, and setQmine makes them 0x3; either value
        // passes this test. Because the word was already zeroed, a later pass with no change skips
        // the block. With qmine null the listener stays null, and all nine rows have their click
        // listener cleared.
        if ((dirtyFlags & 0x3L) != 0) {


            if (qmine != null) {
                // read qmine::onClick
                if (mQmineOnClickAndroidViewViewOnClickListener == null) {
                    // Created once and reused across passes; setValue only swaps the fragment it
                    // forwards to.
                    mQmineOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
            qmineOnClickAndroidViewViewOnClickListener = mQmineOnClickAndroidViewViewOnClickListener.setValue(qmine);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.qqsMineAbout.setOnClickListener(qmineOnClickAndroidViewViewOnClickListener);
            this.qqsMineExit.setOnClickListener(qmineOnClickAndroidViewViewOnClickListener);
            this.qqsMineFeedback.setOnClickListener(qmineOnClickAndroidViewViewOnClickListener);
            this.qqsMineInvite.setOnClickListener(qmineOnClickAndroidViewViewOnClickListener);
            this.qqsMineLike.setOnClickListener(qmineOnClickAndroidViewViewOnClickListener);
            this.qqsMinePlayRecord.setOnClickListener(qmineOnClickAndroidViewViewOnClickListener);
            this.qqsMineRyNoVip.setOnClickListener(qmineOnClickAndroidViewViewOnClickListener);
            this.qqsMineSportData.setOnClickListener(qmineOnClickAndroidViewViewOnClickListener);
            this.rlUpdateVip.setOnClickListener(qmineOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.mine_qqs.QQSMineFragment value;
        /**
         * Returns null for a null fragment, so the caller assigns no listener instead of one that
         * would forward to nothing.
         */
        public OnClickListenerImpl setValue(com.ixrotro.sport.mine_qqs.QQSMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The fragment receives the clicked view itself, so a single handler serves all nine
            // rows.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qmine
        flag 1 (0x2L): null
    flag mapping end*/
}
