/*
 * Exposes twenty-one typed view references from the fragment_qqs_mine layout: image views, a frame
 * container, clickable rows and text fields. A bindable QQSMineFragment variable comes with them,
 * and a subclass must implement its setter. The constructor only stores the views handed to it, in
 * the declared parameter order. Static inflate and bind factories resolve to ViewDataBinding calls
 * with the fragment_qqs_mine layout id, and the short overloads substitute DataBindingUtil's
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.mine_qqs.QQSMineFragment;

public abstract class FragmentQqsMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQqsMineVip;
  @NonNull
  public final ImageView imgUserCover;
  @NonNull
  public final FrameLayout mineFlContainer;
  @NonNull
  public final LinearLayout qqsMineAbout;
  @NonNull
  public final LinearLayout qqsMineExit;
  @NonNull
  public final LinearLayout qqsMineFeedback;
  @NonNull
  public final LinearLayout qqsMineInvite;
  @NonNull
  public final LinearLayout qqsMineLike;
  @NonNull
  public final LinearLayout qqsMinePlayRecord;
  @NonNull
  public final RelativeLayout qqsMineRyNoVip;
  @NonNull
  public final RelativeLayout qqsMineRyVip;
  @NonNull
  public final LinearLayout qqsMineSportData;
  @NonNull
  public final RelativeLayout rlUpdateVip;
  @NonNull
  public final TextView tvLikeData;
  @NonNull
  public final TextView tvNoVip;
  @NonNull
  public final TextView tvPlayRecordData;
  @NonNull
  public final TextView tvQqsUserName;
  @NonNull
  public final TextView tvQqsVipDate;
  @NonNull
  public final TextView tvSportData;
  @NonNull
  public final TextView tvUpdateVip;
  @NonNull
  public final TextView tvVip;
  /**
   * Bindable so that changes can be announced by property id; the concrete setter stores the
   * fragment and raises that notification.
   */
  @Bindable
  protected QQSMineFragment mQmine;

  /**
   * Arguments are assigned by position to the same-named fields, so a caller must pass the views
   * in exactly this order. Swapping two views of the same type would still compile but would wire
   * the wrong widget to a field.
   */
  protected FragmentQqsMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgQqsMineVip, ImageView imgUserCover, FrameLayout mineFlContainer,
      LinearLayout qqsMineAbout, LinearLayout qqsMineExit, LinearLayout qqsMineFeedback,
      LinearLayout qqsMineInvite, LinearLayout qqsMineLike, LinearLayout qqsMinePlayRecord,
      RelativeLayout qqsMineRyNoVip, RelativeLayout qqsMineRyVip, LinearLayout qqsMineSportData,
      RelativeLayout rlUpdateVip, TextView tvLikeData, TextView tvNoVip, TextView tvPlayRecordData,
      TextView tvQqsUserName, TextView tvQqsVipDate, TextView tvSportData, TextView tvUpdateVip,
      TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQqsMineVip = imgQqsMineVip;
    this.imgUserCover = imgUserCover;
    this.mineFlContainer = mineFlContainer;
    this.qqsMineAbout = qqsMineAbout;
    this.qqsMineExit = qqsMineExit;
    this.qqsMineFeedback = qqsMineFeedback;
    this.qqsMineInvite = qqsMineInvite;
    this.qqsMineLike = qqsMineLike;
    this.qqsMinePlayRecord = qqsMinePlayRecord;
    this.qqsMineRyNoVip = qqsMineRyNoVip;
    this.qqsMineRyVip = qqsMineRyVip;
    this.qqsMineSportData = qqsMineSportData;
    this.rlUpdateVip = rlUpdateVip;
    this.tvLikeData = tvLikeData;
    this.tvNoVip = tvNoVip;
    this.tvPlayRecordData = tvPlayRecordData;
    this.tvQqsUserName = tvQqsUserName;
    this.tvQqsVipDate = tvQqsVipDate;
    this.tvSportData = tvSportData;
    this.tvUpdateVip = tvUpdateVip;
    this.tvVip = tvVip;
  }

  /**
   * Abstract so the concrete binding controls the rebind that follows a new fragment; getQmine
   * just returns the stored reference, which may be null.
   */
  public abstract void setQmine(@Nullable QQSMineFragment qmine);

  @Nullable
  public QQSMineFragment getQmine() {
    return mQmine;
  }

  @NonNull
  public static FragmentQqsMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. With attachToRoot true the
    // inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQqsMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentQqsMineBinding>inflateInternal(inflater, R.layout.fragment_qqs_mine, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentQqsMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQqsMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means no layout parameters from a container are
    // applied at inflation time.
    return ViewDataBinding.<FragmentQqsMineBinding>inflateInternal(inflater, R.layout.fragment_qqs_mine, null, false, bindingComponent);
  }

  public static FragmentQqsMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQqsMineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the fragment_qqs_mine layout id so the matching binding is built for an
    // already-inflated view, then casts it to this type.
    return (FragmentQqsMineBinding)bind(bindingComponent, view, R.layout.fragment_qqs_mine);
  }
}
