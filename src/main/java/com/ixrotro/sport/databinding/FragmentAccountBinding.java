/*
 * Declares the binding API for the fragment_account layout. It exposes typed, non-null references
 * to that layout's views, including the included title bar binding, and holds two bindable values:
 * an AccountVM and a LoginUserBean. Those values are assigned only through abstract setters that a
 * concrete subclass implements. The static inflate and bind methods all resolve to the
 * fragment_account layout id, using DataBindingUtil's default component when none is passed.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.module.mine.vm.AccountVM;
import com.ralnozo.core.bean.user.LoginUserBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentAccountBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final ImageView childUserTv;
    @NonNull
    public final ImageView ivGo;
    @NonNull
    public final ImageView ivGo1;
    @NonNull
    public final ImageView ivIntegralMore;
    @NonNull
    public final ImageView ivMsgNew;
    @NonNull
    public final LinearLayout llUserInfo;
    @NonNull
    public final ImageView payTv;
    @NonNull
    public final TextView snameTv;
    @NonNull
    public final ImageView statusBar;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    @NonNull
    public final TextView tvAccountCollectCount;
    @NonNull
    public final TextView tvAccountDownloadCount;
    @NonNull
    public final TextView tvIntegralCount;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final CircleImageView userCoverIv;
    @NonNull
    public final ImageView vipImg;
  /**
   * This is read by getVm and written only by the subclass's setVm, which is also responsible for
   * scheduling a rebind.
   */
  @Bindable
    protected AccountVM mVm;
  /**
   * This follows the same pattern as mVm: getUser reads it, and the abstract setUser writes it and
   * triggers binding.
   */
  @Bindable
    protected LoginUserBean mUser;

    protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addressLayout, ImageView childUserTv, ImageView ivGo, ImageView ivGo1, ImageView ivIntegralMore, ImageView ivMsgNew, LinearLayout llUserInfo, ImageView payTv, TextView snameTv, ImageView statusBar, SwipeRefreshLayout swipeLayout, IncludeTitleBarBinding titleBar, TextView tvAccountCollectCount, TextView tvAccountDownloadCount, TextView tvIntegralCount, TextView tvMsg, TextView tvPhone, CircleImageView userCoverIv, ImageView vipImg) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLayout = addressLayout;
        this.childUserTv = childUserTv;
        this.ivGo = ivGo;
        this.ivGo1 = ivGo1;
        this.ivIntegralMore = ivIntegralMore;
        this.ivMsgNew = ivMsgNew;
        this.llUserInfo = llUserInfo;
        this.payTv = payTv;
        this.snameTv = snameTv;
        this.statusBar = statusBar;
        this.swipeLayout = swipeLayout;
        this.titleBar = titleBar;
        // Registering titleBar as a contained binding links the included layout's binding to this
        // one, so it shares this binding's lifecycle and rebind handling.
        setContainedBinding(this.titleBar);
        this.tvAccountCollectCount = tvAccountCollectCount;
        this.tvAccountDownloadCount = tvAccountDownloadCount;
        this.tvIntegralCount = tvIntegralCount;
        this.tvMsg = tvMsg;
        this.tvPhone = tvPhone;
        this.userCoverIv = userCoverIv;
        this.vipImg = vipImg;
    }

    /**
     * Implementations store Vm into mVm. Null is allowed, and the bound expressions must tolerate
     * it.
     */
    public abstract void setVm(@Nullable AccountVM Vm);

    @Nullable
    public AccountVM getVm() {
        return mVm;
    }

    public abstract void setUser(@Nullable LoginUserBean User);

    @Nullable
    public LoginUserBean getUser() {
        return mUser;
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters and
        // the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_account and returns the binding attached to the new
        // view tree.
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_account, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent, so the root view is detached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_account, null, false, component);
    }
    public static FragmentAccountBinding bind(@NonNull View view) {
        // This binds an already inflated view, which must come from the fragment_account layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding resolved for fragment_account is of this type. A view from
        // another layout would not produce it.
        return (FragmentAccountBinding)bind(component, view, com.ixrotro.sport.R.layout.fragment_account);
    }
}
