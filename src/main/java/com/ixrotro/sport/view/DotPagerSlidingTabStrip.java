/*
 * Extends the pager tab strip with three per-tab additions. Dots are drawn after the normal strip
 * on each tab whose text equals a registered title. Per-position text colours override the base
 * colours. An optional click callback runs after the base click has switched pages. setDefClick
 * and scrollLine move the selection through the base setCurrentPosition without firing that
 * callback.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 带红点的标签栏: addVisibleDot 按标题给标签加红点; 点击标签时回调 {@link OnClickTabListener};
 * 可按标签设置未选中 / 选中的文字颜色
 */
public class DotPagerSlidingTabStrip extends PagerSlidingTabStrip {

    private static final int DOT_COLOR = 0xFFFF4A4A;

    /**
     * Compared by exact string equality with each tab's current text. Because this is a set,
     * adding the same title twice has no extra effect.
     */
    private final Set<String> dotTitles = new HashSet<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dotRadius;
    /**
     * One {unselected, selected} pair per position. A position beyond the end of the list, or one
     * with a null entry, falls back to the base colours.
     */
    private List<Integer[]> textColors = new ArrayList<>();
    private OnClickTabListener onClickTabListener;

    public DotPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public DotPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotPaint.setColor(DOT_COLOR);
        dotRadius = dp(3);
    }

    public interface OnClickTabListener {
        void onClickTab(int position);
    }

    public void setOnClickTabListener(OnClickTabListener onClickTabListener) {
        this.onClickTabListener = onClickTabListener;
    }

    /**
     * 标题与之完全相同的标签显示红点
     */
    public void addVisibleDot(String tabTitle) {
        dotTitles.add(tabTitle);
        invalidate();
    }

    /**
     * 每项为 {未选中颜色, 选中颜色}, 按标签顺序
     */
    public void setTextColors(List<Integer[]> textColors) {
        this.textColors = textColors;
        updateTabStyles();
    }

    /**
     * 选中指定标签并翻到对应页面, 不回调 OnClickTabListener
     */
    public void setDefClick(int position) {
        // The pager moves only when the position exists in its adapter, but the strip's selection
        // is updated in every case. For an out-of-range position, the base onDraw then skips the
        // indicator.
        if (pager != null && position < pager.getAdapter().getCount()) {
            pager.setCurrentItem(position, false);
        }
        setCurrentPosition(position);
    }

    /**
     * 指示线和标签栏滚动到当前页面
     */
    public void scrollLine() {
        setCurrentPosition(pager == null ? currentPosition : pager.getCurrentItem());
    }

    @Override
    protected void onTabClick(int position) {
        // The base click has already asked the pager to change page, so the listener sees the
        // click after that request.
        super.onTabClick(position);
        if (onClickTabListener != null) {
            onClickTabListener.onClickTab(position);
        }
    }

    @Override
    protected int getTabTextColor(int position, boolean selected) {
        if (textColors != null && position < textColors.size() && textColors.get(position) != null) {
            Integer[] colors = textColors.get(position);
            // Index 0 is the unselected colour and index 1 is the selected colour.
            return selected ? colors[1] : colors[0];
        }
        return super.getTabTextColor(position, selected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dotTitles.isEmpty()) {
            return;
        }
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            if (tab instanceof TextView && dotTitles.contains(((TextView) tab).getText().toString())) {
                // The dot is placed one radius to the right of the text's right padding edge and a
                // quarter of the tab height below the tab's top.
                canvas.drawCircle(tab.getRight() - tab.getPaddingRight() + dotRadius, tab.getTop() + tab.getHeight() / 4f, dotRadius, dotPaint);
            }
        }
    }
}
