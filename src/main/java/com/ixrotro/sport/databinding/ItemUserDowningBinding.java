/*
 * Abstract binding for the item_user_downing layout. It holds final references to ten views of one
 * inflated item and a nullable PlanBean variable, and offers static factories that either inflate
 * the layout or wrap a view already inflated from it. The factories go through the data binding
 * library, which finds each view and passes it to the protected constructor of a concrete
 * subclass. Callers then read the view fields directly and pass a bean to setBean, and getBean
 * returns whatever is held in mBean.
 */
package com.ixrotro.sport.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.program.PlanBean;

public abstract class ItemUserDowningBinding extends android.databinding.ViewDataBinding {

    /**
     * Bindable variable that getBean returns as is. It stays null until a subclass assigns it, as
     * ItemUserDowningBindingImpl.setBean does.
     */
    @Bindable
    protected PlanBean mBean;
    @NonNull
    public final android.support.v7.widget.CardView ivIcon;
    @NonNull
    public final android.widget.ImageView ivItemProgramDelete;
    @NonNull
    public final android.widget.ImageView ivProgramCover;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressbarStatus;
    @NonNull
    public final android.widget.RelativeLayout rlProgramContent;
    @NonNull
    public final android.widget.TextView tvItemDownStatus;
    @NonNull
    public final android.widget.TextView tvItemProgramNum;
    @NonNull
    public final android.widget.TextView tvItemProgramSize;
    @NonNull
    public final android.widget.TextView tvProgramName;
    @NonNull
    public final android.view.View vv;
    /**
     * Receives views that the subclass has already located and cast. localFieldCount tells the
     * base class how many observable slots to track; ItemUserDowningBindingImpl passes 1, for the
     * bean.
     */
    protected ItemUserDowningBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.support.v7.widget.CardView ivIcon
        , android.widget.ImageView ivItemProgramDelete
        , android.widget.ImageView ivProgramCover
        , me.zhanghai.android.materialprogressbar.MaterialProgressBar progressbarStatus
        , android.widget.RelativeLayout rlProgramContent
        , android.widget.TextView tvItemDownStatus
        , android.widget.TextView tvItemProgramNum
        , android.widget.TextView tvItemProgramSize
        , android.widget.TextView tvProgramName
        , android.view.View vv
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivItemProgramDelete = ivItemProgramDelete;
        this.ivProgramCover = ivProgramCover;
        this.progressbarStatus = progressbarStatus;
        this.rlProgramContent = rlProgramContent;
        this.tvItemDownStatus = tvItemDownStatus;
        this.tvItemProgramNum = tvItemProgramNum;
        this.tvItemProgramSize = tvItemProgramSize;
        this.tvProgramName = tvProgramName;
        this.vv = vv;
    }
    /**
     * Abstract here; the concrete subclass decides how the bean is kept, and getBean only reads
     * mBean.
     */
    public abstract void setBean(@Nullable PlanBean Bean);
    @Nullable
    public PlanBean getBean() {
        return mBean;
    }

    /**
     * Uses the default binding component. With attachToRoot true the item view is added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ItemUserDowningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.item_user_downing through inflateInternal and casts the result to this
     * type. bindingComponent may be null.
     */
    @Deprecated
    @NonNull
    public static ItemUserDowningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemUserDowningBinding)android.databinding.ViewDataBinding.<ItemUserDowningBinding>inflateInternal(inflater, R.layout.item_user_downing, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned root has no layout parameters from a container
     * until it is added to one.
     */
    @NonNull
    public static ItemUserDowningBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUserDowningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemUserDowningBinding)android.databinding.ViewDataBinding.<ItemUserDowningBinding>inflateInternal(inflater, R.layout.item_user_downing, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from item_user_downing, using the default component.
     */
    public static ItemUserDowningBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Resolves the binding for view under the item_user_downing layout id and casts it to this
     * type.
     */
    @Deprecated
    public static ItemUserDowningBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemUserDowningBinding)bind(bindingComponent, view, R.layout.item_user_downing);
    }
}
