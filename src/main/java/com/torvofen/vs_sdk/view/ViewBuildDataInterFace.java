package com.torvofen.vs_sdk.view;

import android.view.View;

import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;

/**
 * 统一渲染协议接口
 **/
public interface ViewBuildDataInterFace {
    /**
     * 设置该view承载的静态数据体
     */
    void setModuleData(ModuleItemBean data);

    /**
     * 获取view实现类的实例根view
     */
    View getRoot();

}
