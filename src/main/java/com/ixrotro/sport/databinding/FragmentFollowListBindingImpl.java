/*
 * Concrete binding for fragment_follow_list: it maps the view tree into two slots, with the
 * SwipeRefreshLayout root in slot 0 and the RecyclerView in slot 1, and keeps a dirty mask guarded
 * by the instance lock. setVariable routes id 20 to setVm, which stores the view model.
 * onFieldChange marks bit 0x1 for field id 0 of the view model. executeBindings only takes and
 * clears the mask; no view is updated from it.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

public class FragmentFollowListBindingImpl extends FragmentFollowListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the list is looked up by id; the swipe layout is the root and takes slot 0.
    sViewsWithIds.put(R.id.rv_list, 1);
  }

  public FragmentFollowListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentFollowListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 counts the view model as the only observed field, which is id 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (android.support.v7.widget.RecyclerView) bindings[1]
        , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
        );
    this.swipeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, the bit the flag mapping lists as null.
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
    // Id 20 is the only id accepted; any other id returns false.
    if (20 == variableId) {
      setVm((com.ixrotro.sport.module.mine.vm.RecordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.ixrotro.sport.module.mine.vm.RecordViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((com.ixrotro.sport.module.mine.vm.RecordViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(com.ixrotro.sport.module.mine.vm.RecordViewModel Vm, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks bit 0x1 and returns true.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
