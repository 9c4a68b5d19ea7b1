/*
 * Implements the SDK entry points, and most of them log a message and stop until init has stored
 * the Context and preferences helper. The registration methods put names into the shared lookup
 * maps of VsTextImageUtil, and setData copies device values into ApiConfig statics. getLocalVsJson
 * builds a route table from saved or bundled JSON. Module data comes either from the module's
 * inline list or from a network request whose parameters are built from the module's declared
 * parameter names, and the result is handed to a caller-supplied callback.
 */
package com.torvofen.vs_sdk;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ResUtils;
import com.torvofen.vs_sdk.utils.StringUtils;
import com.torvofen.vs_sdk.utils.VsTextImageUtil;
import com.torvofen.vs_sdk.view.TopNavigationView;
import com.torvofen.vs_sdk.view.ViewBuildDataInterFace;
import com.torvofen.vs_sdk.view.VsRecyclerView;
import com.torvofen.vs_sdk.vscore.bean.AllRouteBean;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean;
import com.torvofen.vs_sdk.vscore.net.VsAccess;

import java.util.HashMap;
import java.util.List;

public class VsSdkHelperImpl extends VsSdkHelper{
    /**
     * Set only by init; while it is false, most public methods return early or return null.
     */
    private boolean init = false;
    Context context;
    private static volatile VsSdkHelperImpl instance;

    public static final String TAG="VsSdk";


    public static VsSdkHelperImpl getInstance() {
        if (instance == null) {
            // Locks on the base class, the same lock that VsSdkHelper.getInstance uses.
            synchronized (VsSdkHelper.class) {
                if (instance == null) {
                    instance = new VsSdkHelperImpl();
                }
            }
        }
        return instance;
    }

    VsSpUtils spUtils;
    public VsSdkHelperImpl(){
    }




    @Override
    public void init(Context application) {
        context = application;
        // Calling init again replaces the stored context, but VsSpUtils keeps the preferences it
        // opened first.
        spUtils= VsSpUtils.getInstance(context);
        init=true;
    }

    @Override
    public void sendCurrentVersion(String version, String channel) {
        if(!init){
            Log.d(TAG,"VsSdk need init");
            return;
        }
        VsAccess.vsSendCurrentVersion(version,channel);
    }

    @Override
    public void getHttpsVsJson(String url, String apiUrl, VsAccess.GetNewJsonListener callBack) {
        if(!init){
            Log.d(TAG,"VsSdk need init");
            return;
        }
        VsAccess.initVsJson(url,apiUrl,callBack);
    }

    @Override
    public HashMap<String, RouterItemBean> getLocalVsJson() {
        if(!init){
            Log.d(TAG,"VsSdk need init");
            return null;
        }
        // Routes saved earlier take precedence over the bundled asset
        String allJsonRoute = VsSdkHelper.getInstance().getSp().getString("VsAllJsonRoute","");
        if(StringUtils.isEmpty(allJsonRoute)) {
            // Decodes the asset bytes with the platform default charset. The asset is read through
            // the application context.
            String json =new String(ResUtils.getAssertsFile("vs_all_json.json"));
            AllRouteBean bean = JsonUtil.fromJson(json, AllRouteBean.class);
            if (bean != null) {
                // The map is keyed by route; if two entries share a route, the later one in the
                // list wins.
                HashMap map=new HashMap();
                for (RouterItemBean itemBean : bean.getAll_route()) {
                    map.put(itemBean.getRoute(), itemBean);
                    Log.d("VSSdk getLocalVsJson","bean.getRoute()="+itemBean.getRoute());
                }
                return map;
            }
        }else{
            AllRouteBean  beanLocal  = JsonUtil.fromJson(allJsonRoute, AllRouteBean.class);
            if(beanLocal!=null){
                HashMap map=new HashMap();
                for (RouterItemBean itemBean : beanLocal.getAll_route()) {
                    map.put(itemBean.getRoute(), itemBean);
                    Log.d("VSSdk getLocalVsJson","bean.getRoute()="+itemBean.getRoute());
                }
                return map;
            }else{
                return null;
            }
        }

        // Reached when the bundled asset does not parse into a bean; a stored string that fails to
        // parse returns null in the branch above.
        return null;
    }


    @Override
    public void regColor(String name, Integer gid) {
        if(!init){
            Log.d(TAG,"VsSdk need init");
            return;
        }
        VsTextImageUtil.colorMap.put(name,gid);
    }

    @Override
    public void regView(String viewTag, String className) throws Exception {
        if(!init){
            Log.d(TAG,"VsSdk need init");
            return;
        }
        // Class.forName throws if the class cannot be loaded, so an unknown name propagates as an
        // exception; before init the method returns quietly instead of throwing.
        Class clazz = Class.forName(className);
        if( ViewBuildDataInterFace.class.isAssignableFrom(clazz) ) {
            VsTextImageUtil.viewMap.put(viewTag, className);
        }else{
            throw new Exception("Class Need Implements ViewBuildDataInterFace");
        }
    }

    @Override
    public void regAdapter(String viewTag, String className) throws Exception {
        if(!init){
            Log.d(TAG,"VsSdk need init");
            return;
        }
        Class clazz = Class.forName(className);
        // Same check as in regView, except that the class must extend the adapter base type.
        if( BaseQuickAdapter.class.isAssignableFrom(clazz) ) {
            VsTextImageUtil.adapterMap.put(viewTag, className);
        }else{
            throw new Exception("Class Need extends BaseQuickAdapter");
        }
    }

    @Override
    public void regImageResource(String name, Integer iconId) {
        if(!init){
            Log.d(TAG,"VsSdk need init");
            return;
        }
        VsTextImageUtil.imageMap.put(name,iconId);
    }

    /**
     * Runs without the init check, so device values can be set before or after init; it returns
     * the shared instance field so that calls can chain.
     */
    @Override
    public VsSdkHelper setData(String device_id, String mac,String version, String channel_source, String cacheDir, int displayWidth) {
        ApiConfig.channel_source =channel_source;
        ApiConfig.mac =mac;
        ApiConfig.device_id =device_id;
        ApiConfig.version =version;
        ApiConfig.cacheDir =cacheDir;
        ApiConfig.DisplayWidth =displayWidth;
        return instance;
    }

    @Override
    public VsSpUtils getSp() {
        if(spUtils == null){
            spUtils = VsSpUtils.getInstance(context);
        }
        return spUtils;
    }


    @Override
    public int getSize2Key(float imageHeight) {
        // Scales the ratio by the stored display width and truncates toward zero, e.g. a width of
        // 1080 and 0.5 give 540; before setData the width is 0, so the result is 0.
        return (int)(ApiConfig.DisplayWidth*imageHeight);
    }

    @Override
    public void getTextFont2Key(String fonts, TextView textView) {
        if(!init){
            Log.d(TAG,"VsSdk need init");
            return;
        }
        VsTextImageUtil.setTextFont(context,fonts,textView);
    }

    @Override
    public void getItemVsData(int _pn, int _sz, ModuleItemBean moduleItemBean, final VsAccess.GetViewItemVsDataCallBack callBack){

        if(!init){
            Log.d(TAG,"VsSdk need init");
            return;
        }
        // Inline data wins: a non-empty list goes straight to the callback. Otherwise a non-empty
        // data URL triggers a request, and if neither is present the callback is never called.
        if(moduleItemBean.getData().getData_list()!=null  && moduleItemBean.getData().getData_list().size()>0 ){
            List<DataListItemBean> data_list = moduleItemBean.getData().getData_list();
            if(callBack!=null){
                callBack.onSuccess(data_list);
            }
        }else if(!TextUtils.isEmpty(moduleItemBean.getData().getData_url())){
            this.getItemVsDataDevelop(_pn,_sz,moduleItemBean, DataListItemBean.class,callBack);
        }

    }

    public  <T> void getItemVsDataDevelop(int _pn, int _sz, final ModuleItemBean moduleItemBean,final Class<T> className, final VsAccess.GetViewItemVsDataCallBack callBack){
        if(!init){
            Log.d(TAG,"VsSdk need init");
            return;
        }
        // Request parameters are built only from the names listed in data_params. Names the switch
        // does not match are skipped, and a repeated name overwrites its earlier value.
        final HashMap<String, String> map=new HashMap<>();
        List<String> data_params = moduleItemBean.getData().getData_params();
        if(data_params!=null) {
            for (String dataParam : data_params) {
                switch (dataParam) {
                    // Several parameter names all take their value from the module's data id.
                    case "radio_id":
                        map.put("radio_id", moduleItemBean.getData().getData_id());
                        break;
                    case "number":
                        map.put("number", moduleItemBean.getData().getData_id());
                        break;
                    case "brand_id":
                        map.put("brand_id", moduleItemBean.getData().getData_id());
                        break;
                    case "_pn":
                        map.put("_pn", _pn+"");
                        break;
                    case "_sz":
                        String data_count = moduleItemBean.getData().getData_count();
                        // For example, no count gives "4", count "-1" with _sz 10 gives "10", and
                        // count "6" gives "6" regardless of _sz.
                        if(TextUtils.isEmpty(data_count)){
                            data_count="4";
                        }
                        // "-1" means the caller's page size is used
                        String newSz = data_count.equals("-1")?_sz+"":data_count;
                        map.put("_sz", newSz);
                        break;
                    case "type":
                        map.put("type", moduleItemBean.getData().getData_id());
                        break;
                }
            }
        }
        Log.d("VsAccess.vs_req",moduleItemBean.getData().getData_url()+"VsAccess.vs_req========"+map.toString());
        // The response arrives as a generic object, so onNext converts it back to JSON and parses
        // it as a list of the requested class before passing it on.
        VsAccess.vs_req(moduleItemBean.getData().getData_url(), map).subscribe(new ApiSubscribe<Object>(){
            @Override
            public void onError(Throwable e) {
                // Calls the base subscriber first, then forwards the error to the callback if one
                // was given.
                super.onError(e);
                Log.d("VsAccess.vs_req","onerror++++++"+moduleItemBean.getData().getData_url());
                if(callBack!=null){
                    callBack.onError(e);
                }
            }

            @Override
            public void onNext(Object object) {
                super.onNext(object);

                final String json = JsonUtil.toJson(object);
                Log.d("VsAccess.vs_req","onNext++++"+moduleItemBean.getData().getData_url()+"-----"+map.get("_sz")+"++"+json);

                    List<T> list = JsonUtil.fromListJson(json, className);
                    if(callBack!=null){
                        callBack.onSuccess(list);
                    }

            }
        });

    }

    /**
     * Uses the context stored by init; without init the view receives a null context.
     */
    public TopNavigationView createTopNavigationView(RouterItemBean routerBes, FragmentManager manager) {
        return new TopNavigationView(context,routerBes,manager);
    }

    public VsRecyclerView createVsRecyclerView(List<ModuleItemBean> moduleItemBeans) {
        return new VsRecyclerView(context,moduleItemBeans);
    }

    /**
     * Returns the constant from ApiConfig and, unlike most methods here, works before init.
     */
    public String getSdkVersion(){
        return ApiConfig.SdkVersion;
    }


}
