package com.ixrotro.sport.adapter.mine;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.BR;
import com.ixrotro.sport.R;
import com.ralnozo.core.bean.user.FollowBean;
import com.ralnozo.core.extra.glide.ImageLoader;

import java.util.List;

/**
 * 我的关注列表 (行业、品牌、DJ、流派、场景), 项布局由调用方给出; 布局变量 bean 绑定关注项,
 * 图片、更新标记和播放状态在这里设置
 */
public class MineFollowAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {

    private String follow_type;

    public MineFollowAdapter(int layoutResId, @Nullable List<FollowBean> data) {
        super(layoutResId, data);
    }

    public String getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean item) {
        ViewDataBinding binding = (ViewDataBinding) helper.itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        if (binding != null) {
            binding.setVariable(BR.bean, item);
            binding.executePendingBindings();
        }
        helper.addOnClickListener(R.id.follow_content);
        ImageView cover = helper.getView(R.id.iv_picsrc);
        if (cover != null) {
            ImageLoader.loadImageWithView(mContext, item.getPicsrc(), cover, R.drawable.default_card_bg_color, R.drawable.default_card_bg_color);
        }
        ImageView logo = helper.getView(R.id.iv_logo);
        if (logo != null) {
            ImageLoader.loadImageWithView(mContext, item.getLogo(), logo);
        }
        if (helper.getView(R.id.iv_new) != null) {
            helper.setVisible(R.id.iv_new, item.getUpnum() > 0);
        }
        if (helper.getView(R.id.tv_focus) != null) {
            helper.addOnClickListener(R.id.tv_focus);
        }
        View play = helper.getView(R.id.btn_play);
        if (play != null) {
            helper.addOnClickListener(R.id.btn_play);
            // The tag carries the playing flag that the fragments read on click.
            play.setTag(item.isPlaying());
            play.setSelected(item.isPlaying());
        }
    }

    /**
     * Ids are compared as strings ("" + id). Every match plays and all others stop.
     */
    public void notifyPlay(String id) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(("" + mData.get(i).getId()).equals(id));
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
