/*
 * Lets the user change their address as province, city, district plus a detailed line, then saves
 * it to the server and to the locally cached user. On creation it reads an optional "&"-joined
 * address from the arguments and asks for coarse location permission. However the permission
 * request ends, startLocation runs, but it only queries AMap when no address was passed in, and
 * the one-shot result prefills the fields. The region picker and the location listener both write
 * the same three selection fields, which the submit handler validates and sends. After a
 * successful save it updates the cached user, posts UserAddressUpdateMsg and pops back.
 */
package com.ixrotro.sport.module.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentAddressEditBinding
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.message.user.UserAddressUpdateMsg
import com.ixrotro.sport.widget.dialog.AddressPickTask
import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.KeyboardUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class SetAddressFragment : BaseHomeTabFragment() {

    override fun ifShowBottomPlayer(): Boolean {
        return false
    }

    /**
     * Raw argument value in the form province&city&district&detail; null or empty means the screen
     * starts from a location lookup instead.
     */
    var addr: String? = null
    /**
     * Together with the next two fields, holds the current region choice; the picker, the location
     * result and the argument parsing all write these, and submit requires all three to be
     * non-empty.
     */
    var province_selcet: String?=null
    var city_selcet:String?=null
    var contry_selcet: String?=null
    private lateinit var mDisplay: TitleBarDisplay
    lateinit var mLocationClient: AMapLocationClient
    lateinit var mLocationOption : AMapLocationClientOption
    companion object {
        /**
         * Argument key under which callers pass the "&"-joined address string read in onCreate.
         */
        val ADDRESS="address"
        @JvmStatic
        fun newInstance(): SetAddressFragment = SetAddressFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            addr = arguments?.getString(ADDRESS)
        }
        // The PermissionsDispatcher-generated helper calls needsPermission at once if the
        // permission is already granted; otherwise it requests it and routes the outcome to the
        // annotated methods below.
        needsPermissionWithPermissionCheck()
    }
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun needsPermission() {
        startLocation()
    }
    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the generated two-argument helper, which dispatches to
        // needsPermission, onPermissionDenied or onNeverAskAgin; without it the request would
        // never finish.
        onRequestPermissionsResult(requestCode, grantResults)

    }
    /**
     * 再次询问权限，进行提示
     */
    @OnShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onShowRationale(request: PermissionRequest) {
        // Proceeds straight away without showing any explanation, so the system prompt appears
        // again.
        request.proceed()
    }
    /**
     * 第一次被用户拒绝的回调
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onPermissionDenied() {
        // Location is still attempted without the permission; if startLocation opened the progress
        // dialog, it is closed right away so no spinner waits on a result.
        startLocation()
        dismissProgressDialog()
    }
    /**
     * 第二次被用户拒绝的回调
     */
    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onNeverAskAgin() {
        startLocation()
        dismissProgressDialog()
    }
    private lateinit var mBinding: FragmentAddressEditBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_edit, container, false)
        mDisplay = TitleBarDisplay()

        // Builds the title bar's display object and binds it before setting its fields, since the
        // title and flags are written through the bar's display.
        mBinding.titleBar?.let {
            mDisplay.also { dis ->
                mBinding.titleBar?.setDisplay(dis)

            }
            mBinding.titleBar?.tvSave?.setTag(false)
            mBinding.titleBar?.display?.title = "更改地址"
            mBinding.titleBar?.display?.showTvTitle = true
            mBinding.titleBar?.display?.showPlayBack = true
            mBinding.titleBar?.display?.hideLine=true
            initTitleBarListener(mBinding.titleBar)

        }

        if (!StringUtils.isEmpty(addr)) {
            // The split needs at least four parts; for example "A&B&C&Road 5" gives province A,
            // city B, district C and detail "Road 5".
            val addrs=addr!!.split("&")
            province_selcet=addrs[0]
            city_selcet=addrs[1]
            contry_selcet=addrs[2]
            mBinding.cityTv.text = "${addrs[0]} ${addrs[1]} ${addrs[2]}"
            mBinding.edit.setText(addrs[3])
        }
        mBinding.selectCityAddress.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val task = AddressPickTask(activity)
                task.setHideProvince(false)
                task.setHideCounty(false)
                task.setCallback(object: AddressPickTask.Callback{
                    override fun onAddressPicked(province: Province, city: City, county: County?) {
                         // When the picker gives no county, only a toast with the province and
                         // city names appears and the stored selection stays as it was, so submit
                         // still needs a full choice.
                         if (null == county) {
                            ToastUtils.showLongToast(province.getAreaName() + city.getAreaName())
                        } else {
                             province_selcet=province.getAreaName()
                             city_selcet=city.getAreaName()
                             contry_selcet= county.getAreaName()
                             if (null == mBinding) {
                                 return
                             }
                            mBinding.cityTv.text = "${province_selcet} ${city_selcet} ${contry_selcet}"
                        }
                    }
                    override fun onAddressInitFailed() {
                        ToastUtils.getInstance().showShortToast("数据初始化失败", ToastType.Warn)
                    }
                })
                task.execute()

            }
        })

        mBinding.submitTv.setOnClickListener {
            // Checks run in order: region first, then an empty detail, then its length, then the
            // network, and the first failure shows a toast and stops.
            if (TextUtils.isEmpty(province_selcet)||TextUtils.isEmpty(city_selcet)||TextUtils.isEmpty(contry_selcet)){
                ToastUtils.getInstance().showShortToast("请填写您的省市区信息", ToastType.Warn)
                return@setOnClickListener
            }else{
                if (TextUtils.isEmpty ( mBinding.edit.text)){
                    ToastUtils.getInstance().showShortToast("请填写您的详细地址", ToastType.Warn)
                    return@setOnClickListener
                }
                if (!TextUtils.isEmpty(mBinding.edit.text)){
                    // Allowed length is 5 to 150 characters inclusive: 4 characters is rejected,
                    // while 5 and 150 pass.
                    if ( mBinding.edit.text.length<5){
                        ToastUtils.getInstance().showShortToast("详细地址5到150个字符之间", ToastType.Warn)
                        return@setOnClickListener
                    }else if (mBinding.edit.text.length>150){
                        ToastUtils.getInstance().showShortToast("详细地址5到150个字符之间", ToastType.Warn)
                        return@setOnClickListener
                    }
                }

            }

            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(getString(R.string.network_disconnect), ToastType.NetFailur);
                return@setOnClickListener
            }
            // The server receives the three region names plus the detail text under the keys
            // province, city, district and address.
            val params = HashMap<String, String>()
            params["province"] = province_selcet + ""
            params["city"] = city_selcet + ""
            params["district"] =contry_selcet+ ""
            params["address"] ="${mBinding.edit.text.toString()}"





            UserAccess.editAccountInfo(params).subscribe(object : ApiSubscribe<String>() {
                override fun onNext(it: String?) {
                    super.onNext(it)
                    // The cached user is updated with the same values that were sent; the detail
                    // text is read from the field again when the reply arrives.
                    val userBean: LoginUserBean = UserInfoUtil.getUser()
                    userBean.address = "${mBinding.edit.text.toString ( )}"
                    userBean.province = province_selcet + ""
                    userBean.city = city_selcet
                    userBean.district = contry_selcet
                    UserInfoUtil.setUser(userBean)
                    // Other screens showing the address can listen for this message to refresh
                    // after the cache is written.
                    EventBus.getDefault().post(UserAddressUpdateMsg())
                    ToastUtils.getInstance().showShortToast("修改成功", ToastType.Success)
                    pop()
                }

                override fun onError(e: Throwable?) {
                    // Passes the endpoint path to the base subscriber's error handling before the
                    // failure toast; the screen stays open so the user can retry.
                    super.onError(e, "/client/Merchant/editAccountInfo", true)
                    ToastUtils.getInstance().showShortToast("修改失败", ToastType.Warn)
                }
            })


        }

        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
    }
    override fun onDestroy() {
        // Hides the soft keyboard that may still be open from the detail field.
        if (_mActivity != null)
            KeyboardUtils.hideSoftInput(_mActivity!! as Activity)
        // When an address was supplied, startLocation never creates the client, so reading the
        // lateinit field throws here and the empty catch absorbs it.
        try {
            if (null != mLocationClient){
                mLocationClient?.stopLocation()
                mLocationClient?.onDestroy()
            }

        }catch ( e:Exception){

        }
        if (mBinding != null) {
            mBinding.unbind()
        }
        super.onDestroy()
    }
    fun startLocation(){
        // Locates only when no address came in, so a passed address is never overwritten by the
        // location result.
        if ( StringUtils.isEmpty(addr)){
            // The listener closes this dialog when the result arrives.
            showProgreessDialog()
            mLocationClient = AMapLocationClient(LavaApplication.getContext())
            mLocationClient.setLocationListener(mLocationListener)
            mLocationOption = AMapLocationClientOption()

            // One-shot mode makes the listener receive a single result and then stop.
            mLocationOption.isOnceLocation=true

            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

            mLocationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn


            if (null != mLocationClient) {
                mLocationClient.setLocationOption(mLocationOption)
                // Stops any run in progress before starting, so a repeated call restarts rather
                // than overlapping.
                mLocationClient.stopLocation()
                mLocationClient.startLocation()
            }
    }
    }

    /**
     * Called by the AMap client with the one-shot result; an errorCode of 0 means success.
     */
    var mLocationListener: AMapLocationListener = object : AMapLocationListener{
        override fun onLocationChanged(amapLocation: AMapLocation?) {
            dismissProgressDialog()
            if (amapLocation != null) {
                if (amapLocation.errorCode == 0) {
                    Log.d("AmapError",amapLocation.address)
                    // The located region replaces the selection fields directly, so an unchanged
                    // location result is enough for submit to pass the region check.
                    province_selcet=amapLocation.province
                    city_selcet=amapLocation.city
                    contry_selcet=amapLocation.district
                    if(null==mBinding){
                        return
                    }
                    // When all three names come back empty, placeholder text is shown instead of
                    // blanks, but the empty fields still fail the region check on submit.
                    if (province_selcet!!.length==0&&city_selcet!!.length==0&&contry_selcet!!.length==0){
                        mBinding.cityTv.text = "请选择/请选择/请选择"
                    }else{
                        mBinding.cityTv.text = "${province_selcet!!} ${city_selcet!!} ${contry_selcet!!}"
                    }
                    if (amapLocation.street.length==0){
                        // This is set as a hint rather than as the field's text, so an unedited
                        // field stays empty and fails the detailed address check.
                        mBinding.edit.setText("")
                        mBinding.edit.setHint("请您输入详细的地址（150字以内）")
                    }else{
                        mBinding.edit.setText(amapLocation.street)
                    }
                } else {
                    //定位失败,可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    Log.e("AmapError","location Error, ErrCode:"
                            + amapLocation.errorCode + ", errInfo:"
                            + amapLocation.errorInfo)
                    // On failure the selection fields are left untouched, so the region must be
                    // picked by hand before submit passes.
                    mBinding.cityTv.text = "请选择/请选择/请选择"
                    mBinding.edit.setText("")
                    mBinding.edit.setHint("请您输入详细的地址（150字以内）")
                }
            }
        }
    }
}
