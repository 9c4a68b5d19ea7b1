// Stand-in for com.wx.wheelview.widget.WheelView (WheelView library, not served): a list of
// wheelSize rows whose middle row is the selection. It snaps to whole rows when a scroll ends,
// reports each new selection to its OnWheelItemSelectedListener, and (clickToPosition) moves a
// clicked row to the middle. setSelection(i) puts item i in the middle. A looping wheel is not part
// of this stand-in.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView extends ListView {
    private BaseWheelAdapter mWheelAdapter;
    private int mWheelSize = 3;
    private boolean mWheelClickable;
    private boolean mClickToPosition;
    private int mSelection = -1;
    private OnWheelItemSelectedListener mOnWheelItemSelectedListener;

    public enum Skin {
        /** No highlight of the middle row. */
        None
    }

    /** Colours of the wheel. textColor and selectedTextColor are for the library's own text rows, not used here. */
    public static class WheelViewStyle {
        public int backgroundColor;
        public int textColor;
        public int selectedTextColor;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object t);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setCacheColorHint(Color.TRANSPARENT);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    snapToRow();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateSelection();
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mWheelClickable && mClickToPosition && mWheelAdapter != null) {
                    int index = position - mWheelAdapter.getPadding();
                    if (index >= 0 && index < mWheelAdapter.getCount() - 2 * mWheelAdapter.getPadding()) {
                        smoothScrollToPositionFromTop(index, 0);
                    }
                }
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter adapter) {
        mWheelAdapter = adapter;
        mWheelAdapter.setWheelSize(mWheelSize);
        setAdapter(adapter);
    }

    /** Rows shown; an odd number, so that one is in the middle. */
    public void setWheelSize(int wheelSize) {
        if ((wheelSize & 1) == 0) {
            throw new IllegalArgumentException("wheel size must be an odd number");
        }
        mWheelSize = wheelSize;
        if (mWheelAdapter != null) {
            mWheelAdapter.setWheelSize(wheelSize);
        }
    }

    @SuppressWarnings("unchecked")
    public void setWheelData(List list) {
        mWheelAdapter.setData(list);
    }

    public void setWheelClickable(boolean clickable) {
        mWheelClickable = clickable;
    }

    public void setClickToPosition(boolean clickToPosition) {
        mClickToPosition = clickToPosition;
    }

    /** The wheel does not loop here: the call is taken as false. */
    public void setLoop(boolean loop) {
    }

    public void setSkin(Skin skin) {
    }

    public void setStyle(WheelViewStyle style) {
        setBackgroundColor(style.backgroundColor);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        mOnWheelItemSelectedListener = listener;
    }

    /** The item in the middle row: the top row is item firstVisible, as padding rows come first. */
    private int currentIndex() {
        View first = getChildAt(0);
        if (first == null || mWheelAdapter == null || mWheelAdapter.getCount() == 0) {
            return -1;
        }
        int index = getFirstVisiblePosition();
        if (first.getBottom() < first.getHeight() / 2) {
            index++;
        }
        int size = mWheelAdapter.getCount() - 2 * mWheelAdapter.getPadding();
        return Math.max(0, Math.min(size - 1, index));
    }

    private void updateSelection() {
        int index = currentIndex();
        if (index != -1 && index != mSelection) {
            mSelection = index;
            if (mOnWheelItemSelectedListener != null) {
                mOnWheelItemSelectedListener.onItemSelected(index, mWheelAdapter.getItem(index + mWheelAdapter.getPadding()));
            }
        }
    }

    private void snapToRow() {
        View first = getChildAt(0);
        if (first == null || first.getTop() == 0) {
            return;
        }
        int distance = first.getBottom() < first.getHeight() / 2 ? first.getBottom() : first.getTop();
        smoothScrollBy(distance, 100);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        updateSelection();
    }
}
