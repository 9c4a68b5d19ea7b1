/*
 * Spaces the items of a grid RecyclerView backed by a BaseQuickAdapter. The first column gets
 * leftpadd on its left, the last column gets rightpadd on its right, and the other columns get
 * decorationW on their left. Every non-header item gets a decorationH bottom gap.
 */
package com.torvofen.vs_sdk.view.decoration

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

class RecyclerGridVDecoration(
        var decorationW: Int,
        var decorationH: Int,
        var row_count: Int,
        var leftpadd: Int,
        var rightpadd: Int) : RecyclerView.ItemDecoration(){

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var adapterV = parent.adapter as BaseQuickAdapter<*, *>
        var headerCount = adapterV.headerLayoutCount
        // Headers are subtracted so column math starts at the first data item; headers get an
        // index below zero and no offsets.
        var index = parent.getChildAdapterPosition(view)-headerCount
        if(index < 0){
            return
        }
        if(index%row_count == 0){
            //第0列
            outRect.left = leftpadd
            if(row_count == 1){
                outRect.right = rightpadd
            }
            if((adapterV.itemCount-headerCount) == 1){
                //这是最后一行
                outRect.bottom = 0
            }else{
                outRect.bottom = decorationH
            }
        }else{
            // With row_count 3, index 5 gives (5 + 1) % 3 == 0 and is the last column, while index
            // 4 falls through to the middle-column case.
            if((index+1)%row_count == 0){
                //最后一列
                outRect.right = rightpadd
                outRect.bottom = 0
            }else{
                outRect.bottom = decorationH
            }

            outRect.left = decorationW
        }
        outRect.bottom = decorationH
        Log.d("herotiantestindexw11",headerCount.toString()+"---"+outRect.left+"---"+outRect.right+"------"+decorationW+"------"+index)
    }
}
