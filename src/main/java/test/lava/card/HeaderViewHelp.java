/*
 * Builds a vertical header from the module list of a RouterItemBean. setData goes through the
 * modules in order, creates one card per known ui_type and appends it to ll_item inside an
 * inflated layout that callers get from getRootView. References to the user header, the tab pager
 * and the vertical list cards are kept so that later calls can configure or refresh them.
 * setFragment, setTabListener, setUpdateListener and setHasTabSendVsListener are read while cards
 * are built, so they must be called before setData.
 */
package test.lava.card;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean;
import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.view.DotPagerSlidingTabStrip;
import com.ralnozo.core.R;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ResUtils;

import java.util.ArrayList;

/**
 * 支持头
 */
public class HeaderViewHelp extends LinearLayout {
    private View view;
    DataListItemBean moduleItemBean;
    /**
     * Filled only by setData with every vertical list card it creates; refushSureEnableItem walks
     * this list to re-apply each card's data.
     */
    ArrayList<RecycleViewTitleOne> sureEnableitemViews;

    private LinearLayout ll_item;
    private UserInfoHeaderView userLayout;

    private Context context;
    private Vs_ModelItemTabView pagerView;
    private View meMusicView;
    /**
     * The last module whose data count is "-1"; stays null when no module matches.
     */
    private ModuleItemBean pageModuleBean;
    private HasTabSendVsListener hasTabSendVsListener;

    DotPagerSlidingTabStrip.OnClickTabListener tabListener;
    Vs_ModelItemTabView.PagerUpdate update;

    /**
     * fragment
     */
    private LavaBaseFragment fragment;

    public HeaderViewHelp(Context context) {
        super(context);
        init(context);
    }

    public HeaderViewHelp(Context context, boolean isbrand) {
        super(context);
        init(context);
        // Brand mode only makes the R.id.space view taller, setting its height to the dp_90
        // dimension; the layout must contain that view.
        if(isbrand){
            View spaceView=view.findViewById(R.id.space);
            ViewGroup.LayoutParams spaceLp=spaceView.getLayoutParams();
            spaceLp.height= ResUtils.getDimensionPixelSize(R.dimen.dp_90);
            spaceView.setLayoutParams(spaceLp);
        }
    }

    public HeaderViewHelp(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderViewHelp(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        sureEnableitemViews = new ArrayList<>();
        this.context = context;
        // Passing this as parent with attachToRoot false gives the layout LinearLayout params but
        // does not add it; getRootView hands it out for placement elsewhere.
        view = LayoutInflater.from(context).inflate(R.layout.item_linearlayout, this, false);
        ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
    }

    @Override
    public View getRootView() {
        return view;
    }

    public LinearLayout getContentView() {
        return ll_item;
    }

    public void setFragment(LavaBaseFragment fragment) {
        this.fragment = fragment;
    }

    public ModuleItemBean getPageModuleBean() {
        return pageModuleBean;
    }

    /**
     * Each call appends new cards to ll_item and to sureEnableitemViews without clearing them, so
     * calling it twice shows every module twice.
     */
    public void setData(RouterItemBean itemBean) {
        if (itemBean == null) return;
        // A failure in any module (for example a null ui_type, or a null ui_list or main_title) is
        // printed and ends the loop; cards already added stay, and later modules are skipped.
        try {
            for (ModuleItemBean iterator : itemBean.getModules()) {
                // A later module with data count "-1" replaces an earlier one, so the last match
                // wins.
                if (iterator.getData() != null && TextUtils.equals(iterator.getData().getData_count(),"-1"))
                    pageModuleBean = iterator;

                // Modules with a ui_type not listed here are skipped without adding anything.
                switch (iterator.getUi_type()) {
                    case "header_txt_btn":
                        HeaderTxtBtn itemView = new HeaderTxtBtn(context);
                        itemView.setFragment(fragment);
                        itemView.setData(iterator);
                        ll_item.addView(itemView);
                        break;
                    case "search_bar":
                        Log.d("herotiantestbeantype","----"+iterator.getUi_type());
                        VS_Header_Search_View vs_header_search = new VS_Header_Search_View(context);
                        vs_header_search.setData(iterator);
                        // Title text, font and colour are taken from the module's main_title,
                        // which must not be null.
                        vs_header_search.setTextAtt(iterator.getUi_list().getMain_title().getTitle(), iterator.getUi_list().getMain_title().getFont(), iterator.getUi_list().getMain_title().getColor());
                        ll_item.addView(vs_header_search.getRootView());
                        break;
                    // Only the last header of this type is kept. setOnAccountClick,
                    // setTorvofen_msg_dot and setVipStatus do nothing until one exists.
                    case "user_shop_name_header_img":
                        userLayout = new UserInfoHeaderView(context);
                        if (!TextUtils.isEmpty(iterator.getCode())) {
                            userLayout.setTag(iterator.getCode());
                        }
                        userLayout.setData(iterator);
                        ll_item.addView(userLayout.getRootView());
                        break;
                    case "both_title_with_vertical_item":
                        Log.d("herotiantestbeantype","----"+iterator.getUi_type());
                        RecycleViewTitleOne recycleViewTitleOne = new RecycleViewTitleOne(context);
                        recycleViewTitleOne.setFragment(fragment);
                        recycleViewTitleOne.setData(iterator);
                        // The card gets both its own module and the whole router bean.
                        recycleViewTitleOne.setDataR(itemBean);
                        if (!TextUtils.isEmpty(iterator.getCode()) ) {
                            // The tag is the fixed type string rather than the module code, so
                            // getViewByTag with that string finds only the first such card.
                            recycleViewTitleOne.getView().setTag("both_title_with_vertical_item");
                            Log.d("herotianvs",iterator.getCode()+"----"+JsonUtil.toJson(iterator));
                        }
                        sureEnableitemViews.add(recycleViewTitleOne);
                        ll_item.addView(recycleViewTitleOne.getView());
                        break;
                    case "page_navigitor_horizontal_items_5max":
                    case "page_navigitor_horizontal_items":
                        NavigitorCard card = new NavigitorCard(context);
                        card.setData(iterator);
                        if (!TextUtils.isEmpty(iterator.getCode())) {
                            card.setTag(iterator.getCode());
                        }
                        ll_item.addView(card);
                        break;
                    case "user_property_gather":
                        //tab分类
                        DotPagerSlidingTabStrip.OnClickTabListener tabClickListener = new DotPagerSlidingTabStrip.OnClickTabListener() {
                            @Override
                            public void onClickTab(int position) {
                                if (null!=pagerView){
                                    pagerView.getTabView().setDefClick(position);
                                }
                            }
                        };
                        if (hasTabSendVsListener != null) {
                            // The caller gets the tab listener before the pager exists; calls made
                            // before the pager is set are ignored by the null check.
                            hasTabSendVsListener.hasCallBack(tabClickListener);
                        }
                        meMusicView = LayoutInflater.from(context).inflate(com.ixrotro.sport.R.layout.you_music_text, null);
                        ll_item.addView(meMusicView);
                        Vs_ModelItemTabView vs_modelItemTabView = new Vs_ModelItemTabView(context, fragment);
                        // The two setUpdateListener overloads store the tab listener and the pager
                        // update callback as they are now; setting them on this helper later does
                        // not reach an existing pager.
                        vs_modelItemTabView.setUpdateListener(tabListener);
                        vs_modelItemTabView.setUpdateListener(update);
                        pagerView = vs_modelItemTabView;
                        //设置tag
                        pagerView.getRootView().setTag("user_property_gather");
                        ll_item.addView(pagerView.getRootView());
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-applies to each vertical list card the module it already holds, then reloads only the
     * page currently shown in the tab pager, if one was built.
     */
    public void refushSureEnableItem() {
        for (RecycleViewTitleOne it : sureEnableitemViews) {
            it.setData(it.getModuleItemBean());
        }

        if (null != pagerView) pagerView.refushCurrent();
    }

    public View getViewByTag(String tag) {
        // findViewWithTag compares tags with equals and searches ll_item itself and its
        // descendants, returning the first match or null.
        return ll_item.findViewWithTag(tag);
    }

    public Vs_ModelItemTabView getPagerView() {
        return pagerView;
    }

    public View getMeMusicView() {
        return meMusicView;
    }

    public void setHasTabSendVsListener(HasTabSendVsListener hasTabSendVsListener) {
        this.hasTabSendVsListener = hasTabSendVsListener;
    }

    public interface HasTabSendVsListener {
        void hasCallBack(DotPagerSlidingTabStrip.OnClickTabListener tabListener);
    }

    public void setTabListener(DotPagerSlidingTabStrip.OnClickTabListener tabListener) {
        this.tabListener = tabListener;
    }

    public void setUpdateListener(Vs_ModelItemTabView.PagerUpdate update) {
        this.update = update;
    }

    public void setOnAccountClick(UserInfoHeaderView.OnAccountClick onAccountClick){
        if (userLayout!=null){
            userLayout.setClick(onAccountClick);
        }
    }

    /**
     * Forwarded as is: in UserInfoHeaderView true hides the dot and false shows it.
     */
    public void setTorvofen_msg_dot(boolean isShow) {
        if(userLayout!=null){
            userLayout.setTorvofen_msg_dot(isShow);
        }
    }
    public void setVipStatus(int rid) {
        if(userLayout!=null){
            userLayout.setVipStatus(rid);
        }
    }
    public void setNewMessageRed() {

    }
}
