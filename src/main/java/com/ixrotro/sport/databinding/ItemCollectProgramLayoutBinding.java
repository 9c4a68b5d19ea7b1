/*
 * Wraps the item_collect_program_layout view tree as a binding object that exposes its eight child
 * views as non-null final fields and holds one CollectProgramBean. Callers get an instance in one
 * of two ways: the static inflate overloads build the layout, and bind wraps a view that was
 * already built from it. The concrete subclass supplies setBean and writes bean values into the
 * views. getBean returns whatever setBean last stored, which may be null.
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
import com.ralnozo.core.bean.program.CollectProgramBean;

public abstract class ItemCollectProgramLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView designerTv;

  @NonNull
  public final TextView musicNameTv;

  @NonNull
  public final TextView programNameTv;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvDownloadComplete;

  @NonNull
  public final LinearLayout tvProgramOperating;

  @NonNull
  public final ImageView vipTypeImg;

  @Bindable
  protected CollectProgramBean mBean;

  /**
   * Each view argument is kept unchanged in its final field. _localFieldCount tells the base class
   * how many observable objects this binding may watch.
   */
  protected ItemCollectProgramLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImg, TextView designerTv, TextView musicNameTv, TextView programNameTv,
      RelativeLayout rlLayout, TextView tvDownloadComplete, LinearLayout tvProgramOperating,
      ImageView vipTypeImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImg = coverImg;
    this.designerTv = designerTv;
    this.musicNameTv = musicNameTv;
    this.programNameTv = programNameTv;
    this.rlLayout = rlLayout;
    this.tvDownloadComplete = tvDownloadComplete;
    this.tvProgramOperating = tvProgramOperating;
    this.vipTypeImg = vipTypeImg;
  }

  public abstract void setBean(@Nullable CollectProgramBean bean);

  @Nullable
  public CollectProgramBean getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemCollectProgramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollectProgramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectProgramLayoutBinding>inflateInternal(inflater, R.layout.item_collect_program_layout, root, attachToRoot, component);
  }

  /**
   * Delegates with no parent and attachToRoot false, through the deprecated overload below.
   */
  @NonNull
  public static ItemCollectProgramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollectProgramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCollectProgramLayoutBinding>inflateInternal(inflater, R.layout.item_collect_program_layout, null, false, component);
  }

  /**
   * The view must come from item_collect_program_layout, since the overload below binds it against
   * that layout id and casts the result.
   */
  public static ItemCollectProgramLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectProgramLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCollectProgramLayoutBinding)bind(component, view, R.layout.item_collect_program_layout);
  }
}
