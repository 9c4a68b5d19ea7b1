/*
 * Declares the typed binding for fragment_registe_shop_info: public handles to the next button,
 * the content layout, three edit fields, four text views and a code view, plus a bindable fragment
 * reference that serves as the click target. Static factories inflate or bind that layout, using
 * the default binding component unless one is supplied. setFragment is left to the concrete
 * subclass, which stores the value in mFragment and schedules a rebind.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.register_login.RegisteShopInfoFragment;

public abstract class FragmentRegisteShopInfoBinding extends ViewDataBinding {
  @Bindable
  protected RegisteShopInfoFragment mFragment;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final EditText edtRegisterAddress;

  @NonNull
  public final EditText edtRegisterProvince;

  @NonNull
  public final EditText edtRegisterShopName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvRegisteTitle;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final View vwCode;

  protected FragmentRegisteShopInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, RelativeLayout content, EditText edtRegisterAddress,
      EditText edtRegisterProvince, EditText edtRegisterShopName, TextView tvNotice,
      TextView tvProvince, TextView tvRegisteTitle, TextView tvSkip, View vwCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.content = content;
    this.edtRegisterAddress = edtRegisterAddress;
    this.edtRegisterProvince = edtRegisterProvince;
    this.edtRegisterShopName = edtRegisterShopName;
    this.tvNotice = tvNotice;
    this.tvProvince = tvProvince;
    this.tvRegisteTitle = tvRegisteTitle;
    this.tvSkip = tvSkip;
    // This layout has no included layout, so no contained binding is registered.
    this.vwCode = vwCode;
  }

  /**
   * An implementation must store the fragment and request a rebind, so that the click listeners
   * are re-pointed.
   */
  public abstract void setFragment(@Nullable RegisteShopInfoFragment fragment);

  @Nullable
  public RegisteShopInfoFragment getFragment() {
    // Returns null until setFragment has been called.
    return mFragment;
  }

  @NonNull
  public static FragmentRegisteShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisteShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves layout fragment_registe_shop_info to its concrete binding.
    return ViewDataBinding.<FragmentRegisteShopInfoBinding>inflateInternal(inflater, R.layout.fragment_registe_shop_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisteShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisteShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached, so the caller must attach it.
    return ViewDataBinding.<FragmentRegisteShopInfoBinding>inflateInternal(inflater, R.layout.fragment_registe_shop_info, null, false, component);
  }

  public static FragmentRegisteShopInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisteShopInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of that layout.
    return (FragmentRegisteShopInfoBinding)bind(component, view, R.layout.fragment_registe_shop_info);
  }
}
