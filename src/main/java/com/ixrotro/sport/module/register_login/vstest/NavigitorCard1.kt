/*
 * Shows a row or grid of navigation items in a RecyclerView that is filled from a module bean.
 * Both constructors inflate the card layout and start the list with a horizontal linear layout.
 * Data arrives through setModuleData, which skips null and hands the bean to setData. setData
 * builds a NavigitorAdapter from the data list and, when the bean carries UI attributes, swaps in
 * a grid whose gaps and side padding are fractions of the screen width. Taps on item children go
 * to listener, which must be assigned before the first tap.
 */
package com.ixrotro.sport.module.register_login.vstest

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.torvofen.vs_sdk.view.ViewBuildDataInterFace
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.widget.RecyclerGridVDecoration

import test.lava.adapter.NavigitorAdapter
import test.lava.listener.OnItemClickListener

import vscore.bean.NavigitorBean

/**
 * 导航卡片
 */
 class NavigitorCard1 : FrameLayout,ViewBuildDataInterFace {

    /**
     * Returns the card itself as the view the caller embeds.
     */
    override fun getRoot(): View {
        return this
    }
    override fun setModuleData(moduleItemBean: ModuleItemBean?) {
        if(moduleItemBean != null){
            this.setData(moduleItemBean)
        }
    }
    lateinit var list: RecyclerView
    lateinit var listener: OnItemClickListener
    lateinit var navigitor_view: View

    var navi_list: ArrayList<NavigitorBean> =  ArrayList()

    /**
     * Holds the decoration added last, so a later setData call can remove it instead of stacking
     * spacing on top of spacing.
     */
    private var gridDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Hands off to the two-argument constructor with a null attribute set, so the layout is
     * inflated there.
     */
    constructor(mContext: Context) : this(mContext, null) {
        initView(mContext)
    }

    constructor(mContext: Context, attributeSet: AttributeSet?) : super(mContext, attributeSet) {
        LayoutInflater.from(mContext).inflate(R.layout.card_recommend_navigation, this, true)
        initView(mContext)
    }

    private fun initView(mContext: Context) {
        tag = NavigitorCard1::class.java.simpleName
        list = findViewById(R.id.list) as RecyclerView
        // This horizontal linear layout stays in place whenever data arrives without ui_attribute.
        val manager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        list.layoutManager = manager
    }

    fun setData(moduleItemBean: ModuleItemBean) {

        if (moduleItemBean.data != null) {
            if (moduleItemBean.data.data_list != null) {
                val data_list=moduleItemBean.data.data_list;
                val adapter = NavigitorAdapter(data_list)
                adapter.mbean = moduleItemBean.ui_list.sub_items

                val ui_attribute = moduleItemBean.ui_list.sub_items?.ui_attribute
                if (ui_attribute != null) {

                    // Gaps are stored as fractions of the screen width, so vertical_gap 0.02 on a
                    // 1080 px screen gives 21.6, cut to 21 px.
                    val vertical_gap = (ui_attribute.vertical_gap.toFloat() * LavaApplication.widthPixels).toInt()
                    val horizontal_gap = (ui_attribute.horizontal_gap.toFloat() * LavaApplication.widthPixels).toInt()
                    val orientation_int = ui_attribute.direction
                    // Only direction 1 gives a horizontal grid, and every other value gives a
                    // vertical one.
                    val orientation = if (orientation_int == 1) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL
                    // row_count becomes the span count: the number of rows when the grid is
                    // horizontal, or columns when it is vertical.
                    val cols = ui_attribute.row_count.toInt()

                    val manager = GridLayoutManager(context, cols, orientation, false)
                    // A totalCount of zero falls back to 4 before it is passed to the decoration.
                    val totalCount = if (moduleItemBean.data.totalCount== 0) 4 else moduleItemBean.data.totalCount

                    val left_padding = (ui_attribute.left_padding.toFloat() * LavaApplication.widthPixels).toInt()
                    val right_padding = (ui_attribute.right_padding.toFloat() * LavaApplication.widthPixels).toInt()
                    val recycleGridDecoration = RecyclerGridVDecoration(horizontal_gap, vertical_gap, totalCount, left_padding, right_padding)

                    gridDecoration?.let { list.removeItemDecoration(it) }
                    list.addItemDecoration(recycleGridDecoration)
                    gridDecoration = recycleGridDecoration
                    list.layoutManager = manager
                    list.isNestedScrollingEnabled = false
                }
                // The adapter is set even when ui_attribute is null, and the earlier layout
                // manager is then kept; child clicks send the position and the whole bean to
                // listener.
                list.adapter = adapter

                //设置item子控件点击事件
                adapter.setOnItemChildClickListener { adapter1, view, i ->
                    if (listener != null) listener.onItemChildClick(adapter1, i, moduleItemBean)
                }
            }
        }

    }

     /**
      * Returns the superclass root view, not this card; getRoot is the method that gives back the
      * card.
      */
     override fun getRootView(): View {
        return super.getRootView()
    }
}
