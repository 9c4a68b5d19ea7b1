/*
 * Binds DataListItemBean entries into image cards for a channel gallery, each with an image, a
 * title and an optional uppercase English name. getItemView applies the constructor's layout
 * config once per inflated view: card and image size, title style, and whether the English label
 * is shown. convert then fills in each item's image and text. The image source is a remote URL
 * with a size suffix or a bundled resource looked up by name, and only the card area registers a
 * child click.
 */
package test.lava.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ralnozo.core.utils.StringUtils;

import java.util.List;

import test.lava.utils.VsTextImageUtil;

import vscore.bean.UiListItemBean;

/**
 * 选频道image gallerylist
 */

public class VsImageAdapter extends BaseQuickAdapter<DataListItemBean, BaseViewHolder> {

    /**
     * Same width rule as the URL size suffix: screen width minus twice dp_35, halved.
     */
    private int width = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_35) * 2) / 2;
    private int height = BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_182);
    /**
     * Layout config; when null, getItemView leaves the layout's own sizes and styles unchanged.
     */
    UiListItemBean itemBean;
    /**
     * Row cap; -10000 means show all items.
     */
    private int count;

    public VsImageAdapter(@Nullable List<DataListItemBean> data, int count, UiListItemBean itemBean) {
        super(com.ixrotro.sport.R.layout.vs_item_image, data);
        this.itemBean = itemBean;
        this.count = count;
    }

    @Override
    public int getItemCount() {
        // With count 5 and 9 items, 5 rows show; with 2 items, 2 rows show.
        if (count != -10000) {
            return getData().size() <= count ? getData().size() : count;
        } else {
            return getData().size();
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View viewroot = super.getItemView(layoutResId, parent);
        if (itemBean != null) {
            // This local shadows the field and holds the ui_list styling, while this.itemBean
            // still gives ui_attribute.
            UiListItemBean itemBean = this.itemBean.getSub_items().getUi_list();
            // The card and its image both get the same item size, so the image fills the card; for
            // example, item_width "0.45" on a 1080px-wide screen gives 486px.
            if (this.itemBean.getSub_items() != null && this.itemBean.getSub_items().getUi_attribute() != null) {
                RelativeLayout relativeLayout =  viewroot.findViewById(R.id.cv_layout);
                ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
                layoutParams.width = (int) (Float.parseFloat(this.itemBean.getSub_items().getUi_attribute().getItem_width()) * LavaApplication.widthPixels);
                layoutParams.height = (int) (Float.parseFloat(this.itemBean.getSub_items().getUi_attribute().getItem_height()) * LavaApplication.widthPixels);
                relativeLayout.setLayoutParams(layoutParams);
            }
            if (this.itemBean.getSub_items().getUi_attribute() != null){
                ImageView imageView =  viewroot.findViewById(com.ixrotro.sport.R.id.id_img_ad_vs);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = (int) (Float.parseFloat(this.itemBean.getSub_items().getUi_attribute().getItem_width()) * LavaApplication.widthPixels);
                params.height = (int) (Float.parseFloat(this.itemBean.getSub_items().getUi_attribute().getItem_height()) * LavaApplication.widthPixels);
                imageView.setLayoutParams(params);
            }
            if (itemBean.getFirst_title() != null) {
                TextView textView =  viewroot.findViewById(com.ixrotro.sport.R.id.type);
                VsTextImageUtil.setTextColor(itemBean.getFirst_title().getColor(), textView);
                VsTextImageUtil.setTextFont(viewroot.getContext(), itemBean.getFirst_title().getFont(), textView);
            }
            // Whether the English label is shown is decided here, once per view: it is hidden when
            // the config has no english_title, even though convert still sets its text.
            TextView textViewSub =  viewroot.findViewById(R.id.english);
            if (itemBean.getEnglish_title() != null) {
                textViewSub.setVisibility(View.VISIBLE);
                VsTextImageUtil.setTextColor(itemBean.getEnglish_title().getColor(), textViewSub);
                VsTextImageUtil.setTextFont(viewroot.getContext(), itemBean.getEnglish_title().getFont(), textViewSub);
            } else {
                textViewSub.setVisibility(View.GONE);
            }
        }
        return viewroot;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListItemBean item) {
        LogUtils.d("devusertestimgpic", "item.getPicsrc()====" + item.getPicsrc());
        // "://" in picsrc marks a remote URL, which is loaded with the size suffix; any other
        // value is treated as a name and resolved to a local resource id by
        // VsTextImageUtil.getResource.
        if (item.getPicsrc().indexOf("://") != -1) {
            ImageLoader.loadImageWithView(LavaApplication.getContext(), item.getPicsrc() + "!d" + width + "x" + height,
                    helper.getView(com.ixrotro.sport.R.id.id_img_ad_vs)
                    , ResUtils.getDrawable(com.ixrotro.sport.R.drawable.default_card_bg_color));
        } else {
            ImageView imageView =  helper.getView(com.ixrotro.sport.R.id.id_img_ad_vs);
            imageView.setImageResource(VsTextImageUtil.getResource(item.getPicsrc()));
        }
        // An empty English name becomes "", and any other name is uppercased, so "jazz" shows as
        // "JAZZ".
        helper.setText(R.id.english, StringUtils.isEmpty(item.getEnglish_name()) ? "" : item.getEnglish_name().toUpperCase());
        helper.setText(com.ixrotro.sport.R.id.type, item.getTitle());
        LogUtils.d("devusertestimgpic", "item.getPicsrc()end====");
        // Only the card area is registered for child clicks; this layout has no play button.
        helper.addOnClickListener(R.id.cv_layout);
    }
}
