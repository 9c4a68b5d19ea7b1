/*
 * Binds the brands fragment layout. It maps the inflated view tree into typed fields, then on each
 * rebind pass it hooks the fragment's onClick to three buttons, shows the current user's sname in
 * tvShopName and picks the industry description text. Setters and observed changes only set bits
 * in mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose bits are set. The included layout_empty_home binding
 * llNoNet is invalidated, given the lifecycle owner and executed alongside this one.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;

public class FragmentBrandsBindingImpl extends FragmentBrandsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-two slots are filled by mapBindings, one per bound view or included binding. Slot
        // 1 is the RelativeLayout kept as mboundView1, and the layout_empty_home binding included
        // inside it lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_home"},
            new int[] {7},
            new int[] {R.layout.layout_empty_home});
        // Views that have an android:id but no binding expression get the fixed slots 8 through
        // 21, so the constructor can cast them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 8);
        sViewsWithIds.put(R.id.rl_collect, 9);
        sViewsWithIds.put(R.id.iv_collect_programe_cover, 10);
        sViewsWithIds.put(R.id.fl_action_layout, 11);
        sViewsWithIds.put(R.id.ll_shop_layout, 12);
        sViewsWithIds.put(R.id.iv_shop_cover, 13);
        sViewsWithIds.put(R.id.tv_industry_name, 14);
        sViewsWithIds.put(R.id.tv_industry_select, 15);
        sViewsWithIds.put(R.id.rl_my_programs, 16);
        sViewsWithIds.put(R.id.fl_more_playlist, 17);
        sViewsWithIds.put(R.id.tv_my_programs_name, 18);
        sViewsWithIds.put(R.id.rclv_my_programs, 19);
        sViewsWithIds.put(R.id.ll_brands, 20);
        sViewsWithIds.put(R.id.rclv_brands, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // variables
    private com.ixrotro.sport.databinding.FragmentBrandsBindingImpl.OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentBrandsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 22-slot array that the private constructor
        // casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBrandsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots dispatched by onFieldChange: slot 0 for the user
        // bean and slot 1 for llNoNet. Each cast index must match the slot mapBindings assigned,
        // so renumbering the views means renumbering these casts.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (com.ixrotro.sport.databinding.LayoutEmptyHomeBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (com.ixrotro.sport.view.SquareFrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate bound views, leaving them null for app
        // code.
        this.btnChangeIndustry.setTag(null);
        this.btnMyProgramsMore.setTag(null);
        this.btnSerarchIndustryPlay.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swrlLayout.setTag(null);
        this.tvIndustryDesc.setTag(null);
        this.tvShopName.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 alone is enough, because every section of
                // executeBindings tests a mask that contains 0x8 (0xc, 0x9 and 0x8), so any bits
                // it drops are still covered.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        llNoNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding's own bits are set or the included llNoNet
            // still has bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llNoNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 51 is accepted, and it is routed to setFragment. Any other id returns
        // false, so the caller knows nothing was set.
        if (51 == variableId) {
            setFragment((com.ixrotro.sport.module.mine.BrandsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixrotro.sport.module.mine.BrandsFragment Fragment) {
        // Bit 0x4 reaches the listener section of executeBindings through the 0xc mask. The rebind
        // is scheduled here, not run inline.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to llNoNet, so the included layout follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        llNoNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observable slot 0 or 1 to its handler. Returning true tells the
        // base class a rebind is needed, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoUtilUser((com.ralnozo.core.bean.user.LoginUserBean) object, fieldId);
            case 1 :
                return onChangeLlNoNet((com.ixrotro.sport.databinding.LayoutEmptyHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoUtilUser(com.ralnozo.core.bean.user.LoginUserBean UserInfoUtilUser, int fieldId) {
        // Only field id 0 sets bit 0x1, which makes the 0x9 section re-read the user and its
        // sname. Any other property id on the bean returns false and triggers nothing.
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
    private boolean onChangeLlNoNet(com.ixrotro.sport.databinding.LayoutEmptyHomeBinding llNoNet, int fieldId) {
        // Bit 0x2 is not tested on its own by any section of executeBindings. llNoNet's own
        // bindings still run through executeBindingsOn at the end of the pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock. A change that arrives while
        // binding runs then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBrandsUser = false;
        com.ixrotro.sport.module.mine.BrandsFragment fragment = mFragment;
        java.lang.String userInfoUtilUserSname = null;
        java.lang.String industryDesc = null;
        com.ralnozo.core.bean.user.LoginUserBean userInfoUtilUser = null;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        // 0xc is 0x4 | 0x8, so this runs after setFragment or invalidateAll. With a null fragment
        // the listener stays null, and the three buttons below have their click listeners cleared.
        if ((dirtyFlags & 0xcL) != 0) {



                // One listener instance is reused across passes; setValue swaps in the current
                // fragment and returns that same instance.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new com.ixrotro.sport.databinding.FragmentBrandsBindingImpl.OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // 0x9 is 0x1 | 0x8, so this runs when the user bean reports a change or on invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {


                // read UserInfoUtil.user
                userInfoUtilUser = com.ralnozo.core.utils.UserInfoUtil.getUser();

                // Re-registers slot 0 on whatever user object getUser returns now, so later
                // changes on that bean reach onChangeUserInfoUtilUser. If the user is null,
                // tvShopName's text is set to null.
                updateRegistration(0, userInfoUtilUser);


                if (userInfoUtilUser != null) {
                    // read UserInfoUtil.user.sname
                    userInfoUtilUserSname = userInfoUtilUser.getSname();
                }
        }
        // This runs only on invalidateAll, because isBrandsUser() is not observed, so the
        // description reflects its value at the last full invalidation. For example, true selects
        // my_brands_des_null and false selects my_industry_des_null.
        if ((dirtyFlags & 0x8L) != 0) {


                // read UserInfoUtil.isBrandsUser()
                isBrandsUser = com.ralnozo.core.utils.UserInfoUtil.isBrandsUser();
            if((dirtyFlags & 0x8L) != 0) {
                if(isBrandsUser) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read UserInfoUtil.isBrandsUser() ? @string/my_brands_des_null : @string/my_industry_des_null
                industryDesc = ((isBrandsUser) ? (this.tvIndustryDesc.getResources().getString(R.string.my_brands_des_null)) : (this.tvIndustryDesc.getResources().getString(R.string.my_industry_des_null)));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // All three buttons share one listener, which forwards the clicked view to the
            // fragment's onClick.
            this.btnChangeIndustry.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.btnMyProgramsMore.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.btnSerarchIndustryPlay.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndustryDesc, industryDesc);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, userInfoUtilUserSname);
        }
        // Runs the included layout's pending bindings in the same pass, after this binding's own
        // views are updated.
        executeBindingsOn(llNoNet);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrotro.sport.module.mine.BrandsFragment value;
        public OnClickListenerImpl setValue(com.ixrotro.sport.module.mine.BrandsFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the caller installs no listener rather than one
            // with no target.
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
        flag 0 (0x1L): UserInfoUtil.user
        flag 1 (0x2L): llNoNet
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
        flag 4 (0x10L): UserInfoUtil.isBrandsUser() ? @string/my_brands_des_null : @string/my_industry_des_null
        flag 5 (0x20L): UserInfoUtil.isBrandsUser() ? @string/my_brands_des_null : @string/my_industry_des_null
    flag mapping end*/
}
