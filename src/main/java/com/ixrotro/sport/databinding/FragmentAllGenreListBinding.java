/*
 * Abstract binding for the all-genre list layout. It holds two included bindings, an empty-state
 * layout and the title bar, plus the title container, status bar and a TagFlowLayout. The inflate
 * and bind factories forward to overloads that take a component, passing DataBindingUtil's default
 * one, and cast the result built for fragment_all_genre_list.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentAllGenreListBinding extends ViewDataBinding {
    /**
     * Binding of the included layout_empty_home, not a plain view; its views are reached through
     * this field.
     */
    @NonNull
    public final LayoutEmptyHomeBinding llNoNet;

    @NonNull
    public final LinearLayout llTitleLayout;

    @NonNull
    public final ImageView statusBar;

    @NonNull
    public final TagFlowLayout tflGenre;

    @NonNull
    public final IncludeTitleBarBinding titleBar;

    /**
     * localFieldCount sizes the observable slots; the concrete class passes 2, one for each
     * included binding.
     */
    protected FragmentAllGenreListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , LayoutEmptyHomeBinding llNoNet
        , LinearLayout llTitleLayout
        , ImageView statusBar
        , TagFlowLayout tflGenre
        , IncludeTitleBarBinding titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.llNoNet = llNoNet;
        // Each included binding is registered as contained right after it is assigned, making this
        // binding its containing binding.
        setContainedBinding(this.llNoNet);
        this.llTitleLayout = llTitleLayout;
        this.statusBar = statusBar;
        this.tflGenre = tflGenre;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
    }

    @NonNull
    public static FragmentAllGenreListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAllGenreListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because fragment_all_genre_list is the layout generated for this class.
        return (FragmentAllGenreListBinding) ViewDataBinding.inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_all_genre_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAllGenreListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAllGenreListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attach, the returned tree is detached from any ViewGroup.
        return (FragmentAllGenreListBinding) ViewDataBinding.inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_all_genre_list, null, false, bindingComponent);
    }
    public static FragmentAllGenreListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAllGenreListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_all_genre_list.
        return (FragmentAllGenreListBinding)bind(bindingComponent, view, com.ixrotro.sport.R.layout.fragment_all_genre_list);
    }
}
