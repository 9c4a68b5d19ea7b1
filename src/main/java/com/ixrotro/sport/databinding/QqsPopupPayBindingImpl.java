/*
 * Connects a QQSPopupPay to three click targets of the pay popup: two image views and a relative
 * layout. Construction maps six views into slots, keeps the root, and sets the full-rebind flag.
 * setPopwindow adds flag 0x1 and requests a rebind. executeBindings takes and clears the flags
 * under the lock, then gives all three targets one shared wrapper around the popup, or null when
 * no popup is set, so that clicks reach the popup's onClick(View).
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;

public class QqsPopupPayBindingImpl extends QqsPopupPayBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two text views are reached by id, at slots 4 and 5. Slots 1 to 3 hold the click
        // targets, which are found by tag.
        sViewsWithIds.put(R.id.pop_tv_pay_type, 4);
        sViewsWithIds.put(R.id.pop_tv_pay_money, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private OnClickListenerImpl mPopwindowOnClickListener;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QqsPopupPayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, numbered 0 to 5, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QqsPopupPayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: popTvPayMoney takes slot 5 and
        // popTvPayType takes slot 4, which matches the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept only here, because the parent binding has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.popImgWechatPay.setTag(null);
        this.popImgZhifubaoPay.setTag(null);
        this.popPay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, so any pending 0x1 is replaced. 0x2 alone still passes the 0x3
                // test, so nothing is lost.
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
        // 36 is the variable id of popwindow
        if (36 == variableId) {
            // Any value other than null or a QQSPopupPay fails the cast with ClassCastException.
            setPopwindow((com.ixrotro.sport.dialog.QQSPopupPay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopwindow(@Nullable com.ixrotro.sport.dialog.QQSPopupPay Popwindow) {
        this.mPopwindow = Popwindow;
        synchronized(this) {
            // The OR keeps a pending full rebind. For example, 0x2 becomes 0x3 right after
            // construction.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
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
            // The snapshot and the clear share one lock, so a flag raised afterwards waits for the
            // next pass instead of vanishing.
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.dialog.QQSPopupPay popwindow = mPopwindow;
        android.view.View.OnClickListener popwindowAndroidViewViewOnClickListenerNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no popup, all three targets get a null listener and any earlier listener is
                // removed.
                if (popwindow != null) {
                    // read popwindow::onClick
                    popwindowAndroidViewViewOnClickListenerNull = (((mPopwindowOnClickListener == null) ? (mPopwindowOnClickListener = new OnClickListenerImpl()) : mPopwindowOnClickListener).setValue(popwindow));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One wrapper is shared by the three views, so the popup's onClick tells
            // popImgWechatPay, popImgZhifubaoPay and popPay apart only by the view it receives.
            this.popImgWechatPay.setOnClickListener(popwindowAndroidViewViewOnClickListenerNull);
            this.popImgZhifubaoPay.setOnClickListener(popwindowAndroidViewViewOnClickListenerNull);
            this.popPay.setOnClickListener(popwindowAndroidViewViewOnClickListenerNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): popwindow
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.dialog.QQSPopupPay value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.dialog.QQSPopupPay value) {
            this.value = value;
            // Null in gives null out, so the caller never installs a wrapper that has nothing to
            // forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the popup last passed to setValue.
            this.value.onClick(arg0);
        }
    }
}
