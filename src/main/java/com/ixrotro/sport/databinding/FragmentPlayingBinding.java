/*
 * Holds typed references to the views of the fragment_playing layout and two bindable variables, a
 * PlayingViewModel and a PlayingFragment, with static factories that inflate that layout or attach
 * to a view already inflated from it. The factories follow one chain: the overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding's internal inflate or bind with R.layout.fragment_playing. The constructor only
 * stores the view references and registers no included binding. Subclasses must implement setVm
 * and setFragment, which hold the variables that the layout's expressions read.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ixrotro.sport.R;
import com.ixrotro.sport.module.playing.ui.PlayingFragment;
import com.ixrotro.sport.module.playing.vm.PlayingViewModel;
import com.ixrotro.sport.view.SensorPercentageImageLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentPlayingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionNextIb;

  @NonNull
  public final ImageView actionPlayerIb;

  @NonNull
  public final ImageView closeIb;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final SensorPercentageImageLayout coverBlurImg;

  @NonNull
  public final SensorPercentageImageLayout coverImg;

  @NonNull
  public final CircleImageView djCoverIv;

  @NonNull
  public final TextView djName;

  @NonNull
  public final TextView genreTv;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llClockClose;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final FrameLayout planToastLayout;

  @NonNull
  public final TextView planToastTv;

  @NonNull
  public final LinearLayout playerActionView;

  @NonNull
  public final LinearLayout programLayout;

  @NonNull
  public final TextView programNameTv;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final LinearLayout rlCollect;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvClockClose;

  @NonNull
  public final TextView tvCollectProgram;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvShare;

  /**
   * Null until setVm is called; getVm returns whatever was last set, including null.
   */
  @Bindable
  protected PlayingViewModel mVm;

  /**
   * Stored separately from the view model, so one can be replaced without touching the other.
   */
  @Bindable
  protected PlayingFragment mFragment;

  /**
   * Each view reference is taken from the caller in a fixed order, and every parameter is stored
   * in the field of the same name.
   */
  protected FragmentPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionNextIb, ImageView actionPlayerIb, ImageView closeIb, TextView countTv,
      SensorPercentageImageLayout coverBlurImg, SensorPercentageImageLayout coverImg,
      CircleImageView djCoverIv, TextView djName, TextView genreTv, RecyclerView list,
      LinearLayout llClockClose, LinearLayout llCollect, LinearLayout llDown, LinearLayout llPlan,
      LinearLayout llShare, TextView musicName, FrameLayout planToastLayout, TextView planToastTv,
      LinearLayout playerActionView, LinearLayout programLayout, TextView programNameTv,
      CircularProgressBar progressBar, LinearLayout rlCollect, ImageView statusBar, TextView timeTv,
      TextView tvClockClose, TextView tvCollectProgram, TextView tvDownload, TextView tvPlanTime,
      TextView tvShare) {
    // The local field count tells the base class how many observable objects this binding tracks
    // for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNextIb = actionNextIb;
    this.actionPlayerIb = actionPlayerIb;
    this.closeIb = closeIb;
    this.countTv = countTv;
    this.coverBlurImg = coverBlurImg;
    this.coverImg = coverImg;
    this.djCoverIv = djCoverIv;
    this.djName = djName;
    this.genreTv = genreTv;
    this.list = list;
    this.llClockClose = llClockClose;
    this.llCollect = llCollect;
    this.llDown = llDown;
    this.llPlan = llPlan;
    this.llShare = llShare;
    this.musicName = musicName;
    this.planToastLayout = planToastLayout;
    this.planToastTv = planToastTv;
    this.playerActionView = playerActionView;
    this.programLayout = programLayout;
    this.programNameTv = programNameTv;
    this.progressBar = progressBar;
    this.rlCollect = rlCollect;
    this.statusBar = statusBar;
    this.timeTv = timeTv;
    this.tvClockClose = tvClockClose;
    this.tvCollectProgram = tvCollectProgram;
    this.tvDownload = tvDownload;
    this.tvPlanTime = tvPlanTime;
    this.tvShare = tvShare;
  }

  @Nullable
  public PlayingViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind so views pick up its
   * values.
   */
  public abstract void setVm(@Nullable PlayingViewModel vm);

  @Nullable
  public PlayingFragment getFragment() {
    return mFragment;
  }

  /**
   * The fragment is held for layout expressions that call into it, such as click handlers.
   */
  public abstract void setFragment(@Nullable PlayingFragment fragment);

  @NonNull
  public static FragmentPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any adapters the layout relies on must come from
    // DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters for the layout's top view.
    return ViewDataBinding.<FragmentPlayingBinding>inflateInternal(inflater, R.layout.fragment_playing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, going through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the layout's top view has no parent layout parameters until the
    // caller adds it to a container.
    return ViewDataBinding.<FragmentPlayingBinding>inflateInternal(inflater, R.layout.fragment_playing, null, false, component);
  }

  public static FragmentPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_playing; the base bind returns a
    // ViewDataBinding, which is cast here.
    return (FragmentPlayingBinding)bind(component, view, R.layout.fragment_playing);
  }
}
