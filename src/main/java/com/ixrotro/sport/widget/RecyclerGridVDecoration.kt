/*
 * Spaces the items of a BaseQuickAdapter-backed grid, counting positions after the header views so
 * that headers get no offset. The first column gets leftpadd on the left, and the last column and
 * single-column rows get rightpadd on the right. Other columns are separated by decorationW on the
 * left, and every counted item gets decorationH below.
 */
package com.ixrotro.sport.widget

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 自定义分割线
 */
class RecyclerGridVDecoration(var decorationW: Int, var decorationH: Int, var row_count : Int, var leftpadd:Int,var rightpadd:Int) : RecyclerView.ItemDecoration() {


    @Override
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast needs a BaseQuickAdapter; any other adapter type throws ClassCastException
        // here.
        val baseAdapter = parent.adapter as BaseQuickAdapter<*, *>
        val headCount = baseAdapter.headerLayoutCount

        var childAdapterPosition = parent.getChildAdapterPosition(view)-headCount
        if (childAdapterPosition<0){
            return
        }
        // Example: with row_count 3 and one header, adapter position 4 becomes counted position 3,
        // a first-column item whose left offset is leftpadd.
        if (childAdapterPosition%row_count==0){
            outRect.left = leftpadd
            if (row_count==1){
                outRect.right = rightpadd
            }
            if ((baseAdapter.itemCount-headCount)==1){
                outRect.bottom = 0
            }else{
                outRect.bottom = decorationH
            }

        }else{
            if (childAdapterPosition%row_count==row_count-1){
                outRect.right = rightpadd
                outRect.bottom = 0
            }else{
                outRect.bottom = decorationH

            }
            outRect.left = decorationW

        }

        // Applied after the branches above, so every counted item ends with decorationH as its
        // bottom offset.
        outRect.bottom = decorationH
        Log.d("herotiantestindexw11",headCount.toString()+"---"+outRect.left+"---"+outRect.right+"------"+decorationW+"------"+childAdapterPosition)

    }

}
