/*
 * Shows a DJ entry from a DJBean: name text, plus a follow button whose background, text, colour
 * and visibility follow the bean. setBean stores the bean, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings clears the flags and rewrites the views.
 * The bean is not observed, so changes made inside it after setBean reach the views only when
 * setBean or invalidateAll is called again. Visibility goes through the app component, so a
 * binding component providing it must be present.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;

public class ItemDjBindingImpl extends ItemDjBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.civ_cover, 3);
  }

  // bit flags marking which bindings need to be re-evaluated
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * 4 is the bindings array size, one slot for each of the four views.
   */
  public ItemDjBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemDjBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed, which is why onFieldChange below returns
    // false.
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mDirtyFlags = -1;
    // Checks at construction that a binding component is present, since executeBindings calls
    // getAppComponent on it.
    ensureBindingComponentIsNotNull(com.ixrotro.sport.application.bind.AppComponent.class);
    this.cvLayout.setTag(null);
    this.tvFocus.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags instead of OR-ing, dropping the constructor's all-ones value; the
        // 0x3 mask still reads 0x2 as a full refresh.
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
        // Only id 15 is handled and goes to setBean; any other id returns false with nothing
        // changed.
        if (15 == variableId) {
            setBean((com.ralnozo.core.bean.search.DJBean) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.ralnozo.core.bean.search.DJBean Bean) {
    // No observer is registered on the bean here, so only this call marks it dirty.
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
      // Reading and clearing under the lock keeps bits set during binding for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralnozo.core.bean.search.DJBean bean = mBean;
    java.lang.String beanUname = null;
    boolean beanIsShowAttentionView = false;
    boolean beanBSubscribe = false;
    java.lang.String tvFocusAndroidStringAttentionTvYesTvFocusAndroidStringAttentionTvNo = null;
    android.graphics.drawable.Drawable tvFocusAndroidDrawableBgBtnBlueTvFocusAndroidDrawableBgBtnGrey = null;
    int tvFocusAndroidColorWhiteTvFocusAndroidColorColor7D7E80 = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean leaves uname null and both flags false, so the name is cleared and the
        // button gets its unsubscribed look.
        if (bean != null) {
            // read bean.uname
            beanUname = bean.getUname();
            // read bean.isShowAttentionView
            beanIsShowAttentionView = bean.isShowAttentionView();
            // read bean.bSubscribe
            beanBSubscribe = bean.getB_subscribe();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(beanBSubscribe) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
        }


        // read bean.bSubscribe ? @color/color_7D7E80 : @color/white
        tvFocusAndroidColorWhiteTvFocusAndroidColorColor7D7E80 = beanBSubscribe ? getColorFromResource(tvFocus, R.color.color_7D7E80) : getColorFromResource(tvFocus, R.color.white);
        // read bean.bSubscribe ? @drawable/bg_btn_grey : @drawable/bg_btn_blue
        tvFocusAndroidDrawableBgBtnBlueTvFocusAndroidDrawableBgBtnGrey = beanBSubscribe ? getDrawableFromResource(tvFocus, R.drawable.bg_btn_grey) : getDrawableFromResource(tvFocus, R.drawable.bg_btn_blue);
        // read bean.bSubscribe ? @string/attention_tv_yes : @string/attention_tv_no
        tvFocusAndroidStringAttentionTvYesTvFocusAndroidStringAttentionTvNo = beanBSubscribe ? tvFocus.getResources().getString(R.string.attention_tv_yes) : tvFocus.getResources().getString(R.string.attention_tv_no);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // For example, b_subscribe true gives bg_btn_grey, attention_tv_yes and color_7D7E80 text,
        // while false gives bg_btn_blue, attention_tv_no and white text.
        android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFocus, tvFocusAndroidDrawableBgBtnBlueTvFocusAndroidDrawableBgBtnGrey);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFocus, tvFocusAndroidStringAttentionTvYesTvFocusAndroidStringAttentionTvNo);
        this.tvFocus.setTextColor(tvFocusAndroidColorWhiteTvFocusAndroidColorColor7D7E80);
        // The isShowAttentionView flag is handed to the app component's setVisibility along with
        // tvFocus.
        this.mBindingComponent.getAppComponent().setVisibility(this.tvFocus, beanIsShowAttentionView);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanUname);
    }
  }
}
