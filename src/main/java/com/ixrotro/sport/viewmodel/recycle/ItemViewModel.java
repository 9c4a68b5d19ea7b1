package com.ixrotro.sport.viewmodel.recycle;

import android.support.annotation.LayoutRes;

import com.ixrotro.sport.viewmodel.ViewModel;

/**
 * When isShow is true, getShowCount is the number of adapter rows taken. getType should be unique
 * within an adapter, because layout lookup uses the first match.
 */
public interface ItemViewModel extends ViewModel {
    /**
     * 获取这项类型
     *
     * @return 这项类型
     */
    int getType();

    /**
     * 是否需要显示
     *
     * @return true 显示 false 不显示
     */
    boolean isShow();

    /**
     * 获取显示数量
     *
     * @return 显示数量
     */
    int getShowCount();

    /**
     * 获取项目数量
     *
     * @return 项目数量
     */
    int getItemCount();

    @LayoutRes int getLayoutId();
}
