/*
 * A FrameLayout card that inflates a navigation layout and lists a module's data_list items in its
 * RecyclerView. Construction inflates the layout, finds the list and gives it a horizontal linear
 * layout. setData then builds a NavigitorAdapter. When the sub-item UI attributes exist, it turns
 * their fractional gaps and paddings into pixels against the screen width and swaps in a grid
 * layout with one decoration. Item child clicks are passed to listener together with the module
 * bean, so listener must be assigned before the user taps.
 */
package test.lava.card

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.widget.RecyclerGridVDecoration
import test.lava.adapter.NavigitorAdapter
import test.lava.listener.OnItemClickListener
import vscore.bean.NavigitorBean

class NavigitorCard : FrameLayout {

    var navi_list: ArrayList<NavigitorBean> = arrayListOf()

    lateinit var listener: OnItemClickListener

    constructor(mContext: Context) : this(mContext, null) {
        initView(mContext)
    }


    lateinit var list: RecyclerView

    /**
     * The one-argument constructor also delegates here, so navigitor_view is set on both paths
     * before getRootView can return it.
     */
    constructor(mContext: Context, attributeSet: AttributeSet?) : super(mContext, attributeSet) {
        navigitor_view = LayoutInflater.from(mContext).inflate(R.layout.card_recommend_navigation, this, true)
        initView(mContext)
    }

    lateinit var navigitor_view: View

    private var gridDecoration: RecyclerView.ItemDecoration? = null

    private fun initView(mContext: Context) {
        tag = NavigitorCard::class.java.simpleName
        list = findViewById(R.id.list)
        // Default horizontal list, used when setData finds no ui_attribute.
        val manager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        list.layoutManager = manager
    }


    fun setData(moduleItemBean: ModuleItemBean) {
        if (moduleItemBean.data != null) {
            if (moduleItemBean.data.data_list != null) {
                val data_list = moduleItemBean.data.data_list
                var adapter = NavigitorAdapter(data_list)
                adapter.mbean = moduleItemBean.ui_list.sub_items

                val ui_attribute = moduleItemBean.ui_list.sub_items?.ui_attribute
                if (ui_attribute != null) {
                    // Gaps are fractions of the screen width truncated to pixels, e.g. 0.02 × 1080
                    // = 21.6, giving 21.
                    var verticalGap: Int = (ui_attribute.vertical_gap.toFloat() * LavaApplication.widthPixels.toFloat()).toInt()
                    var horizontalGap = (ui_attribute.horizontal_gap.toFloat() * LavaApplication.widthPixels.toFloat()).toInt()

                    // A direction of 1 means a horizontal grid; any other value gives a vertical
                    // one.
                    var orientation: Int = if (ui_attribute.direction == 1) {
                        GridLayoutManager.HORIZONTAL
                    } else {
                        GridLayoutManager.VERTICAL
                    }
                    // row_count becomes the grid's span count along the cross axis.
                    var manager = GridLayoutManager(context, ui_attribute.row_count.toInt(), orientation, false)
                    // A totalCount of 0 falls back to 4 items for the decoration's spacing.
                    var count = if (moduleItemBean.data.totalCount != 0) {
                        moduleItemBean.data.totalCount
                    } else {
                        4
                    }

                    var leftPadding = (ui_attribute.left_padding.toFloat()) * LavaApplication.widthPixels
                    var rightPadding = (ui_attribute.right_padding.toFloat() * LavaApplication.widthPixels).toInt()

                    var decoration = RecyclerGridVDecoration(horizontalGap, verticalGap, count, leftPadding.toInt(), rightPadding)
                    // Drops the decoration from an earlier setData call so offsets don't stack
                    // when the card is rebound.
                    gridDecoration?.let { list.removeItemDecoration(it) }
                    list.addItemDecoration(decoration)
                    gridDecoration = decoration
                    // Replaces the linear manager from initView; without ui_attribute the list
                    // stays a horizontal row.
                    list.layoutManager = manager
                    list.isNestedScrollingEnabled = false
                }
                // The adapter is attached whether or not grid attributes were present.
                list.adapter = adapter
                adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                        listener?.onItemChildClick(adapter!!, position, moduleItemBean)
                    }

                })
            }

        }

    }

    /**
     * Returns the inflated layout rather than the window's root view.
     */
    override fun getRootView(): View {
        return navigitor_view
    }
}
