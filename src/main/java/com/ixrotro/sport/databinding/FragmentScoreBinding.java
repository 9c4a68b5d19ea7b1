/*
 * Exposes the score screen's layout as a binding with two public text views, one for the count and
 * one for the play time. Every static factory resolves to the R.layout.fragment_score resource.
 * Inflating goes through ViewDataBinding.inflateInternal and wrapping an existing view goes
 * through the base bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores views that a
 * subclass has already located.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.R;

public abstract class FragmentScoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvScoreCount;

    @NonNull
    public final TextView tvScorePlayTime;

    /**
     * _localFieldCount is handed unchanged to the base class, and the two views are stored as
     * given, without checks.
     */
    protected FragmentScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvScoreCount
        , TextView tvScorePlayTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvScoreCount = tvScoreCount;
        this.tvScorePlayTime = tvScorePlayTime;
    }
    @NonNull
    public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form is the one to use; it forwards to the deprecated overload, so
        // the component default is decided in one place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentScoreBinding>inflateInternal(inflater, R.layout.fragment_score, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view tree, and the caller must
        // add the binding's root to a container itself.
        return ViewDataBinding.<FragmentScoreBinding>inflateInternal(inflater, R.layout.fragment_score, null, false, component);
    }
    public static FragmentScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentScoreBinding)bind(component, view, R.layout.fragment_score);
    }

}
