/*
 * Renders a titled card for one module. init inflates a layout holding a title view and a
 * RecyclerView. setData fills the title from the module's ui_list, then asks the SDK for the
 * module's items. The static processModuleBeanAndListdata turns those items either into a wrapping
 * tag view or into a RecyclerView adapter chosen by the sub-item ui_type. Sizes in ui_attribute
 * are fractions that are multiplied by LavaApplication.widthPixels to get pixels. setFragment has
 * to run before the fetch returns, because the callback reads the fragment field when it fires.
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
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean;
import com.torvofen.vs_sdk.vscore.bean.Ui_attribute;
import com.torvofen.vs_sdk.vscore.net.VsAccess;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.view.AutoLinefeedLayout;
import com.ixrotro.sport.view.AutoLinefeedView;

import java.util.ArrayList;
import java.util.List;

import test.lava.card.VS_Title_View;
import test.lava.utils.HandleActionUtil;

public class RecycleViewTitleOne1 extends FrameLayout implements ViewBuildDataInterFace {

    private Context context;
    private static String TAG = "RecycleViewTitleOne";
    RecyclerView list;
    VS_Title_View vs_title_view;
    static String unCollId = "";
    RouterItemBean routerItemBean;

    /**
     * Entry point for the SDK interface; it forwards to setData, which does all the work.
     */
    @Override
    public void setModuleData(ModuleItemBean moduleItemBean) {
        setData(moduleItemBean);
    }

    @Override
    public View getRoot() {
        return getView();
    }

    /**
     * Returns the inflated layout, not this FrameLayout. init inflates without attaching, so
     * whoever builds the card must add this view to its own parent.
     */
    public View getView() {
        return view;
    }

    private View view;

    public RecycleViewTitleOne1(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RecycleViewTitleOne1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecycleViewTitleOne1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // attachToRoot is false, so the layout stays a detached tree held in view, and this
        // FrameLayout itself gets no children.
        view = LayoutInflater.from(context).inflate(R.layout.card_recommand_title_list, this, false);
        list = view.findViewById(R.id.list);
        vs_title_view = view.findViewById(R.id.vs_title_view);
    }

    public ModuleItemBean getModuleItemBean() {
        return moduleItemBean;
    }

    private ModuleItemBean moduleItemBean;


    public void setDataR(RouterItemBean mRouterItemBean) {
        this.routerItemBean = mRouterItemBean;
    }

    public void setData(ModuleItemBean mModuleItemBean) {
        try {
            // Stored only when nothing is stored yet, so getModuleItemBean reports the first
            // module even after later calls render other modules.
            if (this.moduleItemBean == null)
                this.moduleItemBean = mModuleItemBean;
            // A module without data is still stored if it is the first, but nothing is drawn or
            // fetched for it.
            if (mModuleItemBean == null || mModuleItemBean.getData() == null) return;

            // The main title and subtitle fall back to an empty string when their source is
            // missing or blank, so VS_Title_View gets a value for them rather than null.
            VS_Title_View.DataAndClickBean dataAndClickBean = new VS_Title_View.DataAndClickBean();
            if (mModuleItemBean.getUi_list().getMain_title() != null && !TextUtils.isEmpty(mModuleItemBean.getUi_list().getMain_title().getTitle()))
            {
                dataAndClickBean.setMainTitle(mModuleItemBean.getUi_list().getMain_title().getTitle());
                dataAndClickBean.setMainFont(mModuleItemBean.getUi_list().getMain_title().getFont());
                dataAndClickBean.setMainColor(mModuleItemBean.getUi_list().getMain_title().getColor());

            }else
                dataAndClickBean.setMainTitle("");
            //判断图片
            if (mModuleItemBean.getUi_list().getRight_btn()!=null&& !TextUtils.isEmpty(mModuleItemBean.getUi_list().getRight_btn().getTitle())) {
                // A right button whose ui_type is right_img shows only the image; its title merely
                // gates the button, and no text, font or colour is passed. Any other ui_type shows
                // the title as text.
                if(mModuleItemBean.getUi_list().getRight_btn().getUi_type().equals("right_img")) {
                    dataAndClickBean.setRightImgShow(true);
                }else{
                    dataAndClickBean.setRightImgShow(false);
                    dataAndClickBean.setMoreTitle(mModuleItemBean.getUi_list().getRight_btn().getTitle());
                    dataAndClickBean.setMoreFont(mModuleItemBean.getUi_list().getRight_btn().getFont());
                    dataAndClickBean.setMoreColor(mModuleItemBean.getUi_list().getRight_btn().getColor());

                }
            } else{
                dataAndClickBean.setMoreTitle("");
                dataAndClickBean.setRightImgShow(false);
            }
            // The subtitle shows only for ui_type left_title; any other type is treated like a
            // missing subtitle.
            if (mModuleItemBean.getUi_list().getSub_title() != null && !TextUtils.isEmpty(mModuleItemBean.getUi_list().getSub_title().getTitle())
                    && mModuleItemBean.getUi_list().getSub_title().getUi_type().equals("left_title")) {
                dataAndClickBean.setSubTitle(mModuleItemBean.getUi_list().getSub_title().getTitle());
                dataAndClickBean.setSubFont(mModuleItemBean.getUi_list().getSub_title().getFont());
                dataAndClickBean.setSubColor(mModuleItemBean.getUi_list().getSub_title().getColor());
            }
            else
                dataAndClickBean.setSubTitle("");
            vs_title_view.setData(dataAndClickBean);

            //设置左右间距
            Ui_attribute ui_attribute = mModuleItemBean.getUi_list().getSub_items().getUi_attribute();

            // Padding values are fractions of screen width. A left_padding of "0.04" on a 1080 px
            // screen gives (int)(0.04 × 1080) = 43 px. A non-numeric string throws here, and the
            // outer catch ends setData before any fetch.
            vs_title_view.setPadding((int)(Float.parseFloat(ui_attribute.getLeft_padding())*LavaApplication.widthPixels), (int)(Float.parseFloat(ui_attribute.getRight_padding())*LavaApplication.widthPixels));

            // A module with a data_url and a data_count of "-1" stops here with only the title
            // drawn; every other module fetches its items.
            if (!TextUtils.isEmpty(mModuleItemBean.getData().getData_url()) && TextUtils.equals(mModuleItemBean.getData().getData_count(),"-1"))
                return;
            VsSdkHelper.getInstance().getItemVsData(1, 8, mModuleItemBean, new VsAccess.GetViewItemVsDataCallBack() {
                @Override
                public <T> void onSuccess(List<T> list) {
                    Log.e("getItemVsData", "onSuccess==" + list);
                    // The callback's own list parameter shadows the RecyclerView field, hence
                    // RecycleViewTitleOne1.this.list; the item list is cast unchecked to
                    // DataListItemBean.
                    processModuleBeanAndListdata(context, RecycleViewTitleOne1.this.list, fragment, mModuleItemBean, (List<DataListItemBean>) list);
                }

                @Override
                public void onError(Throwable e) {

                    // A failed fetch is only logged, and the card keeps its title over an empty
                    // list.
                    Log.e("getItemVsData", "走了error");
                }
            });
        } catch (Exception e) {
            // An exception in any step above, such as a missing ui_list part or a bad number
            // string, is printed and swallowed, and whatever was already set on the views stays.
            e.printStackTrace();
        }

    }

    /**
     * 根据子项的 ui_type 显示标签布局或设置对应的适配器
     */
    @SuppressWarnings("unchecked")
    public static void processModuleBeanAndListdata(Context context, RecyclerView recycleView, LavaBaseFragment fragment, final ModuleItemBean moduleItemBean, List<DataListItemBean> list) {
        //设置间距
        VsTextImageUtil.setRecyclerDecoration(context, recycleView, moduleItemBean, list.size());
        Ui_attribute ui_attribute = moduleItemBean.getUi_list().getSub_items().getUi_attribute();

        if (moduleItemBean != null) {
            //判断是标签还是图片
            if (TextUtils.equals(moduleItemBean.getUi_list().getSub_items().getUi_type(), "responsive_title_item")) {
                // Tag branch: the items become chips in an AutoLinefeedView styled from the
                // sub-items' first_title. Item height and gaps are converted from screen-width
                // fractions, like the padding in setData.
                AutoLinefeedView autoLinefeedView = new AutoLinefeedView(context);
                autoLinefeedView.setItemTextSize(moduleItemBean.getUi_list().getSub_items().getUi_list().getFirst_title().getFont());
                autoLinefeedView.setItemTextColor(moduleItemBean.getUi_list().getSub_items().getUi_list().getFirst_title().getColor());
                autoLinefeedView.setItemViewHeight((int)(Float.parseFloat(ui_attribute.getItem_height())*LavaApplication.widthPixels));
                autoLinefeedView.setVerticalSpacing((int)(Float.parseFloat(ui_attribute.getVertical_gap())*LavaApplication.widthPixels));
                autoLinefeedView.setHorizontalSpacing((int)(Float.parseFloat(ui_attribute.getHorizontal_gap())*LavaApplication.widthPixels));
                //如果是标签点击
                autoLinefeedView.setData(list, new AutoLinefeedLayout.OnClickListener() {
                    @Override
                    public void OnClick(DataListItemBean itemBean) {
                        //点击事件
                        HandleActionUtil.Companion.self_main(itemBean,moduleItemBean,null);

                    }
                });
                // The top padding is a fixed 40 px and the bottom is 0; only the sides come from
                // ui_attribute.
                autoLinefeedView.setPadding((int)(Float.parseFloat(ui_attribute.getLeft_padding())*LavaApplication.widthPixels),40,(int)(Float.parseFloat(ui_attribute.getRight_padding())*LavaApplication.widthPixels),0);
                // The RecyclerView's parent must be a LinearLayout. The tag view goes in at index
                // 1, replacing one added by an earlier call.
                LinearLayout parent = (LinearLayout) recycleView.getParent();
                if (parent.getChildCount() > 1 && parent.getChildAt(1) instanceof AutoLinefeedView)
                    parent.removeViewAt(1);
                parent.addView(autoLinefeedView, 1);
            } else {
                try {
                    // Any other sub-item ui_type asks AdapterResolver for an adapter keyed by that
                    // type. The list must really be an ArrayList, or the cast throws and is
                    // printed, leaving the RecyclerView's previous adapter in place.
                    recycleView.setAdapter(AdapterResolver.getInstance().create(moduleItemBean.getUi_list().getSub_items().getUi_type(), (ArrayList<DataListItemBean>) list, moduleItemBean,moduleItemBean.getUi_list()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Set through setFragment and read when the fetch callback fires, not when setData is called.
     */
    private LavaBaseFragment fragment;

    public void setFragment(LavaBaseFragment fragment) {
        this.fragment = fragment;
    }


    public static void playCallBack(String uiId, DataListItemBean itemBean) {

    }

    /**
     * This is an inner (non-static) class, so constructing one needs an enclosing
     * RecycleViewTitleOne1 instance. It only carries a PlayScene to whoever receives the event.
     */
    public class PlaySceneEvent {
        public PlaySceneEvent(PlayScene playScene) {
            this.listener = playScene;

        }

        PlayScene listener;

        public PlayScene getListener() {
            return listener;
        }
    }

    public interface PlayScene {
        void playScene();

    }

    /**
     * Same shape as PlaySceneEvent, carrying a CollectScene instead.
     */
    public class CollectSceneEvent {
        public CollectSceneEvent(CollectScene collectScene) {
            this.listener = collectScene;

        }

        CollectScene listener;

        public CollectScene getListener() {
            return listener;
        }
    }

    public interface CollectScene {
        void reloadMeScene();

    }
}
