/*
 * Toggles a child play icon and a child progress bar between three states: the default play icon,
 * a loading spinner and a playing icon. The children are found by id on the first state change, so
 * the inflated layout must contain img_view and progress_bar.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixrotro.sport.R;
import com.ralnozo.core.utils.ViewUtils;

public class AllPlayLayout extends FrameLayout {

    public static final int STATE_NORMAL = 1;
    public static final int STATE_LOAD = 2;
    public static final int STATE_PLAY = 3;
    /**
     * Starts as normal, so calling setState(STATE_NORMAL) first returns early and never looks up
     * or touches the children.
     */
    private int mState = STATE_NORMAL;
    private ImageView imageView;
    private ProgressBar progressBar;

    public AllPlayLayout(Context context) {
        super(context);
    }

    public AllPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllPlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setState(int state) {
        // Repeated calls with the current state do nothing.
        if (mState == state) {
            return;
        }
        mState = state;
        // The lookup waits for the first real change instead of running in the constructors.
        if (imageView == null || progressBar == null) {
            imageView = findViewById(R.id.img_view);
            progressBar = findViewById(R.id.progress_bar);
        }
        switch (state) {
            case STATE_NORMAL:
            // Any unknown value shows the play icon, but mState keeps the unknown value.
            default:
                ViewUtils.setViewGone(progressBar);
                imageView.setImageResource(R.drawable.icon_button_play_default);
                ViewUtils.setViewVisable(imageView);
                break;
            case STATE_LOAD:
                ViewUtils.setViewGone(imageView);
                ViewUtils.setViewVisable(progressBar);
                break;
            case STATE_PLAY:
                ViewUtils.setViewGone(progressBar);
                imageView.setImageResource(R.drawable.home_icon_playing_default);
                ViewUtils.setViewVisable(imageView);
                break;
        }
    }

}
