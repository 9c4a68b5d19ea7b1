/*
 * Reserves spacing around items in grid or staggered-grid RecyclerViews. Each item gets mWidth at
 * its sides and below, with two exceptions: left1 is the left inset of position 0 in a
 * single-column grid, and right1 is the right inset of position dataCount - 1. getItemOffsets
 * reads the span count from the layout manager and uses it to pick the insets. mPaint is built
 * with mColor, but this class only sets offsets and does not draw.
 */
package com.ixrotro.sport.widget

import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.Log
import android.view.View

class GridLayoutDivider : RecyclerView.ItemDecoration {





    /**
     * 分割线宽度
     */
    private var mWidth = 0
    /**
     * 分割线颜色
     */
    private var mColor = 0

    private var left1 = 0;

    private var dataCount = 0;
    private var right1 = 0;

    private var mPaint: Paint? = null

    /**
     * @param width  分割线宽度
     * @param color  分割线颜色
     */
    constructor(width: Int, color: Int, left: Int, right: Int, dataCount: Int) : super() {
        mWidth = width
        mColor = color
        left1 = left
        this.dataCount = dataCount
        right1 = right
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint!!.setColor(mColor)
    }

    /**
     * 重设各元素位置，都预留些位置出来放分割线
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val spanCount = getSpanCount(parent)
        val childCount = parent.adapter?.itemCount
        isFirstRow(position, spanCount, childCount, parent)
        // 只有单列时，第一项的左边距使用 left1
        val leftIns = if (isFirsSpan(position, spanCount, childCount)) {
            if (spanCount == 1) {
                when (position) {
                    0 -> left1

                    else -> mWidth
                }
            } else {
                mWidth
            }
        } else {
            mWidth
        }
        // With dataCount 10, position 9 gets right1 and every other position gets mWidth.
        val rightIns = when (position) {
            dataCount - 1 ->  right1

            else -> mWidth
        }

        Log.d("herotiantestrectsize","-----"+leftIns+"--"+"0"+"--"+rightIns+"--"+mWidth+"-"+spanCount)

        // Top stays 0 and bottom is mWidth, so the gap between rows comes only from each item's
        // bottom offset.
        outRect.set(leftIns, 0, rightIns, mWidth)
    }

    private fun isFirsSpan(position: Int, spanCount: Int, childCount: Int?): Boolean {
        return if ((position) % spanCount == 0) true else false
    }

    /**
     * @param position   position
     * @param spanCount  span count
     * @param childCount child count
     * @param parent     the recycler view
     */
    private fun isFirstRow(position: Int, spanCount: Int, childCount: Int?, parent: RecyclerView?): Boolean {
        // For GridLayoutManager this matches isFirsSpan. For a vertical staggered grid it is true
        // only in a trailing partial row: 10 items with 3 spans gives true for position 9. For a
        // horizontal one it is true when position + 1 is a multiple of the span count.
        val layoutManager = parent?.layoutManager
        if (layoutManager is GridLayoutManager) {
            return if ((position)% spanCount == 0) true else false
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val orientation = layoutManager.orientation
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (childCount != null && position >= childCount - (childCount % spanCount)) return true
            } else {
                if ((position + 1) % spanCount == 0) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * 获取列数
     *
     * @param parent RecyclerView
     * @return 列数
     */
    private fun getSpanCount(parent: RecyclerView?): Int {
        // 列数
        var spanCount = 0
        // Any other or missing layout manager leaves spanCount at 0, and the modulo in isFirsSpan
        // then throws ArithmeticException, so the parent needs one of these two managers.
        val layoutManager = parent?.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager
                    .spanCount
        }
        return spanCount.toInt()
    }


}
