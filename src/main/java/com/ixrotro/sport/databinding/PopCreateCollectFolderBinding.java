/*
 * Declares the typed view handles and the popwindow variable for the pop_create_collect_folder
 * layout, and offers static inflate and bind entry points. Each overload without a component fills
 * in DataBindingUtil's default component and forwards to one that calls inflateInternal or bind
 * with this layout's id. The concrete subclass supplies setPopwindow and the listener wiring. This
 * class only holds the final view fields handed to its constructor and the popwindow value that
 * getPopwindow returns.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.dialog.Popup_CreateCollectFolder;

/**
 * Binding for pop_create_collect_folder: the folder name field and the cancel and save
 * buttons, with the Popup_CreateCollectFolder as variable popwindow.
 */
public abstract class PopCreateCollectFolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RelativeLayout clayout;

  @NonNull
  public final EditText edtFolderName;

  /**
   * Written only by the subclass's setPopwindow; the Bindable mark lets notifyPropertyChanged
   * report a change to this property.
   */
  @Bindable
  protected Popup_CreateCollectFolder mPopwindow;

  /**
   * The subclass looks the views up from its mapped bindings array before passing them in;
   * _localFieldCount is the number of observed fields, which the subclass passes as 0.
   */
  protected PopCreateCollectFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancle, TextView btnSave, RelativeLayout clayout, EditText edtFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnSave = btnSave;
    this.clayout = clayout;
    this.edtFolderName = edtFolderName;
  }

  /**
   * Abstract so the implementation can mark its dirty flag and schedule a rebind along with
   * storing the value.
   */
  public abstract void setPopwindow(@Nullable Popup_CreateCollectFolder popwindow);

  @Nullable
  public Popup_CreateCollectFolder getPopwindow() {
    return mPopwindow;
  }

  @NonNull
  public static PopCreateCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopCreateCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag, then returns the
    // binding created for its root.
    return ViewDataBinding.<PopCreateCollectFolderBinding>inflateInternal(inflater, R.layout.pop_create_collect_folder, root, attachToRoot, component);
  }

  @NonNull
  public static PopCreateCollectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopCreateCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated view is added to no container, so
    // the caller must place it.
    return ViewDataBinding.<PopCreateCollectFolderBinding>inflateInternal(inflater, R.layout.pop_create_collect_folder, null, false, component);
  }

  public static PopCreateCollectFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopCreateCollectFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from pop_create_collect_folder, since
    // bind dispatches on that layout id.
    return (PopCreateCollectFolderBinding)bind(component, view, R.layout.pop_create_collect_folder);
  }
}
