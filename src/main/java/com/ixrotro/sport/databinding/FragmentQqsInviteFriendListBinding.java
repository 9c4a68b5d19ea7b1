package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrotro.sport.R;

/**
 * Binding for fragment_qqs_invite_friend_list: the back icon and the list, which sits alone in
 * rlt so the header can be put in front of it when the list is empty.
 */
public abstract class FragmentQqsInviteFriendListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQqsLogOut;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final LinearLayout rlt;

  protected FragmentQqsInviteFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgQqsLogOut, RecyclerView rcv, LinearLayout rlt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQqsLogOut = imgQqsLogOut;
    this.rcv = rcv;
    this.rlt = rlt;
  }

  @NonNull
  public static FragmentQqsInviteFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQqsInviteFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQqsInviteFriendListBinding>inflateInternal(inflater, R.layout.fragment_qqs_invite_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQqsInviteFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQqsInviteFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQqsInviteFriendListBinding>inflateInternal(inflater, R.layout.fragment_qqs_invite_friend_list, null, false, component);
  }

  public static FragmentQqsInviteFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentQqsInviteFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQqsInviteFriendListBinding)bind(component, view, R.layout.fragment_qqs_invite_friend_list);
  }
}
