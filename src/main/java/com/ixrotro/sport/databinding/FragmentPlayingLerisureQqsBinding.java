/*
 * Declares the view references and two bindable variables, a QQSPlayingViewModel and a
 * QQSPlayingLeisureFragment, for the fragment_playing_lerisure_qqs layout. setVm and setFragment
 * are left to a subclass. The constructor only stores views it is handed already looked up and
 * cast. Every static inflate and bind overload ends in inflateInternal or the base bind with this
 * layout id and casts the result. The overloads with no component argument use DataBindingUtil's
 * default component.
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
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.palying_qqs.QQSPlayingLeisureFragment;
import com.ixrotro.sport.palying_qqs.QQSPlayingViewModel;
import com.ixrotro.sport.view.AlwaysMarqueeTextView;
import com.ixrotro.sport.view.SensorPercentageImageLayout;

public abstract class FragmentPlayingLerisureQqsBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setVm; getVm returns it unchanged, so it stays null until that
     * setter runs.
     */
    @Bindable
    protected QQSPlayingViewModel mVm;

    /**
     * Written by the subclass's setFragment and returned unchanged by getFragment, so it stays
     * null until that setter runs.
     */
    @Bindable
    protected QQSPlayingLeisureFragment mFragment;

    @NonNull
    public final ImageView closeIb;

    @NonNull
    public final SensorPercentageImageLayout coverBlurImg;

    @NonNull
    public final ImageView coverImg;

    @NonNull
    public final ImageView leisureActionLastIb;

    @NonNull
    public final ImageView leisureActionNextIb;

    @NonNull
    public final ImageView leisureActionPlayerIb;

    @NonNull
    public final TextView leisureDurationTimeTv;

    @NonNull
    public final ImageView leisureImgPalyMode;

    @NonNull
    public final SeekBar leisureProgressBar;

    @NonNull
    public final TextView leisureTimeTv;

    @NonNull
    public final LinearLayout llClockClose;

    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final LinearLayout llDown;

    @NonNull
    public final LinearLayout llPalyMode;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final AlwaysMarqueeTextView musicName;

    @NonNull
    public final LinearLayout playerActionView;

    @NonNull
    public final LinearLayout programLayout;

    @NonNull
    public final TextView programNameTv;

    @NonNull
    public final TextView programNameTv2;

    @NonNull
    public final LinearLayout rlCollect;

    @NonNull
    public final TextView tvClockClose;

    @NonNull
    public final TextView tvCollectProgram;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvShare;

    /**
     * The views arrive already looked up and cast; _localFieldCount tells the base class how many
     * observed fields the subclass will register.
     */
    protected FragmentPlayingLerisureQqsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIb, SensorPercentageImageLayout coverBlurImg, ImageView coverImg, ImageView leisureActionLastIb, ImageView leisureActionNextIb, ImageView leisureActionPlayerIb, TextView leisureDurationTimeTv, ImageView leisureImgPalyMode, SeekBar leisureProgressBar, TextView leisureTimeTv, LinearLayout llClockClose, LinearLayout llCollect, LinearLayout llDown, LinearLayout llPalyMode, LinearLayout llShare, AlwaysMarqueeTextView musicName, LinearLayout playerActionView, LinearLayout programLayout, TextView programNameTv, TextView programNameTv2, LinearLayout rlCollect, TextView tvClockClose, TextView tvCollectProgram, TextView tvDownload, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIb = closeIb;
        this.coverBlurImg = coverBlurImg;
        this.coverImg = coverImg;
        this.leisureActionLastIb = leisureActionLastIb;
        this.leisureActionNextIb = leisureActionNextIb;
        this.leisureActionPlayerIb = leisureActionPlayerIb;
        this.leisureDurationTimeTv = leisureDurationTimeTv;
        this.leisureImgPalyMode = leisureImgPalyMode;
        this.leisureProgressBar = leisureProgressBar;
        this.leisureTimeTv = leisureTimeTv;
        this.llClockClose = llClockClose;
        this.llCollect = llCollect;
        this.llDown = llDown;
        this.llPalyMode = llPalyMode;
        this.llShare = llShare;
        this.musicName = musicName;
        this.playerActionView = playerActionView;
        this.programLayout = programLayout;
        this.programNameTv = programNameTv;
        this.programNameTv2 = programNameTv2;
        this.rlCollect = rlCollect;
        this.tvClockClose = tvClockClose;
        this.tvCollectProgram = tvCollectProgram;
        this.tvDownload = tvDownload;
        this.tvShare = tvShare;
    }

    /**
     * Implemented by the subclass, which must store the value in mVm for getVm to return it.
     */
    public abstract void setVm(@Nullable QQSPlayingViewModel vm);

    @Nullable
    public QQSPlayingViewModel getVm() {
        return mVm;
    }

    /**
     * Implemented by the subclass, which must store the value in mFragment for getFragment to
     * return it.
     */
    public abstract void setFragment(@Nullable QQSPlayingLeisureFragment fragment);

    @Nullable
    public QQSPlayingLeisureFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentPlayingLerisureQqsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; attachToRoot decides whether the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlayingLerisureQqsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding built for this layout id being of this type.
        return (FragmentPlayingLerisureQqsBinding) inflateInternal(inflater, R.layout.fragment_playing_lerisure_qqs, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPlayingLerisureQqsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlayingLerisureQqsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes a null root and false, matching the parentless overload above.
        return (FragmentPlayingLerisureQqsBinding) inflateInternal(inflater, R.layout.fragment_playing_lerisure_qqs, null, false, bindingComponent);
    }

    public static FragmentPlayingLerisureQqsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlayingLerisureQqsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to come from fragment_playing_lerisure_qqs, so that the
        // binding found for it is of this type.
        return (FragmentPlayingLerisureQqsBinding) bind(bindingComponent, view, R.layout.fragment_playing_lerisure_qqs);
    }
}
