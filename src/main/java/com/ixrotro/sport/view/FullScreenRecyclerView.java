/*
 * Posts ScrollEventMsg(true) on the EventBus when the list first moves vertically. It posts
 * ScrollEventMsg(false) SHOW_DELAY ms after the scroll state becomes idle. The delay starts from
 * the idle state rather than from the last movement. Any new drag or settle cancels the pending
 * show. On detach the pending runnable is removed, and the show is posted immediately if the view
 * is still hidden.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ixrotro.sport.message.ScrollEventMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * 全屏列表: 滚动时发 ScrollEventMsg(true) 隐藏全屏页面的底部栏, 停止滚动 SHOW_DELAY 毫秒后发
 * ScrollEventMsg(false) 重新显示
 */
public class FullScreenRecyclerView extends RecyclerView {

    private static final long SHOW_DELAY = 1000;

    private boolean isHidden;

    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            isHidden = false;
            EventBus.getDefault().post(new ScrollEventMsg(false));
        }
    };

    public FullScreenRecyclerView(Context context) {
        super(context);
    }

    public FullScreenRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // isHidden limits the hide message to one per hidden period, and horizontal-only movement
        // is ignored.
        if (dy != 0 && !isHidden) {
            isHidden = true;
            removeCallbacks(showRunnable);
            EventBus.getDefault().post(new ScrollEventMsg(true));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            if (isHidden) {
                removeCallbacks(showRunnable);
                postDelayed(showRunnable, SHOW_DELAY);
            }
        } else {
            // Dragging or settling again cancels a pending show, so the bar stays hidden while the
            // list moves.
            removeCallbacks(showRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(showRunnable);
        if (isHidden) {
            showRunnable.run();
        }
    }
}
