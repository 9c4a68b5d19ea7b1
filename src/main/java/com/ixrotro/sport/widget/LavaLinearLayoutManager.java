/*
 * Subclasses LinearLayoutManager without changing anything and passes both constructors through.
 * It only provides the app's own type name for list layout managers.
 */
package com.ixrotro.sport.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 应用内列表统一使用的 LinearLayoutManager
 */
public class LavaLinearLayoutManager extends LinearLayoutManager {

    public LavaLinearLayoutManager(Context context) {
        super(context);
    }

    public LavaLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
