/*
 * Abstract binding for the layout_brand_detail_content layout, with no bindable variables. It
 * keeps final references to seven views of the inflated detail block and exposes static factories
 * that inflate the layout or wrap a view already inflated from it. Each factory goes through the
 * data binding library, which fills these fields through the protected constructor; callers then
 * use the fields directly.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixrotro.sport.R;

public abstract class LayoutBrandDetailContentBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button btnSerarchIndustryPlay;
    @NonNull
    public final android.widget.FrameLayout flForce;
    @NonNull
    public final android.widget.ImageView ivProgramCover;
    /**
     * Root of the layout; LayoutBrandDetailContentBindingImpl fills it from slot 0 of the binding
     * array.
     */
    @NonNull
    public final com.ixrotro.sport.view.SquareFrameLayout ivProgramCoverLayout;
    @NonNull
    public final android.widget.TextView tvForce;
    @NonNull
    public final android.widget.TextView tvIndustryDesc;
    @NonNull
    public final android.widget.TextView tvIndustryName;
    /**
     * LayoutBrandDetailContentBindingImpl passes 0 for localFieldCount, since this layout observes
     * nothing.
     */
    protected LayoutBrandDetailContentBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.Button btnSerarchIndustryPlay
        , android.widget.FrameLayout flForce
        , android.widget.ImageView ivProgramCover
        , com.ixrotro.sport.view.SquareFrameLayout ivProgramCoverLayout
        , android.widget.TextView tvForce
        , android.widget.TextView tvIndustryDesc
        , android.widget.TextView tvIndustryName
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnSerarchIndustryPlay = btnSerarchIndustryPlay;
        this.flForce = flForce;
        this.ivProgramCover = ivProgramCover;
        this.ivProgramCoverLayout = ivProgramCoverLayout;
        this.tvForce = tvForce;
        this.tvIndustryDesc = tvIndustryDesc;
        this.tvIndustryName = tvIndustryName;
    }

    /**
     * Uses the default component. attachToRoot decides whether the inflated view is added to root
     * or root only lends layout parameters.
     */
    @NonNull
    public static LayoutBrandDetailContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component; the three-argument form above delegates here.
     */
    @Deprecated
    @NonNull
    public static LayoutBrandDetailContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutBrandDetailContentBinding)android.databinding.ViewDataBinding.<LayoutBrandDetailContentBinding>inflateInternal(inflater, R.layout.layout_brand_detail_content, root, attachToRoot, bindingComponent);
    }
    /**
     * Delegates with the default component and no parent.
     */
    @NonNull
    public static LayoutBrandDetailContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent and attachToRoot false, so the returned root is not attached anywhere.
     */
    @Deprecated
    @NonNull
    public static LayoutBrandDetailContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutBrandDetailContentBinding)android.databinding.ViewDataBinding.<LayoutBrandDetailContentBinding>inflateInternal(inflater, R.layout.layout_brand_detail_content, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from layout_brand_detail_content, using the default component.
     */
    public static LayoutBrandDetailContentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Resolves the binding for view under this layout id and casts it to this type.
     */
    @Deprecated
    public static LayoutBrandDetailContentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (LayoutBrandDetailContentBinding)bind(bindingComponent, view, R.layout.layout_brand_detail_content);
    }
}
