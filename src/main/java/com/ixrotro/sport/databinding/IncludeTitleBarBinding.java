/*
 * Base type for the reusable title bar layout. It exposes the bar's buttons and text views and
 * holds a bindable TitleBarDisplay model. The static bind and inflate overloads attach instances
 * to include_title_bar, and those without a component use DataBindingUtil's default. Subclasses
 * must implement setDisplay; getDisplay only returns the stored model.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class IncludeTitleBarBinding extends android.databinding.ViewDataBinding {
 /**
  * Binds an existing view; the two-argument overload casts the result, so the view must come from
  * include_title_bar.
  */
 public static IncludeTitleBarBinding bind(@NonNull android.view.View view) { return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
} @Deprecated public static IncludeTitleBarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
  return (IncludeTitleBarBinding) bind(component, view, com.ixrotro.sport.R.layout.include_title_bar);
} @NonNull public static IncludeTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater) { return inflate(inflater,  android.databinding.DataBindingUtil.getDefaultComponent());
} @Deprecated @NonNull public static IncludeTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) { return (IncludeTitleBarBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.ixrotro.sport.R.layout.include_title_bar, null, false, component);
} @NonNull public static IncludeTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {return inflate(inflater, root, attachToRoot,  android.databinding.DataBindingUtil.getDefaultComponent());
} @Deprecated @NonNull public static IncludeTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) { return (IncludeTitleBarBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.ixrotro.sport.R.layout.include_title_bar, root, attachToRoot, component);
}
 /**
  * Title bar views, assigned once in the constructor from the implementation's binding array.
  */
 @NonNull public final android.widget.ImageView ivPlayBack;
 @NonNull public final android.widget.ImageView ivShare;
 @NonNull public final android.view.View llBg;
 @NonNull public final android.widget.LinearLayout llTitlebar;
 @NonNull public final android.widget.TextView tvLine;
 @NonNull public final android.widget.TextView tvSave;
 @NonNull public final android.widget.TextView tvTitle;
 /**
  * The current display model; it may be null. The implementation's setDisplay writes it, and
  * executeBindings reads it.
  */
 @Bindable protected com.ixrotro.sport.module.common.bean.TitleBarDisplay mDisplay;
protected IncludeTitleBarBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
, android.widget.ImageView ivPlayBack
, android.widget.ImageView ivShare
, android.view.View llBg
, android.widget.LinearLayout llTitlebar
, android.widget.TextView tvLine
, android.widget.TextView tvSave
, android.widget.TextView tvTitle
) {
   // _localFieldCount is the number of observable slots; the implementation passes 1, used for the
   // display model.
   super(_bindingComponent, _root, _localFieldCount);
   this.ivPlayBack = ivPlayBack;
   this.ivShare = ivShare;
   this.llBg = llBg;
   this.llTitlebar = llTitlebar;
   this.tvLine = tvLine;
   this.tvSave = tvSave;
   this.tvTitle = tvTitle;
}
/**
 * Implementations store the model and schedule a rebind so the bar's views follow it.
 */
public abstract void setDisplay(@Nullable com.ixrotro.sport.module.common.bean.TitleBarDisplay Display);
@Nullable
public com.ixrotro.sport.module.common.bean.TitleBarDisplay getDisplay() {
return mDisplay;
}
}
