/*
 * Declares the typed view fields and the one bindable fragment variable for the fragment_hardware
 * layout, and offers static factories that inflate or bind that layout. Each factory ends in
 * inflateInternal or bind with R.layout.fragment_hardware, and the concrete binding made there
 * passes its four looked-up views to the protected constructor. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.hardware.HardwareFragment;

public abstract class FragmentHardwareBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnHardware;
    @NonNull
    public final ImageView hardIcon;
    @NonNull
    public final TextView hardLava;
    @NonNull
    public final TextView hardWel;
    /**
     * Bindable variable for the layout, set only through the abstract setHardware.
     */
    @Bindable
    protected HardwareFragment mHardware;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views arrive
     * already looked up.
     */
    protected FragmentHardwareBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnHardware, ImageView hardIcon, TextView hardLava, TextView hardWel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHardware = btnHardware;
        this.hardIcon = hardIcon;
        this.hardLava = hardLava;
        this.hardWel = hardWel;
    }

    public abstract void setHardware(@Nullable HardwareFragment hardware);

    @Nullable
    public HardwareFragment getHardware() {
        return this.mHardware;
    }

    @NonNull
    public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHardwareBinding)ViewDataBinding.<FragmentHardwareBinding>inflateInternal(inflater, R.layout.fragment_hardware, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHardwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return (FragmentHardwareBinding)ViewDataBinding.<FragmentHardwareBinding>inflateInternal(inflater, R.layout.fragment_hardware, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from this layout instead of inflating a new one.
     */
    public static FragmentHardwareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHardwareBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHardwareBinding)bind(component, view, R.layout.fragment_hardware);
    }
}
