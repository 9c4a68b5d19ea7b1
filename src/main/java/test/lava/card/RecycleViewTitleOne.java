/*
 * Renders one server-configured card: a title row above a RecyclerView whose layout, spacing and
 * adapter all come from a ModuleItemBean. setData fills the title row, then either passes the
 * module's inline data_list items straight to processModuleBeanAndListdata or requests the items
 * from data_url and passes the parsed response there. processModuleBeanAndListdata is static and
 * works only on the list, fragment and module it receives: it sets the grid layout, chooses an
 * adapter (or a wrapping label view) by the sub_items ui_type, and routes item clicks to login,
 * VIP or play handling. setFragment must be called before setData, because the play and dialog
 * paths call fragment.getActivity(). For the followed-scenes URL, setData also posts two EventBus
 * events whose callbacks reload the card or move the playing scene to the front.
 */
package test.lava.card;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.PlayType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean;
import com.torvofen.vs_sdk.vscore.bean.Ui_attribute;
import com.torvofen.vs_sdk.vscore.net.VsAccess;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.user.ToLoginMsg;
import com.ixrotro.sport.module.mine.PayFragment;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.search.vm.VsPlayBtnPlayModel;
import com.ixrotro.sport.view.AutoLinefeedLayout;
import com.ixrotro.sport.view.AutoLinefeedView;
import com.ixrotro.sport.widget.LavaDialog;
import com.ixrotro.sport.widget.RecyclerGridVDecoration;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import test.lava.adapter.VsADTopicsAdapter;
import test.lava.adapter.VsBrandAdapter;
import test.lava.adapter.VsDJAdapter;
import test.lava.adapter.VsHotSceneAdapter;
import test.lava.adapter.VsImageAdapter;
import test.lava.adapter.VsSceneListAdapter;
import test.lava.adapter.VsSongListAdapter;
import test.lava.listener.VsListener;
import test.lava.utils.ActionType;
import test.lava.utils.HandleActionUtil;
import test.lava.utils.VsGridLayoutManager;


public class RecycleViewTitleOne extends FrameLayout {

    private Context context;
    /**
     * Root of the inflated card layout, which holds the title row and the list; callers reach it
     * through getView.
     */
    private View view;
    private static String TAG = RecycleViewTitleOne.class.getSimpleName();
    /**
     * Both child views are looked up inside the inflated layout by init, so they are non-null only
     * if that layout contains these ids.
     */
    VS_Title_View vs_title_view;
    RecyclerView list;

    /**
     * Every constructor ends in init, so the layout and its child views exist as soon as
     * construction finishes.
     */
    public RecycleViewTitleOne(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returns the inflated layout rather than this FrameLayout, which has no children of its own.
     */
    public View getView(){
        return view;
    }
    public RecycleViewTitleOne(@NonNull Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // attachToRoot is false, so the parent's layout params are applied but the layout is not
        // added as a child of this FrameLayout.
        view = LayoutInflater.from(context).inflate(R.layout.card_recommand_title_list, this, false);
        list = (RecyclerView) view.findViewById(R.id.list);
        vs_title_view = (VS_Title_View) view.findViewById(R.id.vs_title_view);
    }

    public RecycleViewTitleOne(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    RouterItemBean routerItemBean;

    public ModuleItemBean getModuleItemBean() {
        return moduleItemBean;
    }

    public void setDataR(RouterItemBean routerItemBean) {
        this.routerItemBean = routerItemBean;

    }

    private ModuleItemBean moduleItemBean;

    private List<DataListItemBean> data_list;

    /**
     * The field is assigned only while it is still null, so the first non-null module is kept and
     * later calls render their argument while getModuleItemBean still returns the first. A null
     * module, or one without data, returns before anything is drawn. Any exception thrown while
     * building the title or starting the request is caught and printed, so a malformed module
     * leaves the card partly filled.
     */
    public void setData(ModuleItemBean moduleItemBean) {
        try {
            if (this.moduleItemBean == null) {
                this.moduleItemBean = moduleItemBean;
            }
            if (moduleItemBean == null || moduleItemBean.getData() == null) {
                return;
            }

            // Each missing or empty title is sent to the title view as an empty string, so the
            // title view's previous text is not kept.
            VS_Title_View.DataAndClickBean data = new VS_Title_View.DataAndClickBean();
            if (moduleItemBean.getUi_list().getMain_title() != null && !TextUtils.isEmpty(moduleItemBean.getUi_list().getMain_title().getTitle())) {
                data.setMainTitle(moduleItemBean.getUi_list().getMain_title().getTitle());
                data.setMainFont(moduleItemBean.getUi_list().getMain_title().getFont());
                data.setMainColor(moduleItemBean.getUi_list().getMain_title().getColor());
            } else {
                data.setMainTitle("");
            }
            if (moduleItemBean.getUi_list().getRight_btn() != null && !TextUtils.isEmpty(moduleItemBean.getUi_list().getRight_btn().getTitle())) {
                // A right button whose ui_type is "right_img" shows only the image; any other
                // ui_type shows its text with its own font and color.
                if (moduleItemBean.getUi_list().getRight_btn().getUi_type().equals("right_img")) {
                    data.setRightImgShow(true);
                } else {
                    data.setRightImgShow(false);
                    data.setMoreTitle(moduleItemBean.getUi_list().getRight_btn().getTitle());
                    data.setMoreFont(moduleItemBean.getUi_list().getRight_btn().getFont());
                    data.setMoreColor(moduleItemBean.getUi_list().getRight_btn().getColor());
                }
            } else {
                data.setMoreTitle("");
                data.setRightImgShow(false);
            }
            // The subtitle is shown only when its ui_type is "left_title"; any other ui_type is
            // treated like a missing subtitle.
            if (moduleItemBean.getUi_list().getSub_title() != null && !TextUtils.isEmpty(moduleItemBean.getUi_list().getSub_title().getTitle()) && moduleItemBean.getUi_list().getSub_title().getUi_type().equals("left_title")) {
                data.setSubTitle(moduleItemBean.getUi_list().getSub_title().getTitle());
                data.setSubFont(moduleItemBean.getUi_list().getSub_title().getFont());
                data.setSubColor(moduleItemBean.getUi_list().getSub_title().getColor());
            } else {
                data.setSubTitle("");
            }
            vs_title_view.setData(data);
            // Paddings are fractions of the screen width: a left_padding of "0.04" on a
            // 1080-pixel-wide screen gives (int) 43.2 = 43 pixels.
            Ui_attribute ui_attribute = moduleItemBean.getUi_list().getSub_items().getUi_attribute();
            int mPadding_left = (int) (Float.parseFloat(ui_attribute.getLeft_padding()) * LavaApplication.widthPixels);
            int mPadding_right = (int) (Float.parseFloat(ui_attribute.getRight_padding()) * LavaApplication.widthPixels);
            vs_title_view.setPadding(mPadding_left, mPadding_right);
            // The title click goes to HandleActionUtil with a callback that does nothing, so no
            // work happens here after the action.
            vs_title_view.setMainClick(new VS_Title_View.OnClickListener() {
                @Override
                public void click() {
                    HandleActionUtil.Companion.main_title(null,moduleItemBean, new VsListener.OnClickListener() {
                        @Override
                        public void onClick(@NotNull String type) {

                        }
                    });
                }
            });
            // The right-button click is likewise left entirely to HandleActionUtil.
            vs_title_view.setMoreClick(new VS_Title_View.OnClickListener() {
                @Override
                public void click() {
                    HandleActionUtil.Companion.right_btn(moduleItemBean, new VsListener.OnClickListener() {
                        @Override
                        public void onClick(@NotNull String type) {

                        }
                    });
                }
            });
            // Inline items take precedence: the URL is requested only when data_list is null or
            // empty, data_url is non-empty and data_count is not "-1".
            if (moduleItemBean.getData().getData_list() != null && moduleItemBean.getData().getData_list().size() > 0) {//直接显示，不走接口
                data_list = moduleItemBean.getData().getData_list();//如果又赋值模板的数据
                processModuleBeanAndListdata(context, list, fragment, moduleItemBean, data_list);
            } else if (!TextUtils.isEmpty(moduleItemBean.getData().getData_url()) && !TextUtils.equals(moduleItemBean.getData().getData_count(), "-1")) {//才会走接口数据
                // Each name in data_params becomes one query parameter: _pn is always page 1, _sz
                // is data_count or "4" when that is empty, radio_id, number, brand_id and type all
                // carry data_id, and unknown names are ignored. Example: params [_pn, _sz] with
                // data_count "6" give {_pn=1, _sz=6}.
                HashMap<String, String> mapParams = new HashMap<>();
                List<String> params = moduleItemBean.getData().getData_params();
                if (params != null) {
                    for (String param : params) {
                        switch (param) {
                            case "_pn":
                                mapParams.put("_pn", "1");
                                break;
                            case "_sz":
                                String dataCount = moduleItemBean.getData().getData_count();
                                mapParams.put("_sz", TextUtils.isEmpty(dataCount) ? "4" : dataCount);
                                break;
                            case "radio_id":
                                mapParams.put("radio_id", moduleItemBean.getData().getData_id());
                                break;
                            case "number":
                                mapParams.put("number", moduleItemBean.getData().getData_id());
                                break;
                            case "brand_id":
                                mapParams.put("brand_id", moduleItemBean.getData().getData_id());
                                break;
                            case "type":
                                mapParams.put("type", moduleItemBean.getData().getData_id());
                        }
                    }
                }
                // The followed-scenes list gets two extra callbacks, posted as EventBus events
                // before the request is sent.
                if (moduleItemBean.getData().getData_url().equals("/vs/data/attentionsOfUser")) {//处理我得场景
                    // Whatever receives this event can call reloadMeScene to run setData again
                    // with the same module, which repeats the request and posts fresh events.
                    CollectScene collectScene = new CollectScene() {
                        @Override
                        public void reloadMeScene() {
                            setData(moduleItemBean);
                        }
                    };
                    EventBus.getDefault().post(new CollectSceneEvent(collectScene));
                    Log4j4Lava.d(TAG, "注册上场景改变时重新刷新的回调");
                    // This callback reorders the items already in the adapter; it does nothing
                    // when the list has no adapter, no items, or no item matching the stored
                    // currentSceneId.
                    PlayScene playSceneListener = new PlayScene() {
                        @Override
                        public void playScene() {
                            BaseQuickAdapter adapter1 = ((BaseQuickAdapter) list.getAdapter());
                            if (adapter1 != null) {
                                List mynewData = adapter1.getData();
                                if (mynewData != null && mynewData.size() != 0) {
                                    String sceneId = DongDongSpUtils.getInstance().getString("currentSceneId", "");
                                    DataListItemBean needPlayIMeBean = null;
                                    // The loop does not stop at the first match, so if several
                                    // items share the id, the last one is moved.
                                    for (Object obj : mynewData) {
                                        DataListItemBean dataListItemBean = (DataListItemBean) obj;
                                        if (dataListItemBean.getId().equals(sceneId)) {
                                            needPlayIMeBean = dataListItemBean;
                                        }
                                    }
                                    if (needPlayIMeBean != null) {//把当前播放的场景移到第一个
                                        Log4j4Lava.d(TAG, "我得场景把当前播放场景重新排序");
                                        // Example: items [A, B, C] with current id C become [C, A,
                                        // B]; the adapter is given the new order and set on the
                                        // list again so the rows are rebound.
                                        mynewData.remove(needPlayIMeBean);
                                        mynewData.add(0, needPlayIMeBean);
                                        adapter1.setNewData(mynewData);
                                        list.setAdapter(adapter1);
                                    }
                                }
                            }
                        }
                    };
                    EventBus.getDefault().post(new PlaySceneEvent(playSceneListener));
                }
                Log4j4Lava.d(TAG, "vs请求接口url=" + moduleItemBean.getData().getData_url() + "，map=" + JsonUtil.toJson("" + params));
                // The response arrives through ApiSubscribe; onError only runs the base handling,
                // so on failure the card keeps whatever items it showed before.
                VsAccess.vs_req(moduleItemBean.getData().getData_url(), mapParams)
                        .subscribe(new ApiSubscribe<Object>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(Object response) {
                                super.onNext(response);
                                // The untyped response is serialized back to JSON and parsed again
                                // as a list of DataListItemBean.
                                String json = JsonUtil.toJson(response);
                                List<DataListItemBean> recommendBeanList = (List<DataListItemBean>) JsonUtil.fromListJson(json, DataListItemBean.class);
                                if (moduleItemBean.getData().getData_url().equals("/vs/data/attentionsOfUser")) {//处理我得场景
                                    if (recommendBeanList != null && recommendBeanList.size() != 0) {
                                        DataListItemBean needPlayIMeBean = null;
                                        //过滤出播放中的场景
                                        String sceneId = DongDongSpUtils.getInstance().getString("currentSceneId", "");
                                        // Only the item whose id equals the stored currentSceneId
                                        // can be marked playing, and not even that one while
                                        // currentActionIsCollRefush is set; in that case the item
                                        // still goes to index 0, where the deferred play in
                                        // processModuleBeanAndListdata picks it up.
                                        for (DataListItemBean dataListItemBean : recommendBeanList) {
                                            if (sceneId.equals(dataListItemBean.getId())) {
                                                if (LavaApplication.currentActionIsCollRefush) {
                                                    dataListItemBean.setPlaying(false);
                                                } else {
                                                    dataListItemBean.setPlaying(true);
                                                }
                                                needPlayIMeBean = dataListItemBean;
                                            } else {
                                                dataListItemBean.setPlaying(false);
                                            }
                                        }
                                        // Moving the matched item to index 0 works as in the
                                        // PlayScene callback: [A, B, C] with current id B becomes
                                        // [B, A, C].
                                        if (needPlayIMeBean != null) {
                                            recommendBeanList.remove(needPlayIMeBean);
                                            recommendBeanList.add(0, needPlayIMeBean);
                                        }
                                        Log4j4Lava.d(TAG, "如果当前播放的场景不是列表第一个，默认播放第一个");
                                    }
                                }
                                // Reached for every URL, not only the followed-scenes one; the
                                // other URLs pass the parsed list on unchanged.
                                processModuleBeanAndListdata(context, list, fragment, moduleItemBean, recommendBeanList);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the list for one module: item decorations, layout manager and then adapter, in that
     * order. It reads no instance state, so every value it uses comes from its arguments, and the
     * fragment is dereferenced only inside click and play callbacks.
     */
    public static void processModuleBeanAndListdata(Context context, RecyclerView list, LavaBaseFragment fragment, ModuleItemBean moduleItemBean, List<DataListItemBean> data_list) {
        Ui_attribute ui_attribute = moduleItemBean.getUi_list().getSub_items().getUi_attribute();
        //清除之前的ItemDecoration
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            list.removeItemDecorationAt(i);
        }
        VsGridLayoutManager mLayoutManager = null;// 设置RecyclerView滚动方向
        RecyclerGridVDecoration mDecoration = null;
        // Direction 1 gives a horizontal grid; any other value gives a vertical one.
        if (ui_attribute.getDirection() == 1) {
            int count;
            // The count passed to the decoration is the item count, capped by totalCount when that
            // is set: totalCount 8 with 5 items gives 5, totalCount 3 with 5 items gives 3, and
            // totalCount 0 or -1 gives 5.
            if (moduleItemBean == null || moduleItemBean.getData().getTotalCount() == 0 || moduleItemBean.getData().getTotalCount() == -1) {
                count = data_list.size();
            } else {
                count = moduleItemBean.getData().getTotalCount();
                if (count > data_list.size()) {
                    count = data_list.size();
                }
            }
            int mHorizontal_gap = (int) (Float.parseFloat(ui_attribute.getHorizontal_gap()) * LavaApplication.widthPixels);
            int mVertical_gap = (int) (Float.parseFloat(ui_attribute.getVertical_gap()) * LavaApplication.widthPixels);
            int mPadding_left = (int) (Float.parseFloat(ui_attribute.getLeft_padding()) * LavaApplication.widthPixels);
            int mPadding_right = (int) (Float.parseFloat(ui_attribute.getRight_padding()) * LavaApplication.widthPixels);
            mDecoration = new RecyclerGridVDecoration(mHorizontal_gap, mVertical_gap, count, mPadding_left, mPadding_right);
            // row_count is passed to VsGridLayoutManager along with the orientation, and is parsed
            // with Integer.parseInt, so it must be a whole-number string.
            mLayoutManager = new VsGridLayoutManager(context, Integer.parseInt(ui_attribute.getRow_count()), VsGridLayoutManager.HORIZONTAL, false);
        } else {
            int mHorizontal_gap = (int) (Float.parseFloat(ui_attribute.getHorizontal_gap()) * LavaApplication.widthPixels);
            int mVertical_gap = (int) (Float.parseFloat(ui_attribute.getVertical_gap()) * LavaApplication.widthPixels);
            int mPadding_left = (int) (Float.parseFloat(ui_attribute.getLeft_padding()) * LavaApplication.widthPixels);
            int mPadding_right = (int) (Float.parseFloat(ui_attribute.getRight_padding()) * LavaApplication.widthPixels);
            // In the vertical case the decoration receives row_count instead of the item count.
            mDecoration = new RecyclerGridVDecoration(mHorizontal_gap, mVertical_gap, Integer.parseInt(ui_attribute.getRow_count()), mPadding_left, mPadding_right);
            mLayoutManager = new VsGridLayoutManager(context, Integer.parseInt(ui_attribute.getRow_count()), VsGridLayoutManager.VERTICAL, false);
        }

        list.addItemDecoration(mDecoration);
        list.setLayoutManager(mLayoutManager);
        // With nested scrolling off, the list does not start nested scrolls with an enclosing
        // scrolling parent.
        list.setNestedScrollingEnabled(false);
        if (moduleItemBean != null) {
            // A totalCount of -1 is passed to the adapters as -10000; any other value, including
            // 0, is passed unchanged.
            int mTotalCount = -10000;
            if (moduleItemBean.getData().getTotalCount() != -1) {
                mTotalCount = moduleItemBean.getData().getTotalCount();
            }
            // One listener serves every adapter type below; position is the adapter position of
            // the tapped row.
            BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Visitor users only trigger a login message; nothing else runs for them.
                    if (UserInfoUtil.isVisitUser()) {
                        EventBus.getDefault().post(new ToLoginMsg());
                        return;
                    }
                    DataListItemBean hotIndustryBean = (DataListItemBean) (adapter.getItem(position));
                    // Items with vip_level 1 open a dialog for users who are not VIP, and the item
                    // is not played.
                    if (hotIndustryBean.getVip_level() == 1 && !UserInfoUtil.isVip()) {
                        Log4j4Lava.d(TAG, "当前不是vip，提示开通");
                        LavaDialog.getInstance().setActivity(fragment.getActivity()).setTitle("提示")
                                .setMessage(ResUtils.getStringFromRes(R.string.user_no_vip_to)).setOkText("开通VIP").setCancelText("关闭")
                                .setOKCancel()
                                .setNegativeButton(new DialogInterface.OnClickListener() {
                                    // The cancel button's handler does nothing.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setPositiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The confirm button asks for the pay screen to be started
                                        // through a StartBrotherEvent.
                                        EventBus.getDefault().post(new StartBrotherEvent(PayFragment.newInstance()));
                                    }
                                })
                                .show();
                    } else {
                        // This callback is handed to HandleActionUtil, which passes it the action
                        // type to play.
                        VsListener.OnClickListener onClickListener = new VsListener.OnClickListener() {
                            @Override
                            public void onClick(@NotNull String type) {
                                // An item already marked playing is not started again; null
                                // adapter data skips that check and plays.
                                if (adapter.getData() == null || !((DataListItemBean) adapter.getData().get(position)).isPlaying()) {
                                    if (type.equals(ActionType.PLAY_PROGRAM.getType())) {
                                        Log4j4Lava.d(TAG, "vs点击播放歌单" + hotIndustryBean.getId());
                                        // The program type plays the item as a playlist through
                                        // PlayingUtil.
                                        PlayingUtil.isCanPlayPlayPlayList(hotIndustryBean.getId() + "", fragment.getActivity(), hotIndustryBean.getTitle(), PlayType.boutique.name(), "");//把vs数据转化为播放数据
                                    } else {//播放电台和场景
                                        Log4j4Lava.d(TAG, "vs点击播放其他类型" + hotIndustryBean.getId() + "，type=" + type);
                                        // Every other type goes through VsPlayBtnPlayModel, and
                                        // only type "1" also receives the module's channel_type;
                                        // other types get an empty string.
                                        new VsPlayBtnPlayModel(fragment).onPlayBtmClickEvent(hotIndustryBean.getId(), hotIndustryBean.getTitle(), type,
                                                type.equals("1") ? moduleItemBean.getData().getChannel_type() : "");
                                        //如果是电台，需要传入
                                    }
                                }
                            }
                        };
                        // The play button and the cover and layout ids trigger different actions;
                        // taps on any other child id do nothing.
                        switch (view.getId()) {
                            case com.ralnozo.core.R.id.btn_play:
                                HandleActionUtil.Companion.play_btn(fragment, hotIndustryBean, moduleItemBean, onClickListener);
                                break;
                            case R.id.civ_cover:
                            case com.ralnozo.core.R.id.cv_layout:
                            case R.id.cv_layout1:
                            case R.id.id_img_ad_vs:
                            case com.ralnozo.core.R.id.relayout:

                                HandleActionUtil.Companion.self_main(hotIndustryBean, moduleItemBean, onClickListener);
                                break;
                        }
                    }
                }
            };
            // The sub_items ui_type selects exactly one branch; a value that matches none leaves
            // the list's current adapter in place.
            String sub_items_ui_type = moduleItemBean.getUi_list().getSub_items().getUi_type();
            if (TextUtils.equals(sub_items_ui_type, "round_item_with_bottom_title")) {
                VsDJAdapter vsDJAdapter = new VsDJAdapter(R.layout.vs_item_dj, data_list, mTotalCount, moduleItemBean.getUi_list());
                list.setAdapter(vsDJAdapter);
                vsDJAdapter.setOnItemChildClickListener(onItemChildClickListener);
            } else if (TextUtils.equals(sub_items_ui_type, "double_deck_with_btn_item")) {
                VsHotSceneAdapter vsHotSceneAdapter = new VsHotSceneAdapter(data_list, mTotalCount, moduleItemBean.getUi_list());
                list.setAdapter(vsHotSceneAdapter);
                vsHotSceneAdapter.setOnItemChildClickListener(onItemChildClickListener);
            } else if (TextUtils.equals(sub_items_ui_type, "img_view_with_inside_many_label_item")) {
                VsImageAdapter vsImageAdapter = new VsImageAdapter(data_list, mTotalCount, moduleItemBean.getUi_list());
                list.setAdapter(vsImageAdapter);
                vsImageAdapter.setOnItemChildClickListener(onItemChildClickListener);
            } else if (TextUtils.equals(sub_items_ui_type, "img_view_with_inside_icon_many_label_item")) {//场景

                // The followed-scenes list is recognised by its data_url here as well as in
                // setData.
                boolean isAttentionList = moduleItemBean.getData().getData_url().equals("/vs/data/attentionsOfUser");
                VsSceneListAdapter vsImageAdapter = new VsSceneListAdapter(isAttentionList, data_list, mTotalCount, moduleItemBean.getUi_list(), fragment);
                list.setAdapter(vsImageAdapter);
                vsImageAdapter.setOnItemChildClickListener(onItemChildClickListener);
                // For a non-empty followed-scenes list, playback of the first item is attempted
                // once the fragment's activity has a media controller.
                if (isAttentionList && !ListUtils.isEmpty(data_list)) {//播放第一个,但是要等待播放服务稳定后，时间多长不固定
                    // The Handler is bound to the calling thread's looper, so the first check runs
                    // after this method returns.
                    Handler mHandler = new Handler();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // While the fragment, its activity or the media controller is missing,
                            // the same runnable is posted again every 1000 ms, with no limit on
                            // attempts.
                            if (fragment != null && fragment.getActivity() != null && MediaControllerCompat.getMediaController(fragment.getActivity()) != null) {
                                DataListItemBean dataListItemBean = data_list.get(0);
                                // The first item is played only when currentActionIsCollRefush is
                                // set, and the flag is cleared right after, so one flagged refresh
                                // starts at most one play.
                                if (LavaApplication.currentActionIsCollRefush) {
                                    Log4j4Lava.d(TAG, "播放我得场景第一个");
                                    new VsPlayBtnPlayModel(fragment).onPlayBtmClickEvent(dataListItemBean.getId(), dataListItemBean.getTitle(), moduleItemBean.getUi_list().getPlayBtnAction().getAll_play_type(), "");
                                    LavaApplication.currentActionIsCollRefush = false;
                                }
                            } else {
                                mHandler.postDelayed(this, 1000);
                            }
                        }
                    });
                }
            } else if (TextUtils.equals(sub_items_ui_type, "img_view_with_many_label_item")
                    || TextUtils.equals(sub_items_ui_type, "rectangle_item_with_bottom_title")
                    || TextUtils.equals(sub_items_ui_type, "square_item_with_bottom_title")) {
                VsSongListAdapter songListAdapter = new VsSongListAdapter(data_list, mTotalCount, moduleItemBean.getUi_list(), fragment);
                list.setAdapter(songListAdapter);
                songListAdapter.setOnItemChildClickListener(onItemChildClickListener);
            } else if (TextUtils.equals(sub_items_ui_type, "square_item_with_inside_title")) {//品牌文件

                VsBrandAdapter vsBrandAdapter = new VsBrandAdapter(R.layout.item_brands, data_list, mTotalCount, moduleItemBean.getUi_list());
                list.setAdapter(vsBrandAdapter);
                vsBrandAdapter.setOnItemChildClickListener(onItemChildClickListener);
            } else if (TextUtils.equals(sub_items_ui_type, "responsive_title_item")) {//电台标签
                // This type shows no RecyclerView items. A separate view is inserted at index 1 of
                // the list's parent, which must be a LinearLayout, replacing one inserted by an
                // earlier call.
                AutoLinefeedView autoLinefeedView = new AutoLinefeedView(context);
                // Font and color for the labels come from the sub-items' first_title settings.
                autoLinefeedView.setItemTextSize(moduleItemBean.getUi_list().getSub_items().getUi_list().getFirst_title().getFont());
                autoLinefeedView.setItemTextColor(moduleItemBean.getUi_list().getSub_items().getUi_list().getFirst_title().getColor());
                // Height and gaps are fractions of the screen width, as with the paddings: an
                // item_height of "0.08" on a 1080-pixel screen gives (int) 86.4 = 86 pixels.
                autoLinefeedView.setItemViewHeight((int) (Float.parseFloat(ui_attribute.getItem_height()) * LavaApplication.widthPixels));// 单个条目的高度
                autoLinefeedView.setVerticalSpacing((int) (Float.parseFloat(ui_attribute.getVertical_gap()) * LavaApplication.widthPixels)); // 垂直间隔
                autoLinefeedView.setHorizontalSpacing((int) (Float.parseFloat(ui_attribute.getHorizontal_gap()) * LavaApplication.widthPixels)); // 水平间隔
                autoLinefeedView.setData(data_list, new AutoLinefeedLayout.OnClickListener() {
                    @Override
                    public void OnClick(DataListItemBean album) {
                        // A tapped label goes to self_main with a null callback, so none of the
                        // play handling in the shared listener runs for it.
                        HandleActionUtil.Companion.self_main(album, moduleItemBean, null);
                    }
                });
                int mPadding_left = (int) (Float.parseFloat(ui_attribute.getLeft_padding()) * LavaApplication.widthPixels);
                // The top padding is a fixed 40 pixels and does not scale with screen width; the
                // bottom padding is 0.
                int mPadding_top = 40;//默认
                int mPadding_right = (int) (Float.parseFloat(ui_attribute.getRight_padding()) * LavaApplication.widthPixels);
                autoLinefeedView.setPadding(mPadding_left, mPadding_top, mPadding_right, 0);

                LinearLayout parent = (LinearLayout) list.getParent();
                // Only a label view already at index 1 is removed, so repeated calls keep a single
                // label view; any other view at that index stays and moves down.
                if (parent.getChildCount() > 1 && parent.getChildAt(1) instanceof AutoLinefeedView)
                    parent.removeViewAt(1);
                parent.addView(autoLinefeedView, 1);
            } else if (TextUtils.equals(sub_items_ui_type, "single_img_view_item")) {//广告位文件

                VsADTopicsAdapter vsADTopicsAdapter = new VsADTopicsAdapter(data_list, mTotalCount, moduleItemBean.getUi_list());
                list.setAdapter(vsADTopicsAdapter);
                vsADTopicsAdapter.setOnItemChildClickListener(onItemChildClickListener);
            }
        }
    }

    public static void playCallBack(String type, DataListItemBean hotIndustryBean) {

    }

    /**
     * Set through setFragment and passed on by setData; it must be set before setData so the click
     * and play callbacks can reach its activity.
     */
    private LavaBaseFragment fragment;

    public void setFragment(LavaBaseFragment fragment) {
        this.fragment = fragment;
    }

    static String unCollId = "";

    /**
     * Callback carried by PlaySceneEvent; calling playScene moves the scene with the stored
     * currentSceneId to the front of this card's list.
     */
    public interface PlayScene {
        public void playScene();
    }

    /**
     * Being an inner class, each event keeps a reference to the card that posted it for as long as
     * the event or its listener is held.
     */
    public class PlaySceneEvent {
        PlayScene listener;

        public PlaySceneEvent(PlayScene listener) {
            this.listener = listener;
        }

        public PlayScene getListener() {
            return listener;
        }
    }

    /**
     * Callback carried by CollectSceneEvent; calling reloadMeScene reruns setData for the
     * followed-scenes module.
     */
    public interface CollectScene {
        public void reloadMeScene();//我得场景重新加载的回调
    }

    /**
     * Also an inner class, so it keeps its card alive while the event or its listener is held.
     */
    public class CollectSceneEvent {
        CollectScene listener;

        public CollectSceneEvent(CollectScene listener) {
            this.listener = listener;
        }

        public CollectScene getListener() {
            return listener;
        }
    }
}
