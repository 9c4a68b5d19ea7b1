/*
 * A TextView that always reports itself focused, so a marquee can keep scrolling without real
 * focus.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeTextView extends TextView {


    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Ignores the real focus state entirely.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
