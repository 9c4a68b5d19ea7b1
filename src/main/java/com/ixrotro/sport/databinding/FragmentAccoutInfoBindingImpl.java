/*
 * Binds a LoginUserBean to the account-info layout and keeps an included title-bar binding in step
 * with it. The constructor maps 24 view slots and calls invalidateAll to schedule a first pass.
 * setUser and change callbacks from the user or the title bar OR bits into mDirtyFlags.
 * executeBindings swaps that mask for zero under the lock and writes only the views whose bits are
 * set. Bit 0x8 marks a full refresh and drives the status bar and industry row from static utility
 * calls, while bits 0x10 and 0x20 are added during a pass to choose which name getter to read.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

public class FragmentAccoutInfoBindingImpl extends FragmentAccoutInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table covers all 24 binding slots; the include registered under slot 1 (the
        // llTitleLayout container) places the title bar's binding at slot 9, which the constructor
        // casts to IncludeTitleBarBinding.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {9},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        // Views that have an id but no binding expression get fixed slots 10 to 23, so mapBindings
        // can put them in the array without tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_cover_iv, 10);
        sViewsWithIds.put(R.id.civ_mask, 11);
        sViewsWithIds.put(R.id.uname_set, 12);
        sViewsWithIds.put(R.id.rl_user_type, 13);
        sViewsWithIds.put(R.id.user_type_title, 14);
        sViewsWithIds.put(R.id.tv_mainuser, 15);
        sViewsWithIds.put(R.id.fl_user_type, 16);
        sViewsWithIds.put(R.id.fl_industry, 17);
        sViewsWithIds.put(R.id.tv_industry_title, 18);
        sViewsWithIds.put(R.id.vv_industry, 19);
        sViewsWithIds.put(R.id.shop_name_set, 20);
        sViewsWithIds.put(R.id.address_set, 21);
        sViewsWithIds.put(R.id.phone_set, 22);
        sViewsWithIds.put(R.id.setPwd_layout, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAccoutInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 24-entry array indexed by the slot
        // numbers above, which the private constructor then casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentAccoutInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observable slot 0 for the user and slot 1 for the
        // title bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[19]
            );
        // executeBindings calls mBindingComponent.getAppComponent(), so a component of the wrong
        // kind or a null one is caught here at construction instead of during the first pass.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // The layout tags were only needed by mapBindings to find these views; they are cleared
        // once the references are held.
        this.addressTv.setTag(null);
        this.industryNameTv.setTag(null);
        this.industrySet.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneTv.setTag(null);
        this.shopNameTv.setTag(null);
        this.statusBar.setTag(null);
        this.tvAccountInfoName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone reaches every branch of
                // executeBindings: the masks 0x9 and 0xd both contain it.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this binding's own bits are non-zero or the included title bar
            // still has work queued.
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
        // Only id 55, the same id passed to notifyPropertyChanged in setUser, is accepted; any
        // other id stores nothing and returns false.
        if (55 == variableId) {
            setUser((com.ralnozo.core.bean.user.LoginUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.ralnozo.core.bean.user.LoginUserBean User) {
        // This registers the binding as listener on the new user under local field 0, so later
        // property changes on that object reach onChangeUser.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 means the user reference was replaced and selects every user-derived text in
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.ralnozo.core.bean.user.LoginUserBean) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.ralnozo.core.bean.user.LoginUserBean User, int fieldId) {
        // fieldId 0 means the whole object changed and maps to 0x1, while fieldId 2 maps to 0x4.
        // With only 0x4 set, 0x4 & 0x9 is zero and 0x4 & 0xd is not, so the pass re-reads just
        // getUname for tvAccountInfoName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // None of the masks in executeBindings contains 0x2; this bit only makes
                    // hasPendingBindings true until the pass ends with
                    // executeBindingsOn(titleBar).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives
            // mid-pass sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userFormatNumber2Edit = null;
        com.ralnozo.core.bean.user.LoginUserBean user = mUser;
        int androidxDatabindingViewAdapterViewResizeWidthResizeHeight = 0;
        java.lang.String stringUserSname = null;
        java.lang.String stringUserMname = null;
        boolean booleanMName = false;
        java.lang.String stringUserFormatAddress = null;
        boolean statusBarBooleanCheckSupportImmerseStateBarViewH = false;
        java.lang.String stringUserMnameViewIsBrand = null;
        java.lang.String stringUserOnSetPhoneNumber = null;
        java.lang.String stringUserIndustry_name = null;
        boolean userViewIsBrand = false;

        // These three values come from static utilities, not from the user, so they are read only
        // on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            androidxDatabindingViewAdapterViewResizeWidthResizeHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
            statusBarBooleanCheckSupportImmerseStateBarViewH = com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar();
            booleanMName = com.ralnozo.core.utils.UserInfoUtil.isNormaUser();
        }

        if ((dirtyFlags & 0x9L) != 0) {
            userViewIsBrand = com.ralnozo.core.utils.UserInfoUtil.isBrandsUser();
            // brand users show the merchant name, others the industry name
            if((dirtyFlags & 0x9L) != 0) {
                if(userViewIsBrand) {
                        // The extra bit goes only into the local copy, so just one name getter
                        // runs. For example, after setUser on a brand user the mask 0x1 becomes
                        // 0x21, getMname is read and getIndustry_name is skipped.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // The mask 0xd combines user replaced (0x1), user field 2 changed (0x4) and full refresh
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                    if (user != null) {
                        stringUserFormatAddress = user.formatAddress();
                        stringUserSname = user.getSname();
                        stringUserOnSetPhoneNumber = user.onSetPhoneNumber();
                    }
            }

            // The uname is read for any of the three bits, so a field-2 change refreshes it
            // without touching the other texts.
            if (user != null) {
                userFormatNumber2Edit = user.getUname();
            }
            if ((dirtyFlags & 0x10L) != 0) {

                    if (user != null) {
                        stringUserIndustry_name = user.getIndustry_name();
                    }
            }
            if ((dirtyFlags & 0x20L) != 0) {

                    if (user != null) {
                        stringUserMname = user.getMname();
                    }
            }


            // When only 0x4 is set this yields null, but that value is never written, because the
            // setText call for industryNameTv is gated on 0x9.
            stringUserMnameViewIsBrand = ((dirtyFlags & 0x9L) != 0) ? userViewIsBrand ? stringUserMname : stringUserIndustry_name : null;
        }
        // With a null user every local text stays null and is passed to setText as null.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, stringUserFormatAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.industryNameTv, stringUserMnameViewIsBrand);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTv, stringUserOnSetPhoneNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameTv, stringUserSname);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The utility booleans are handed to the app component's setVisibility and setHeight
            // adapters, which is why the constructor insists on an AppComponent.
            mBindingComponent.getAppComponent().setVisibility(this.industrySet, booleanMName);
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, statusBarBooleanCheckSupportImmerseStateBarViewH);
            mBindingComponent.getAppComponent().setHeight(this.statusBar, androidxDatabindingViewAdapterViewResizeWidthResizeHeight);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountInfoName, userFormatNumber2Edit);
        }
        // The included title bar runs its own pending pass after this binding's views are written.
        executeBindingsOn(titleBar);
    }
    /**
     * The all-ones start value is replaced by 0x8 when the constructor calls invalidateAll, before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
