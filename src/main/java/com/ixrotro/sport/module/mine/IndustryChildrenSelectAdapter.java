/*
 * Shows one parent's child industries as cover images and reports taps by position. The host lays
 * them out in a two-column grid. Each bound row loads its picture with a crop size that is
 * computed once per adapter from the screen width. Its click goes to the registered listener,
 * which the host uses to open a detail page for that child.
 */
package com.ixrotro.sport.module.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.recyclerview.BindingViewHolder;
import com.ixrotro.sport.module.recyclerview.base.MultiBaseBindingAdapter;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.app.IndustryBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;

import java.util.List;

public class IndustryChildrenSelectAdapter extends MultiBaseBindingAdapter<IndustryBean> {
    public IndustryChildrenSelectAdapter(Context mContext, List<IndustryBean> mDatas, boolean ifOpenLoadMore) {
        super(mContext, mDatas, ifOpenLoadMore);
    }

    private OnIndustryChildrenSelectAdapterListener mOnIndustrySelectAdapterListener;

    public void setOnIndustrySelectAdapterListener(OnIndustryChildrenSelectAdapterListener mOnIndustrySelectAdapterListener) {
        this.mOnIndustrySelectAdapterListener = mOnIndustrySelectAdapterListener;
    }

    @Override
    public void actionListener(BindingViewHolder holder, int position) {
        ImageView ivCover = holder.getBinding().getRoot().findViewById(R.id.iv_cover);
        // Appends the crop size as "!d<width>x<height>" to the picture address, so the requested
        // image is sized for the cell. The same default card background drawable is passed for
        // both fallback images.
        ImageLoader.loadImageWithView(mContext, mDatas.get(position).getPicsrc() + "!d" + width + "x" + height, ivCover, R.drawable.default_card_bg_color, R.drawable.default_card_bg_color);
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnIndustrySelectAdapterListener != null) {
                    // The position is the one captured when this row was bound. Nothing happens
                    // when no listener is registered.
                    mOnIndustrySelectAdapterListener.onChildrenItemClickEvent(position);
                }
            }
        });
    }

    public interface OnIndustryChildrenSelectAdapterListener {
        void onChildrenItemClickEvent(int position);
    }


    @Override
    protected int getItemLayoutId(int layoutId) {
        return R.layout.item_industry_children_layout;
    }


    @Override
    protected int getViewType(int position, IndustryBean menuTypeBean) {
        // Every row uses the single view type 0, so the one layout above serves all items.
        return 0;
    }

    /**
     * 图片裁剪的宽度
     */
    private int width = 0;

    /**
     * 图片裁剪的高度
     */
    private int height = 0;

    {
        // Runs once per adapter, after the superclass constructor. The width is half of the screen
        // width left after subtracting dp_140, and the height keeps a width-to-height ratio of
        // 0.82. Example: a 1080 px screen with dp_140 at 420 px gives width 330 and height
        // (int)(330 / 0.82) = 402.
        width = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - ResUtils
                .getDimensionPixelSize(R.dimen.dp_140))
                / 2;
        height = (int) (width / 0.82);
    }
}
