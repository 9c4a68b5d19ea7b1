/*
 * Binds image items from DataListItemBean into the vs_item_ad layout, with BaseQuickAdapter
 * handling holders and clicks. The constructor takes a visible-item cap from the module's
 * totalCount. getItemView sizes each image from ui_attribute fractions of screen width, and
 * convert loads either a remote URL or a local drawable. notifyPlay and notifyStop set each item's
 * playing flag and redraw the whole list.
 */
package com.ixrotro.sport.module.register_login.vstest;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;

import java.util.ArrayList;

import test.lava.utils.VsTextImageUtil;

import vscore.bean.UiListItemBean;

/**
 * 话题  适配器
 */
public class VsADTopicsAdapter1 extends BaseQuickAdapter<DataListItemBean, BaseViewHolder> {

    /**
     * Half the screen width after removing dp_35 on each side. With a 1080 px screen and dp_35 at
     * 105 px, this is (1080 − 210) / 2 = 435. Both sizes are fixed when the adapter is created and
     * are appended to remote image URLs.
     */
    private int width = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_35 )*2)/2;
    private int height = BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_182);
    /**
     * -10000 means no cap; any other value limits how many items show.
     */
    private int count;

    UiListItemBean itemBean;

    public VsADTopicsAdapter1(@Nullable ArrayList<DataListItemBean> data, ModuleItemBean bean, UiListItemBean itemBean) {
        super(R.layout.vs_item_ad, data);
        this.itemBean = itemBean;
        count = bean.getData().getTotalCount();
    }


    @Override
    public int getItemCount() {
        int counts;
        // Returns the smaller of the data size and count: 12 items with count 8 show 8, and 5
        // items with count 8 show 5.
        if (count != -10000) {
            if (getData().size() <= count) {
                counts = getData().size();
            } else {
                counts = count;
            }

        } else {
            counts = getData().size();
        }
        return counts;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = super.getItemView(layoutResId, parent);
        //设置整个卡片宽高
        if (itemBean.getSub_items().getUi_attribute() != null) {
            ImageView imageView = view.findViewById(R.id.id_img_ad_vs);
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = (int) (Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_width()) * LavaApplication.widthPixels);
            lp.height = (int) (Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_height()) * LavaApplication.widthPixels);
            imageView.setLayoutParams(lp);
        }
        return view;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataListItemBean item) {
        LogUtils.d("herotiantestimgpic", "item.getPicsrc()====" + item.getPicsrc());
        //找到对应的图片
        if (item.getPicsrc().indexOf("://") != -1) {
            ImageLoader.loadImageWithView(LavaApplication.getContext(), item.getPicsrc() + "!d" + width + "x" + height, holder.getView(R.id.id_img_ad_vs), ResUtils.getDrawable(R.drawable.default_card_bg_color));
        } else {
            ((ImageView) holder.getView(R.id.id_img_ad_vs)).setImageResource(VsTextImageUtil.getResource(item.getPicsrc()));
        }
        LogUtils.d("herotiantestimgpic", "item.getPicsrc()end====");
        // Taps on the image reach the adapter's child-click listener.
        holder.addOnClickListener(R.id.id_img_ad_vs);
    }


    /**
     * Clears every flag first, so only items whose id, turned into a string, equals id end up
     * playing; a null id matches none. All rows are then redrawn.
     */
    public void notifyPlay(String id) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
                if (("" + mData.get(i).getId()).equals(id)) {
                    mData.get(i).setPlaying(true);
                }

            }

            notifyDataSetChanged();
        }
    }

    public void notifyStop() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
            }
            notifyDataSetChanged();
        }
    }

}
