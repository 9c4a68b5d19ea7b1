/*
 * Concrete binding for item_dot_tab that locates its three views and keeps a dirty-flag word
 * guarded by the instance lock. When bindings run, it applies nothing to the views. setBean only
 * stores the bean, so setting it neither raises a flag nor schedules a rebind. invalidateAll and
 * executeBindings still cycle the flags, so hasPendingBindings reports pending work correctly.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

public class ItemDotTabBindingImpl extends ItemDotTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to binding slots: iv_hot to 1 and rl_content to 2. Slot 0 is reserved for the
    // root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_hot, 1);
    sViewsWithIds.put(R.id.rl_content, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemDotTabBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a three-element array with one entry per slot,
    // which the private constructor casts to the view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemDotTabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag that mapBindings used to find the root; setRootTag then attaches this
    // binding to the root view so that later bind calls can retrieve it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs the flags with bit 1, the full-invalidate bit, so the
        // all-ones start value is replaced during construction.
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
    // Only variable id 15 is routed to setBean; any other id leaves the binding unchanged and
    // returns false.
    if (15 == variableId) {
      setBean((com.ralnozo.core.bean.search.RadioBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable com.ralnozo.core.bean.search.RadioBean Bean) {
    this.mBean = Bean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBean((com.ralnozo.core.bean.search.RadioBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBean(com.ralnozo.core.bean.search.RadioBean Bean, int fieldId) {
    // Only fieldId 0 sets bit 0 and reports a change; any other field id returns false and causes
    // no rebind.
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
      // The flags are read and cleared together under the lock, so a flag raised after this point
      // starts a new pending state; hasPendingBindings returns false until then.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
