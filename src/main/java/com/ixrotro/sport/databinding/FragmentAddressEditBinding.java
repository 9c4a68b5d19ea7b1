/*
 * Abstract binding for the address-edit layout. It holds the view references that the subclass
 * constructor passes in and offers static factories that inflate or bind fragment_address_edit.
 * The overloads without a component forward to those that take one, passing DataBindingUtil's
 * default component, and each result is cast to this type.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FragmentAddressEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView cityTv;

    @NonNull
    public final EditText edit;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout llTitleLayout;

    @NonNull
    public final RelativeLayout selectCityAddress;

    @NonNull
    public final ImageView statusBar;

    @NonNull
    public final TextView submitTv;

    /**
     * The included title bar is exposed as its own binding rather than as a view, so callers reach
     * its views through this field.
     */
    @NonNull
    public final IncludeTitleBarBinding titleBar;

    /**
     * localFieldCount tells the base class how many observable slots to allocate; the concrete
     * class passes 1, for the title bar.
     */
    protected FragmentAddressEditBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , TextView cityTv
        , EditText edit
        , ImageView img
        , LinearLayout llTitleLayout
        , RelativeLayout selectCityAddress
        , ImageView statusBar
        , TextView submitTv
        , IncludeTitleBarBinding titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cityTv = cityTv;
        this.edit = edit;
        this.img = img;
        this.llTitleLayout = llTitleLayout;
        this.selectCityAddress = selectCityAddress;
        this.statusBar = statusBar;
        this.submitTv = submitTv;
        this.titleBar = titleBar;
        // Registering the title bar as contained ties the included binding to this one as its
        // containing binding.
        setContainedBinding(this.titleBar);
    }

    @NonNull
    public static FragmentAddressEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddressEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds its binding; the cast holds only because
        // the layout id is the one generated for this class.
        return (FragmentAddressEditBinding) ViewDataBinding.inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_address_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddressEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddressEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree, so no parent layout
        // params are applied to the root.
        return (FragmentAddressEditBinding) ViewDataBinding.inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_address_edit, null, false, bindingComponent);
    }
    public static FragmentAddressEditBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddressEditBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of an already inflated fragment_address_edit; the layout id
        // selects which binding class is created.
        return (FragmentAddressEditBinding)bind(bindingComponent, view, com.ixrotro.sport.R.layout.fragment_address_edit);
    }
}
