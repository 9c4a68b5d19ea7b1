/*
 * Tag adapter that shows each IndustryBean as a chip in a flow layout, with selected items drawn
 * in a distinct colour scheme.
 */
package com.ixrotro.sport.module.register_login;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.bean.app.IndustryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class IndustryAdapter extends TagAdapter<IndustryBean> {

    public IndustryAdapter(List<IndustryBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, IndustryBean item) {
        // Inflates with the application context, not the parent's, so the item takes the app's
        // theme.
        LayoutInflater mInflater = LayoutInflater.from(LavaApplication.getContext());
        // Passing the parent with attachToRoot false gives the item the parent's layout params
        // without adding it; the flow layout adds the returned view itself.
        View itemView = mInflater.inflate(R.layout.item_layout_industry, parent, false);
        TextView tv = (TextView) itemView.findViewById(R.id.tv_view);
        tv.setText(item.getIndustry_name());

        // The look follows only item.isSelect(); changing selection means updating the bean and
        // refreshing the adapter.
        if (item.isSelect()){
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundResource(R.drawable.shape_tv_bg_industy_item_select);
        }else {
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundResource(R.drawable.shape_tv_bg_industy_item);
        }


        return itemView;
    }
}
