/*
 * Shows the user's followed items as five pages in a ViewPager, with a row of five tab headers and
 * a "new" marker above each header. When the view is created, the fragment sets up the title bar
 * and builds the five child fragments, each tagged with a follow type. It then attaches the pager
 * and requests per-type update counts from the server. Counts live in the shared map
 * Constants.follow_type: selecting a page zeroes that type's count, and handleNewLabel redraws the
 * markers from the map. The headers and the pager stay in step because both onClick and the page
 * listener go through setSelected, and initFragment must fill the fragment array before the
 * adapter is attached.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentMyFollowBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.HasNewFollowMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.bean.user.UserFollowUpnumBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.FollowType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess

import org.greenrobot.eventbus.EventBus

class MyFollowFragment : BaseHomeTabFragment() {
    /**
     * TAB_ONE to TAB_FIVE are page indexes 0 to 4, shared by the fragment array, the pager and the
     * header views ll01 to ll05.
     */
    var TAB_ONE = 0
        private set
    val TAB_TWO = 1
    val TAB_THREE = 2
    val TAB_FOUR = 3
    val TAB_FIVE = 4


    /**
     * One slot per tab, filled by initFragment and read by BodyFrgamentAdapter, whose page count
     * is this array's length of 5.
     */
    private val fragments = arrayOfNulls<Fragment>(5)

    private lateinit var mBinding: FragmentMyFollowBinding

    private lateinit var mDisplay: TitleBarDisplay
    private var mEmptyBinding: LayoutEmptyHomeBinding? = null

    companion object {
        @JvmField
        var FOLLOW_TYPE = "follow_type"

        var SIZE = 20
            private set

        @JvmStatic
        fun newInstance(): MyFollowFragment {
            return MyFollowFragment()
        }
    }


    /**
     * initView runs before initData, because initData's callback reads vpMine.currentItem and the
     * marker views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_follow, container, false)
        mBinding = view as FragmentMyFollowBinding
        mDisplay = TitleBarDisplay()
        // The title bar is configured only when the layout includes it, and its listeners are
        // wired only in that case too.
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.setDisplay(mDisplay)
            mBinding.titleBar?.tvSave?.setTag(false)
            mBinding.titleBar?.display?.setTitle("我的关注")
            mBinding.titleBar?.display?.showTvTitle = true
            mBinding.titleBar?.display?.showPlayBack = true
            mBinding.titleBar?.display?.setHideLine(true)

            initTitleBarListener(mBinding.titleBar)
        }

        // Exposes this fragment to the layout's binding expressions.
        mBinding.fragment = this
        initView()

        initData()
        return mBinding.root
    }

    private fun initView() {

        initFragment()

        // On each page change, the matching header is highlighted and that type's count in the
        // shared map is set to 0, so its updates count as read. The markers are then redrawn. For
        // example, swiping to position 2 zeroes the DJ count and hides tv03.
        mBinding.vpMine.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (position == TAB_ONE) {
                    setSelected(TAB_ONE)
                    Constants.follow_type[FollowType.Industry.type] = 0
                } else if (position == TAB_TWO) {
                    setSelected(TAB_TWO)
                    Constants.follow_type[FollowType.Brands.type] = 0
                } else if (position == TAB_THREE) {
                    setSelected(TAB_THREE)
                    Constants.follow_type[FollowType.DJ.type] = 0
                } else if (position == TAB_FOUR) {
                    setSelected(TAB_FOUR)
                    Constants.follow_type[FollowType.GENRE.type] = 0
                } else if (position == TAB_FIVE) {
                    setSelected(TAB_FIVE)
                    Constants.follow_type[FollowType.SENCE.type] = 0
                }
                handleNewLabel()
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {

            }

            override fun onPageScrollStateChanged(arg0: Int) {

            }
        })
        // Highlights the header for the pager's current item before the adapter is attached. Only
        // indexes 0 to 2 are checked here.
        if (mBinding.vpMine.currentItem == TAB_ONE) {
            setSelected(TAB_ONE)
        } else if (mBinding.vpMine.currentItem == TAB_TWO) {
            setSelected(TAB_TWO)
        } else if (mBinding.vpMine.currentItem == TAB_THREE) {
            setSelected(TAB_THREE)
        }
        // The adapter is attached after initFragment has filled every slot, because getItem
        // asserts that the slot is non-null.
        mBinding.vpMine.adapter = BodyFrgamentAdapter(childFragmentManager)
        mBinding.vpMine.currentItem = TAB_ONE

        // Stores 1 for each of the five types in Constants.follow_type_remove.
        Constants.follow_type_remove[FollowType.Industry.type] = 1
        Constants.follow_type_remove[FollowType.Brands.type] = 1
        Constants.follow_type_remove[FollowType.DJ.type] = 1
        Constants.follow_type_remove[FollowType.GENRE.type] = 1
        Constants.follow_type_remove[FollowType.SENCE.type] = 1
    }

    /**
     * Each child fragment gets its own Bundle with FOLLOW_TYPE set to its *_Type string, and is
     * placed at its tab index so that pager position and header index match.
     */
    private fun initFragment() {
        val bundleSport = Bundle()
        val bundleCar = Bundle()
        val bundleMaterial = Bundle()
        val bundlePass = Bundle()
        val bundleBenefit = Bundle()
        bundleSport.putString(FOLLOW_TYPE, FollowType.Industry_Type.type)
        bundleCar.putString(FOLLOW_TYPE, FollowType.Brands_Type.type)
        bundleMaterial.putString(FOLLOW_TYPE, FollowType.DJ_Type.type)
        bundlePass.putString(FOLLOW_TYPE, FollowType.GENRE_Type.type)
        bundleBenefit.putString(FOLLOW_TYPE, FollowType.SENCE_Type.type)
        fragments[TAB_ONE] = FollowIndustryFragment.newInstance().setArgument(bundleSport)
        fragments[TAB_TWO] = FollowBrandsFragment.newInstance().setArgument(bundleCar)
        fragments[TAB_THREE] = FollowDJFragment.newInstance().setArgument(bundleMaterial)
        fragments[TAB_FOUR] = FollowGenreFragment.newInstance().setArgument(bundlePass)
        fragments[TAB_FIVE] = FollowSenceFragment.newInstance().setArgument(bundleBenefit)

        // Highlights the first header, matching the pager's initial page 0.
        setSelected(TAB_ONE)
    }


    /**
     * Fetches the per-type update counts through UserAccess.getSubscribeUpdate. The results arrive
     * in the subscriber's callbacks, which rewrite the shared map and then refresh the markers.
     */
    private fun initData() {
        val subscriber = object : ApiSubscribe<ArrayList<UserFollowUpnumBean>>() {
            override fun onNext(list: ArrayList<UserFollowUpnumBean>) {
                super.onNext(list)
                // The map is cleared first so that types missing from the response do not keep
                // counts from an earlier load.
                Constants.follow_type.clear()
                list.forEach {
                    if (it.upnum > 0) {
                        // One HasNewFollowMsg is posted for every type with a positive count,
                        // carrying that count. Types with zero or negative counts post nothing
                        // here.
                        EventBus.getDefault().post(HasNewFollowMsg().putData(it.upnum))
                    }
                    Constants.follow_type[it.type] = it.upnum
                }
                // The tab currently shown counts as read
                when (mBinding.vpMine.currentItem) {
                    0 -> {
                        Constants.follow_type[FollowType.Industry.type] = 0
                    }
                    1 -> {
                        Constants.follow_type[FollowType.Brands.type] = 0
                    }
                    2 -> {
                        Constants.follow_type[FollowType.DJ.type] = 0
                    }
                    3 -> {
                        Constants.follow_type[FollowType.GENRE.type] = 0
                    }
                    4 -> {
                        Constants.follow_type[FollowType.SENCE.type] = 0
                    }
                }
                handleNewLabel()
            }

            override fun onError(e: Throwable) {
                // Passes the endpoint path to the base error handler, then redraws the markers
                // from whatever the map already holds.
                super.onError(e, "/client/User/getSubscribeUpdate", false)
                handleNewLabel()
            }
        }
        UserAccess.getSubscribeUpdate().subscribe(subscriber)
    }

    // Shows the "new" marker on each tab with updates; with none left, resets the global marker
    private fun handleNewLabel() {
        // clear stays true only when none of the five counts is above 0. For example, with brands
        // 3 and the rest 0, only tv02 becomes visible and no message is posted. Each count is read
        // from the map with an Int cast.
        var clear = true
        mBinding.tv01.visibility = View.INVISIBLE
        mBinding.tv02.visibility = View.INVISIBLE
        mBinding.tv03.visibility = View.INVISIBLE
        mBinding.tv04.visibility = View.INVISIBLE
        mBinding.tv05.visibility = View.INVISIBLE
        val industry = Constants.follow_type[FollowType.Industry.type] as Int
        val brands = Constants.follow_type[FollowType.Brands.type] as Int
        val dj = Constants.follow_type[FollowType.DJ.type] as Int
        val genre = Constants.follow_type[FollowType.GENRE.type] as Int
        val sence = Constants.follow_type[FollowType.SENCE.type] as Int
        if (industry > 0) {
            mBinding.tv01.visibility = View.VISIBLE
            clear = false
        }
        if (brands > 0) {
            mBinding.tv02.visibility = View.VISIBLE
            clear = false
        }
        if (dj > 0) {
            mBinding.tv03.visibility = View.VISIBLE
            clear = false
        }
        if (genre > 0) {
            mBinding.tv04.visibility = View.VISIBLE
            clear = false
        }
        if (sence > 0) {
            mBinding.tv05.visibility = View.VISIBLE
            clear = false
        }
        // With no positive count left, HasNewFollowMsg carrying 0 is posted, which tells other
        // listeners that no follow updates remain.
        if (clear) {
            EventBus.getDefault().post(HasNewFollowMsg().putData(0))
            mBinding.tv01.visibility = View.INVISIBLE
            mBinding.tv02.visibility = View.INVISIBLE
            mBinding.tv03.visibility = View.INVISIBLE
            mBinding.tv04.visibility = View.INVISIBLE
            mBinding.tv05.visibility = View.INVISIBLE
        }
    }

    /**
     * All five headers are deselected first, so at most one is ever selected. A value outside 0 to
     * 4 leaves none selected.
     */
    private fun setSelected(brands: Int) {
        mBinding.ll01.isSelected = false
        mBinding.ll02.isSelected = false
        mBinding.ll03.isSelected = false
        mBinding.ll04.isSelected = false
        mBinding.ll05.isSelected = false
        when (brands) {
            TAB_ONE -> {
                mBinding.ll01.isSelected = true
            }
            TAB_TWO -> {
                mBinding.ll02.isSelected = true
            }
            TAB_THREE -> {
                mBinding.ll03.isSelected = true
            }
            TAB_FOUR -> {
                mBinding.ll04.isSelected = true
            }
            TAB_FIVE -> {
                mBinding.ll05.isSelected = true
            }
        }
    }

    /**
     * A header click highlights that header and moves the pager to its page. When the page
     * actually changes, the pager listener then zeroes that type's count.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.ll_01 -> {
                setSelected(TAB_ONE)
                mBinding.vpMine.currentItem = TAB_ONE
            }
            R.id.ll_02 -> {
                setSelected(TAB_TWO)
                mBinding.vpMine.currentItem = TAB_TWO
            }
            R.id.ll_03 -> {
                setSelected(TAB_THREE)
                mBinding.vpMine.currentItem = TAB_THREE
            }
            R.id.ll_04 -> {
                setSelected(TAB_FOUR)
                mBinding.vpMine.currentItem = TAB_FOUR
            }
            R.id.ll_05 -> {
                setSelected(TAB_FIVE)
                mBinding.vpMine.currentItem = TAB_FIVE
            }
        }
    }


    /**
     * Serves pages straight from the prebuilt fragments array, so the pager always shows the same
     * five instances in tab order.
     */
    inner class BodyFrgamentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(arg0: Int): Fragment {
            return fragments[arg0]!!
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    override fun ifShowBottomPlayer(): Boolean = true

    override fun isShowPlanPopWindowPlayer(): Boolean = true
}
