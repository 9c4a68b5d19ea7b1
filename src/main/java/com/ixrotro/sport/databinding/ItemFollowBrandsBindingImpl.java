/*
 * Shows a FollowBean's name in the brand item's name text view and tracks when that text must be
 * refreshed. setBean registers the bean in observer slot 0, raises bit 0 and requests a rebind.
 * onFieldChange raises the same bit when the observed bean reports field id 0. executeBindings
 * then copies and clears the flags under the lock and rewrites the text. The four other views are
 * exposed but never written here.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

public class ItemFollowBrandsBindingImpl extends ItemFollowBrandsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_picsrc, 2);
    sViewsWithIds.put(R.id.iv_new, 3);
    // Only the three images are located by id. The root in slot 0 and the name text in slot 1 are
    // found through their layout marker tags, which is why the constructor clears those two tags.
    sViewsWithIds.put(R.id.iv_logo, 4);
  }

  public ItemFollowBrandsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 root frame, 1 name, 2 picture, 3 new marker, 4 logo; the private constructor's
    // casts must follow these indexes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemFollowBrandsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.ixrotro.sport.view.SquareFrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.followContent.setTag(null);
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
    if (15 == variableId) {
      setBean((com.ralnozo.core.bean.user.FollowBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable com.ralnozo.core.bean.user.FollowBean Bean) {
    // Registers the new bean in slot 0, which replaces any earlier bean there, so only changes on
    // the current bean reach onFieldChange.
    updateRegistration(0, Bean);
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells this binding's own listeners that property 15 changed, then schedules executeBindings.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBean((com.ralnozo.core.bean.user.FollowBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBean(com.ralnozo.core.bean.user.FollowBean Bean, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanName = null;
    com.ralnozo.core.bean.user.FollowBean bean = mBean;

    // Mask 0x3 joins bit 0 (bean set or changed) and bit 1 (invalidateAll), so either one
    // refreshes the text. Right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the
    // text is set. With a null bean, beanName stays null and the text view is given null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (bean != null) {
          // read bean.name
          beanName = bean.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
