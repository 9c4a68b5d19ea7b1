/*
 * Shows a brand entry by writing the BrandBean's channel_name into tvName; the cover, logo and two
 * container views are only located by id and never written. setBean stores the bean, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later clears the flags and sets the text. No app
 * component is used, so unlike the two bindings above this one does not check for a binding
 * component. The bean is not observed, so later edits inside it need another setBean or
 * invalidateAll.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;

public class ItemDjbrandsBindingImpl extends ItemDjbrandsBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with ids but no binding expression take slots 2 to 5; slot 0 is the root and slot 1 is
   * tvName.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_cover, 2);
    sViewsWithIds.put(R.id.cv_layout, 3);
    sViewsWithIds.put(R.id.cv_layout1, 4);
    sViewsWithIds.put(R.id.iv_logo, 5);
  }

  // bit flags marking which bindings need to be re-evaluated
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemDjbrandsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the bindings array size, one slot for each of the six views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemDjbrandsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange below returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (com.ixrotro.sport.view.SquareCardViewLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.mDirtyFlags = -1;
    this.parentLayout.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags instead of OR-ing; the 0x3 mask in executeBindings still reads 0x2
        // as a full refresh.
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
        // Only id 15 is handled and goes to setBean; any other id returns false.
        if (15 == variableId) {
            setBean((com.ralnozo.core.bean.search.BrandBean) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.ralnozo.core.bean.search.BrandBean Bean) {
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
    com.ralnozo.core.bean.search.BrandBean bean = mBean;
    java.lang.String beanChannelName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean leaves channel_name null, which clears tvName.
        if (bean != null) {
            // read bean.channel_name
            beanChannelName = bean.getChannel_name();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs after a bean change or invalidateAll; tvName is the only view whose content this
        // binding sets.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanChannelName);
    }
  }
}
