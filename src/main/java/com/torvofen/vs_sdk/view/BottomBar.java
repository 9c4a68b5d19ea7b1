package com.torvofen.vs_sdk.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide BottomBarTabs. A tap reports onTabSelected for a new position (with
 * onTabUnselected for the old one) or onTabReselected for the current one; the listener sets the
 * tabs' look.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        tab.setTabPosition(mTabs.size());
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) return;
                int position = tab.getTabPosition();
                if (mCurrentPosition == position) {
                    mListener.onTabReselected(position);
                } else {
                    int prev = mCurrentPosition;
                    mCurrentPosition = position;
                    mListener.onTabSelected(position, prev);
                    mListener.onTabUnselected(prev);
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Acts as a tap on the tab at position, once the bar is laid out.
     */
    public void setCurrentItem(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                mTabs.get(position).performClick();
            }
        });
    }

    public int getTabSize() {
        return mTabs.size();
    }

    public BottomBarTab getItem(int position) {
        return mTabs.get(position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prevPosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
