/*
 * Base type for the web view screen's binding. It holds the screen's views and two included
 * bindings, one for the title bar and one for an empty or no-network layout. The static bind and
 * inflate overloads tie every instance to the fragment_webview layout. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class FragmentWebviewBinding extends android.databinding.ViewDataBinding {
 /**
  * Wraps an already inflated view; the cast in the two-argument overload assumes the view came
  * from fragment_webview.
  */
 public static FragmentWebviewBinding bind(@NonNull android.view.View view) { return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
} @Deprecated public static FragmentWebviewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
  // Both inflate overloads below without a root pass null and false, so the result is not attached
  // to any parent.
  return (FragmentWebviewBinding) bind(component, view, com.ixrotro.sport.R.layout.fragment_webview);
} @NonNull public static FragmentWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater) { return inflate(inflater,  android.databinding.DataBindingUtil.getDefaultComponent());
} @Deprecated @NonNull public static FragmentWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) { return (FragmentWebviewBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_webview, null, false, component);
} @NonNull public static FragmentWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {return inflate(inflater, root, attachToRoot,  android.databinding.DataBindingUtil.getDefaultComponent());
} @Deprecated @NonNull public static FragmentWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) { return (FragmentWebviewBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.ixrotro.sport.R.layout.fragment_webview, root, attachToRoot, component);
}
 /**
  * Views filled in from the binding array by the implementation's constructor; all are final and
  * set once.
  */
 @NonNull public final android.webkit.WebView deviceWebView;
 @NonNull public final com.ixrotro.sport.databinding.LayoutEmptyHomeBinding llNoNet;
 @NonNull public final android.widget.ProgressBar progressBar;
 @NonNull public final android.widget.RelativeLayout rlWebview;
 @NonNull public final com.ixrotro.sport.databinding.IncludeTitleBarBinding titleBar;

protected FragmentWebviewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
, android.webkit.WebView deviceWebView
, com.ixrotro.sport.databinding.LayoutEmptyHomeBinding llNoNet
, android.widget.ProgressBar progressBar
, android.widget.RelativeLayout rlWebview
, com.ixrotro.sport.databinding.IncludeTitleBarBinding titleBar
) {
   // _localFieldCount tells the base class how many observed slots to allocate; the implementation
   // passes 2, one per included binding.
   super(_bindingComponent, _root, _localFieldCount);
   this.deviceWebView = deviceWebView;
   this.llNoNet = llNoNet;
   // Registers each included binding as contained by this one. This is done for llNoNet here and
   // for titleBar below, so rebind requests from them are handled through this parent binding.
   setContainedBinding(this.llNoNet);
   this.progressBar = progressBar;
   this.rlWebview = rlWebview;
   this.titleBar = titleBar;
   setContainedBinding(this.titleBar);
  
}
}
