/*
 * Concrete binding for fragment_find_pwd_two: it maps the inflated view tree into an array of
 * slots, hands them to the parent constructor, and keeps a bit mask of dirty inputs that
 * executeBindings takes and clears. Setting the fragment marks bit 0x2 and requests a rebind. The
 * initial bind sets bit 0x4, which also shows or hides the status bar image and sets its height
 * through the app component. The content view's click listener forwards to the fragment's onClick.
 * The included title bar is invalidated, checked for pending work and executed along with this
 * binding.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

public class FragmentFindPwdTwoBindingImpl extends FragmentFindPwdTwoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The tree has 8 slots; the title layout in slot 2 holds one include_title_bar include, and
    // that include's binding lands in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(2, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {R.layout.include_title_bar});
    // These views are found only by id, in slots 5, 6 and 7, matching the casts in the private
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_login_title, 5);
    sViewsWithIds.put(R.id.tv_notice, 6);
    sViewsWithIds.put(R.id.edt_phone_verification, 7);
  }
  // views
  @NonNull
  private final android.support.v4.widget.NestedScrollView mboundView0;
  // variables
  private OnClickListenerImpl mFindpwdtwoOnClickAndroidViewViewOnClickListener;

  public FragmentFindPwdTwoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentFindPwdTwoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields: only the title bar, which is field 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[1]
        , (com.ralnozo.core.widget.codeinput.PassWordLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Requires a binding component, since executeBindings calls getAppComponent on
    // mBindingComponent.
    ensureBindingComponentIsNotNull(com.ixrotro.sport.application.bind.AppComponent.class);
    this.content.setTag(null);
    this.llTitleLayout.setTag(null);
    this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.statusBar.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mask with 0x4, which still makes the first pass run every
    // block.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 21 returns false and leaves the binding unchanged.
    if (21 == variableId) {
      setFindpwdtwo((com.ixrotro.sport.module.register_login.FindPwdTwoFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFindpwdtwo(@Nullable com.ixrotro.sport.module.register_login.FindPwdTwoFragment Findpwdtwo) {
    this.mFindpwdtwo = Findpwdtwo;
    synchronized(this) {
      // Bit 0x2 alone rebinds only the click listener: 0x2 & 0x4 is 0, so the status bar blocks
      // are skipped.
      mDirtyFlags |= 0x2L;
    }
    // Notifies with the same id that setVariable matches, then schedules the rebind.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
    // Only field id 0 marks bit 0x1 and returns true; other ids return false.
    switch (fieldId) {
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
    // Takes and clears the mask under the lock, so a change that arrives during this pass sets
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int findpwdtwoStatusBarHeight = 0;
    OnClickListenerImpl findpwdtwoOnClickAndroidViewViewOnClickListener = null;
    com.ixrotro.sport.module.register_login.FindPwdTwoFragment findpwdtwo = mFindpwdtwo;

    // Example: after the constructor the mask is 0x4, so this block and both 0x6 blocks run; after
    // only setFindpwdtwo it is 0x2, so only the listener blocks run.
    if ((dirtyFlags & 0x4L) != 0) {
        findpwdtwoStatusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // With a null fragment the local listener stays null, and content's click listener is
        // cleared.
        if (findpwdtwo != null) {
            // reuse one listener instance, rebound to the current fragment
            if (mFindpwdtwoOnClickAndroidViewViewOnClickListener == null) {
                mFindpwdtwoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself here because findpwdtwo is non-null.
            findpwdtwoOnClickAndroidViewViewOnClickListener = mFindpwdtwoOnClickAndroidViewViewOnClickListener.setValue(findpwdtwo);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.content.setOnClickListener(findpwdtwoOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar());
        this.mBindingComponent.getAppComponent().setHeight(this.statusBar, findpwdtwoStatusBarHeight);
    }
    // Runs the included title bar's pending bindings in the same pass.
    executeBindingsOn(titleBar);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.ixrotro.sport.module.register_login.FindPwdTwoFragment value;
    /**
     * Returns null for a null fragment, so the result can go straight to setOnClickListener.
     */
    public OnClickListenerImpl setValue(com.ixrotro.sport.module.register_login.FindPwdTwoFragment value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onClick(arg0); 
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): findpwdtwo
      flag 2 (0x4L): null
    flag mapping end*/
}
