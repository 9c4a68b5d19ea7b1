/*
 * Abstract binding type for item_collect_layout, a card for one collection folder, exposing seven
 * views and one bindable CollectFolderBean. Instances come either from the inflate overloads,
 * which inflate item_collect_layout through inflateInternal, or from bind on a root that is
 * already inflated. Overloads without a component use DataBindingUtil's default. After setBean,
 * the subclass shows the folder name, a program count and a play icon that follows the bean's
 * playing state.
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
import com.ralnozo.core.bean.program.CollectFolderBean;

public abstract class ItemCollectLayoutBinding extends ViewDataBinding {
    /**
     * Found by id only; the concrete binding writes no bound value to it.
     */
    @NonNull
    public final LinearLayout actionOprate;
    /**
     * Its tag is set to the bean's playing Boolean, and its drawable switches with the same value.
     */
    @NonNull
    public final ImageView actionPlayIv;
    /**
     * Shows the no_playlist string for an empty or null program list, otherwise program_num
     * formatted with the list size.
     */
    @NonNull
    public final TextView countTv;
    @NonNull
    public final CardView cvLayout;
    @NonNull
    public final ImageView ivCollectProgrameCover;
    /**
     * Shows the bean's favorites folder name.
     */
    @NonNull
    public final TextView nameTv;
    /**
     * Found by id only; no bound value is written to it.
     */
    @NonNull
    public final View vvMask;
    @Bindable
    protected CollectFolderBean mBean;

    /**
     * The concrete binding passes 1 as _localFieldCount, for the single observed bean.
     */
    protected ItemCollectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout actionOprate
        , ImageView actionPlayIv
        , TextView countTv
        , CardView cvLayout
        , ImageView ivCollectProgrameCover
        , TextView nameTv
        , View vvMask
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionOprate = actionOprate;
        this.actionPlayIv = actionPlayIv;
        this.countTv = countTv;
        this.cvLayout = cvLayout;
        this.ivCollectProgrameCover = ivCollectProgrameCover;
        this.nameTv = nameTv;
        this.vvMask = vvMask;
    }
    @Nullable
    public CollectFolderBean getBean() {
        return mBean;
    }
    /**
     * The implementation observes, stores and schedules a rebind for the new bean, and null is
     * allowed.
     */
    public abstract void setBean(@Nullable CollectFolderBean bean);


    @NonNull
    public static ItemCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_collect_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is not attached to any container.
        return inflateInternal(inflater, R.layout.item_collect_layout, null, false, component);
    }

    public static ItemCollectLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // For the cast to hold, the view must be the root of an inflated item_collect_layout.
        return (ItemCollectLayoutBinding)bind(component, view, R.layout.item_collect_layout);
    }
}
