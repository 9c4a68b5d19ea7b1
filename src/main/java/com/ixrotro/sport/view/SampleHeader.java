/*
 * RelativeLayout that fills itself with the item_layout_program_player_header layout, whichever
 * constructor is used.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixrotro.sport.R;

public class SampleHeader extends RelativeLayout {

    public SampleHeader(Context context) {
        super(context);
        init(context);
    }

    public SampleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SampleHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // Passing this as root attaches the inflated views as children, so each call to init adds
        // another copy.
        inflate(context, R.layout.item_layout_program_player_header,this);
    }
}
