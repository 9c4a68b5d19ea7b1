/*
 * Shows a capped list of DataListItemBean cards in the vs_item_hot layout and styles them from UI
 * settings passed in as a UiListItemBean. The constructor fixes the item cap from the module's
 * total count and keeps those settings. getItemView applies the settings to each newly inflated
 * item view, sizing views as fractions of LavaApplication.widthPixels and setting text color and
 * font through VsTextImageUtil. convert fills each view with its title, cover image and play
 * state. notifyPlay and notifyStop change the isPlaying flags in the shared data list and rebind
 * every row, so the play icons pick up the new state in convert.
 */
package com.ixrotro.sport.module.register_login.vstest;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.StringUtils;

import java.util.ArrayList;

import test.lava.utils.VsTextImageUtil;

import vscore.bean.UiListItemBean;

public class VsHotSceneAdapter1 extends BaseQuickAdapter<DataListItemBean,BaseViewHolder>{

    /**
     * Half the screen width after two dp_35 margins, computed once when the adapter is built. For
     * example, a 1080 px screen with dp_35 at 105 px gives (1080 - 210) / 2 = 435. It is used only
     * to request a resized cover in convert.
     */
    private int width =((ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_35)*2)/2);
    /**
     * Fixed cover height in pixels, sent to the image server together with width.
     */
    private int height = BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_182);

    /**
     * -10000 means "no cap"; any other value is the largest number of rows getItemCount reports.
     */
    private int count = -10000;

    UiListItemBean itemBean;

    public VsHotSceneAdapter1(@Nullable ArrayList<DataListItemBean> data, ModuleItemBean module,UiListItemBean uiListItemBean) {
        super(R.layout.vs_item_hot, data);
        /***规定加载轮播个数***/
        if(module.getData().getTotalCount() != -1){
            count = module.getData().getTotalCount();
        }

        itemBean = uiListItemBean;

    }


    /**
     * Returns the smaller of the data size and the cap. With a cap of 6, a list of 12 items shows
     * 6 rows and a list of 4 shows 4.
     */
    public int getItemCount() {
        if (count != -10000) {
            return getData().size() > count ? count : getData().size();
        } else{
            return getData().size();
        }
    }


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // The styling runs here, when an item view is created, and not in convert. Recycled views
        // therefore keep it without it being applied again on each bind.
        View v = super.getItemView(layoutResId, parent);


        // The sizes below are fractions of the screen width in pixels. A vs_width of "0.5" on a
        // 1080 px wide screen gives 540 px, cut to an int. A value that Float.parseFloat cannot
        // read throws NumberFormatException during inflation.
        UiListItemBean uiListItemBean= itemBean.getSub_items().getUi_list();

        /*图片*/
        if (uiListItemBean.getMain_img_view() != null ){
            ImageView imageView = v.findViewById(R.id.id_img_top_vs);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            //动态获取控件图片的宽高
            int item_width=(int)(Float.parseFloat(uiListItemBean.getMain_img_view().getVs_width()) * LavaApplication.widthPixels);
            int item_height=(int)(Float.parseFloat(uiListItemBean.getMain_img_view().getVs_height()) * LavaApplication.widthPixels);
            layoutParams.width=item_width;
            layoutParams.height=item_height;
            imageView.setLayoutParams(layoutParams);
        }

        if (uiListItemBean.getFirst_title() != null ){
            TextView textView = v.findViewById(R.id.id_tv_name_vs);
            //动态设置控件文本的颜色
            VsTextImageUtil.setTextColor(uiListItemBean.getFirst_title().getColor(),textView);
            //动态设置文本的字体样式
            VsTextImageUtil.setTextFont(v.getContext(),uiListItemBean.getFirst_title().getFont(),textView);
        }

        if (uiListItemBean.getSec_title() != null ){
            TextView textView = v.findViewById(R.id.id_tv_name2_vs);
            //动态设置控件文本的颜色
            VsTextImageUtil.setTextColor(uiListItemBean.getSec_title().getColor(),textView);
            //动态设置文本的字体样式
            VsTextImageUtil.setTextFont(v.getContext(),uiListItemBean.getSec_title().getFont(),textView);
        }

        /**判断播放按钮是否存在、是否动态设置***/
        if (uiListItemBean.getPlay_btn() != null ){
            LinearLayout linearLayout = v.findViewById(R.id.play_layout);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();

            /**有内容再设置 否则还是xml控件默认**/
            if (!StringUtils.isEmpty(uiListItemBean.getPlay_btn().getVs_width()))
                layoutParams.width = (int)(Float.parseFloat(uiListItemBean.getPlay_btn().getVs_width()) * LavaApplication.widthPixels);
            if (!StringUtils.isEmpty(uiListItemBean.getPlay_btn().getVs_height()))
                layoutParams.height = (int)(Float.parseFloat(uiListItemBean.getPlay_btn().getVs_height()) * LavaApplication.widthPixels);
            linearLayout.setLayoutParams(layoutParams);

            TextView textView = v.findViewById(R.id.play_layout_text);
            //动态设置控件文本的颜色
            VsTextImageUtil.setTextColor(uiListItemBean.getPlay_btn().getColor(),textView);
            //动态设置文本的字体样式
            VsTextImageUtil.setTextFont(v.getContext(),uiListItemBean.getPlay_btn().getFont(),textView);
        }

        // The card container's size comes from the sub-item's ui_attribute, not from the ui_list
        // entry used above.
        if (itemBean.getSub_items().getUi_attribute() != null ){
            RelativeLayout relativeLayout = v.findViewById(R.id.cv_layout);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            //动态获取控件的宽高
            int item_width=(int)(Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_width()) * LavaApplication.widthPixels);
            int item_height=(int)(Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_height()) * LavaApplication.widthPixels);
            layoutParams.width=item_width;
            layoutParams.height=item_height;

            Log.d("vstestcv_layout",item_width+"----------"+item_height);

            relativeLayout.setLayoutParams(layoutParams);
        }


        return v;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListItemBean item) {
        if (helper == null) {
            return;
        }
        // Both title views get the same text.
        helper.setText(R.id.id_tv_name_vs, item.getTitle());
        helper.setText(R.id.id_tv_name2_vs, item.getTitle());
        // The "!d<width>x<height>" suffix requests a resized cover, for example "!d435x" followed
        // by the dp_182 height in pixels. default_card_bg_color is shown while the image loads.
        ImageLoader.loadImageWithView(LavaApplication.getContext(), item.getPicsrc() + "!d"+width+"x"+height, (ImageView) helper.getView(R.id.id_img_top_vs),
               ResUtils.getDrawable(R.drawable.default_card_bg_color));
        // Clicks on the card and on the play button go to the adapter's child click listener, not
        // the row click listener.
        helper.addOnClickListener(R.id.cv_layout);
        helper.addOnClickListener(R.id.btn_play);
        // The play state is stored as the button's tag so a click handler can read it from the
        // clicked view. The icon is switched to match.
        if (item.isPlaying()){
            helper.getView(R.id.btn_play).setTag(true);
            helper.setBackgroundRes(R.id.btn_play,R.drawable.home_banner_icon_play_select);
        }else{
            helper.getView(R.id.btn_play).setTag(false);
            helper.setBackgroundRes(R.id.btn_play, R.drawable.player_icon_play_default_v2);
        }
    }

    /**
     * Clears every playing flag, then sets it on each item whose id, turned into a string, equals
     * the given id. Items that share that id are all marked. All rows are then rebound so convert
     * redraws the icons. Nothing happens when the data list is null.
     */
    public void notifyPlay(String id){
        if (mData!=null){
            for(int i=0;i<mData.size();i++){
                mData.get(i).setPlaying(false);
                if ((mData.get(i).getId()+"").equals(id)){
                    mData.get(i).setPlaying(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears every playing flag and rebinds all rows, so each play button goes back to the default
     * icon.
     */
    public void notifyStop(){
        if (mData!=null){
            for(int i=0;i<mData.size();i++){
                mData.get(i).setPlaying(false);
            }
            notifyDataSetChanged();
        }
    }
}
