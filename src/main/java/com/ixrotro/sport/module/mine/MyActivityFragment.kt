/*
 * Hosts two child pages, EnergyFragment and ScoreFragment, in a ViewPager under a title bar, with
 * two tab views, ll01 and ll02, whose selected state mirrors the current page. onCreateView fills
 * the fragments array before the adapter is attached. Tab clicks, swipes and the initial setup all
 * route through setSelected, so one tab is highlighted at a time. A tv02 marker is shown or hidden
 * by whether a shared-preferences key exists. That check runs on lazy init and again whenever a
 * HasNewScoreMsg event arrives.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentMyActivityBinding
import com.ixrotro.sport.message.HasNewScoreMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.utils.SharedPreferencesUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 能量/积分
 */
class MyActivityFragment : BaseHomeTabFragment() {
    private lateinit var mBinding: FragmentMyActivityBinding
    private lateinit var mDisplay: TitleBarDisplay
    val TAB_ONE = 0
    val TAB_TWO = 1
    /**
     * Slots are indexed by TAB_ONE and TAB_TWO, and the array's size also sets the pager's page
     * count of 2.
     */
    private val fragments = arrayOfNulls<Fragment>(2)

    companion object {
        @JvmStatic
        fun newInstance(): MyActivityFragment {
            return MyActivityFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_activity, container, false)
        mDisplay = TitleBarDisplay()
        // The title bar is an optional nested binding, so its configuration is skipped when the
        // layout has none.
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.display = mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            mBinding.titleBar?.display?.title = "能量/积分"
            mBinding.titleBar?.display?.showTvTitle = true;
            mBinding.titleBar?.display?.showPlayBack = true;
            mBinding.titleBar?.display?.hideLine = true
            initTitleBarListener(mBinding.titleBar)
        }
        // Exposes this fragment to the layout through its fragment variable.
        mBinding.fragment = this
        initView()
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Runs on lazy init rather than in onCreateView; handleMessage refreshes the marker later.
        initHot()
    }

    private fun initHot() {
        // Only the key's presence matters, not its stored value: once key_is_new_score exists the
        // tv02 marker is hidden, and otherwise it stays visible.
        if (SharedPreferencesUtils.getInstance().isContainKey("key_is_new_score")) {
            mBinding.tv02.visibility = View.INVISIBLE
        } else {
            mBinding.tv02.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        initFragment()
        // Keeps the tab highlight in step with swipes; the other listener callbacks are left
        // empty.
        mBinding.vpMine.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    TAB_ONE -> {
                        setSelected(TAB_ONE)
                    }
                    TAB_TWO -> {
                        setSelected(TAB_TWO)
                    }
                }
            }
        })
        when (mBinding.vpMine.currentItem) {
            TAB_ONE -> {
                setSelected(TAB_ONE)
            }
            TAB_TWO -> {
                setSelected(TAB_TWO)
            }
        }
        // The adapter is built on childFragmentManager, so the pages are nested under this
        // fragment rather than the activity.
        val adapter = BodyFrgamentAdapter(childFragmentManager)
        mBinding.vpMine.adapter = adapter
        mBinding.vpMine.currentItem = TAB_ONE
    }

    /**
     * Must run before the adapter is attached, because getItem throws on an empty slot.
     */
    private fun initFragment() {
        fragments[TAB_ONE] = EnergyFragment.newInstance()
        fragments[TAB_TWO] = ScoreFragment.newInstance()
        setSelected(TAB_ONE)
    }

    override fun ifShowBottomPlayer(): Boolean {
        return true
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    /**
     * Clears both tabs before setting one, so selecting 1 leaves ll01 false and ll02 true. A value
     * other than 0 or 1 leaves both unselected.
     */
    private fun setSelected(brands: Int) {
        //一定要两个都设置成false,否则没意义了
        mBinding.ll01.isSelected = false
        mBinding.ll02.isSelected = false
        when (brands) {
            TAB_ONE -> {
                mBinding.ll01.isSelected = true
            }
            TAB_TWO -> {
                mBinding.ll02.isSelected = true
            }
        }
    }

    /**
     * ViewPager 适配器
     */
    inner class BodyFrgamentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Returns the prebuilt instances instead of creating new ones; an unfilled slot raises
         * NullPointerException.
         */
        override fun getItem(arg0: Int): Fragment {
            if (fragments[arg0] == null) {
                throw NullPointerException()
            } else {
                return fragments[arg0]!!
            }
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * A tab click highlights that tab and moves the pager. The resulting page change also fires
     * onPageSelected, which repeats the same selection.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.ll_01 -> {
                //第一个tab
                setSelected(TAB_ONE)
                mBinding.vpMine.currentItem = TAB_ONE
            }
            R.id.ll_02 -> {
                //第二个tab
                setSelected(TAB_TWO)
                mBinding.vpMine.currentItem = TAB_TWO
            }
        }
    }

    /**
     * Runs on the main thread because it touches views; each HasNewScoreMsg re-reads the
     * preference key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: HasNewScoreMsg) {
        initHot()
    }
}
