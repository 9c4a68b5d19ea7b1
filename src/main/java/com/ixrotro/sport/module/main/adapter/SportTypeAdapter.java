/*
 * Binds SportType items into a BaseQuickAdapter list. The item flagged as default (is_default ==
 * 1) shows its hover icon and a selected card, and every other item shows its normal icon.
 */
package com.ixrotro.sport.module.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.bean.sport.SportType;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;

import java.util.List;

public class SportTypeAdapter extends BaseQuickAdapter<SportType, BaseViewHolder> {
    public SportTypeAdapter(@Nullable List<SportType> data) {
        super(R.layout.item_sport_editor_type, data);
    }

    /**
     * Counts only getData(), so headers and footers in the base adapter are not included.
     */
    public int getItemCount() {
        return getData().size();
    }


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, SportType sportType) {
        boolean isDefault = sportType.getIs_default() == 1;
        // With is_default 1 the hover icon is loaded, otherwise the plain icon.
        // default_type_bg_color is the fallback image.
        ImageLoader.loadImageWithView(LavaApplication.getContext(),
                isDefault ? sportType.getHover_icon() : sportType.getIcon(), (ImageView) baseViewHolder.getView(R.id.icon), ResUtils.getDrawable(R.drawable.default_type_bg_color));
        baseViewHolder.setText(R.id.text, sportType.getName());
      baseViewHolder.getView(R.id.cv_layout).setSelected(sportType.getIs_default() == 1);
    }
}
