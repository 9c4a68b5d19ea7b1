/*
 * Gives typed access to the views of fragment_lava_msg_info: a title row, a status-bar image, an
 * included title bar binding named title, and four text views for a message's title, sender, time
 * and content. It also holds a bindable LavaMsgBean slot. inflate builds the layout, attached to a
 * parent or standalone, and bind wraps an existing view. Overloads without a component pass
 * DataBindingUtil's default. The concrete subclass finds the views, passes them to the protected
 * constructor and implements setBean.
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
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.app.LavaMsgBean;

public abstract class FragmentLavaMsgInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding title;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgSender;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * Holds the bean last given to setBean; getBean returns it, or null before any call.
   */
  @Bindable
  protected LavaMsgBean mBean;

  protected FragmentLavaMsgInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitleLayout, ImageView statusBar, IncludeTitleBarBinding title,
      TextView tvMsgContent, TextView tvMsgSender, TextView tvMsgTime, TextView tvMsgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleLayout = llTitleLayout;
    this.statusBar = statusBar;
    this.title = title;
    // Registering the include right after assignment lets its rebind requests reach this
    // containing binding.
    setContainedBinding(this.title);
    this.tvMsgContent = tvMsgContent;
    this.tvMsgSender = tvMsgSender;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  /**
   * The concrete binding implements this, and setVariable with the matching id reaches it as well.
   */
  public abstract void setBean(@Nullable LavaMsgBean bean);

  @Nullable
  public LavaMsgBean getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentLavaMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLavaMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads share one layout id, so each returns the binding registered for
    // fragment_lava_msg_info.
    return ViewDataBinding.<FragmentLavaMsgInfoBinding>inflateInternal(inflater, R.layout.fragment_lava_msg_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLavaMsgInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLavaMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller receives a detached tree to add itself.
    return ViewDataBinding.<FragmentLavaMsgInfoBinding>inflateInternal(inflater, R.layout.fragment_lava_msg_info, null, false, component);
  }

  public static FragmentLavaMsgInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLavaMsgInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_lava_msg_info, since the layout id
    // picks the binding class.
    return (FragmentLavaMsgInfoBinding)bind(component, view, R.layout.fragment_lava_msg_info);
  }
}
