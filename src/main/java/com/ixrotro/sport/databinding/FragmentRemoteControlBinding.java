/*
 * Declares the typed view holder for the remote-control layout. It exposes final references to the
 * layout's panels, playback images, popup views and text labels. It declares no binding variables,
 * so callers only read views from it. The static inflate and bind factories pass this layout's id
 * to the data binding library, which creates the concrete subclass and hands every view to the
 * protected constructor.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;

public abstract class FragmentRemoteControlBinding extends ViewDataBinding {
  /**
   * flBottom is a FrameLayout.
   */
  @NonNull
  public final FrameLayout flBottom;

  /**
   * flTop is declared as a LinearLayout, so casts and layout params must treat it as one.
   */
  @NonNull
  public final LinearLayout flTop;

  /**
   * iconRmClose is a RelativeLayout container, not an ImageView.
   */
  @NonNull
  public final RelativeLayout iconRmClose;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivPopShare;

  @NonNull
  public final ImageView ivRmNext;

  @NonNull
  public final ImageView ivRmPlay;

  @NonNull
  public final ImageView ivRmPopNext;

  @NonNull
  public final ImageView ivRmPopPlay;

  @NonNull
  public final ImageView ivRmPopVolume;

  @NonNull
  public final ImageView ivRmVolume;

  @NonNull
  public final ImageView ivShare;

  /**
   * llRmChannel groups the channel number and channel name labels, according to the order of the
   * slots in the concrete subclass.
   */
  @NonNull
  public final LinearLayout llRmChannel;

  /**
   * rlContent is declared as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlContent;

  /**
   * rlPopLayout is a RelativeLayout that holds the popup views.
   */
  @NonNull
  public final RelativeLayout rlPopLayout;

  /**
   * statusBar is the only view here that the concrete subclass binds: it sets the view's
   * visibility and height.
   */
  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvMusicname;

  @NonNull
  public final TextView tvPopMusicName;

  @NonNull
  public final TextView tvPopProgramName;

  @NonNull
  public final TextView tvPopSubtitle;

  @NonNull
  public final TextView tvPopSubtitle2;

  @NonNull
  public final TextView tvPopSubtitleHint;

  @NonNull
  public final TextView tvPopSubtitleHint2;

  @NonNull
  public final TextView tvPopTitle;

  @NonNull
  public final TextView tvPopTitleHint;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvRmChannelName;

  @NonNull
  public final TextView tvRmChannelNumber;

  @NonNull
  public final TextView tvRmTop;

  /**
   * The views arrive already found by the data binding library, so the constructor only stores
   * them; the concrete subclass passes 0 for _localFieldCount because it observes nothing.
   */
  protected FragmentRemoteControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBottom, LinearLayout flTop, RelativeLayout iconRmClose,
      ImageView ivCollect, ImageView ivCover, ImageView ivExit, ImageView ivPopShare,
      ImageView ivRmNext, ImageView ivRmPlay, ImageView ivRmPopNext, ImageView ivRmPopPlay,
      ImageView ivRmPopVolume, ImageView ivRmVolume, ImageView ivShare, LinearLayout llRmChannel,
      LinearLayout rlContent, RelativeLayout rlPopLayout, ImageView statusBar, TextView tvChannel,
      TextView tvMusicname, TextView tvPopMusicName, TextView tvPopProgramName,
      TextView tvPopSubtitle, TextView tvPopSubtitle2, TextView tvPopSubtitleHint,
      TextView tvPopSubtitleHint2, TextView tvPopTitle, TextView tvPopTitleHint,
      TextView tvProgramName, TextView tvRmChannelName, TextView tvRmChannelNumber,
      TextView tvRmTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.iconRmClose = iconRmClose;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivExit = ivExit;
    this.ivPopShare = ivPopShare;
    this.ivRmNext = ivRmNext;
    this.ivRmPlay = ivRmPlay;
    this.ivRmPopNext = ivRmPopNext;
    this.ivRmPopPlay = ivRmPopPlay;
    this.ivRmPopVolume = ivRmPopVolume;
    this.ivRmVolume = ivRmVolume;
    this.ivShare = ivShare;
    this.llRmChannel = llRmChannel;
    this.rlContent = rlContent;
    this.rlPopLayout = rlPopLayout;
    this.statusBar = statusBar;
    this.tvChannel = tvChannel;
    this.tvMusicname = tvMusicname;
    this.tvPopMusicName = tvPopMusicName;
    this.tvPopProgramName = tvPopProgramName;
    this.tvPopSubtitle = tvPopSubtitle;
    this.tvPopSubtitle2 = tvPopSubtitle2;
    this.tvPopSubtitleHint = tvPopSubtitleHint;
    this.tvPopSubtitleHint2 = tvPopSubtitleHint2;
    this.tvPopTitle = tvPopTitle;
    this.tvPopTitleHint = tvPopTitleHint;
    this.tvProgramName = tvProgramName;
    this.tvRmChannelName = tvRmChannelName;
    this.tvRmChannelNumber = tvRmChannelNumber;
    this.tvRmTop = tvRmTop;
  }

  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the concrete subclass requires that
    // component to be an AppComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the remote-control layout and creates its binding, and the cast
    // holds because the layout id is this layout's own.
    return (FragmentRemoteControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_remote_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null for the root and false for attachToRoot, so the returned root view is not yet
    // part of any hierarchy.
    return (FragmentRemoteControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_remote_control, null, false, component);
  }

  public static FragmentRemoteControlBinding bind(@NonNull View view) {
    // Wraps a view of this layout that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from the remote-control layout.
    return (FragmentRemoteControlBinding)bind(component, view, com.ixrotro.sport.R.layout.fragment_remote_control);
  }
}
