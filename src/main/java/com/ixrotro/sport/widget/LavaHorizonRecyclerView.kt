/*
 * Asks its parent not to intercept touches on every event it dispatches, so that enclosing
 * scrollable containers, such as a ViewPager, do not take gestures from this list.
 */
package com.ixrotro.sport.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent

class LavaHorizonRecyclerView : RecyclerView {
    constructor(mCxt: Context) : this(mCxt, null)

    constructor(mCxt: Context, attributeSet: AttributeSet?) : this(mCxt, attributeSet, 0)

    constructor(mCxt: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(mCxt, attributeSet, defStyleAttr)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Re-sent on each event, because a parent resets the disallow flag when a new gesture
        // starts.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

}
