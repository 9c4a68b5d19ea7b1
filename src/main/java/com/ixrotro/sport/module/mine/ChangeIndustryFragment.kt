/*
 * Shows the scenario list returned by UserAccess.getAllScenarios(1) and lets the user subscribe to
 * one entry. onCreateView sets up the title bar, an empty-state layout and the adapter, and
 * onLazyInitView starts the first load. A successful load replaces the adapter's list; a failed
 * load while offline shows a no-network view whose refresh control leads back to loadData through
 * onClick. Tapping an item opens a confirmation dialog, and confirming calls bindIndustry, which
 * saves the scene id and then calls reNewUserInfo; that call stores the fresh user, posts
 * UserUpdateSceneEvent and pops this fragment.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentChangedIndustryListBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.UserUpdateSceneEvent
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.widget.LavaDialog
import com.ralnozo.core.bean.app.AllScenarios
import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.constant.type.DownProgramType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.DownProgramInfoDaoUtil
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.DongDongSpUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus

/**
 * 描述 : 场景订阅
 */
class ChangeIndustryFragment: BaseHomeTabFragment(), ChangeIndustryAdapter.OnItemChildClickListener {
	private lateinit var mBinding: FragmentChangedIndustryListBinding
	private lateinit var mChangeIndustryAdapter: ChangeIndustryAdapter
	/**
	 * Empty-state layout, built once and given to the adapter as its empty view only by
	 * showErrorUI.
	 */
	private lateinit var mEmptyBinding: LayoutEmptyHomeBinding
	/**
	 * The title bar's display is set to this object, so the title and flag writes below go through
	 * the bar into it.
	 */
	private lateinit var mDisplay: TitleBarDisplay

	companion object {
		/**
		 * Takes no arguments; all of the fragment's state is set up in onCreateView and
		 * onLazyInitView.
		 */
		@JvmStatic fun newInstance(): ChangeIndustryFragment {
			return ChangeIndustryFragment()
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_changed_industry_list, container, false)
		// Inflated with a null parent because the adapter attaches this view itself once it
		// becomes the empty view.
		mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false)
		mEmptyBinding.setFragment(this)

		mDisplay = TitleBarDisplay()
		if (mBinding.titleBar != null) {
			mBinding.titleBar?.setDisplay(mDisplay)
			mBinding.titleBar?.tvSave?.tag = false
			mBinding.titleBar?.display?.title = "场景订阅"
			mBinding.titleBar?.display?.isShowTvTitle = true
			mBinding.titleBar?.display?.isShowPlayBack = true
			mBinding.titleBar?.display?.isHideLine = true
			initTitleBarListener(mBinding.titleBar)
		}

		mBinding.rvList.isNestedScrollingEnabled = false
		mBinding.rvList.layoutManager = LinearLayoutManager(context)
		// Starts with null data; rows arrive only through setNewData in onLoadDataResultSuc.
		mChangeIndustryAdapter = ChangeIndustryAdapter(R.layout.item_change_industry_list, null)
		// Child clicks inside a row come back to onBindIndustry.
		mChangeIndustryAdapter.mOnItemChildClickListener = this
		mBinding.rvList.isNestedScrollingEnabled = false
		mBinding.rvList.adapter = mChangeIndustryAdapter
		return mBinding.root
	}

	/**
	 * The first load runs here, not in onCreateView, so no request is sent until this callback
	 * fires.
	 */
	override fun onLazyInitView(savedInstanceState: Bundle?) {
		super.onLazyInitView(savedInstanceState)
		showProgreessDialog()
		loadData()
	}

	fun loadData() {
		showProgreessDialog()
		// Every call sends a new request: success replaces the whole list, and failure changes the
		// screen only when the device is offline.
		UserAccess.getAllScenarios(1).subscribe(object : ApiSubscribe<ArrayList<AllScenarios>>() {
			override fun onError(e: Throwable) {
				super.onError(e, "/AchieveContent/getIndustry2", false)
				dismissProgressDialog()
				showErrorUI()
			}

			override fun onNext(industryBeanList: ArrayList<AllScenarios>) {
				super.onNext(industryBeanList)
				dismissProgressDialog()
				onLoadDataResultSuc(industryBeanList)
			}
		})
	}

	/**
	 * With a network connection, a failed load leaves the current list and empty view as they
	 * were.
	 */
	private fun showErrorUI() {
		if (!NetWorkUtils.isConnected()) {
			mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
			mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str)
			mEmptyBinding.tvRefresh.visibility = View.VISIBLE
			mChangeIndustryAdapter.emptyView = mEmptyBinding.root
			mChangeIndustryAdapter.notifyDataSetChanged()
		}
	}

	private fun onLoadDataResultSuc(industryBeanList: ArrayList<AllScenarios>) {
		mChangeIndustryAdapter.setNewData(industryBeanList)
		mChangeIndustryAdapter.notifyDataSetChanged()
	}

	/**
	 * The cancel button does nothing; confirming passes the item's subscriber_type and its
	 * channel_id, turned into a string, to bindIndustry.
	 */
	override fun onBindIndustry(bean: AllScenarios.ListBean) {
		LavaDialog.getInstance().setActivity(_mActivity)
				.setTitle("场景订阅")
				.setMessage("确定要订阅此场景吗？")
				.setCancelText("取消")
				.setOkText("确定")
				.setNegativeButton { _, _ -> }
				.setPositiveButton { _, _ -> bindIndustry(bean.subscriber_type, bean.channel_id.toString()) }
				.show()
	}

	fun bindIndustry(type: String, mListBeanId: String) {
		// An empty id returns before any dialog is shown or any request is sent.
		if (TextUtils.isEmpty(mListBeanId)) {
			return
		}
		showProgreessDialog()
		UserAccess.bindScenarios(type, mListBeanId).subscribe(object : ApiSubscribe<String>() {
			override fun onNext(o: String) {
				super.onNext(o)
				// The chosen scene id is saved before the user refresh. The progress dialog shown
				// above is dismissed when this request fails or when reNewUserInfo's request ends.
				DongDongSpUtils.getInstance().putString("currentSceneId", mListBeanId)
				reNewUserInfo(mListBeanId)
				ToastUtils.getInstance().showShortToast("订阅成功", ToastType.Success)
			}

			override fun onError(e: Throwable) {
				super.onError(e)
				dismissProgressDialog()
			}
		})
	}

	/**
	 * Deletes every download record of Industry type saved under the current user's industry; the
	 * !! throws if no user is stored.
	 */
	private fun clearUserIndustryData() {
		val industry = UserInfoUtil.getUser()!!.getIndustry()
		val programInfoList = DownProgramInfoDaoUtil.getInstance().queryList_MID_type(industry, DownProgramType.Industry.type)
		for (programInfo in programInfoList) {
			DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(industry, programInfo.getProgram_id(), DownProgramType.Industry.type)
		}
	}

	/**
	 * Refreshes the stored user after a subscription; when no token is stored, no request is sent.
	 */
	fun reNewUserInfo(id: String) {
		if (!TextUtils.isEmpty(UserInfoUtil.getUserToken())) {
			UserAccess.getUserInfo().subscribe(object : ApiSubscribe<LoginUserBean>() {
				override fun onError(e: Throwable) {
					super.onError(e, "/web/Security/getNewCUserInfo", false)
					dismissProgressDialog()
				}

				override fun onNext(loginModel: LoginUserBean) {
					super.onNext(loginModel)
					dismissProgressDialog()
					// The new user is stored before the event is posted, so subscribers that read
					// UserInfoUtil get the updated scene; pop then closes this screen.
					UserInfoUtil.setUser(loginModel)
					LavaApplication.currentActionIsCollRefush = true
					EventBus.getDefault().post(UserUpdateSceneEvent())
					pop()
				}
			})
		}
	}

    // ========================== listener =================================================

	override fun onClick(v: View?) {
		super.onClick(v)
		// Only the refresh view is handled: offline, it shows a toast and does not reload.
		when (v?.id) {
			R.id.tv_refresh -> {
				if (!NetWorkUtils.isConnected()) {
					ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
					return
				}
				loadData()
			}
		}
	}
}
