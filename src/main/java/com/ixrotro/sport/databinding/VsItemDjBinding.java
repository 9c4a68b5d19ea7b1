/*
 * Abstract binding for the DJ list-item layout. It holds the circular cover image, the container
 * row, and the focus and name texts, together with a DJBean variable. The static inflate and bind
 * methods pass the layout id to ViewDataBinding and cast the result, using the default component
 * from DataBindingUtil unless one is passed. The concrete subclass supplies setBean and fills the
 * view fields.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnozo.core.bean.search.DJBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VsItemDjBinding extends ViewDataBinding {

    /**
     * Written by the subclass setBean and returned by getBean; it stays null until a bean is set.
     */
    @Bindable
    protected DJBean mBean;

    @NonNull
    public final CircleImageView civCover;

    @NonNull
    public final LinearLayout cvLayout;

    @NonNull
    public final TextView tvFocus;

    @NonNull
    public final TextView tvName;

    protected VsItemDjBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView civCover
        , android.widget.LinearLayout cvLayout
        , android.widget.TextView tvFocus
        , android.widget.TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civCover = civCover;
        this.cvLayout = cvLayout;
        this.tvFocus = tvFocus;
        this.tvName = tvName;
    }
    /**
     * Implementations store the bean and schedule a rebind that updates the name and the focus
     * button.
     */
    public abstract void setBean(@Nullable DJBean Bean);

    @Nullable
    public DJBean getBean() {
        return mBean;
    }

    @NonNull
    public static VsItemDjBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VsItemDjBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the item layout and returns the binding created for it; the
        // cast fixes the type.
        return (VsItemDjBinding)ViewDataBinding.<VsItemDjBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.vs_item_dj, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VsItemDjBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VsItemDjBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the caller must attach the item view,
        // typically in a list adapter.
        return (VsItemDjBinding)ViewDataBinding.<VsItemDjBinding>inflateInternal(inflater, com.ixrotro.sport.R.layout.vs_item_dj, null, false, bindingComponent);
    }
    public static VsItemDjBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VsItemDjBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an item view that is already inflated from this layout.
        return (VsItemDjBinding)bind(bindingComponent, view, com.ixrotro.sport.R.layout.vs_item_dj);
    }
}
