/*
 * Concrete binding for the leisure layout. A static table places the included empty-state layout
 * at binding slot 1 and the RecyclerView at slot 2, and the constructor hands those slots to the
 * base class. Rebinding is driven by a dirty-flag word in which 0x4 marks everything invalid and
 * 0x1 marks a change reported by the included binding. executeBindings clears the word and then
 * runs the include's bindings. The leisure variable, accepted through setVariable id 39, is only
 * stored.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.leisure_qqs.QQSLeisureFragment;

public class FragmentQqsLeisureBindingImpl extends FragmentQqsLeisureBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root RelativeLayout, 1 the include and 2 the RecyclerView; mapBindings
    // fills an Object[3] from these tables.
    sIncludes =
        new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"layout_qqs_empty"},
        new int[] {1},
        new int[] {R.layout.layout_qqs_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ry_qqs_leisure, 2);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentQqsLeisureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentQqsLeisureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field id 0 for observing the included binding, which is
    // what onFieldChange's case 0 handles.
    super(bindingComponent, root, 1
        , (com.ixrotro.sport.databinding.LayoutQqsEmptyBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, so the all-ones start value is replaced by just the 0x4 flag.
        mDirtyFlags = 0x4L;
    }
    // Also invalidates the include, so hasPendingBindings and the next pass cover both bindings.
    llEmety.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The parent reports pending work while the child has any, even when its own flags are zero.
    if (llEmety.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (39 == variableId) {
      setLeisure((QQSLeisureFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLeisure(@Nullable QQSLeisureFragment Leisure) {
    this.mLeisure = Leisure;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included layout shares the same lifecycle as this one.
    llEmety.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLlEmety((com.ixrotro.sport.databinding.LayoutQqsEmptyBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 from the include sets 0x1 and returns true; any other id is ignored and
   * returns false.
   */
  private boolean onChangeLlEmety(LayoutQqsEmptyBinding LlEmety, int fieldId) {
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
    executeBindingsOn(llEmety);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
