/*
 * Shows the account-type screen: a title bar set up once when the view is created, and labels for
 * the account kind and its sub-account figure filled in later on lazy init. onCreateView builds
 * the binding and onLazyInitView writes into it, so the lazy step relies on the view already
 * existing. Account data comes from UserInfoUtil at lazy-init time, not when the view is created.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentUserTypeInfoBinding
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.UserInfoUtil

class UserTypeInfoFragment : BaseHomeTabFragment() {


  lateinit var mBinding: FragmentUserTypeInfoBinding
  lateinit var mDisplay: TitleBarDisplay

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inflated without a parent and not attached, so the returned root is the view that gets
    // added.
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_type_info, null, false)

    mDisplay = TitleBarDisplay()
    // The title bar binding is nullable, so all header setup and the listener wiring are skipped
    // when it is absent.
    if (mBinding.titleBar != null) {
      mBinding.titleBar?.display = mDisplay
      mBinding.titleBar?.tvSave?.tag = false
      mBinding.titleBar?.display?.title = "账户类型"
      mBinding.titleBar?.display?.isShowTvTitle = true
      mBinding.titleBar?.display?.isShowPlayBack = true
      mBinding.titleBar?.display?.isHideLine = true
      initTitleBarListener(mBinding.titleBar)
    }

    return mBinding.root
  }

  override fun onLazyInitView(savedInstanceState: Bundle?) {
    super.onLazyInitView(savedInstanceState)
    val shopBean=UserInfoUtil.getShopBean()
    val userBean=UserInfoUtil.getUser()
    // An empty or null pmid picks the sub-account count label; with subAccountNumber 3 the text
    // becomes "3 个", and without a shop bean it shows the fixed zero text.
    if(TextUtils.isEmpty(userBean.pmid)){
      if(shopBean!=null) {
        mBinding.tvUserTypeSub.text = "${shopBean.subAccountNumber} 个"
      }else{
        mBinding.tvUserTypeSub.text = " 00个"
      }
    }
    // Runs after the branch above, so for a sub-account user the parent account name overwrites
    // any count written there.
    if (UserInfoUtil.isSuser()) {
      mBinding.tvUserType.text = ResUtils.getStringFromRes(R.string.sub_account)
      mBinding.tvUserTypeAddons.text = "主账户名称"
      val userBean=UserInfoUtil.getUser()
      mBinding.tvUserTypeSub.text =userBean.puname
    }
  }

  companion object {

    @JvmStatic
    fun newInstance(): UserTypeInfoFragment {
      return UserTypeInfoFragment()
    }
  }
}
