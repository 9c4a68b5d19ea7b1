/*
 * Horizontal tab strip bound to a ViewPager. setViewPager registers an internal page listener, and
 * notifyDataSetChanged rebuilds one single-line TextView per page, using getPageTitle, inside a
 * LinearLayout that fills the scroll view. onPageScrolled stores the page and the swipe fraction
 * in currentPosition and currentPositionOffset, scrolls the strip and redraws. onPageSelected
 * recolours the tabs, and every page event is then forwarded to the optional delegate. onDraw uses
 * the two fields to place a fixed-width indicator under the tab centre, interpolating toward the
 * next tab. Subclasses hook in through onTabClick, getTabTextColor, updateTabStyles, scrollToChild
 * and the protected fields.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏: 每页一个标签 (取 PagerAdapter.getPageTitle), 选中标签下方画指示线, 跟随翻页滑动
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int TEXT_COLOR_NORMAL = 0xFF999999;
    private static final int TEXT_COLOR_SELECTED = 0xFF333333;
    private static final int INDICATOR_COLOR = 0xFFFF4A4A;

    /**
     * Sole child of the scroll view. Child index i is the tab for page i, which onDraw,
     * scrollToChild and subclasses rely on.
     */
    protected final LinearLayout tabsContainer;
    protected ViewPager pager;
    protected int currentPosition;
    /**
     * Fraction from 0 to 1 of the swipe from currentPosition toward the next page, as reported by
     * onPageScrolled.
     */
    private float currentPositionOffset;
    /**
     * Receives each page event after the strip has handled it.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    private final PageListener pageListener = new PageListener();

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int indicatorWidth;
    private final int tabPadding;
    private final float textSizeSp = 15;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Filling the viewport lets the container stretch when the tabs are narrower than the
        // strip. setWillNotDraw(false) is needed because a ViewGroup otherwise skips onDraw, which
        // would leave the indicator undrawn.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = dp(2);
        indicatorWidth = dp(16);
        tabPadding = dp(12);
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    /**
     * Converts dp to pixels and truncates the result; for example, 2dp at density 2.75 gives 5.
     */
    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager so that it no longer drives this strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        // notifyDataSetChanged reads the adapter, so a pager without one is rejected before any
        // tabs are built.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(pageListener);
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0;
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * 标签按当前 PagerAdapter 重建
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        updateTabStyles();
        // Posted because tab positions are known only after the new tabs are laid out; scrolling
        // immediately would use zero positions.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(currentPosition, 0);
            }
        });
    }

    /**
     * position is captured separately for each tab, so every click reports that tab's own index.
     */
    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(position);
            }
        });
        // Wrap-content width lets each tab size itself to its title.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    protected void onTabClick(int position) {
        pager.setCurrentItem(position);
    }

    /**
     * 选中指定标签, 指示线直接移到该标签下
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        currentPositionOffset = 0;
        // Colours the tabs against the given position rather than the pager's current item, so the
        // selection can be shown independently of a page change.
        updateTabStyles(position);
        scrollToChild(position, 0);
        invalidate();
    }

    protected int getTabTextColor(int position, boolean selected) {
        return selected ? TEXT_COLOR_SELECTED : TEXT_COLOR_NORMAL;
    }

    protected void updateTabStyles() {
        updateTabStyles(pager == null ? currentPosition : pager.getCurrentItem());
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(getTabTextColor(i, i == selected));
        }
    }

    /**
     * 滚动标签栏, 让指定标签尽量居中
     */
    protected void scrollToChild(int position, int offset) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(position);
        // Places the tab's centre, shifted by offset, at the strip's centre. For example, a tab
        // with left 600 and width 200 in a 1080-wide strip gives 600 - 440 = 160.
        // HorizontalScrollView clamps the value to its range, so tabs near the ends stop at the
        // edges.
        int newScrollX = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing when there are no tabs or when currentPosition points past them, for
        // example after a rebuild with fewer pages.
        if (isInEditMode() || tabsContainer.getChildCount() == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float center = (currentTab.getLeft() + currentTab.getRight()) / 2f;
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            float nextCenter = (nextTab.getLeft() + nextTab.getRight()) / 2f;
            // Linear interpolation between tab centres: centres 100 and 300 with an offset of 0.25
            // put the indicator at 150.
            center = center + currentPositionOffset * (nextCenter - center);
        }
        int height = getHeight();
        // The indicator is indicatorWidth wide and indicatorHeight tall, drawn flush with the
        // bottom edge.
        canvas.drawRect(center - indicatorWidth / 2f, height - indicatorHeight, center + indicatorWidth / 2f, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                // The pixel offset is the swipe fraction of the current tab's width, so the strip
                // scrolls smoothly as the page moves.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Reads pager.getCurrentItem, which already holds the new page at this point.
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Re-centres on the settled page, removing any drift left by fractional scrolling.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
