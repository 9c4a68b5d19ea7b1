/*
 * Gives typed access to the views of the fragment_find_pwd_two layout and to a FindPwdTwoFragment
 * variable, plus static factories that inflate or bind that layout. Each overload without a
 * component argument forwards to its component-taking twin, passing DataBindingUtil's default
 * component, and that twin passes the layout id to ViewDataBinding. A subclass supplies the views
 * through the protected constructor and implements setFindpwdtwo, which writes the mFindpwdtwo
 * field that getFindpwdtwo reads back.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.register_login.FindPwdTwoFragment;
import com.ralnozo.core.widget.codeinput.PassWordLayout;

public abstract class FragmentFindPwdTwoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final PassWordLayout edtPhoneVerification;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvNotice;

  @Bindable
  protected FindPwdTwoFragment mFindpwdtwo;

  /**
   * The view arguments are the slots a subclass pulls out of the inflated tree, and
   * _localFieldCount is the number of observed fields that subclass tracks.
   */
  protected FragmentFindPwdTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout content, PassWordLayout edtPhoneVerification, LinearLayout llTitleLayout,
      ImageView statusBar, IncludeTitleBarBinding titleBar, TextView tvLoginTitle,
      TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.edtPhoneVerification = edtPhoneVerification;
    this.llTitleLayout = llTitleLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Registers the included title bar binding as a child of this one; it comes after the
    // assignment so the registered object is the field value, not null.
    setContainedBinding(this.titleBar);
    this.tvLoginTitle = tvLoginTitle;
    this.tvNotice = tvNotice;
  }

  public abstract void setFindpwdtwo(@Nullable FindPwdTwoFragment findpwdtwo);

  @Nullable
  public FindPwdTwoFragment getFindpwdtwo() {
    return mFindpwdtwo;
  }

  @NonNull
  public static FragmentFindPwdTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindPwdTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id with root and attachToRoot acting as in LayoutInflater.inflate, and
    // types the result through the explicit type argument.
    return ViewDataBinding.<FragmentFindPwdTwoBinding>inflateInternal(inflater, R.layout.fragment_find_pwd_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindPwdTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindPwdTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentFindPwdTwoBinding>inflateInternal(inflater, R.layout.fragment_find_pwd_two, null, false, component);
  }

  public static FragmentFindPwdTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindPwdTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_find_pwd_two layout, the id passed
    // here.
    return (FragmentFindPwdTwoBinding)bind(component, view, R.layout.fragment_find_pwd_two);
  }
}
