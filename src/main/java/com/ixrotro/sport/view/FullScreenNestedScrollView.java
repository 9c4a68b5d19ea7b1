/*
 * Turns vertical scrolling into hide and show events on the EventBus. The first vertical change
 * posts ScrollEventMsg(true) and sets isHidden. Every later vertical change reschedules a single
 * runnable, which posts ScrollEventMsg(false) after SHOW_DELAY ms without vertical movement. On
 * detach the pending runnable is dropped, and if the view is still hidden the show message is
 * posted at once. Every scroll change, horizontal ones included, is also forwarded to the optional
 * listener.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

import com.ixrotro.sport.message.ScrollEventMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * 全屏滚动: 滚动时发 ScrollEventMsg(true) 隐藏全屏页面的底部栏, 停止滚动 SHOW_DELAY 毫秒后发
 * ScrollEventMsg(false) 重新显示; 另可设置滚动监听
 */
public class FullScreenNestedScrollView extends NestedScrollView {

    private static final long SHOW_DELAY = 1000;

    private FullScreenOnScrollChangeListener mFullScreenOnScrollChangeListener;
    private boolean isHidden;

    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            isHidden = false;
            EventBus.getDefault().post(new ScrollEventMsg(false));
        }
    };

    public interface FullScreenOnScrollChangeListener {
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public FullScreenNestedScrollView(Context context) {
        super(context);
    }

    public FullScreenNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFullScreenOnScrollChangeListener(FullScreenOnScrollChangeListener listener) {
        this.mFullScreenOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Horizontal-only changes neither hide the bar nor restart the delay.
        if (t != oldt) {
            if (!isHidden) {
                isHidden = true;
                EventBus.getDefault().post(new ScrollEventMsg(true));
            }
            // Removing before posting keeps exactly one show pending. For example, changes at 0,
            // 300 and 600 ms produce a single show at 1600 ms.
            removeCallbacks(showRunnable);
            postDelayed(showRunnable, SHOW_DELAY);
        }
        if (mFullScreenOnScrollChangeListener != null) {
            mFullScreenOnScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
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
