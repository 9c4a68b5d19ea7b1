/*
 * RelativeLayout whose three constructors each inflate the white empty header layout into it, so
 * it shows the same content whether built in code or from XML.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixrotro.sport.R;

public class WhiteEmptyHeader extends RelativeLayout {
    public WhiteEmptyHeader(Context context) {
        super(context);
        init(context);
    }

    public WhiteEmptyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WhiteEmptyHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // With this view passed as the root, the inflated views are attached as children here
        // rather than returned as a detached tree.
        inflate(context, R.layout.item_layout_white_empty_header, this);
    }
}
