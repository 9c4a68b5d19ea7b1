/*
 * Fills one DJ list item from a DJBean: the name goes into tvName, and the subscription flag
 * chooses the text, color and background of tvFocus. isShowAttentionView is passed to the
 * AppComponent visibility adapter for tvFocus. The bean is not observed (local field count 0), so
 * only setBean or invalidateAll cause a rebind. Bit 0x1 marks a bean change and bit 0x2 a full
 * refresh, and executeBindings tests them together as 0x3.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

public class VsItemDjBindingImpl extends VsItemDjBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes; the slots are 0 for the root row, 1 for the name, 2 for focus and
        // 3 for the cover, and only the cover is located by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.civ_cover, 3);
    }
    public VsItemDjBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VsItemDjBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With local field count 0, onFieldChange always returns false; changes inside the bean
        // appear only after setBean is called again.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Fails at construction if the component lacks an AppComponent, which the focus visibility
        // adapter needs.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.cvLayout.setTag(null);
        this.tvFocus.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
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
        // 15 is the variable id for bean; setBean fires the same id through notifyPropertyChanged.
        if (15 == variableId) {
            setBean((com.ralnozo.core.bean.search.DJBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ralnozo.core.bean.search.DJBean Bean) {
        // Plain assignment with no updateRegistration, so the bean's own notifications are not
        // observed.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            mDirtyFlags = 0;
        }
        com.ralnozo.core.bean.search.DJBean bean = mBean;
        java.lang.String beanUname = null;
        boolean beanBSubscribe = false;
        java.lang.String tvFocusAndroidStringTvFocusBeanBSubscribeBeanBSubscribeTrueTvFocusAndroidStringAttentionTvYesTvFocusAndroidStringAttentionTvNo = null;
        int tvFocusAndroidColorWhiteTvFocusAndroidColorColor7D7E80 = 0;
        boolean beanIsShowAttentionView = false;
        boolean beanBSubscribeBeanBSubscribeTrue = false;
        android.graphics.drawable.Drawable tvFocusAndroidDrawableBgBtnBlueTvFocusAndroidDrawableBgBtnGrey = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean keeps the defaults: not subscribed, null name and focus hidden, so
                // the unsubscribed styling below still applies.
                if (bean != null) {
                    // read bean.b_subscribe
                    beanBSubscribe = bean.getB_subscribe();
                    // read bean.uname
                    beanUname = bean.getUname();
                    // read bean.isShowAttentionView()
                    beanIsShowAttentionView = bean.isShowAttentionView();
                }
                // The 0x20 or 0x10 bit records which subscription branch was taken, in the local
                // copy only.
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanBSubscribe) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read bean.b_subscribe == false
                beanBSubscribeBeanBSubscribeTrue = (beanBSubscribe) == (false);
            // read bean.b_subscribe ? @string/attention_tv_yes : @string/attention_tv_no
        tvFocusAndroidStringTvFocusBeanBSubscribeBeanBSubscribeTrueTvFocusAndroidStringAttentionTvYesTvFocusAndroidStringAttentionTvNo = ((beanBSubscribe) ? (tvFocus.getResources().getString(R.string.attention_tv_yes)) : (tvFocus.getResources().getString(R.string.attention_tv_no)));
        // The boolean is true when NOT subscribed. Unsubscribed gives attention_tv_no with white
        // text on bg_btn_blue; subscribed gives attention_tv_yes with color_7D7E80 text on
        // bg_btn_grey.
        if((dirtyFlags & 0x3L) != 0) {
            if(beanBSubscribeBeanBSubscribeTrue) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
            }
        }


                // read bean.b_subscribe == false ? @color/white : @color/color_7D7E80
                tvFocusAndroidColorWhiteTvFocusAndroidColorColor7D7E80 = ((beanBSubscribeBeanBSubscribeTrue) ? (getColorFromResource(tvFocus, R.color.white)) : (getColorFromResource(tvFocus, R.color.color_7D7E80)));
                // read bean.b_subscribe == false ? @drawable/bg_btn_blue : @drawable/bg_btn_grey
                tvFocusAndroidDrawableBgBtnBlueTvFocusAndroidDrawableBgBtnGrey = ((beanBSubscribeBeanBSubscribeTrue) ? (getDrawableFromResource(tvFocus, R.drawable.bg_btn_blue)) : (getDrawableFromResource(tvFocus, R.drawable.bg_btn_grey)));
        }
        // All five view updates are applied together whenever either the bean bit or the refresh
        // bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFocus, tvFocusAndroidDrawableBgBtnBlueTvFocusAndroidDrawableBgBtnGrey);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFocus, tvFocusAndroidStringTvFocusBeanBSubscribeBeanBSubscribeTrueTvFocusAndroidStringAttentionTvYesTvFocusAndroidStringAttentionTvNo);
            this.tvFocus.setTextColor(tvFocusAndroidColorWhiteTvFocusAndroidColorColor7D7E80);
            // Visibility goes through the app's own adapter, which receives the raw
            // isShowAttentionView boolean.
            mBindingComponent.getAppComponent().setVisibility(this.tvFocus, beanIsShowAttentionView);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanUname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
