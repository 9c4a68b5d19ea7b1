/*
 * Binds SportStyle items into a BaseQuickAdapter grid. Each row loads the style's icon into the
 * background image with a fallback drawable, shows the name and English name, and marks the card
 * selected when is_default equals 1. setContext must be called before rows bind, because convert
 * reads that context's assets to load the DIN font.
 */
package com.ixrotro.sport.module.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.bean.sport.SportStyle;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;

import java.util.List;

public class MusicSchoolAdapter extends BaseQuickAdapter<SportStyle, BaseViewHolder> {
    public MusicSchoolAdapter(@Nullable List<SportStyle> data) {
        super(R.layout.item_sport_editor_school, data);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    Context context;

    /**
     * Counts only the data list from getData(), so any header or footer views the base adapter
     * supports are not included.
     */
    public int getItemCount() {
        return getData().size();
    }

    public TextView eng;

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, SportStyle sportType) {
        Context ctx = LavaApplication.getContext();
        boolean isDefault = sportType.getIs_default() == 1;
        // Images load through the application context, not the context given to setContext.
        // default_type_bg_color is shown when the icon cannot be loaded.
        ImageLoader.loadImageWithView(ctx,
                sportType.getIcon(), (ImageView) baseViewHolder.getView(R.id.bg), ResUtils.getDrawable(R.drawable.default_type_bg_color));
        baseViewHolder.setText(R.id.text, sportType.getName());
        // Typeface.createFromAsset is called on every bind. It throws if the asset path does not
        // exist in the APK.
        baseViewHolder.setTypeface(R.id.english, Typeface.createFromAsset(context.getAssets(), "Din/DIN Condensed Bold.ttf"));
        baseViewHolder.setText(R.id.english, sportType.getEng_name());
        // An is_default of 1 selects the card. Any other value, for example 0 or 2, leaves it
        // unselected.
        baseViewHolder.getView(R.id.cv_layout).setSelected(sportType.getIs_default() == 1);
    }
}
