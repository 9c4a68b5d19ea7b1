/*
 * Shows DataListItemBean entries as ad images, optionally capping the row count and sizing each
 * image from fractions held in the shared UiListItemBean. Pictures that look like URLs are fetched
 * with a size suffix, while other values are mapped to local drawables. notifyPlay and notifyStop
 * rewrite each item's playing flag and then refresh the whole list.
 */
package test.lava.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.R;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;

import java.util.List;

import test.lava.utils.VsTextImageUtil;

import vscore.bean.UiListItemBean;

public class VsADTopicsAdapter extends BaseQuickAdapter<DataListItemBean, BaseViewHolder> {
    /**
     * Half of the screen width left after two dp_35 margins; e.g. a 1080 px screen and a 105 px
     * margin give (1080 - 210) / 2 = 435.
     */
    private int width = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_35) * 2) / 2;
    private int height = BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_182);
    /**
     * Maximum rows to show; -10000 disables the cap.
     */
    private int count;

    /**
     * Shared by every row; its sub_items style applies to all views this adapter creates.
     */
    UiListItemBean itemBean;

    public VsADTopicsAdapter(@Nullable List<DataListItemBean> data, int count, UiListItemBean itemBean) {
        super(com.ixrotro.sport.R.layout.vs_item_ad, data);
        this.itemBean = itemBean;
        this.count = count;
    }

    @Override
    public int getItemCount() {
        // With count 4, six items give 4 rows and three items give 3.
        if (count != -10000) {
            return getData().size() <= count ? getData().size() : count;
        } else return getData().size();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = super.getItemView(layoutResId, parent);
        // Expects sub_items to be non-null; when ui_attribute is absent the layout's own sizes
        // stay.
        if (itemBean.getSub_items().getUi_attribute() != null) {
            ImageView ivCover = view.findViewById(com.ixrotro.sport.R.id.id_img_ad_vs);
            ViewGroup.LayoutParams params = ivCover.getLayoutParams();
            // Width and height are fractions of LavaApplication.widthPixels; "0.5" with 1080 px
            // gives 540 px. Non-numeric text throws NumberFormatException.
            params.width = (int) (LavaApplication.widthPixels * Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_width()));
            params.height = (int) (LavaApplication.widthPixels * Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_height()));
            ivCover.setLayoutParams(params);
        }
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListItemBean item) {

        LogUtils.d("herotiantestimgpic", "item.getPicsrc()====" + item.getPicsrc());
        // A value containing "://" is treated as a URL; anything else is a name resolved to a
        // local drawable. picsrc must be non-null.
        if (item.getPicsrc().indexOf("://") != -1) {
            // The suffix carries the precomputed width and height, e.g. "!d435x" followed by the
            // dp_182 pixel height.
            ImageLoader.loadImageWithView(LavaApplication.getContext(), item.getPicsrc() + "!d" + width + "x" + height, (ImageView) helper.getView(com.ixrotro.sport.R.id.id_img_ad_vs), ResUtils.getDrawable(com.ixrotro.sport.R.drawable.default_card_bg_color));
        }else{
            ((ImageView) helper.getView(com.ixrotro.sport.R.id.id_img_ad_vs)).setImageResource(VsTextImageUtil.getResource(item.getPicsrc()));
        }

        LogUtils.d("herotiantestimgpic", "item.getPicsrc()end====");

        //children的点击事件
        helper.addOnClickListener(com.ixrotro.sport.R.id.id_img_ad_vs);

    }


    public void notifyPlay(String id) {
        if (mData != null) {
            int i = 0;
            for (i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
                // Ids are compared as text, so id 42 matches "42"; every matching item becomes
                // playing and all others stop.
                if (("" + mData.get(i).getId()).equals(id)) {
                    mData.get(i).setPlaying(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void notifyStop() {
        if (mData != null) {
            int i = 0;
            for (i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
            }
            notifyDataSetChanged();
        }

    }

}
