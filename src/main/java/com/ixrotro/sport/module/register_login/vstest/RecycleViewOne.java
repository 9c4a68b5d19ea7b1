/*
 * Custom FrameLayout for the vs_sdk view system that renders a module's item list. It inflates
 * card_recommand_list and keeps its RecyclerView. setModuleData goes to setData, which fetches
 * items through VsSdkHelper.getItemVsData and passes them to the static
 * processModuleBeanAndListdata. That method either builds an AutoLinefeedView next to the list for
 * "responsive_title_item" or sets an adapter from AdapterResolver. The inflated view is not
 * attached to this layout; callers take it from getRoot.
 */
package com.ixrotro.sport.module.register_login.vstest;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torvofen.vs_sdk.VsSdkHelper;
import com.torvofen.vs_sdk.router.AdapterResolver;
import com.torvofen.vs_sdk.utils.VsTextImageUtil;
import com.torvofen.vs_sdk.view.ViewBuildDataInterFace;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.torvofen.vs_sdk.vscore.bean.Ui_attribute;
import com.torvofen.vs_sdk.vscore.net.VsAccess;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.view.AutoLinefeedLayout;
import com.ixrotro.sport.view.AutoLinefeedView;

import java.util.ArrayList;
import java.util.List;

import test.lava.utils.HandleActionUtil;

public class RecycleViewOne  extends FrameLayout implements ViewBuildDataInterFace {
    private static  String  TAG="RecycleViewTitleOne";
    private View view;
    RecyclerView list;
    private Context context;
    private ModuleItemBean moduleItemBean;
    private List<DataListItemBean> data_list;


    /**
     * Entry point the view system calls to feed in module data; it delegates straight to setData.
     */
    @Override
    public void setModuleData(ModuleItemBean module_data) {
        //调用本自定义view的加载数据接口,必备接口
        setData(module_data);
    }


    @Override
    public View getRoot() {
        return  getView();
    }
    /**
     * 添加getview方法
     *
     * @return
     */
    public View getView() {
        return view;
    }


    public RecycleViewOne(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RecycleViewOne(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecycleViewOne(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context=context;
        // attachToRoot is false, so the card is not a child of this FrameLayout; it reaches the
        // screen only through getRoot or getView.
        view = LayoutInflater.from(context).inflate(R.layout.card_recommand_list, this, false);
        list = view.findViewById(R.id.list);

    }

    public ModuleItemBean getModuleItemBean() {
        return moduleItemBean;
    }

    /**
     * 获取数据data;
     *
     * @param moduleItemBean
     */
    public void setData(final ModuleItemBean moduleItemBean) {
        try {
            // The first module is kept and later ones do not replace the field, but the fetch
            // below always uses the argument passed in.
            if (this.moduleItemBean == null) {//做个判断，防止重复
                this.moduleItemBean = moduleItemBean;
            }
            if (moduleItemBean != null && moduleItemBean.getData() != null) {
                // A module that has a data_url and data_count "-1" is left untouched; an outside
                // caller is expected to load its data and call processModuleBeanAndListdata
                // itself.
                if (!TextUtils.isEmpty(moduleItemBean.getData().getData_url()) && TextUtils.equals(moduleItemBean.getData().getData_count(), "-1")) {//外界主动获取数据的
                    return;
                }
                // The results are cast unchecked to List<DataListItemBean> in onSuccess.
                VsSdkHelper.getInstance().getItemVsData(
                        1,
                        8,
                        moduleItemBean, new VsAccess.GetViewItemVsDataCallBack() {
                    @Override
                    public <T> void onSuccess(List<T> data_model_list) {
                        Log.e("getItemVsData","onSuccess=="+data_model_list);
                        processModuleBeanAndListdata(context, list, moduleItemBean, (List<DataListItemBean>) data_model_list);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed fetch is only logged, and the list keeps whatever it showed
                        // before.
                        Log.e("getItemVsData","走了error");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //用于外界处理,抽离的方法
    public static void processModuleBeanAndListdata(Context context, RecyclerView list, final ModuleItemBean moduleItemBean, List<DataListItemBean> data_list) {

        // The decoration is sized from data_list.size(), so data_list must be non-null here.
        VsTextImageUtil.setRecyclerDecoration(context, list, moduleItemBean, data_list.size());
        //具体的分割布局方式
        Ui_attribute attributes = moduleItemBean.getUi_list().getSub_items().getUi_attribute();
        if (moduleItemBean != null) {
            if (TextUtils.equals("responsive_title_item", moduleItemBean.getUi_list().getSub_items().getUi_type())) {//判断是该View类型
                //创建对应的view,添加
                final AutoLinefeedView autoLinefeedView = new AutoLinefeedView(context);
                autoLinefeedView.setItemTextSize(moduleItemBean.getUi_list().getSub_items().getUi_list().getFirst_title().getFont());
                autoLinefeedView.setItemTextColor(moduleItemBean.getUi_list().getSub_items().getUi_list().getFirst_title().getColor());
                autoLinefeedView.setItemViewHeight((int) (Float.parseFloat(attributes.getItem_height()) * LavaApplication.widthPixels));
                autoLinefeedView.setVerticalSpacing((int) (Float.parseFloat(attributes.getVertical_gap()) * LavaApplication.widthPixels));
                autoLinefeedView.setHorizontalSpacing((int) (Float.parseFloat(attributes.getHorizontal_gap()) * LavaApplication.widthPixels));
                autoLinefeedView.setData(data_list, new AutoLinefeedLayout.OnClickListener() {
                    @Override
                    public void OnClick(DataListItemBean data) {
                        //跳转
                        HandleActionUtil.Companion.self_main(data, moduleItemBean, null);
                    }
                });

                // Left and right padding scale with the screen width, while the top padding is a
                // fixed 40 px and the bottom is 0.
                autoLinefeedView.setPadding((int) (Float.parseFloat(attributes.getLeft_padding()) * LavaApplication.widthPixels), (int) (40), (int) (Float.parseFloat(attributes.getRight_padding()) * LavaApplication.widthPixels), (int) (0));

                //第一个 添加
                LinearLayout parent = (LinearLayout) list.getParent();
                if (parent.getChildCount() > 1 && parent.getChildAt(1) instanceof AutoLinefeedView)
                    parent.removeViewAt(1);
                parent.addView(autoLinefeedView, 1);

            } else {
                try {
                    // Other ui types get an adapter built by AdapterResolver from the sub-item ui
                    // type. The cast needs data_list to be an ArrayList, and any failure is
                    // printed, leaving the old adapter in place.
                    list.setAdapter(AdapterResolver.getInstance().create(moduleItemBean.getUi_list().getSub_items().getUi_type(),
                            (ArrayList<DataListItemBean>) data_list,
                            moduleItemBean,
                            moduleItemBean.getUi_list()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


}
