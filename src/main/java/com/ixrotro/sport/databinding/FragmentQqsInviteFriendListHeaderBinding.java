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

/**
 * Binding for fragment_qqs_invite_friend_list_header, the two counts above the invite list.
 * Its root is a RelativeLayout, which InviteListFragment tests for.
 */
public abstract class FragmentQqsInviteFriendListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView timeCount;

  protected FragmentQqsInviteFriendListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, TextView timeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.timeCount = timeCount;
  }

  @NonNull
  public static FragmentQqsInviteFriendListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQqsInviteFriendListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQqsInviteFriendListHeaderBinding>inflateInternal(inflater, R.layout.fragment_qqs_invite_friend_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQqsInviteFriendListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQqsInviteFriendListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQqsInviteFriendListHeaderBinding>inflateInternal(inflater, R.layout.fragment_qqs_invite_friend_list_header, null, false, component);
  }

  public static FragmentQqsInviteFriendListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentQqsInviteFriendListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQqsInviteFriendListHeaderBinding)bind(component, view, R.layout.fragment_qqs_invite_friend_list_header);
  }
}
