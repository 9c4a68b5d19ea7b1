/*
 * Sets only the left and right item offsets. The item at dataCount - 1 gets leftpadd and
 * rightpadd, first-column items in multi-column grids get leftpadd on the left, and the other
 * items get the dp_22 gap on the left. Views with no tag get no offset.
 */
package com.ixrotro.sport.widget

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import com.ixrotro.sport.R
import com.ralnozo.core.utils.ResUtils

class RecyclerGridItemDecoration : RecyclerView.ItemDecoration(){


    var leftpadd = 0;
    var rightpadd = 0
    var decoration = ResUtils.getDimensionPixelSize(R.dimen.dp_22)
    var row_count = 1;
    /**
     * Defaults to -10, so no adapter position matches dataCount - 1 until the caller sets it.
     */
    var dataCount = -10

    @Override
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if(view.tag==null){
            return
        }
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (childAdapterPosition==dataCount-1){
            outRect.left = leftpadd
            outRect.right = rightpadd
        }else{
            if (childAdapterPosition%row_count==0){
                if (row_count!=1){
                    outRect.left = leftpadd
                }else{
                    outRect.left = decoration
                }

            }else{
                outRect.left = decoration
            }
        }
        Log.d("herotiantestindexw","---"+outRect.left+"---"+childAdapterPosition)
    }





}
