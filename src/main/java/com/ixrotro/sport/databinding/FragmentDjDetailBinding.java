/*
 * Wraps the fragment_dj_detail layout in a typed binding for a detail page with a collapsing
 * header, a tab strip and a pager. It holds direct references to the layout's views, plus two
 * nested bindings, titleBar and llNoNet, for included layouts. It also holds one bindable
 * variable, bean, of type DJBean. Instances come from the static inflate and bind overloads, which
 * work on the fragment_dj_detail resource; the short forms pass DataBindingUtil's default
 * component. setBean is abstract, so the subclass decides how a new bean reaches the views.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.PagerSlidingTabStrip;
import com.ralnozo.core.bean.search.DJBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentDjDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout flContent;

  @NonNull
  public final CircleImageView img;

  /**
   * Binding of the included empty-state layout rather than a plain view; its own fields give
   * access to the views inside it.
   */
  @NonNull
  public final LayoutEmptyHomeBinding llNoNet;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final PagerSlidingTabStrip pstsTab;

  @NonNull
  public final ImageView statusBar;

  /**
   * Binding of the included title bar layout; like llNoNet, the constructor registers it as a
   * contained binding.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Backing field for bean; getBean returns it unchanged, and it stays null until setBean stores a
   * value.
   */
  @Bindable
  protected DJBean mBean;

  protected FragmentDjDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout flContent, CircleImageView img, LayoutEmptyHomeBinding llNoNet,
      LinearLayout llTitleLayout, PagerSlidingTabStrip pstsTab, ImageView statusBar,
      IncludeTitleBarBinding titleBar, TextView tvDes, TextView tvFocus, TextView tvName,
      ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.flContent = flContent;
    this.img = img;
    this.llNoNet = llNoNet;
    // Registering the included binding as contained routes its rebind requests through this
    // binding, so parent and child are refreshed in one pass.
    setContainedBinding(this.llNoNet);
    this.llTitleLayout = llTitleLayout;
    this.pstsTab = pstsTab;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.tvDes = tvDes;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
    this.vpContent = vpContent;
  }

  public abstract void setBean(@Nullable DJBean bean);

  @Nullable
  public DJBean getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentDjDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentDjDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDjDetailBinding>inflateInternal(inflater, R.layout.fragment_dj_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDjDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentDjDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a
    // container.
    return ViewDataBinding.<FragmentDjDetailBinding>inflateInternal(inflater, R.layout.fragment_dj_detail, null, false, component);
  }

  public static FragmentDjDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDjDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDjDetailBinding)bind(component, view, R.layout.fragment_dj_detail);
  }
}
