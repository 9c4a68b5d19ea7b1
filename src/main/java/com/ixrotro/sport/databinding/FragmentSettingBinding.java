/*
 * Declares the typed handle for the fragment_setting layout: one final field for each view the
 * layout exposes, four bindable variables, and static factories that inflate or bind the layout. A
 * subclass resolves the views and passes them to the protected constructor in a fixed order, and
 * the constructor stores them without checks. Variables are set through the abstract setters,
 * whose implementations decide how a change is tracked and when a rebind runs. The getters only
 * return the last stored value. The overloads that take no component use DataBindingUtil's default
 * component.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.app.SettingViewModel;
import com.ixrotro.sport.module.mine.SettingFragment;
import com.ralnozo.core.bean.app.FancyBean;
import com.ralnozo.core.bean.user.LoginUserBean;

public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClose;
    @NonNull
    public final ImageView goImg;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final LinearLayout ivBgFirst;
    @NonNull
    public final ImageView ivCleanCache;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivLabelMore;
    @NonNull
    public final ImageView ivUserPic;
    @NonNull
    public final LinearLayout llLabel;
    @NonNull
    public final RelativeLayout rlAbout;
    @NonNull
    public final RelativeLayout rlCleanCache;
    @NonNull
    public final RelativeLayout rlDevice;
    @NonNull
    public final RelativeLayout rlFeedback;
    @NonNull
    public final RelativeLayout rlIndustrySetting;
    @NonNull
    public final RelativeLayout rlLabel;
    @NonNull
    public final RelativeLayout rlPrice;
    @NonNull
    public final RelativeLayout rlVersion;
    @NonNull
    public final TextView tvAbout;
    @NonNull
    public final TextView tvCache;
    @NonNull
    public final TextView tvCleanCache;
    @NonNull
    public final TextView tvDevice;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final TextView tvIndustryName;
    @NonNull
    public final TextView tvIndustrySetting;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvLabel1;
    @NonNull
    public final TextView tvLabel2;
    @NonNull
    public final TextView tvLabel3;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvUname;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvVersionCode;
    @NonNull
    public final View vw1;
    /**
     * The four variables below can be null; they are assigned only through the subclass's setters,
     * so the getters show whatever was set last.
     */
    @Bindable
    protected SettingViewModel mVm;
    @Bindable
    protected SettingFragment mFragment;
    @Bindable
    protected LoginUserBean mData;
    @Bindable
    protected FancyBean mLabelDate;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve; every view
     * argument is stored as given, so the subclass must pass each view in this parameter order.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnClose
        , ImageView goImg
        , ImageView ivBg
        , LinearLayout ivBgFirst
        , ImageView ivCleanCache
        , ImageView ivClose
        , ImageView ivLabelMore
        , ImageView ivUserPic
        , LinearLayout llLabel
        , RelativeLayout rlAbout
        , RelativeLayout rlCleanCache
        , RelativeLayout rlDevice
        , RelativeLayout rlFeedback
        , RelativeLayout rlIndustrySetting
        , RelativeLayout rlLabel
        , RelativeLayout rlPrice
        , RelativeLayout rlVersion
        , TextView tvAbout
        , TextView tvCache
        , TextView tvCleanCache
        , TextView tvDevice
        , TextView tvEndTime
        , TextView tvExit
        , TextView tvFeedback
        , TextView tvIndustryName
        , TextView tvIndustrySetting
        , TextView tvLabel
        , TextView tvLabel1
        , TextView tvLabel2
        , TextView tvLabel3
        , TextView tvPrice
        , TextView tvUname
        , TextView tvVersion
        , TextView tvVersionCode
        , View vw1
        ) {
        // The base class must be set up with the component and root before the view fields are
        // filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.goImg = goImg;
        this.ivBg = ivBg;
        this.ivBgFirst = ivBgFirst;
        this.ivCleanCache = ivCleanCache;
        this.ivClose = ivClose;
        this.ivLabelMore = ivLabelMore;
        this.ivUserPic = ivUserPic;
        this.llLabel = llLabel;
        this.rlAbout = rlAbout;
        this.rlCleanCache = rlCleanCache;
        this.rlDevice = rlDevice;
        this.rlFeedback = rlFeedback;
        this.rlIndustrySetting = rlIndustrySetting;
        this.rlLabel = rlLabel;
        this.rlPrice = rlPrice;
        this.rlVersion = rlVersion;
        this.tvAbout = tvAbout;
        this.tvCache = tvCache;
        this.tvCleanCache = tvCleanCache;
        this.tvDevice = tvDevice;
        this.tvEndTime = tvEndTime;
        this.tvExit = tvExit;
        this.tvFeedback = tvFeedback;
        this.tvIndustryName = tvIndustryName;
        this.tvIndustrySetting = tvIndustrySetting;
        this.tvLabel = tvLabel;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvPrice = tvPrice;
        this.tvUname = tvUname;
        this.tvVersion = tvVersion;
        this.tvVersionCode = tvVersionCode;
        this.vw1 = vw1;
    }
    /**
     * The implementation decides whether assigning a value marks the bindings dirty and schedules
     * a rebind.
     */
    public abstract void setVm(@Nullable SettingViewModel vm);
    @Nullable
    public SettingViewModel getVm() {
        return mVm;
    }
    public abstract void setFragment(@Nullable SettingFragment fragment);
    @Nullable
    public SettingFragment getFragment() {
        return mFragment;
    }
    public abstract void setData(@Nullable LoginUserBean data);
    @Nullable
    public LoginUserBean getData() {
        return mData;
    }
    public abstract void setLabelDate(@Nullable FancyBean labelDate);
    @Nullable
    public FancyBean getLabelDate() {
        return mLabelDate;
    }

    /**
     * Uses the process-wide default component; the implementation needs a non-null component or
     * construction fails.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root; otherwise root only
        // supplies the layout parameters.
        return (FragmentSettingBinding)inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSettingBinding)inflateInternal(inflater, R.layout.fragment_setting, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_setting layout for the cast to the binding type to
     * hold.
     */
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for fragment_setting on this view, then narrows it to
        // this type.
        return (FragmentSettingBinding)bind(bindingComponent, view, R.layout.fragment_setting);
    }
}
