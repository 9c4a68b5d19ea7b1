/*
 * Exposes each view of the fragment_my_follow layout as a public final field and holds the
 * fragment that the layout binds to. It also offers static factories that inflate or bind that
 * layout. The fields are filled once in the constructor from the subclass's view lookup, and the
 * included title bar is registered as a child binding. setFragment is left abstract;
 * FragmentMyFollowBindingImpl implements it by storing the fragment, marking itself dirty and
 * requesting a rebind.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseFragment;

public abstract class FragmentMyFollowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final LinearLayout ll02;

  @NonNull
  public final LinearLayout ll03;

  @NonNull
  public final LinearLayout ll04;

  @NonNull
  public final LinearLayout ll05;

  @NonNull
  public final LinearLayout llPagerTab;

  @NonNull
  public final LinearLayout llTabNotice;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ImageView tv01;

  @NonNull
  public final TextView tv011;

  @NonNull
  public final ImageView tv02;

  @NonNull
  public final ImageView tv03;

  @NonNull
  public final ImageView tv04;

  @NonNull
  public final ImageView tv05;

  @NonNull
  public final ViewPager vpMine;

  @NonNull
  public final View vv01;

  @NonNull
  public final View vv02;

  @NonNull
  public final View vv03;

  @NonNull
  public final View vv04;

  @NonNull
  public final View vv05;

  @Bindable
  protected LavaBaseFragment mFragment;

  protected FragmentMyFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll01, LinearLayout ll02, LinearLayout ll03, LinearLayout ll04, LinearLayout ll05,
      LinearLayout llPagerTab, LinearLayout llTabNotice, LinearLayout llTitleLayout,
      ImageView statusBar, IncludeTitleBarBinding titleBar, ImageView tv01, TextView tv011,
      ImageView tv02, ImageView tv03, ImageView tv04, ImageView tv05, ViewPager vpMine, View vv01,
      View vv02, View vv03, View vv04, View vv05) {
    // _localFieldCount sizes the table of observed fields; FragmentMyFollowBindingImpl passes 1,
    // for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.ll03 = ll03;
    this.ll04 = ll04;
    this.ll05 = ll05;
    this.llPagerTab = llPagerTab;
    this.llTabNotice = llTabNotice;
    this.llTitleLayout = llTitleLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Makes this binding the title bar's container, so rebind requests from the included binding
    // go through this one.
    setContainedBinding(this.titleBar);
    this.tv01 = tv01;
    this.tv011 = tv011;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.vpMine = vpMine;
    this.vv01 = vv01;
    this.vv02 = vv02;
    this.vv03 = vv03;
    this.vv04 = vv04;
    this.vv05 = vv05;
  }

  public abstract void setFragment(@Nullable LavaBaseFragment Fragment);

  @Nullable
  public LavaBaseFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default component from DataBindingUtil. FragmentMyFollowBindingImpl requires a
   * non-null component, so creation fails if no default has been set.
   */
  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_my_follow and returns the binding created for it.
    // root only supplies layout params unless attachToRoot is true, in which case the view is also
    // added to it.
    return ViewDataBinding.<FragmentMyFollowBinding>inflateInternal(inflater, R.layout.fragment_my_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached and the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentMyFollowBinding>inflateInternal(inflater, R.layout.fragment_my_follow, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_my_follow layout, because the layout id passed
   * below selects the binding class.
   */
  public static FragmentMyFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind call is cast to this type; a view from another layout would
    // not yield this binding.
    return (FragmentMyFollowBinding)bind(component, view, R.layout.fragment_my_follow);
  }
}
