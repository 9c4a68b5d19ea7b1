/*
 * Abstract binding for the layout_brandfragment_header layout. It holds final references to
 * nineteen views, among them seven BrandWidget entries, a circular cover image and a
 * VoisePlayingIcon, plus one nullable LavaBaseFragment variable. Static factories inflate the
 * layout, or bind a view already inflated from it, through the data binding library, which passes
 * the located views into the protected constructor. A subclass must implement setFragment, while
 * getFragment only reads mFragment.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseFragment;

public abstract class LayoutBrandfragmentHeaderBinding extends android.databinding.ViewDataBinding {

    /**
     * Bindable variable that getFragment returns unchanged. It is null unless a subclass assigns
     * it.
     */
    @Bindable
    protected LavaBaseFragment mFragment;
    @NonNull
    public final com.ixrotro.sport.view.BrandWidget brand;
    @NonNull
    public final com.ixrotro.sport.view.BrandWidget bwVoiceCallWaiting;
    @NonNull
    public final com.ixrotro.sport.view.BrandWidget collect;
    @NonNull
    public final com.ixrotro.sport.view.BrandWidget device;
    @NonNull
    public final com.ixrotro.sport.view.BrandWidget download;
    @NonNull
    public final com.ixrotro.sport.view.BrandWidget focus;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivShopCover;
    @NonNull
    public final android.widget.ImageView ivShopPlay;
    @NonNull
    public final android.widget.RelativeLayout llOneKeyPlay;
    @NonNull
    public final android.widget.LinearLayout llQuickEnter;
    @NonNull
    public final android.widget.ImageView statusBar;
    @NonNull
    public final com.ixrotro.sport.view.BrandWidget timing;
    @NonNull
    public final android.widget.TextView tvEditShopName;
    @NonNull
    public final android.widget.TextView tvForYou;
    @NonNull
    public final android.widget.TextView tvShopPlay;
    @NonNull
    public final android.widget.TextView tvSnameend;
    @NonNull
    public final android.widget.TextView tvSuerNoindustry;
    @NonNull
    public final android.widget.TextView tvUserShop;
    @NonNull
    public final com.ixrotro.sport.view.VoisePlayingIcon voisePlayintIcon;
    /**
     * Takes every view already cast to its type. The base class keeps root_ and tracks
     * localFieldCount observable slots.
     */
    protected LayoutBrandfragmentHeaderBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.ixrotro.sport.view.BrandWidget brand
        , com.ixrotro.sport.view.BrandWidget bwVoiceCallWaiting
        , com.ixrotro.sport.view.BrandWidget collect
        , com.ixrotro.sport.view.BrandWidget device
        , com.ixrotro.sport.view.BrandWidget download
        , com.ixrotro.sport.view.BrandWidget focus
        , de.hdodenhof.circleimageview.CircleImageView ivShopCover
        , android.widget.ImageView ivShopPlay
        , android.widget.RelativeLayout llOneKeyPlay
        , android.widget.LinearLayout llQuickEnter
        , android.widget.ImageView statusBar
        , com.ixrotro.sport.view.BrandWidget timing
        , android.widget.TextView tvEditShopName
        , android.widget.TextView tvForYou
        , android.widget.TextView tvShopPlay
        , android.widget.TextView tvSnameend
        , android.widget.TextView tvSuerNoindustry
        , android.widget.TextView tvUserShop
        , com.ixrotro.sport.view.VoisePlayingIcon voisePlayintIcon
    ) {
        // The base constructor must run first. The nineteen assignments then fill the final
        // fields, which cannot be reassigned afterwards.
        super(bindingComponent, root_, localFieldCount);
        this.brand = brand;
        this.bwVoiceCallWaiting = bwVoiceCallWaiting;
        this.collect = collect;
        this.device = device;
        this.download = download;
        this.focus = focus;
        this.ivShopCover = ivShopCover;
        this.ivShopPlay = ivShopPlay;
        this.llOneKeyPlay = llOneKeyPlay;
        this.llQuickEnter = llQuickEnter;
        this.statusBar = statusBar;
        this.timing = timing;
        this.tvEditShopName = tvEditShopName;
        this.tvForYou = tvForYou;
        this.tvShopPlay = tvShopPlay;
        this.tvSnameend = tvSnameend;
        this.tvSuerNoindustry = tvSuerNoindustry;
        this.tvUserShop = tvUserShop;
        this.voisePlayintIcon = voisePlayintIcon;
    }
    /**
     * Abstract here. getFragment reads mFragment, so an implementation that never assigns it
     * leaves getFragment returning null.
     */
    public abstract void setFragment(@Nullable LavaBaseFragment Fragment);
    @Nullable
    public LavaBaseFragment getFragment() {
        return mFragment;
    }

    /**
     * Uses the default component from DataBindingUtil. When attachToRoot is false, root is used
     * only for layout parameters.
     */
    @NonNull
    public static LayoutBrandfragmentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.layout_brandfragment_header through inflateInternal and casts the result
     * to this type. A null bindingComponent is allowed.
     */
    @Deprecated
    @NonNull
    public static LayoutBrandfragmentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutBrandfragmentHeaderBinding)android.databinding.ViewDataBinding.<LayoutBrandfragmentHeaderBinding>inflateInternal(inflater, R.layout.layout_brandfragment_header, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent: the header root comes back detached, without layout parameters from a container.
     */
    @NonNull
    public static LayoutBrandfragmentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Fixed null parent and attachToRoot false, with the given component.
     */
    @Deprecated
    @NonNull
    public static LayoutBrandfragmentHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutBrandfragmentHeaderBinding)android.databinding.ViewDataBinding.<LayoutBrandfragmentHeaderBinding>inflateInternal(inflater, R.layout.layout_brandfragment_header, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from layout_brandfragment_header; uses the default component.
     */
    public static LayoutBrandfragmentHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Asks the base class for the binding of view under this layout id, then casts it.
     */
    @Deprecated
    public static LayoutBrandfragmentHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (LayoutBrandfragmentHeaderBinding)bind(bindingComponent, view, R.layout.layout_brandfragment_header);
    }
}
