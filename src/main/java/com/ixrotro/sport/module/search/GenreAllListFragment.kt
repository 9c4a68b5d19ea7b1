/*
 * Shows every music genre as a tag cloud fetched from the network, and opens a genre's detail page
 * when its tag is tapped. onCreateView builds the layout, a separate empty-state binding and the
 * title bar; the first lazy init then either shows the offline panel or calls loadData. loadData's
 * callbacks switch between the tag layout and the offline panel through showNetErrorView, and on
 * success they hand the list to onLoadDataResultSuc, which installs the tag adapter and click
 * listener. The detail page is not opened here: a StartBrotherEvent carrying the new fragment is
 * posted on the default EventBus instead.
 */
package com.ixrotro.sport.module.search

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentAllGenreListBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus

/**
 * 流派-所有列表
 */
class GenreAllListFragment : BaseHomeTabFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): GenreAllListFragment {

            return GenreAllListFragment()
        }
    }

    /**
     * Inflated without a parent, so it is not part of this fragment's view tree; it only holds a
     * reference back to this fragment.
     */
    private lateinit var mEmptyBinding: LayoutEmptyHomeBinding


    /**
     * Display model shared with the title bar binding; the title text, back button and hidden
     * divider are all set through it.
     */
    private lateinit var mDisplay: TitleBarDisplay

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_all_genre_list,
            container,
            false
        ) as FragmentAllGenreListBinding

        mEmptyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(LavaApplication.getContext()),
            R.layout.layout_empty_home, null, false
        ) as LayoutEmptyHomeBinding
        mEmptyBinding.setFragment(this)

        mDisplay = TitleBarDisplay()
        // With no title bar in the layout, mDisplay is still created but never attached to
        // anything.
        if (binding.titleBar != null) {
            binding.titleBar?.display = mDisplay
            mDisplay.setTitle("流派")
            mDisplay.setShowTvTitle(true)
            binding.titleBar?.display?.setShowPlayBack(true)
            binding.titleBar?.display?.setHideLine(true)
            initTitleBarListener(binding.titleBar)
        }


        return binding.root
    }


    /**
     * The network check and first request run here, when the fragment is first shown, rather than
     * at view creation.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (!NetWorkUtils.isConnected()) {
            showNetErrorView(true)
        } else {
            showNetErrorView(false)
            loadData()
        }
    }

    /**
     * Requires the fragment view to exist because of view!!, so it may only run while the view is
     * alive; the callbacks in loadData check view before calling it. Passing true shows the
     * offline panel and hides the tags, and passing false does the reverse.
     */
    private fun showNetErrorView(b: Boolean) {
        if (b) {
            view!!.findViewById<View>(R.id.ll_no_net).findViewById<ImageView>(R.id.iv_icon).setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))

            view!!.findViewById<View>(R.id.ll_no_net).findViewById<TextView>(R.id.tv_empty_title).setText(R.string.no_net_str)
            view!!.findViewById<View>(R.id.ll_no_net).findViewById<TextView>(R.id.tv_refresh).visibility = View.VISIBLE
            // The refresh listener is reattached on each call, replacing the previous one. Tapping
            // it while still offline only shows a toast; once connected, it restores the tag
            // layout and reloads.
            view!!.findViewById<View>(R.id.ll_no_net).findViewById<TextView>(R.id.tv_refresh).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    //刷新
                    if (!NetWorkUtils.isConnected()) {
                        run {
                            ToastUtils.getInstance().showShortToast(
                                    ResUtils.getStringFromRes(R.string.network_disconnect),
                                    ToastType.NetFailur
                            )
                        }
                    } else {
                        showNetErrorView(false)
                        loadData()
                    }

                }
            })

            view!!.findViewById<TagFlowLayout>(R.id.tfl_genre).visibility = View.GONE
            view!!.findViewById<View>(R.id.ll_no_net).visibility = View.VISIBLE

        } else {
            view!!.findViewById<TagFlowLayout>(R.id.tfl_genre).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.ll_no_net).visibility = View.GONE
        }
    }


    /**
     * The progress dialog opened here is dismissed in both onNext and onError.
     */
    fun loadData() {
        showProgreessDialog()
        ExploreAccess.listGenre().subscribe(object : ApiSubscribe<ArrayList<GenreChannelBean>?>() {
            override fun onNext(t: ArrayList<GenreChannelBean>?) {
                super.onNext(t)
                dismissProgressDialog()
                // The view check guards against a response arriving after the fragment's view is
                // gone. A null list closes the dialog but leaves the current panels unchanged.
                if (t != null && view != null) {
                    showNetErrorView(false)
                    onLoadDataResultSuc(t)
                }
            }

            override fun onError(e: Throwable?) {
                // Passes the failure to the base handler together with the endpoint path before
                // the offline panel is shown.
                super.onError(e, "/AchieveAudioContent/listGenre", false)
                dismissProgressDialog()
                if (view != null) {
                    showNetErrorView(true)
                }
            }
        })
    }

    private fun onLoadDataResultSuc(list: ArrayList<GenreChannelBean>) {

        // A new adapter replaces any earlier one, so each reload rebuilds the whole tag cloud from
        // list.
        view!!.findViewById<TagFlowLayout>(R.id.tfl_genre).setAdapter(object : TagAdapter<GenreChannelBean>(list) {
            override fun getView(parent: FlowLayout, position: Int, bean: GenreChannelBean): View {
                val view = LayoutInflater.from(LavaApplication.getContext()).inflate(R.layout.item_all_genre, parent, false)
                (view.findViewById<View>(R.id.tv_name) as TextView).text = bean.channel_name
                // INVISIBLE rather than GONE keeps the hot badge's space, so tags with and without
                // the badge take the same room.
                if (bean.ishot == 1) {
                    view.findViewById<View>(R.id.tv_hot).visibility = View.VISIBLE
                } else {
                    view.findViewById<View>(R.id.tv_hot).visibility = View.INVISIBLE
                }

                return view
            }
        })

        view!!.findViewById<TagFlowLayout>(R.id.tfl_genre).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout): Boolean {
                // The bean is read back from the adapter at the tapped position; since the adapter
                // was built from list, the positions match.
                val fragment: SupportFragment = BrandDetailFragment.newInstance(this@GenreAllListFragment.view!!.findViewById<TagFlowLayout>(R.id.tfl_genre).adapter.getItem(position) as GenreChannelBean)
                EventBus.getDefault().post(StartBrotherEvent(fragment))
                // Returning true marks the tap as handled.
                return true
            }
        })
    }


}
