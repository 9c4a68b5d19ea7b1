/*
 * Runs a camera QR scanner screen. On every resume the camera permission is checked through the
 * dispatcher, which calls back needPermission to start the camera and scanning. The scanner
 * delegate passes each decoded string to handleDecode. A valid result is split into its last path
 * segment and the query after its first five characters, and both go with a web page address to a
 * new WebJsFragment. An invalid result shows a warning toast and restarts scanning. Scanning stops
 * when the fragment stops or is hidden, and resumes two seconds after it is shown again.
 */
package com.ixrotro.sport.qrcode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.databinding.ActivityCapture2Binding;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.ixrotro.sport.widget.LavaDialog;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.net.URI;
import java.net.URISyntaxException;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class QRCodeScanFragmentV2 extends LavaBaseFragment implements QRCodeView.Delegate {
    private static final String CODE_STATUS_OK = "22000";
    private static final String CODE_STATUS_HAS_USED = "23000";
    private static final String CODE_STATUS_NO_EXISTS = "23001";
    private String code;
    private ActivityCapture2Binding mBinding;
    private MediaPlayer mediaPlayer;
    /**
     * Set once in onCreate. When false, needPermission swaps this fragment for a fresh instance
     * instead of starting the camera, and that instance's onCreate then reads the permission as
     * granted.
     */
    private boolean isPermisss = true;//创建时是否已获得相机权限


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before attach _mActivity can be null, and isPermisss then keeps its default of true.
        if (_mActivity != null) {
            isPermisss = ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding must exist before initListener and setDelegate run, because both dereference
        // it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_capture2, container, false);

        initListener();
        // Registers this fragment so that onScanQRCodeSuccess and the other delegate callbacks
        // reach it.
        mBinding.zxingview.setDelegate(this);
        return mBinding.getRoot();
    }

    private void initListener() {
        mBinding.back.setOnClickListener(v -> pop());
        // isLight follows the flashlight only through this toggle. It starts false, so the first
        // tap opens the light and shows the lit icon.
        mBinding.llFlashlight.setOnClickListener(v -> {
            if (isLight) {
                mBinding.zxingview.closeFlashlight();
                mBinding.ivFlashlight.setImageResource(R.drawable.icon_qr_flashlight_normal);
            } else {
                mBinding.zxingview.openFlashlight();
                mBinding.ivFlashlight.setImageResource(R.drawable.icon_qr_flashlight);
            }
            isLight = !isLight;
        });
        // Opens the manual code entry page by posting a StartBrotherEvent rather than calling
        // start, so the event's subscriber performs the navigation.
        mBinding.llPrintCode.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", Constants.HARD_ADD_INPUT_CODE);
            bundle.putBoolean("hhide_titleide_title", true);
            bundle.putInt("cache_mode", 2);
            EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance()
                    .setArgument(bundle)));
        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        // Any exception while stopping the camera is only logged, so super.onStop still runs.
        try {
            Log.e("suj", "onStop");
            mBinding.zxingview.stopCamera();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("suj", "onHiddenChanged   " + hidden);
        if (!hidden) {
            // When the fragment is shown again, spotting resumes after a 2000 ms delay on a
            // Handler tied to the current thread's looper. When it is hidden, spotting stops at
            // once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.zxingview.startSpot();
                }
            }, 2000);
        } else {
            mBinding.zxingview.stopSpot();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. If the permission is held, the dispatcher calls needPermission
        // immediately; otherwise it shows the rationale or requests the permission.
        QRCodeScanFragmentV2PermissionsDispatcher.needPermissionWithPermissionCheck(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onPause() {

        super.onPause();
        Log.e("suj", "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("suj", "onDestroy");
    }



    public void handleDecode(String result) {
        //先判断扫描内容是否包含 code
        if (result.equals("")||!isCheckQrCode(result)) {
            handleCodeError(new Exception());
            return;
        }
        try {
            URI uri = new URI(result);
            String path = uri.getPath();
            String query = uri.getQuery();
            // A query shorter than five characters would make substring(5) throw, so it is
            // rejected here.
            if (path == null || query == null || query.length() < 5) {
                handleCodeError(new Exception());
                return;
            }
            String[] strs = path.split("/");
            // split drops trailing empty strings, so a path of /x/ABC/ still yields ABC. A path of
            // "/" splits to no elements and gives an empty hardwareID.
            String hardwareID = strs.length > 0 ? strs[strs.length - 1] : "";

            String serviceID = query.substring(5);
            Bundle bundle = new Bundle();
            bundle.putString("url", Constants.HARD_CODE);
            bundle.putBoolean("hhide_titleide_title", false);
            bundle.putInt("cache_mode", 2);
            bundle.putString("hardwareID", hardwareID);
            bundle.putString("serviceID", serviceID);
            // start pushes the web page directly on top of this fragment, unlike the event-based
            // navigation in initListener.
            start(WebJsFragment.newInstance()
                    .setArgument(bundle));


        } catch (URISyntaxException e) {
            e.printStackTrace();
            // A malformed URI is handled like any other invalid code: the same warning toast
            // appears and scanning restarts.
            handleCodeError(new Exception());
        }
    }

    private boolean isCheckQrCode(String result) {
        // indexOf must be greater than zero, so a result that begins with "code" is rejected.
        return result.indexOf("code")>0;
    }
    /**
     * Returns the text between the first "code=" and any later one. Input without "code=" splits
     * into one element, so str[1] throws ArrayIndexOutOfBoundsException.
     */
    public static String getCode(String s) {
        String[] str = s.split("code=", 0);

        return str[1];
    }


    private void asyncRequestCode(String code) {
    }

    private void handleInviteCode() {

    }


    /**
     * Every caller passes an exception with no message, so only null is logged. Restarting
     * spotting lets the user scan another code after the toast.
     */
    private void handleCodeError(Throwable throwable) {
        log(throwable.getMessage());

        ToastUtils.getInstance().showShortToast("此二维码无效，请扫描硬件底部的二维码", ToastType.Warn);
        mBinding.zxingview.startSpot();

    }

    public static SupportFragment newInstance() {
        return new QRCodeScanFragmentV2();
    }

    /**
     * Called by the dispatcher only once the camera permission is held, either right away or after
     * the request result.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void needPermission() {

        LogUtils.e("req", "camera");
        if (!isPermisss) { //创建时尚未获得权限，重新打开本页
            startWithPop(newInstance());
        } else {
            openQRScanCode();
        }
    }

    private void openQRScanCode() {
        // mBinding is null if the view was never inflated, and then nothing starts.
        if (mBinding != null) {
            mBinding.zxingview.startCamera();
            mBinding.zxingview.startSpotAndShowRect();
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Goes straight to the system request without showing any explanation.
     */
    @OnShowRationale({Manifest.permission.CAMERA})
    void onShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onPermissionDenied() {
        LogUtils.d("拒绝");
        ToastUtils.getInstance().showShortToast("您拒绝允许使用相机权限", ToastType.Warn);
        pop();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void onNeverAskAgain() {
        LogUtils.d("不在提醒");
        LavaDialog.getInstance().setActivity(_mActivity)
                .setTitle("提醒").setMessage("当前状态无法继续使用，请尝试以下方案解决：\n" +
                "未开启拍摄权限：在设置应用权限中，允许使用摄像头").setCancelText("取消")
                .setOkText("设置权限")
                .setNotCancel()
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Skips opening settings if the click arrives after the fragment has left
                        // its activity.
                        if (isAdded()) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", LavaApplication.getContext().getPackageName(), null);
                            intent.setData(uri);
                            _mActivity.startActivity(intent);
                        }

                    }
                })
                .show();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) _mActivity.getSystemService(
                _mActivity.VIBRATOR_SERVICE);
        // Vibrates for 200 ms on each successful scan.
        vibrator.vibrate(200);
    }

    private static final float BEEP_VOLUME = 0.10f;
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds the player to the start after each playback, so the same sound can be played
            // again.
            mediaPlayer.seekTo(0);
        }
    };

    boolean isLight = false;

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibrates before decoding, so feedback is given even for codes that are then rejected.
        vibrate();
        LogUtils.e("qr", result);
        handleDecode(result);

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        LogUtils.e("qr_dark", "" + isDark);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.e("qr_error", "error+1");
    }


}
