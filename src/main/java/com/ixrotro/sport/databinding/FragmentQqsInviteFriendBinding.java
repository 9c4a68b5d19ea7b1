/*
 * Declares eight view handles and the bindable qivfriend variable for the invite-friend layout. It
 * adds static inflate and bind factories that all resolve through
 * R.layout.fragment_qqs_invite_friend. The library builds the shown subclass
 * FragmentQqsInviteFriendBindingImpl. That subclass implements setQivfriend by storing mQivfriend
 * and scheduling a rebind that wires clicks on three of these views.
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
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.pay_qqs.QQSInviteFriendFragment;

/**
 * Binding for fragment_qqs_invite_friend: the two share buttons, the invite count row and the
 * two notices, with the QQSInviteFriendFragment as variable qivfriend.
 */
public abstract class FragmentQqsInviteFriendBinding extends ViewDataBinding {
  /**
   * Read from bindings[2]; with btnQqInviteShare2 and imgQqsLogOut it is one of three views given
   * the shared listener.
   */
  @NonNull
  public final TextView btnQqInviteShare;

  @NonNull
  public final TextView btnQqInviteShare2;

  @NonNull
  public final ImageView imgQqsLogOut;

  /**
   * inviteButton, inviteCountText and inviteLayout are found by id and get no listener from the
   * binding.
   */
  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final TextView inviteCountText;

  @NonNull
  public final LinearLayout inviteLayout;

  /**
   * Both notice views are only exposed; the binding writes nothing into them.
   */
  @NonNull
  public final TextView tvInviteFriendMsg;

  @NonNull
  public final TextView tvInviteFriendMsg2;

  /**
   * When this is null, executeBindings sets a null listener on the three clickable views.
   */
  @Bindable
  protected QQSInviteFriendFragment mQivfriend;

  /**
   * Called only by the subclass, with _localFieldCount 0, since no observable fields are watched.
   */
  protected FragmentQqsInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnQqInviteShare, TextView btnQqInviteShare2, ImageView imgQqsLogOut,
      TextView inviteButton, TextView inviteCountText, LinearLayout inviteLayout,
      TextView tvInviteFriendMsg, TextView tvInviteFriendMsg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQqInviteShare = btnQqInviteShare;
    this.btnQqInviteShare2 = btnQqInviteShare2;
    this.imgQqsLogOut = imgQqsLogOut;
    this.inviteButton = inviteButton;
    this.inviteCountText = inviteCountText;
    this.inviteLayout = inviteLayout;
    this.tvInviteFriendMsg = tvInviteFriendMsg;
    this.tvInviteFriendMsg2 = tvInviteFriendMsg2;
  }

  /**
   * Null is accepted and clears the click wiring at the next rebind.
   */
  public abstract void setQivfriend(@Nullable QQSInviteFriendFragment qivfriend);

  @Nullable
  public QQSInviteFriendFragment getQivfriend() {
    return mQivfriend;
  }

  @NonNull
  public static FragmentQqsInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQqsInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root so the new view gets root's layout params, and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentQqsInviteFriendBinding>inflateInternal(inflater, R.layout.fragment_qqs_invite_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQqsInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQqsInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params and stays detached.
    return ViewDataBinding.<FragmentQqsInviteFriendBinding>inflateInternal(inflater, R.layout.fragment_qqs_invite_friend, null, false, component);
  }

  public static FragmentQqsInviteFriendBinding bind(@NonNull View view) {
    // Falls back to the default DataBindingComponent, which is null unless the app installed one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentQqsInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQqsInviteFriendBinding)bind(component, view, R.layout.fragment_qqs_invite_friend);
  }
}
