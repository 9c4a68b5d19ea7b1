/*
 * Defines the SDK's public entry points as do-nothing defaults, and getInstance returns the single
 * VsSdkHelperImpl that supplies the real behaviour. The subclass gates its methods on init, so
 * callers go through getInstance, call init with a Context, and then register resources or request
 * layout data. The default bodies here return null, zero or an empty string.
 */
package com.torvofen.vs_sdk;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.torvofen.vs_sdk.view.TopNavigationView;
import com.torvofen.vs_sdk.view.VsRecyclerView;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean;
import com.torvofen.vs_sdk.vscore.net.VsAccess;

import java.util.HashMap;
import java.util.List;

public class VsSdkHelper {

    private static volatile VsSdkHelper instance;

    /**
     * Double-checked locking on the volatile field stores the subclass's own singleton, so this
     * method and VsSdkHelperImpl.getInstance return the same instance.
     */
    public static VsSdkHelper getInstance() {
        if (instance == null) {
            synchronized (VsSdkHelper.class) {
                if (instance == null) {
                    instance = VsSdkHelperImpl.getInstance();
                }
            }
        }
        return instance;
    }

    public void init(Context application) {
    }

    public void sendCurrentVersion(String version, String channel) {
    }

    /**
     * Returns null here; the subclass stores the values in ApiConfig and returns itself so that
     * calls can be chained.
     */
    public VsSdkHelper setData(String device_id, String mac, String version, String channel_source, String cacheDir, int displayWidth) {
        return null;
    }

    public String getSdkVersion() {
        return "";
    }

    public VsSpUtils getSp() {
        return null;
    }



    public void getHttpsVsJson(String url, String apiUrl, VsAccess.GetNewJsonListener callBack) {
    }

    public HashMap<String, RouterItemBean> getLocalVsJson() {
        return null;
    }




    public void regColor(String name, Integer gid) {
    }

    public void regView(String name, String className) throws Exception {
    }



    public void regAdapter(String name, String className) throws Exception {
    }

    public void regImageResource(String name, Integer iconId) {

    }

    public int getSize2Key(float imageHeight) {
        return 0;
    }

    public void getTextFont2Key(String fonts, TextView textView) {
    }

    /**
     * Public so the subclass can call it; an object constructed directly from this class has
     * methods that do nothing.
     */
    public VsSdkHelper() {
    }


    public void getItemVsData(int _pn, int _sz, ModuleItemBean moduleItemBean, VsAccess.GetViewItemVsDataCallBack callBack){}


    public  <T> void getItemVsDataDevelop(int _pn, int _sz, final ModuleItemBean moduleItemBean,final Class<T> className, final VsAccess.GetViewItemVsDataCallBack callBack){}


    public TopNavigationView createTopNavigationView(RouterItemBean routerItemBean, FragmentManager manager){return null;}

    public VsRecyclerView createVsRecyclerView(List<ModuleItemBean> moduleItemBeans){return null;}

}
