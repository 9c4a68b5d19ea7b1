/*
 * Shows the signed-in user's account data, taken from UserInfoUtil and bound into the layout, and
 * opens the editing screens for name, shop name, address, phone, password, user type and industry.
 * EventBus messages then refresh single fields after those screens save. The avatar flow runs as a
 * chain: a permission check, then a bottom dialog, then the camera (request 100) or gallery (101),
 * then ClipImageActivity (102), then a base64 upload, then editAccountInfo, and finally a local
 * user update plus a UserInfoChangeMsg broadcast. tempFile is shared between gotoCamera and the
 * camera result, and it survives recreation through the saved instance state.
 */
package com.ixrotro.sport.module.mine

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentAccoutInfoBinding
import com.ixrotro.sport.message.SwitchIndustryMsg
import com.ixrotro.sport.message.user.UserAddressUpdateMsg
import com.ixrotro.sport.message.user.UserMobileUpdateMsg
import com.ixrotro.sport.message.user.UserSnameUpdateMsg
import com.ixrotro.sport.message.user.UserUnameUpdateMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.widget.LavaDialog
import com.ralnozo.core.bean.user.UploadImageBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.dialog.IDialog
import com.ralnozo.core.dialog.SYDialog
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.message.UserInfoChangeMsg
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.photocrop.ClipImageActivity
import com.ralnozo.core.utils.FileUtils
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

import rx.Subscriber

/**
 * PermissionsDispatcher generates showCameraWithPermissionCheck and the two-argument
 * onRequestPermissionsResult used below from the annotated methods of this class.
 */
@RuntimePermissions
class AccountInfoFragment : BaseHomeTabFragment() {

    /**
     * Set by gotoCamera or restored in onCreateView, and read when the camera result arrives;
     * reading it before either of those throws UninitializedPropertyAccessException.
     */
    private lateinit var tempFile: File
    lateinit var mBinding: FragmentAccoutInfoBinding
    /**
     * Sent to ClipImageActivity as the "type" extra; no code here reassigns it, so it stays 1.
     */
    private var type = 1

    /**
     * Used both as the request key sent to editAccountInfo and to read the URL back out of the
     * same map on success.
     */
    val picsrc_key: String = "picsrc"
    private lateinit var mDisplay: TitleBarDisplay



    companion object {
        /**
         * Used with ActivityCompat.requestPermissions on the host activity, so the answer reaches
         * the activity's callback rather than this fragment's onRequestPermissionsResult.
         */
        const val READ_EXTERNAL_STORAGE_REQUEST_CODE = 103
        const val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104

        @JvmStatic
        fun newInstance(): AccountInfoFragment {
            var fragment= AccountInfoFragment()
            return fragment
        }
    }






    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Restored first so that a camera result delivered after the fragment was recreated can
        // still find the photo path.
        savedInstanceState?.getString("tempFile")?.let { tempFile = File(it) }
        mBinding=DataBindingUtil.inflate(inflater,R.layout.fragment_accout_info,container,false)
        mBinding.user=UserInfoUtil.getUser()

        mDisplay= TitleBarDisplay()
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.display=mDisplay
            mBinding.titleBar?.tvSave?.tag=false

            mBinding.titleBar?.display?.title="账户信息"

            mBinding.titleBar?.display?.isShowTvTitle=true

            mBinding.titleBar?.display?.isShowPlayBack=true
            mBinding.titleBar?.display?.isHideLine=true


            this.initTitleBarListener(mBinding.titleBar)
        }
        mBinding.user=UserInfoUtil.getUser()

        var shopBean=UserInfoUtil.getShopBean()
        var userBean=UserInfoUtil.getUser()
        if (userBean!=null) {
            TextUtils.isEmpty(userBean.pmid)
        }

        // Must run after inflation, because every listener attaches to a view of mBinding.
        initListener()
        return mBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because tempFile exists only once gotoCamera has run or a path was restored.
        if (this::tempFile.isInitialized) outState.putString("tempFile", tempFile.path)
    }

    private fun initListener() {
        mBinding.unameSet.setOnClickListener {
            // The editor receives the currently displayed name, trimmed, as its starting value.
            start(SetUnameEditFragment.newInstance(mBinding.tvAccountInfoName.text.toString().trim()))
        }
        mBinding.shopNameSet.setOnClickListener {
            start(SetEditFragment.newInstance(mBinding.shopNameTv.text.toString().trim()))
        }

        mBinding.rlUserType.setOnClickListener {
            start(UserTypeInfoFragment.newInstance())
        }

        mBinding.civMask.setOnClickListener { showCameraWithPermissionCheck() }

        mBinding.industrySet.setOnClickListener {
             // Normal sub-users cannot change industry, so the click is ignored for them.
             if (UserInfoUtil.isNormalSuser()){
                return@setOnClickListener
            }
            start(ChangeIndustryFragment.newInstance())
        }
        mBinding.addressSet.setOnClickListener {
            // The address parts are joined with "&". For example, province A, city B, district C
            // and address D give "A&B&C&D". A null part is appended as the text "null".
            val addr = StringBuilder()
                    .append(UserInfoUtil.getUser()!!.province).append("&")
                    .append(UserInfoUtil.getUser()!!.city).append("&")
                    .append(UserInfoUtil.getUser()!!.district).append("&")
                    .append(UserInfoUtil.getUser()!!.address)
                    .toString()
            val bundle = Bundle()
            // Only when all four parts are empty strings does the result equal "&&&"; that case
            // sends an empty address instead.
            bundle.putString(SetAddressFragment.ADDRESS, if (addr == "&&&") "" else addr)

            start(SetAddressFragment.newInstance().setArgument(bundle))

        }
        //设置绑定手机
        mBinding.phoneSet.setOnClickListener {
         // Users for whom isCanSetPwd is true start the no-password phone flow at its first step;
         // all others get SetPhoneFragment.
         if(UserInfoUtil.getUser().isCanSetPwd)
         {
             val bundle = Bundle()
             bundle.putBoolean(SetPhoneNoPwdFragment.ISFIRSTSTEP, true)
             start(SetPhoneNoPwdFragment.newInstance().setArgument(bundle))

         }else{
             start(SetPhoneFragment.newInstance())

          }
        }
        mBinding.setPwdLayout.setOnClickListener {
            start(SetPwdFragment())
        }


    }


    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        if (UserInfoUtil.getUser() != null) {
            if (UserInfoUtil.getUser()!!.picsrc != null && !UserInfoUtil.getUser()!!.picsrc.isBlank()) {

                // The image URL is picsrc + "!d" + width + "x" + height, with both sizes taken
                // from R.dimen.dp_96 in pixels. If that resolves to 288, the suffix is
                // "!d288x288". user_p serves as both the placeholder and the error image.
                ImageLoader.loadImageWithView(activity, UserInfoUtil.getUser()?.picsrc + "!d" + activity?.resources?.getDimensionPixelSize(R.dimen.dp_96) + "x" + activity?.resources?.getDimensionPixelSize(R.dimen.dp_96),
                        mBinding.userCoverIv, R.drawable.user_p, R.drawable.user_p)

            }
        }

        if (UserInfoUtil.isBrandsUser()) {
            mBinding.tvIndustryTitle.text = "品牌"
        }
        if (UserInfoUtil.isSuser()) {
            mBinding.tvMainuser.text = "子账户"
        }

        // The same check is repeated in the uname update handler, so the entry disappears as soon
        // as a rename uses up the permission.
        if (!UserInfoUtil.getUser().isCanModifyUname()) {
            mBinding.unameSet.visibility = View.GONE
        }

    }


    /**
     * 修改店铺名字回调
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetSnameEvent(msg: UserSnameUpdateMsg) {
        // The message carries no data the handler reads; it only signals that the stored user
        // changed, and the text is re-read from UserInfoUtil.
        mBinding.shopNameTv.text = UserInfoUtil.getUser().sname
    }


    /**
     * 修改用户名回调
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetSnameEvent(msg: UserUnameUpdateMsg) {
        val user = UserInfoUtil.getUser()
        // When the user is null or the uname is empty, the previous text is left in place.
        if (user != null && !TextUtils.isEmpty(user.uname)) {
            mBinding.tvAccountInfoName.text = user.uname
            if (!user.isCanModifyUname()) {
                mBinding.unameSet.visibility = View.GONE
            }
        }
    }

    /**
     * 修改收货地址回调
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetAddressEvent(msg: UserAddressUpdateMsg) {
        mBinding.addressTv.text = UserInfoUtil.getUser().formatAddress()

    }

    /**
     * 修改手机回调
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetPhoneEvent(msg: UserMobileUpdateMsg) {
        mBinding.phoneTv.text = UserInfoUtil.getUser().onSetPhoneNumber()
    }


    /**
     * 打开图库
     */
    fun gotoPhoto() {
        LogUtils.d("xxx", "*****************打开图库********************")
        // The result comes back as request 101, carrying the picked image's URI in the intent
        // data.
        var intent = Intent(Intent.ACTION_PICK, null)
        // The picker is asked for any image type.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, 101)
    }

    /**
     * 打开相机
     */
    fun gotoCamera() {

        LogUtils.d("xxx", "*****************打开相机********************")
        //存放照片的文件夹
        var fileDir = FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/")
        // The file name is the current time in milliseconds plus ".png", which keeps successive
        // captures from overwriting each other.
        var tempName = System.currentTimeMillis().toString() + ".png"

        //照片的命名，目标文件夹下，以 当前毫秒时间戳.png 的形式命名
        //传递路径
        tempFile = File(fileDir, tempName)
        //照片信息
        var intent2 = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //判断版本，7.0以上使用FileProvider替换Uri.fromFile
        if (Build.VERSION.SDK_INT >= 24) {
            // Lets the camera app write through the content URI it is handed.
            intent2.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            var photoUri: Uri = FileProvider.getUriForFile(_mActivity, "com.ixrotro.sport.fileProvider", tempFile);
            intent2.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            //照片的详细信息
            intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile))
        }
        //设置启动的程序
        startActivityForResult(intent2, 100)
    }

    /**
     * Each step of the avatar chain lands here, identified by its request code. Any exception in
     * the chain is only logged, for example an unset tempFile or a failed path lookup.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        try {

            when (requestCode) {
                100 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // The camera writes to the EXTRA_OUTPUT file and returns no data URI. The
                        // path is therefore rebuilt from tempFile, which gotoCamera set earlier
                        // and the saved instance state keeps across a recreation.
                        gotoClipActivity(Uri.fromFile(tempFile))
                    }
                }

                101 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // A null URI, such as one from a picker that returned no data, is dropped
                        // inside gotoClipActivity.
                        gotoClipActivity(intent?.data)
                    }
                }
                102 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // When offline, the clipped image is neither previewed nor uploaded.
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                            return
                        }
                        if (intent?.data == null) {
                            return
                        }

                        // The cropped image's content URI is turned into a file path, so that the
                        // same file can be decoded for the preview and read for the upload.
                        val uploadPath = FileUtils.getRealFilePathFromUri(LavaApplication.getContext(), intent.data)
                        val bitmap = BitmapFactory.decodeFile(uploadPath)

                        if (type == 1) {
                            // The local bitmap is shown immediately as a preview; if the upload
                            // fails, onError reloads the stored avatar.
                            mBinding.userCoverIv.setImageBitmap(bitmap)
                        } else {
                            mBinding.userCoverIv.setImageBitmap(bitmap)
                        }

                        upLoadFile(uploadPath)
                    }


                }


            }

        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }



    /**
     * The image is sent inline as a base64 data URI. Success continues in fixUserHeadIcon, which
     * saves the returned URL on the account.
     */
    fun  upLoadFile(uploadPath:String) {
        val f = File(uploadPath)

        // A missing or zero-length file ends the flow silently, leaving the preview in place.
        if (!f.exists() || f.length() <= 0) {
            return
        }

        // The header always declares PNG, whatever format the cropped file has.
        val sHeader = "data:image/png;base64,"
        val base64String = FileUtils.fileToBase64(f)
        UserAccess.uploadImg(sHeader + base64String)
                .subscribe(object : Subscriber<UploadImageBean>() {
                    override fun onCompleted() {
                        LogUtils.e("onCompleted")
                    }

                    override fun onError(e: Throwable) {
                        LogUtils.e(e.message)
                        ToastUtils.getInstance().showShortToast("头像上传失败", ToastType.Warn)
                        // The fragment may have been removed while the request was in flight;
                        // without this check, the reload would touch a detached activity.
                        if (isAdded) {
                            ImageLoader.loadImageWithView(activity, UserInfoUtil.getUser()?.picsrc + "!d" + activity?.resources?.getDimensionPixelSize(R.dimen.dp_96) + "x" + activity?.resources?.getDimensionPixelSize(R.dimen.dp_96),
                                    mBinding.userCoverIv, R.drawable.user_p, R.drawable.user_p)
                        }
                    }

                    override fun onNext(upLoadImageBean: UploadImageBean) {
                        LogUtils.e("onNext")

                        fixUserHeadIcon(upLoadImageBean)
                    }

                })
    }


    /**
     * Saves the uploaded image's URL as the account's picsrc on the server. Only after the server
     * accepts it is the cached user updated and persisted.
     */
    private fun fixUserHeadIcon(upLoadImageBean: UploadImageBean) {
        val argMap = ArrayMap<String,String>()
        argMap.put(picsrc_key,upLoadImageBean.pic_url)

     UserAccess.editAccountInfo(argMap)
                .subscribe(object : ApiSubscribe<String>() {
                    override fun onNext(result: String?) {
                        super.onNext(result)
                        LogUtils.e("onNext")
                        //刷新本地User的数据
                        var user = UserInfoUtil.getUser()
                        user!!.picsrc = argMap.get(picsrc_key)
                        UserInfoUtil.setUser(user)
                        // Broadcasts the change so that other screens showing the avatar can
                        // refresh from the updated user.
                        EventBus.getDefault().post(UserInfoChangeMsg(UserInfoChangeMsg.UPDATE_IMAGE))

                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e,"/client/Merchant/editAccountInfo",true)
                        LogUtils.e("onNext")
                    }

                })


    }

    /**
     * 跳转到裁剪界面
     * @param uri Uri
     */
    fun gotoClipActivity(uri: Uri?) {
        // A null URI ends the chain without starting the crop screen.
        if (uri == null) {
            return
        }
        var intent = Intent()
        intent.setClass(_mActivity, ClipImageActivity::class.java)
        intent.putExtra("type", type)
        intent.data = uri
        // The crop result comes back as request 102 and carries the cropped file's URI.
        startActivityForResult(intent, 102)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands off to the generated dispatcher. That dispatcher calls showCamera once all three
        // permissions are granted, and otherwise onCameraDenied or onCameraNeverAskAgain.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Reached only through showCameraWithPermissionCheck, so camera and both storage permissions
     * are held before the chooser opens.
     */
    @NeedsPermission(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showCamera() {
        SYDialog.Builder(_mActivity).apply {
            setDialogView(R.layout.layout_popupwindow)
            setWindowBackgroundP(0.5f)
            setAnimStyle(R.style.AnimUp)
            // 设置动画.
            setCancelableOutSide(true)
            // 点击外部消失.(默认true)
            setCancelableOutSide(true)
            // 点击外部消失.(默认true)
            setBuildChildListener(object : IDialog.OnBuildListener {
                // 监听Window创建成功后,并返回创建的view,和dialog;
                override fun onBuildChildView(dialog: IDialog, view: View, layoutRes: Int) {
                    // The three buttons come from layout_popupwindow; if any ID is missing there,
                    // a null pointer error follows when its listener is set.
                    var id_cancel_dialog = view.findViewById<Button>(R.id.btn_cancel_dialog);
                    var id_camera = view.findViewById<Button>(R.id.btn_camera);
                    var id_photo = view.findViewById<Button>(R.id.btn_photo);


                    id_camera.setOnClickListener {
                        // Starts the capture before closing the chooser; the result returns to
                        // onActivityResult as request 100.
                        gotoCamera()
                        dialog.dismiss()
                    }

                    id_photo.setOnClickListener {
                        // The gallery button runs its own read-storage check instead of relying on
                        // the dispatcher.
                        val permission = ContextCompat.checkSelfPermission(_mActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE) // 权限检查
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(_mActivity, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), READ_EXTERNAL_STORAGE_REQUEST_CODE)
                        } else {
                            gotoPhoto()
                        }

                        dialog.dismiss()
                    }


                    id_cancel_dialog.setOnClickListener {
                        dialog.dismiss()
                    }

                }
            })
            setScreenWidthP(1.0f)
            setGravity(Gravity.BOTTOM)
            show()

        }
    }

    @OnShowRationale(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleForCamera(request: PermissionRequest) {
        // The request proceeds right away without showing any explanation, so the system prompt
        // simply appears again.
        request.proceed()
    }

    @OnPermissionDenied(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onCameraDenied() {
        ToastUtils.getInstance().showShortToast("您拒绝允许使用相机权限", ToastType.Warn)
    }

    @OnNeverAskAgain(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onCameraNeverAskAgain() {
        // Shown after the user selects "don't ask again", when the system will no longer show the
        // prompt. The positive button opens this app's system settings page so the permission can
        // be granted there, and the negative button does nothing.
        LavaDialog.getInstance()
                .setActivity(_mActivity)
                .setTitle("提醒")
                .setMessage("当前状态无法继续使用，请尝试以下方案解决：\n未开启拍摄权限：在设置应用权限中，允许使用摄像头")
                .setCancelText("取消")
                .setOkText("设置权限")
                .setNotCancel()
                .setNegativeButton(DialogInterface.OnClickListener { dialog, which ->

                })
                .setPositiveButton(DialogInterface.OnClickListener { dialog, which ->

                    if (isAdded()) {
                        // isAdded guards against the dialog outliving the fragment, which would
                        // leave _mActivity unusable.
                        val intent = Intent()
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        val uri = Uri.fromParts("package", LavaApplication.getContext().getPackageName(), null)
                        intent.data = uri
                        _mActivity.startActivity(intent)
                    }
                })
                .show()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleIndustryMsg(event: SwitchIndustryMsg) {
        // The message can arrive before onCreateView has created the binding. When the user or
        // industry_name is null, the text is set to an empty string.
        if (this::mBinding.isInitialized) {
            mBinding.industryNameTv.text = UserInfoUtil.getUser()?.industry_name?:""
        }
    }

    override fun ifShowBottomPlayer(): Boolean {
        return  false
    }

}
