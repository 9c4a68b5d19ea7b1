/*
 * Holds the progress bar and percent text of layout_dialog_download_music as public fields. It
 * also supplies static factories to inflate that layout or bind an existing view tree to it. The
 * overloads without a component pass DataBindingUtil's default component to the Object-component
 * variants. Those variants call inflateInternal, or ViewDataBinding's bind, with
 * R.layout.layout_dialog_download_music. Which view fills each field is decided by the subclass
 * that calls the constructor.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrotro.sport.R;

/**
 * Binding for layout_dialog_download_music: the download progress bar and its percent text.
 */
public abstract class LayoutDialogDownloadMusicBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 (R.id.pb_loading) by LayoutDialogDownloadMusicBindingImpl.
   */
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Taken from slot 2 (R.id.tv_loading_progress).
   */
  @NonNull
  public final TextView tvLoadingProgress;

  /**
   * The subclass passes 0 as _localFieldCount because the layout observes no fields.
   */
  protected LayoutDialogDownloadMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, TextView tvLoadingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.tvLoadingProgress = tvLoadingProgress;
  }

  @NonNull
  public static LayoutDialogDownloadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component can be null if none was registered with DataBindingUtil; it is passed
    // on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogDownloadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, the view gets layout parameters suited to root
    // but is not added to it.
    return ViewDataBinding.<LayoutDialogDownloadMusicBinding>inflateInternal(inflater, R.layout.layout_dialog_download_music, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogDownloadMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload that inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogDownloadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root view to its container itself.
    return ViewDataBinding.<LayoutDialogDownloadMusicBinding>inflateInternal(inflater, R.layout.layout_dialog_download_music, null, false, component);
  }

  public static LayoutDialogDownloadMusicBinding bind(@NonNull View view) {
    // The view passed in should be the root of this layout, already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutDialogDownloadMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type on the assumption that the mapper returns this layout's
    // binding for the layout id.
    return (LayoutDialogDownloadMusicBinding)bind(component, view, R.layout.layout_dialog_download_music);
  }
}
