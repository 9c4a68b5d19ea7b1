/*
 * Assembles a module page. Each module with a UI type becomes a view stacked in a header
 * LinearLayout, and that header is attached to the adapter of a RecyclerView inside a
 * SmartRefreshLayout. A module whose data count is "-1" chooses which adapter the list uses;
 * without one, an empty program-list adapter is used. All building happens in the constructor, and
 * the getters hand the results to the caller.
 */
package com.torvofen.vs_sdk.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotro.sport.widget.RecyclerGridVDecoration;
import com.torvofen.vs_sdk.DefaultStrategy;
import com.torvofen.vs_sdk.R;
import com.torvofen.vs_sdk.router.AdapterResolver;
import com.torvofen.vs_sdk.utils.StringUtils;
import com.torvofen.vs_sdk.utils.VsTextImageUtil;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import test.lava.adapter.VsProgramsListAdapter;
import test.lava.utils.VsGridLayoutManager;

public class VsRecyclerView {
    public static final String TAG = "VsRecyclerView";
    /**
     * The last module in items whose data count is "-1", or null when no module qualifies.
     */
    ModuleItemBean needLoadMoreUIItemBean;
    LinearLayout ll_item;
    Context context;
    RecyclerView recyclerView;
    View headerView;
    List<ModuleItemBean> items;
    SmartRefreshLayout refreshLayout;

    public VsRecyclerView(Context context, List<ModuleItemBean> items) {
        this.items = items;
        this.context = context;
        initView();
    }

    void initView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.item_linearlayout, null);
        ll_item = headerView.findViewById(R.id.ll_item);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ModuleItemBean moduleItemBean = items.get(i);
            // A later match overwrites an earlier one, so the last "-1" module decides the
            // adapter. That module is still rendered in the header below like any other.
            if(moduleItemBean.getData()!=null&&TextUtils.equals(moduleItemBean.getData().getData_count(),"-1")){
                needLoadMoreUIItemBean = moduleItemBean;
            }
            String itemUIType = moduleItemBean.getUi_type();
            Log.d(TAG, String.valueOf(itemUIType));
            // Modules with an empty UI type add nothing to the header.
            if (!StringUtils.isEmpty(itemUIType)) {
                // Bind the module data and fetch the root view through reflection
                try {
                    Class<?> moduleClass = null;
                    View moduleView = DefaultStrategy.getmViewResolver().create(itemUIType, context);
                    if (moduleView != null) {
                        moduleClass = DefaultStrategy.getmViewResolver().getClass(itemUIType);
                        if (moduleClass != null) {
                            // setModuleData is invoked before getRoot, so the module view holds
                            // its data before its root is read.
                            Method setModuleData_method = moduleClass.getMethod("setModuleData", ModuleItemBean.class);
                            setModuleData_method.invoke(moduleView, moduleItemBean);
                            Method getRoot_method = moduleClass.getMethod("getRoot");
                            Object rootView = getRoot_method.invoke(moduleView);
                            if (rootView != null) {
                                ll_item.addView((View) rootView);
                                Log.d(TAG, "addView===" + rootView);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "Exception===" + e.getMessage());
                }
            }
        }
        refreshLayout = (SmartRefreshLayout) LayoutInflater.from(context).inflate(R.layout.view_recycler_and_header, null);
        recyclerView = refreshLayout.findViewById(R.id.recyclerview);
        Log.d(TAG, "needLoadMoreUIItemBean===" + this.needLoadMoreUIItemBean);
        if (this.needLoadMoreUIItemBean == null) {
            BaseQuickAdapter vsProgramsListAdapter = new VsProgramsListAdapter(new ArrayList<>());
            // Single span, vertical and not reversed, which makes a one-column list.
            final VsGridLayoutManager layoutManager = new VsGridLayoutManager(context, 1, VsGridLayoutManager.VERTICAL, false);
            layoutManager.setInitialPrefetchItemCount(4);
            RecyclerGridVDecoration decoration = new RecyclerGridVDecoration(1, 1, 1, 0, 0);
            recyclerView.addItemDecoration(decoration);
            recyclerView.setLayoutManager(layoutManager);
            if (vsProgramsListAdapter != null) {
                vsProgramsListAdapter.removeAllHeaderView();
                // Clearing first leaves headerView as the adapter's only header.
                vsProgramsListAdapter.setHeaderView(headerView);
                recyclerView.setAdapter(vsProgramsListAdapter);
            }
        } else {
            //获取适配器进行适配
            BaseQuickAdapter tempAdapter = getAdapterForType(this.needLoadMoreUIItemBean);
            // The decoration is applied only when an adapter was found; otherwise the list gets
            // neither a decoration nor an adapter.
            if(tempAdapter !=null) {
                VsTextImageUtil.setRecyclerDecoration(context, recyclerView, this.needLoadMoreUIItemBean, 0);
            }
            if (tempAdapter != null) {
                tempAdapter.removeAllHeaderView();
                tempAdapter.setHeaderView(headerView);
                recyclerView.setAdapter(tempAdapter);
            }
        }
        // These apply whichever branch ran: up to 400 off-screen item views are cached, the list's
        // size is treated as independent of adapter changes, and nested scrolling is off.
        recyclerView.setItemViewCacheSize(400);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

    }
    /**
     * Picks the adapter type from the module's ui_list sub_items ui_type and creates it with an
     * empty list, the module and its ui_list. Any exception, such as a missing ui_list, yields
     * null.
     */
    private BaseQuickAdapter getAdapterForType(ModuleItemBean needLoadMoreUIItemBean){
        BaseQuickAdapter baseQuickAdapter = null;
        try {
            if (needLoadMoreUIItemBean.getData().getTotalCount() != -1) {
                needLoadMoreUIItemBean.getData().getTotalCount();
            }
            String ui_type = needLoadMoreUIItemBean.getUi_list().getSub_items().getUi_type();
            BaseQuickAdapter adapter = AdapterResolver.getInstance().create(ui_type, new ArrayList<>(),needLoadMoreUIItemBean,needLoadMoreUIItemBean.getUi_list());
            if (adapter!=null) {
                baseQuickAdapter = adapter;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return baseQuickAdapter;
    }

    public ModuleItemBean getLoadMoreUIItemBean() {
        return needLoadMoreUIItemBean;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
