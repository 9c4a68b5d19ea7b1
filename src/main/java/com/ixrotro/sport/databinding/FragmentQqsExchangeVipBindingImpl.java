/*
 * Resolves the views of the inflated tree, tracks changed inputs in a dirty-bit word, and on each
 * rebind points two views at one reusable listener that forwards to the bound fragment.
 * setExchange ORs in 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings takes
 * and clears the word under the lock and rewires clicks when either bit was set. With no fragment
 * bound, both views get a null listener.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

/**
 * Routes clicks on the back icon and the redeem button to QQSExchangeVipFragment.onClick.
 * Dirty bits: 0x1 exchange set, 0x2 full invalidate.
 */
public class FragmentQqsExchangeVipBindingImpl extends FragmentQqsExchangeVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag: qqs_invite_msg goes to slot 3 and
        // edt_qqs_exchange_code to slot 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qqs_invite_msg, 3);
        sViewsWithIds.put(R.id.edt_qqs_exchange_code, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private FragmentQqsExchangeVipBindingImpl.OnClickListenerImpl mExchangeOnClickAndroidViewViewOnClickListener;

    public FragmentQqsExchangeVipBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, slots 0 to 4, matching the highest index read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQqsExchangeVipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags mapBindings used to locate these views, so they carry no
        // leftover tag.
        this.btnQqsPayMode.setTag(null);
        this.imgQqsLogOut.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns it.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first executeBindings wires the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 23 is the same id setExchange passes to notifyPropertyChanged; any other id is refused
        // and false is returned.
        if (23 == variableId) {
            setExchange((com.ixrotro.sport.pay_qqs.QQSExchangeVipFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExchange(@Nullable com.ixrotro.sport.pay_qqs.QQSExchangeVipFragment Exchange) {
        this.mExchange = Exchange;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
        com.ixrotro.sport.pay_qqs.QQSExchangeVipFragment exchange = mExchange;
        android.view.View.OnClickListener exchangeOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The single listener instance is created lazily and then reused; setValue only
                // retargets it, so binding a new fragment allocates nothing.
                if (exchange != null) {
                    // read exchange::onClick
                    exchangeOnClickAndroidViewViewOnClickListener = (((mExchangeOnClickAndroidViewViewOnClickListener == null) ? (mExchangeOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mExchangeOnClickAndroidViewViewOnClickListener).setValue(exchange));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnQqsPayMode.setOnClickListener(exchangeOnClickAndroidViewViewOnClickListener);
            this.imgQqsLogOut.setOnClickListener(exchangeOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.pay_qqs.QQSExchangeVipFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.pay_qqs.QQSExchangeVipFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever setValue last stored; the listener is only installed after a
            // setValue with a non-null fragment.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exchange
        flag 1 (0x2L): null
    flag mapping end*/
}
