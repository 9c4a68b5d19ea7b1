/*
 * Keeps one shared registry that maps type strings to BaseQuickAdapter subclasses and builds
 * adapters from it by reflection. Classes are added with the inherited register. The four-argument
 * create then passes the list, the module bean and the UI bean to the matching class's
 * constructor.
 */
package com.torvofen.vs_sdk.router;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import vscore.bean.UiListItemBean;

public final class AdapterResolver extends ClassResolver<BaseQuickAdapter> {
    private static volatile AdapterResolver
            instance = null;

    /**
     * Builds the single instance lazily with double-checked locking, and the volatile field keeps
     * that safe across threads.
     */
    public static AdapterResolver getInstance() {
        if (instance == null) {
            synchronized (AdapterResolver.class) {
                if (instance == null)
                    instance = new AdapterResolver();
            }
        }

        return instance;
    }


    public void defaultStategy() {

    }

    public BaseQuickAdapter create(String type, ArrayList list, ModuleItemBean moduleItemBean, UiListItemBean uiBean) {
        Class<? extends BaseQuickAdapter> aClass = mSparseArray.get(type);
        if (aClass != null) {
            BaseQuickAdapter baseQuickAdapter = null;
            try {
                Log.d("AdapterResolver","type===="+type);
                // The class must declare a constructor taking exactly (ArrayList, ModuleItemBean,
                // UiListItemBean), and setAccessible allows a non-public one. Failure is logged
                // and gives null, as an unregistered type does.
                Constructor dec = aClass.getDeclaredConstructor(ArrayList.class, ModuleItemBean.class, UiListItemBean.class);
                dec.setAccessible(true);
                baseQuickAdapter = (BaseQuickAdapter) dec.newInstance(list,moduleItemBean,uiBean);
            }catch (Exception e){
                Log.e("",e.getMessage(),e);
            }

            return baseQuickAdapter;
        }

        return null;
    }


}
