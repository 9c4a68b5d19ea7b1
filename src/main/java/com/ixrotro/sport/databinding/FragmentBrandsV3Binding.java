/*
 * Declares the typed view fields and the inflate and bind entry points for the fragment_brands_v3
 * layout, and holds the fragment variable that a concrete subclass binds. The constructor receives
 * views and included bindings already mapped by the subclass and stores them. llNoNet and titleBar
 * are registered as contained bindings, so this binding drives them. Callers get an instance from
 * inflate or bind, which go through ViewDataBinding for R.layout.fragment_brands_v3, and then
 * supply the fragment through setFragment.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.view.BrandWidget;
import com.ixrotro.sport.view.PagerSlidingTabStrip;
import com.ixrotro.sport.view.VoisePlayingIcon;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentBrandsV3Binding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final BrandWidget brand;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final BrandWidget collect;
    @NonNull
    public final BrandWidget download;
    @NonNull
    public final CoordinatorLayout flContent;
    @NonNull
    public final BrandWidget focus;
    @NonNull
    public final CircleImageView ivShopCover;
    @NonNull
    public final ImageView ivShopPlay;
    /**
     * llNoNet is the binding of an included layout, not a View. Its views are reached through its
     * own fields, and titleBar below works the same way.
     */
    @NonNull
    public final LayoutEmptyHomeBinding llNoNet;
    @NonNull
    public final RelativeLayout llOneKeyPlay;
    @NonNull
    public final LinearLayout llQuickEnter;
    @NonNull
    public final LinearLayout llTitleLayout;
    @NonNull
    public final PagerSlidingTabStrip pstsTab;
    @NonNull
    public final ImageView statusBar;
    @NonNull
    public final BrandWidget timing;
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    @NonNull
    public final TextView tvEditShopName;
    @NonNull
    public final TextView tvForYou;
    @NonNull
    public final TextView tvShopPlay;
    @NonNull
    public final TextView tvSnameend;
    @NonNull
    public final TextView tvSuerNoindustry;
    @NonNull
    public final TextView tvUserShop;
    @NonNull
    public final VoisePlayingIcon voisePlayintIcon;
    @NonNull
    public final ViewPager vpContent;
    @Bindable
    protected LavaBaseFragment mFragment;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass dispatches in
     * onFieldChange.
     */
    protected FragmentBrandsV3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , BrandWidget brand
        , CollapsingToolbarLayout collapsingToolbarLayout
        , BrandWidget collect
        , BrandWidget download
        , CoordinatorLayout flContent
        , BrandWidget focus
        , CircleImageView ivShopCover
        , ImageView ivShopPlay
        , LayoutEmptyHomeBinding llNoNet
        , RelativeLayout llOneKeyPlay
        , LinearLayout llQuickEnter
        , LinearLayout llTitleLayout
        , PagerSlidingTabStrip pstsTab
        , ImageView statusBar
        , BrandWidget timing
        , IncludeTitleBarBinding titleBar
        , TextView tvEditShopName
        , TextView tvForYou
        , TextView tvShopPlay
        , TextView tvSnameend
        , TextView tvSuerNoindustry
        , TextView tvUserShop
        , VoisePlayingIcon voisePlayintIcon
        , ViewPager vpContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.brand = brand;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.collect = collect;
        this.download = download;
        this.flContent = flContent;
        this.focus = focus;
        this.ivShopCover = ivShopCover;
        this.ivShopPlay = ivShopPlay;
        this.llNoNet = llNoNet;
        // Links the included binding to this one as its container, so its rebinds are driven from
        // this binding's pass.
        setContainedBinding(this.llNoNet);
        this.llOneKeyPlay = llOneKeyPlay;
        this.llQuickEnter = llQuickEnter;
        this.llTitleLayout = llTitleLayout;
        this.pstsTab = pstsTab;
        this.statusBar = statusBar;
        this.timing = timing;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.tvEditShopName = tvEditShopName;
        this.tvForYou = tvForYou;
        this.tvShopPlay = tvShopPlay;
        this.tvSnameend = tvSnameend;
        this.tvSuerNoindustry = tvSuerNoindustry;
        this.tvUserShop = tvUserShop;
        this.voisePlayintIcon = voisePlayintIcon;
        this.vpContent = vpContent;
    }
    /**
     * The implementation stores the fragment, sets a dirty bit and schedules a rebind rather than
     * updating views at once.
     */
    public abstract void setFragment(@Nullable LavaBaseFragment Fragment);
    @Nullable
    public LavaBaseFragment getFragment() {
        // Returns null until setFragment has been called with a non-null fragment.
        return mFragment;
    }
    @NonNull
    public static FragmentBrandsV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent. When attachToRoot is true, the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBrandsV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through to the implementation, which checks at construction that
        // one is present because its status-bar bindings go through getAppComponent().
        return ViewDataBinding.<FragmentBrandsV3Binding>inflateInternal(inflater, R.layout.fragment_brands_v3, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBrandsV3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBrandsV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBrandsV3Binding>inflateInternal(inflater, R.layout.fragment_brands_v3, null, false, component);
    }
    public static FragmentBrandsV3Binding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_brands_v3 layout, since the lookup is
        // by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBrandsV3Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only because the lookup is for R.layout.fragment_brands_v3, which maps to
        // a subclass of this type.
        return (FragmentBrandsV3Binding)bind(component, view, R.layout.fragment_brands_v3);
    }
}
