/*
 * Declares the views of a genre card and its bean slot, and gives static ways to get an instance:
 * inflate creates the view tree from R.layout.item_genre_list together with its binding, and bind
 * attaches a binding to a tree already inflated from that layout. The plain overloads pass
 * DataBindingUtil's default component to the deprecated Object-typed ones, which call
 * ViewDataBinding helpers. The concrete subclass fills the view fields through the constructor and
 * implements setBean.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.search.GenreChannelBean;

/**
 * Binding for item_genre_list: a genre card with its cover and name and up to two program
 * previews, with its GenreChannelBean as variable bean.
 */
public abstract class ItemGenreListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final CardView cvOneLayout;

  @NonNull
  public final CardView cvTwoLayout;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivProgramCover;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llTvLayout;

  @NonNull
  public final LinearLayout llTvOneLayout;

  @NonNull
  public final LinearLayout llTvTwoLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOneCount;

  @NonNull
  public final TextView tvOneName;

  @NonNull
  public final TextView tvTwoCount;

  @NonNull
  public final TextView tvTwoName;

  @Bindable
  protected GenreChannelBean mBean;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; each view argument
   * is stored as given, in the same order as the fields.
   */
  protected ItemGenreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvLayout, CardView cvOneLayout, CardView cvTwoLayout, ImageView ivOne,
      ImageView ivProgramCover, ImageView ivTwo, LinearLayout llMore, LinearLayout llTvLayout,
      LinearLayout llTvOneLayout, LinearLayout llTvTwoLayout, TextView tvName, TextView tvOneCount,
      TextView tvOneName, TextView tvTwoCount, TextView tvTwoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLayout = cvLayout;
    this.cvOneLayout = cvOneLayout;
    this.cvTwoLayout = cvTwoLayout;
    this.ivOne = ivOne;
    this.ivProgramCover = ivProgramCover;
    this.ivTwo = ivTwo;
    this.llMore = llMore;
    this.llTvLayout = llTvLayout;
    this.llTvOneLayout = llTvOneLayout;
    this.llTvTwoLayout = llTvTwoLayout;
    this.tvName = tvName;
    this.tvOneCount = tvOneCount;
    this.tvOneName = tvOneName;
    this.tvTwoCount = tvTwoCount;
    this.tvTwoName = tvTwoName;
  }

  /**
   * The subclass in this package stores the bean, watches it, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setBean(@Nullable GenreChannelBean bean);

  @Nullable
  public GenreChannelBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, with component handed on for the binding's
    // adapters.
    return ViewDataBinding.<ItemGenreListBinding>inflateInternal(inflater, R.layout.item_genre_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGenreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout params from the layout's root are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGenreListBinding>inflateInternal(inflater, R.layout.item_genre_list, null, false, component);
  }

  public static ItemGenreListBinding bind(@NonNull View view) {
    // For a view that was already inflated from item_genre_list, such as a recycled list item's
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemGenreListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_genre_list.
    return (ItemGenreListBinding)bind(component, view, R.layout.item_genre_list);
  }
}
