/*
 * Switches one vertical icon-over-title view between two content states. The constructor adds a
 * 22dp icon and a 10sp title with a 2dp top margin, then shows state 0. setSelect and setUnSelect
 * both go through show, with index 1 or 0, and also set the view's selected flag. The position
 * stays -1 until BottomBar.addItem assigns it.
 */
package com.torvofen.vs_sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvofen.vs_sdk.utils.DensityUtil;
import com.torvofen.vs_sdk.utils.StringUtils;
import com.torvofen.vs_sdk.utils.VsTextImageUtil;

/**
 * One tab of the BottomBar: an icon over a title. Each of text, color and image holds the normal
 * state at index 0 and the selected state at index 1; images are names registered in
 * VsTextImageUtil, colours "#RRGGBB" or "0xRRGGBB".
 */
public class BottomBarTab extends LinearLayout {
    private final String[] text;
    private final String[] color;
    private final String[] image;
    private final ImageView icon;
    private final TextView title;
    /**
     * BottomBar.addItem sets this to the count of tabs added before, so the third tab added gets
     * 2.
     */
    private int tabPosition = -1;

    public BottomBarTab(Context context, String[] text, String[] color, String[] image) {
        super(context);
        this.text = text;
        this.color = color;
        this.image = image;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int size = DensityUtil.dip2px(context, 22);
        addView(icon, new LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DensityUtil.dip2px(context, 2);
        addView(title, titleParams);
        // Must come after icon and title exist, since show writes to both.
        setUnSelect();
    }

    public void setSelect() {
        show(1);
        setSelected(true);
    }

    public void setUnSelect() {
        show(0);
        setSelected(false);
    }

    private void show(int state) {
        // Each array needs at least two entries, or setSelect fails on index 1.
        title.setText(text[state]);
        // An empty colour keeps the title's last colour, so an empty selected colour leaves the
        // normal one showing.
        if (!StringUtils.isEmpty(color[state])) {
            // For example "0xFF8800" becomes "#FF8800"; only the first "0x" is replaced.
            title.setTextColor(Color.parseColor(color[state].replaceFirst("0x", "#")));
        }
        icon.setImageResource(VsTextImageUtil.getResource(image[state]));
    }

    void setTabPosition(int position) {
        tabPosition = position;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
