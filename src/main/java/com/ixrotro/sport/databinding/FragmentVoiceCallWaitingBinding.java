/*
 * Holds the views of the fragment_voice_call_waiting layout: a sync icon and its row, the title
 * row, a RecyclerView, a SwipeRefreshLayout, the status bar placeholder and the included title bar
 * binding. It also holds a bindable VoiceCallWaitingFragment variable. The constructor stores the
 * views passed by a subclass and registers the title bar with setContainedBinding. setFragment is
 * left to that subclass, while getFragment reads the protected field directly. Every inflate and
 * bind overload resolves to the library's inflateInternal or bind with
 * R.layout.fragment_voice_call_waiting. When no binding component is passed, DataBindingUtil's
 * default is substituted.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.mine.VoiceCallWaitingFragment;

public abstract class FragmentVoiceCallWaitingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSyncIcon;

  @NonNull
  public final LinearLayout llSyn;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rclvMyPlan;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * This is the binding object of the included title bar, not a View; its own views are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * getFragment returns this field as is; it is null until a subclass stores a fragment in it.
   */
  @Bindable
  protected VoiceCallWaitingFragment mFragment;

  protected FragmentVoiceCallWaitingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSyncIcon, LinearLayout llSyn, LinearLayout llTitleLayout,
      RecyclerView rclvMyPlan, ImageView statusBar, SwipeRefreshLayout swipeLayout,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSyncIcon = ivSyncIcon;
    this.llSyn = llSyn;
    this.llTitleLayout = llTitleLayout;
    this.rclvMyPlan = rclvMyPlan;
    this.statusBar = statusBar;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    // Registered only after titleBar is assigned, because this call passes that field.
    setContainedBinding(this.titleBar);
  }

  /**
   * Left to the concrete subclass. getFragment reads mFragment, so it reflects this call only if
   * the implementation stores the argument there.
   */
  public abstract void setFragment(@Nullable VoiceCallWaitingFragment fragment);

  @Nullable
  public VoiceCallWaitingFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Deprecated overload with an explicit binding component; the overload above calls it with the
    // default.
    return ViewDataBinding.<FragmentVoiceCallWaitingBinding>inflateInternal(inflater, R.layout.fragment_voice_call_waiting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated root comes back detached.
    return ViewDataBinding.<FragmentVoiceCallWaitingBinding>inflateInternal(inflater, R.layout.fragment_voice_call_waiting, null, false, bindingComponent);
  }

  public static FragmentVoiceCallWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoiceCallWaitingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the library's result, which is valid only when view is the root of this layout.
    return (FragmentVoiceCallWaitingBinding)bind(bindingComponent, view, R.layout.fragment_voice_call_waiting);
  }
}
