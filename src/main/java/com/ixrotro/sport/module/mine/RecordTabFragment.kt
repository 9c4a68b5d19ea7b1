/*
 * Builds the recent-plays screen: a title bar, a tab strip over a ViewPager of five RecordFragment
 * pages (all, phone, web, PC, hardware) and a time label with previous and next arrows.
 * onCreateView inflates the binding, sets up the title bar through one TitleBarDisplay, builds the
 * tab and page lists in matching order and resets the shared RecordTabViewModel.mTime to now
 * before binding the view model. Selecting a page makes that page's RecordFragment load its data.
 * onLazyInitView reads mBinding, so it only works after onCreateView; it prints the stored time
 * and dims the next arrow.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentRecordTabBinding
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BasicTabFragment
import com.ixrotro.sport.module.mine.vm.RecordTabViewModel
import com.ixrotro.sport.widget.TabFunctionTabAdapter
import com.ralnozo.core.bean.app.MineTab
import com.ralnozo.core.utils.TimeUtils

/**
 * 类描述：播放记录
 */
class RecordTabFragment : BasicTabFragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so calling any of them first throws
     * an uninitialized-property error.
     */
    private lateinit var mBinding: FragmentRecordTabBinding
    private lateinit var mDisplay: TitleBarDisplay
    private lateinit var mVm: RecordTabViewModel
    /**
     * The page listener reads this when a page is selected, so it must be assigned before the
     * listener can fire.
     */
    lateinit var tabAdapter: TabFunctionTabAdapter

    /**
     * Each index is passed both to a MineTab and to RecordFragment.newInstance, so a tab and its
     * page carry the same value.
     */
    companion object {
        @JvmStatic
        fun newInstance(): RecordTabFragment {
            return RecordTabFragment()
        }

        /**手机*/
        const val PHONE_INDEX = 1
        /**网站*/
        const val WEB_INDEX = 2
        /**电脑*/
        const val PC_INDEX = 3
        /**硬件*/
        const val HARDWARE_INDEX = 4
        /**所有*/
        const val ALL_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_record_tab, container, false)

        mDisplay = TitleBarDisplay()
        // The title bar setup runs only when the included title bar binding exists; otherwise the
        // screen has no title or listeners.
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.display = mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            mBinding.titleBar?.display?.setTitle("最近播放")
            mBinding.titleBar?.display?.setShowTvTitle(true)
            mBinding.titleBar?.display?.setShowPlayBack(true)
            mBinding.titleBar?.display?.setHideLine(true)
            initTitleBarListener(mBinding.titleBar)
        }

        // 添加数据
        val tabList = arrayListOf(
            MineTab("全部", ALL_INDEX),
            MineTab("手机",PHONE_INDEX),
            MineTab("网站", WEB_INDEX),
            MineTab("电脑", PC_INDEX),
            MineTab("硬件", HARDWARE_INDEX))
        // This list must keep the same order as tabList, because the adapter pairs them by
        // position: position 2 is the web tab and the WEB_INDEX page in both.
        val fragmentList = arrayListOf<Fragment>(
                RecordFragment.newInstance(ALL_INDEX),
                RecordFragment.newInstance(PHONE_INDEX),
                RecordFragment.newInstance(WEB_INDEX),
                RecordFragment.newInstance(PC_INDEX),
                RecordFragment.newInstance(HARDWARE_INDEX)
        )
        // 配置Adapter
        tabAdapter = TabFunctionTabAdapter(childFragmentManager, tabList, fragmentList)
        mBinding.vpContent.adapter = tabAdapter
        // With five pages, a limit of 4 keeps every page alive; from page 0, pages 1 to 4 all lie
        // within four positions.
        mBinding.vpContent.offscreenPageLimit = 4
        // The change listener is set on the tab strip, not directly on the pager, after the strip
        // is linked to the pager.
        mBinding.pstsTab.setViewPager(mBinding.vpContent)
        mBinding.pstsTab.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The cast holds because fragmentList holds only RecordFragment instances; loadData
            // runs again every time a page is selected.
            override fun onPageSelected(position: Int) {
                (tabAdapter.getItem(position) as RecordFragment).loadData()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float,
                    positionOffsetPixels: Int) {

            }
        })
        // The view model gets this fragment as its argument.
        mVm = RecordTabViewModel(this)
        // mTime is read through the class rather than mVm, so it is one value for all instances,
        // reset to now on each onCreateView.
        RecordTabViewModel.mTime = System.currentTimeMillis()
        mBinding.vm = mVm
        return mBinding.root
    }

    /**
     * 时间文本设置
     */
    fun setTimeTv() {
        // Shows whatever time mTime holds when this is called, formatted without the year.
        mBinding.timeTv.text = TimeUtils.formatDateInmmNoYear(RecordTabViewModel.mTime)
    }

    fun setNextUI(isEnable: Boolean) {
        // Only the look changes: 1f is full opacity, 0.5f dims the arrow; click handling is not
        // touched here.
        mBinding.ivNext.alpha = if (isEnable) 1f else 0.5f
    }

    fun setPreviousUI(isEnable: Boolean) {
        mBinding.ivPrevious.alpha = if (isEnable) 1f else 0.5f
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        setTimeTv()
        // The next arrow starts dimmed; the previous arrow keeps its layout alpha.
        setNextUI(false)
    }
}
