/*
 * Binds genre channel rows for a BaseQuickAdapter list. Each row gets its genre object pushed into
 * a data binding, a cover image, and up to two program previews filled in by hand. getItemView
 * inflates each row through DataBindingUtil and stores the binding as a view tag, and
 * DataBindingViewHolder reads it back from that tag, so convert relies on getItemView having
 * tagged the row first. Image sizes are read once from dimension resources and turned into a size
 * suffix on each image URL.
 */
package com.ixrotro.sport.module.search

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.utils.ListUtils

class GenreAdapter(layoutResId: Int, data: List<GenreChannelBean>?) :
    BaseQuickAdapter<GenreChannelBean, GenreAdapter.DataBindingViewHolder>(layoutResId, data) {

    /**
     * Pixel size of the genre cover, resolved once per adapter from a dimension resource and used
     * for both width and height of the image request.
     */
    val size = BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_126)
    /**
     * Pixel size for the two program thumbnails, used the same way as size.
     */
    val programSize = BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_116)

    override fun convert(helper: DataBindingViewHolder?, item: GenreChannelBean?) {
        if (helper != null && item != null && helper.binding != null) {

            // 15 is the generated binding variable id for the item
            helper.binding!!.setVariable(15, item)
            helper.binding!!.executePendingBindings()

            // Clicks on these four child views go to the adapter's item-child click listener
            // rather than to the row, so the handler has to tell them apart by view id.
            helper.addOnClickListener(R.id.ll_more)
            helper.addOnClickListener(R.id.cv_layout)
            helper.addOnClickListener(R.id.cv_one_layout)
            helper.addOnClickListener(R.id.cv_two_layout)

            // The URL is the picture path plus "!d" and width x height in pixels; if size resolves
            // to 378, for example, the request ends in "!d378x378".
            ImageLoader.loadImageWithView(
                mContext,
                item.picsrc + "!d" + size + "x" + size,
                helper.getView<ImageView>(R.id.iv_program_cover)
            )


            // Each visibility is set explicitly in both branches because rows are recycled and
            // would otherwise keep the layout of an earlier genre. When the program list is
            // reported empty, the whole preview block is hidden and binding stops here.
            if (ListUtils.isEmpty(item.list)) {
                helper.getView<View>(R.id.ll_tv_layout).visibility = View.GONE
                return
            } else {

                // The first two programs fill the two slots; any further ones are not shown.
                if (item.list!!.isNotEmpty()) {
                    helper.getView<View>(R.id.ll_tv_layout).visibility = View.VISIBLE
                    helper.getView<View>(R.id.ll_tv_one_layout).visibility = View.VISIBLE
                    helper.setVisible(R.id.cv_one_layout, true)

                    ImageLoader.loadImageWithView(
                        mContext,
                        item.list!![0].picsrc + "!d" + programSize + "x" + programSize,
                        helper.getView<ImageView>(R.id.iv_one)
                    )
                    helper.setText(R.id.tv_one_name, item.list!![0].program_name)
                    helper.setText(
                        R.id.tv_one_count,
                        item.list!![0].song_num.toString() + " 首单曲"
                    )

                    // A list of one program hides the second slot, and a list of three or more
                    // still shows only two. The count line reads "12 首单曲" when song_num is 12.
                    if (item.list!!.size >= 2) {
                        helper.getView<View>(R.id.ll_tv_two_layout).visibility = View.VISIBLE
                        helper.setVisible(R.id.cv_two_layout, true)

                        ImageLoader.loadImageWithView(
                            mContext,
                            item.list!![1].picsrc + "!d" + programSize + "x" + programSize,
                            helper.getView<ImageView>(R.id.iv_two)
                        )
                        helper.setText(R.id.tv_two_name, item.list!![1].program_name)
                        helper.setText(
                            R.id.tv_two_count,
                            item.list!![1].song_num.toString() + " 首单曲"
                        )
                    } else {
                        helper.getView<View>(R.id.ll_tv_two_layout).visibility = View.GONE
                        helper.setVisible(R.id.cv_two_layout, false)
                    }
                }


            }
        }
    }

    /**
     * The empty-view layout keeps its binding under a different tag key from normal rows, so
     * binding and emptyBinding never read each other's object. When inflation produces no binding,
     * the library's plain inflation is used and no binding tag is set.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            mLayoutInflater,
            layoutResId,
            parent,
            false
        )
        return if (binding != null) {
            val view = binding.root
            if (layoutResId == R.layout.layout_empty_view) {
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            } else {
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            }
            view
        } else {
            super.getItemView(layoutResId, parent)
        }
    }


    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * Read from the row's tag on every access rather than cached in the holder.
         */
        val binding: ViewDataBinding
            get() {
                val binding = itemView.getTag(R.id.BaseQuickAdapter_databinding_support)
                return binding as ViewDataBinding

            }

        val emptyBinding: ViewDataBinding
            get() {
                val binding = itemView.getTag(R.id.BaseQuickAdapter_viewholder_support)
                return binding as ViewDataBinding
            }
    }
}
