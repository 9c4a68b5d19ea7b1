/*
 * Runs the login screens' account flows: captcha login, password login, third-party login, binding
 * a mobile number, registration and requesting an SMS captcha. Input is checked locally first,
 * then sent to a UserAccess endpoint, and failures are shown as warning toasts. The captcha,
 * password and third-party logins share the same success tail: clear UserInfoUtil.visitorUser,
 * wipe local data if the account changed, store the user, upload a login action log, then call
 * getUserSenceInfo. Binding a mobile runs the same tail except the wipe. getUserSenceInfo then
 * routes to phone binding, industry selection or the main screen. The hosting fragment is held in
 * mFragment, and its concrete type decides which result record is forwarded and whose countdown
 * timer restarts.
 */
package com.ixrotro.sport.module.app;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.message.LoginErrorMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.user.LoginSuccessMsg;
import com.ixrotro.sport.message.user.ThirdPartyLoginMsg;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.register_login.IndustrySelectFragment;
import com.ixrotro.sport.module.register_login.LoginBindingPhoneFragment;
import com.ixrotro.sport.module.register_login.LoginFragment;
import com.ixrotro.sport.module.register_login.RegisterStepTwoFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ixrotro.sport.widget.LavaDialog;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.bean.user.ShopBean;
import com.ralnozo.core.common.EnumSendCaptchaSource;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.download.CleanModelImp;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.ExceptionCode;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import com.torvofen.vs_sdk.vscore.net.VsAccess;

/**
 * Suppresses the lint check that a Parcelable declares a static CREATOR; the class overrides
 * describeContents and writeToParcel but declares no CREATOR.
 */
@SuppressLint("ParcelCreator")
public class UserLoginViewModel extends BaseViewModel{

    /**
     * Log tag for every Log4j4Lava and LogUtils call in this class.
     */
    private final String TAG = UserLoginViewModel.class.getSimpleName();
    /**
     * Binds a mobile number to the current (third-party) login using a 6-digit captcha.
     */
    public void bindingPhoneLogin(String mobile,String password){

        // The network check comes before the progress dialog is shown, so the offline return has
        // no dialog to dismiss.
        if (!NetWorkUtils.isNetworkAvailable()){
            ToastUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            return;
        }

        // The dialog is shown before validation, so each failed check below must dismiss it before
        // returning or it stays on screen.
        if (mFragment != null) {
            mFragment.showProgreessDialog();
        }

        // Checks run in this order: empty mobile, then captcha, then mobile format. A blank mobile
        // gets its own warning even when the captcha is also bad.
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.getInstance().showShortToast("\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7", ToastType.Warn);
            if (mFragment != null) {
                mFragment.dismissProgressDialog();
            }
            return;
        }

        // The captcha must be exactly six characters after StringUtils.trimx; an empty value or a
        // five-character code stops here with the captcha warning.
        if (StringUtils.isEmpty(password) || StringUtils.trimx(password).length() != 6){
            ToastUtils.getInstance().showShortToast("\u8bf7\u8f93\u5165\u60a8\u7684\u9a8c\u8bc1\u7801", ToastType.Warn);
            if (mFragment != null) {
                mFragment.dismissProgressDialog();
            }
            return;
        }

        if (!StringUtils.isMobiPhoneNum(mobile)) {
            ToastUtils.getInstance().showShortToast("\u8bf7\u8f93\u5165\u60a8\u7684\u6b63\u786e\u624b\u673a\u53f7", ToastType.Warn);
            if (mFragment != null) {
                mFragment.dismissProgressDialog();
            }
            return;
        }

        // The try only catches exceptions thrown while building or subscribing to the request;
        // failures of the request itself arrive in onError.
        try {
            UserAccess.bindingMobileLogin(mobile,password).subscribe(new ApiSubscribe<String>() {

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (mFragment != null) {
                        mFragment.dismissProgressDialog();
                    }
                    Log4j4Lava.d(TAG, "bindingPhoneLogin onError: " + e.getMessage());
                    // An ApiException carries the server's error message, which is shown; any
                    // other throwable shows its own message.
                    if (e instanceof ApiException) {
                        ApiException error = (ApiException) e;
                        showTitleError(error.getErrorMessage());
                    } else {
                        showTitleError(e.getMessage());
                    }
                }

                @Override
                public void onNext(String loginUserBean) {
                    super.onNext(loginUserBean);
                    if (mFragment != null) {
                        mFragment.dismissProgressDialog();
                    }
                    // The response is a String, not a user bean, so the user already held by
                    // UserInfoUtil (for example from thirdPartyLogin) is read, given the bound
                    // mobile and saved back. isDeleteTableAndMusicData is not called on this path.
                    if (loginUserBean != null) {
                        Log4j4Lava.d(TAG, "bindingPhoneLogin onNext: "+loginUserBean);
                        UserInfoUtil.visitorUser = null;
                        LoginUserBean loginUserBeans=UserInfoUtil.getUser();
                        loginUserBeans.setMobile(mobile);
                        UserInfoUtil.setUser(loginUserBeans);
                        loginBuried(loginUserBeans);
                        // With the mobile now set, getUserSenceInfo skips the binding branch and
                        // goes on to industry selection or the main screen.
                        getUserSenceInfo(loginUserBeans);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Login with mobile number and captcha.
     * @param username mobile number
     * @param password captcha
     */
    public void login(String username, String password) {

        // Offline state is reported before any dialog is shown, like the other entry points.
        if (!NetWorkUtils.isNetworkAvailable()){
            ToastUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            return;
        }

        if (mFragment != null) {
            mFragment.showProgreessDialog();
        }
        if (StringUtils.isEmpty(username)) {
            ToastUtils.getInstance().showShortToast("\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7", ToastType.Warn);
            if (mFragment != null) {
                mFragment.dismissProgressDialog();
            }
            return;
        }
        // The phone-format check is reached only when both fields are non-empty, so empty input
        // always gets the more specific warning first.
        if (StringUtils.isEmpty(password)) {
            ToastUtils.getInstance().showShortToast("\u8bf7\u8f93\u5165\u60a8\u7684\u9a8c\u8bc1\u7801", ToastType.Warn);
            if (mFragment != null) {
                mFragment.dismissProgressDialog();
            }
            return;
        } else {
            if (!StringUtils.isMobiPhoneNum(username)) {
                ToastUtils.getInstance().showShortToast("\u8bf7\u8f93\u5165\u60a8\u7684\u6b63\u786e\u624b\u673a\u53f7", ToastType.Warn);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                return;
            }
        }

        // On success onNext receives the full LoginUserBean and runs the shared success tail.
        UserAccess.merchantMobileCaptchaLogin(username,password).subscribe(new ApiSubscribe<LoginUserBean>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                Log4j4Lava.d(TAG, "login onError: "+e.getMessage());
                if (e instanceof ApiException) {
                    ApiException error = (ApiException) e;
                    showTitleError(error.getErrorMessage());
                } else {
                    showTitleError(e.getMessage());
                }
            }

            @Override
            public void onNext(LoginUserBean loginModel) {
                super.onNext(loginModel);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                // isDeleteTableAndMusicData must run before setUser: it compares the previously
                // stored MID with the new one, and after setUser they would always match.
                if (loginModel != null) {
                    Log4j4Lava.d(TAG, "login onNext: Mid=" + loginModel.getMid());
                    UserInfoUtil.visitorUser = null;
                    isDeleteTableAndMusicData(loginModel);
                    UserInfoUtil.setUser(loginModel);
                    loginBuried(loginModel);
                    getUserSenceInfo(loginModel);
                }
            }
        });
    }

    /**
     * Login with user name and password.
     * @param username user name or mobile number
     * @param password password
     */
    public void login_pwd(String username, String password) {

        // Unlike the other entry points, the offline message here goes through showShortToast with
        // ToastType.NetFailur.
        if (!NetWorkUtils.isNetworkAvailable()){
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);
            return;
        }

        if (mFragment != null) {
            mFragment.showProgreessDialog();
        }
        // No phone-format check follows, since this field takes a user name as well as a mobile
        // number.
        if (StringUtils.isEmpty(username)) {
            ToastUtils.getInstance().showShortToast("\u8bf7\u8f93\u5165\u60a8\u7684\u7528\u6237\u540d/\u624b\u673a\u53f7", ToastType.Warn);
            if (mFragment != null) {
                mFragment.dismissProgressDialog();
            }
            return;
        }

        if (StringUtils.isEmpty(password)) {
            ToastUtils.getInstance().showShortToast("\u8bf7\u8f93\u5165\u60a8\u7684\u5bc6\u7801", ToastType.Warn);
            if (mFragment != null) {
                mFragment.dismissProgressDialog();
            }
            return;
        }

        UserAccess.merchantSignIn(username, password).subscribe(new ApiSubscribe<LoginUserBean>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // The base handler gets the request path and false, unlike login and
                // bindingPhoneLogin, which call the one-argument form.
                super.onError(e,"/web/Security/newUserSignIn",false);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                if (e instanceof ApiException) {
                    ApiException error = (ApiException) e;
                    Log4j4Lava.d(TAG, "login_pwd onError: " + e.getMessage());
                    // Error code "1005" opens a dialog instead of the plain toast. Its positive
                    // button posts LoginErrorMsg with the error code and the typed username; its
                    // negative button does nothing.
                    if (TextUtils.equals(error.getErrcode(), "1005")){
                        // The dialog needs the fragment's activity, so without a fragment this
                        // error is dropped with no message at all.
                        if (mFragment == null) {
                            return;
                        }
                        LavaDialog.getInstance().setActivity(mFragment.getActivity())
                                .setTitle(ResUtils.getStringFromRes(R.string.notice))
                                .setMessage("\u624b\u673a\u53f7\u5c1a\u672a\u6ce8\u518c\uff0c\u60a8\u53ef\u4ee5\u5c1d\u8bd5\u4f7f\u7528\u624b\u673a\u5feb\u6377\u767b\u5f55")
                                .setCancelText("\u53d6\u6d88")
                                .setPositiveButton("\u624b\u673a\u5feb\u6377\u767b\u5f55", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        EventBus.getDefault().post(new LoginErrorMsg().setErrorCode(ExceptionCode.getErrCode(e)).setErrorMsg(username));
                                    }
                                }).setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    }else {
                        // Any other ApiException shows its message and posts LoginErrorMsg at
                        // once, without waiting for the user.
                        showTitleError(error.getErrorMessage());
                        EventBus.getDefault().post(new LoginErrorMsg().setErrorCode(ExceptionCode.getErrCode(e)).setErrorMsg(username));
                    }
                } else {
                    // Non-API errors only show a toast; no LoginErrorMsg is posted for them.
                    showTitleError(e.getMessage());
                }
            }

            @Override
            public void onNext(LoginUserBean loginModel) {
                super.onNext(loginModel);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }

                if (loginModel != null) {
                    Log4j4Lava.d(TAG, "login_pwd onNext: getMid=" + loginModel.getMid());
                    UserInfoUtil.visitorUser = null;
                    isDeleteTableAndMusicData(loginModel);
                    UserInfoUtil.setUser(loginModel);
                    loginBuried(loginModel);
                    getUserSenceInfo(loginModel);
                }
            }


        });
    }


    /**
     * Third-party login.
     * @param thirdPartyloginMsg third-party login data
     */
    public void thirdPartyLogin(ThirdPartyLoginMsg thirdPartyloginMsg) {

        // This method shows no progress dialog itself, yet onError and onNext may dismiss one.
        if (!NetWorkUtils.isNetworkAvailable()){
            ToastUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            return;
        }

        // Only non-empty fields go into the map, so missing values are left out as keys rather
        // than sent as empty strings.
        Map<String,Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(thirdPartyloginMsg.getUnionid())){
            map.put("unionid",thirdPartyloginMsg.getUnionid());
        }
        if (!TextUtils.isEmpty(thirdPartyloginMsg.getNickname())){
            map.put("nickname",thirdPartyloginMsg.getNickname());
        }
        if (!TextUtils.isEmpty(thirdPartyloginMsg.getAccess_token())){
            map.put("access_token",thirdPartyloginMsg.getAccess_token());
        }
        if (!TextUtils.isEmpty(thirdPartyloginMsg.getPhoto())){
            map.put("photo",thirdPartyloginMsg.getPhoto());
        }
        if (!TextUtils.isEmpty(thirdPartyloginMsg.getExpires())){
            // expires is sent as an Integer; a non-numeric value makes Integer.parseInt throw
            // NumberFormatException here, before any request is made.
            map.put("expires",Integer.parseInt(thirdPartyloginMsg.getExpires()));
        }
        if (!TextUtils.isEmpty(thirdPartyloginMsg.getName())){
            map.put("name",thirdPartyloginMsg.getName());
        }

        // third_id and third_type go as separate arguments; the optional profile fields travel in
        // the map.
        UserAccess.thirdPartyLogin(thirdPartyloginMsg.getThird_id(),thirdPartyloginMsg.getThird_type(), map).subscribe(new ApiSubscribe<LoginUserBean>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e,"/web/Security/newUserMobileCaptchaLogin",false);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                Log4j4Lava.d(TAG, "thirdPartyLogin onError: "+e.getMessage());
                if (e instanceof ApiException) {
                    ApiException error = (ApiException) e;
                    showTitleError(error.getErrorMessage());
                } else {
                    showTitleError(e.getMessage());
                }
            }

            @Override
            public void onNext(LoginUserBean loginModel) {
                super.onNext(loginModel);
                if (loginModel != null) {
                    Log4j4Lava.d(TAG, "thirdPartyLogin onNext: \u7b2c\u4e09\u65b9\u767b\u5f55\u6210\u529f " + loginModel.getMid());
                    // The dialog is dismissed only when the account already has a mobile. Without
                    // one, getUserSenceInfo posts ThirdPartyLoginMsg to open the binding page and
                    // the dialog is left as it is.
                    if (!TextUtils.isEmpty(loginModel.getMobile()) && mFragment != null) {
                        mFragment.dismissProgressDialog();
                    }
                    UserInfoUtil.visitorUser = null;
                    // As with the other logins, the data wipe check must come before setUser so it
                    // sees the previous user's MID.
                    isDeleteTableAndMusicData(loginModel);
                    UserInfoUtil.setUser(loginModel);
                    loginBuried(loginModel);
                    getUserSenceInfo(loginModel);
                }
            }
        });
    }


    /**
     * Decides where to go after login: bind a mobile number, select an industry, or open the main screen.
     */
    private void getUserSenceInfo(LoginUserBean loginModel) {
        // The stored currentSceneId is reset to an empty string on every login, before any routing
        // is decided.
        DongDongSpUtils.getInstance().putString("currentSceneId", "");
        // VsAccess is initialised for the newly logged-in mid before routing.
        VsAccess.initVsJson(loginModel.getMid(), "1.2.0");
        LavaApplication.currentActionIsCollRefush = true;
        if (loginModel == null){
            return;
        }

        // A user without a mobile gets only an empty ThirdPartyLoginMsg posted and none of the
        // routing below. bindingPhoneLogin later calls this method again with the mobile set.
        if (TextUtils.isEmpty(loginModel.getMobile())){
            Log4j4Lava.d(TAG, "getUserSenceInfo: \u53d1\u9001 \u7ed1\u5b9a\u624b\u673a\u53f7\u9875\u9762");
            EventBus.getDefault().post(new ThirdPartyLoginMsg());
        }else {
            UserInfoUtil.setUser(loginModel);
            // is_subscribe == 0: the user still has to pick an industry
            if (StringUtils.equals(loginModel.getIs_subscribe() + "", "0")){
                Log4j4Lava.d(TAG, "getUserSenceInfo: loginModel.getIs_subscribe()   0");
                if (mFragment != null) {
                    KeyboardUtils.hideSoftInput(mFragment.getActivity());
                }
                // The bundle carries the host's resultRecord when the host is a LoginFragment or
                // LoginBindingPhoneFragment with a non-null record. Otherwise the industry page
                // gets an empty bundle.
                Bundle mBundle = new Bundle();
                if (mFragment != null && mFragment instanceof LoginFragment && ((LoginFragment) mFragment).resultRecord != null){
                    mBundle.putParcelable(Constants.TAG_RESULTRECORD, ((LoginFragment) mFragment).resultRecord);
                }else if (mFragment != null && mFragment instanceof LoginBindingPhoneFragment && ((LoginBindingPhoneFragment) mFragment).resultRecord != null){
                    mBundle.putParcelable(Constants.TAG_RESULTRECORD, ((LoginBindingPhoneFragment) mFragment).resultRecord);
                }
                // The industry page is opened by posting StartBrotherEvent rather than starting it
                // from the fragment directly.
                EventBus.getDefault().post(new StartBrotherEvent(IndustrySelectFragment.newInstance().setArgument(mBundle)));
            }else {

                UserInfoUtil.setUser(loginModel);
                // getShopInfo only starts the request; the routing below does not wait for the
                // shop data.
                getShopInfo();

                // When the login fragment is hosted inside MainActivity, it returns result 4097
                // and pops itself instead of starting a new MainActivity.
                if (mFragment != null && mFragment instanceof LoginFragment){
                    LoginFragment mLoginFragment = (LoginFragment) mFragment;
                    if (mFragment.getActivity() instanceof MainActivity) {
                        mLoginFragment.setFragmentResult(4097, null);
                        mLoginFragment.pop();
                        return;
                    }
                }
                if (mFragment != null && mFragment instanceof LoginBindingPhoneFragment){

                    LoginBindingPhoneFragment mLoginFragment = (LoginBindingPhoneFragment) mFragment;
                    // LoginSuccessMsg is posted only for the binding fragment, before it either
                    // pops or the activity is replaced.
                    EventBus.getDefault().post(new LoginSuccessMsg());
                    if (mFragment.getActivity() instanceof MainActivity) {
                        mLoginFragment.setFragmentResult(4097, null);
                        mLoginFragment.pop();
                        return;
                    }
                }
                // Fallback for every other host, including a LoginFragment outside MainActivity:
                // start MainActivity and finish the current activity.
                if (mFragment != null && mFragment.getActivity() != null){
                    Intent main = new Intent(mFragment.getActivity(), MainActivity.class);
                    mFragment.getActivity().startActivity(main);
                    mFragment.getActivity().finish();
                }
            }
        }
    }

    /**
     * Leaves the login flow and returns to the main screen.
     */
    public void logout(){

        // Same exit as a completed login, but without LoginSuccessMsg and without clearing any
        // user data. Only a LoginBindingPhoneFragment inside MainActivity is popped; every other
        // host restarts MainActivity.
        if (mFragment != null && mFragment instanceof LoginBindingPhoneFragment){
            LoginBindingPhoneFragment mLoginFragment = (LoginBindingPhoneFragment) mFragment;
            if (mFragment.getActivity() instanceof MainActivity) {
                mLoginFragment.setFragmentResult(4097, null);
                mLoginFragment.pop();
                return;
            }
        }

        if (mFragment != null && mFragment.getActivity() != null){
            Intent main = new Intent(mFragment.getActivity(), MainActivity.class);
            mFragment.getActivity().startActivity(main);
            mFragment.getActivity().finish();
        }
    }

    /**
     * Fetches the merchant overview and stores it with UserInfoUtil.setShopBean. Errors go to the
     * base handler with the request path; no toast is shown here.
     */
    private void getShopInfo(){
        UserAccess.overview().subscribe(new ApiSubscribe<ShopBean>() {
            @Override
            public void onNext(ShopBean modelShopInfo) {
                super.onNext(modelShopInfo);
                UserInfoUtil.setShopBean(modelShopInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e,"/client/Merchant/overview",false);
            }
        });
    }

    /**
     * Reads the MID from UserInfoUtil, so it must run after setUser. The same action path is
     * reported whichever login method succeeded.
     */
    private void loginBuried(LoginUserBean loginModel){
        LogUtils.e(TAG, "login  mid: " + UserInfoUtil.getMID());
        AppAccess.uploadActionLog("/web/Security/merchantSignInByCaptcha", "login","", "", "").subscribe(new ApiSubscribe<String>() {});
    }

    /**
     * If a different user (or a former visitor) logs in, clears the local tables and downloaded music.
     */
    private void isDeleteTableAndMusicData(LoginUserBean loginModel) {
        // Example: stored MID "100" and new mid 100 match, so the data is kept. A new mid of 200,
        // or no stored user, clears program_to_folder, the local tables and music, and the user
        // data. Any exception is only logged and the login continues.
        try {
            // Not the same user as last time: drop the local data
            if (UserInfoUtil.getUser() == null || !StringUtils.equals(UserInfoUtil.getMID(), String.valueOf(loginModel.getMid()))) {
                com.ralnozo.core.constant.Constants.program_to_folder.clear();
                CleanModelImp.getInstance().cleanTableAndLocalMusic();
                UserInfoUtil.clearUserData();
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

    }


    public void registMethod(String qq, String wechat, String mobile, String captcha){

        // All checks here happen before the progress dialog is shown, so the early returns have
        // nothing to dismiss.
        if (!NetWorkUtils.isNetworkAvailable()){
            ToastUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            return;
        }

        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.getInstance().showWarn("\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7");
            return;
        }


        // Unlike the login methods, this format failure uses showWarn with its own wording.
        if (!StringUtils.isMobiPhoneNum(mobile)) {
            ToastUtils.getInstance().showWarn("\u8bf7\u8f93\u516511\u4f4d\u4e2d\u56fd\u5927\u9646\u5730\u533a\u624b\u673a\u53f7\u7801");
            return;
        }


        if (StringUtils.isEmpty(captcha)){
            ToastUtils.getInstance().showWarn("\u8bf7\u8f93\u5165\u60a8\u7684\u9a8c\u8bc1\u7801");
            return;
        }



        if (mFragment != null) {
            mFragment.showProgreessDialog();
        }

        // Registration does not call isDeleteTableAndMusicData or loginBuried. It stores the user
        // and goes straight to industry selection.
        UserAccess.merchantMobileCaptchaReg(mobile,captcha).subscribe(new ApiSubscribe<LoginUserBean>() {

            @Override
            public void onNext(LoginUserBean loginModel) {
                super.onNext(loginModel);
                try {
                    UserInfoUtil.visitorUser = null;
                    if (mFragment != null) {
                        mFragment.dismissProgressDialog();
                    }
                    if (loginModel != null) {
                        UserInfoUtil.setUser(loginModel);
                        Bundle mBundle = new Bundle();
                        // FROM tells the industry page it was opened from registration.
                        // startWithPop replaces the current fragment, so the user cannot go back
                        // to this step.
                        mBundle.putString(IndustrySelectFragment.Companion.getFROM(), RegisterStepTwoFragment.class.getSimpleName());
                        if (mFragment != null){
                            // Assumes the host is a RegisterStepTwoFragment. Any exception in this
                            // block, including a failed cast, is caught below and only logged.
                            mBundle.putParcelable(Constants.TAG_RESULTRECORD, ((RegisterStepTwoFragment) mFragment).resultRecord);
                            mFragment.startWithPop(IndustrySelectFragment.newInstance().setArgument(mBundle));
                        }
                    } else {
                        // A null response pops the current fragment without showing any message.
                        if (mFragment != null){
                            mFragment.pop();
                        }
                    }
                } catch (Exception e) {
                    ExceptionUtil.printExceptionStackTrace(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e,"/web/Security/merchantMobileCaptchaReg",false);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                if (e instanceof ApiException) {
                    ApiException error = (ApiException) e;
                    showTitleError(error.getErrorMessage());
                } else {
                    showTitleError(e.getMessage());
                }
            }
        });
    }


    /**
     * Every error toast in this class goes through here with ToastType.Warn.
     */
    private void showTitleError(String tip) {
        ToastUtils.getInstance().showShortToast(tip, ToastType.Warn);
    }


    /**
     * No network check is made here; offline failures arrive through onError like any other
     * request error.
     */
    public void sendVerifyCode(String phoneNum, String picCaptcha) {
        if (mFragment != null) {
            mFragment.showProgreessDialog();
        }

        if (!StringUtils.isMobiPhoneNum(phoneNum)) {
            ToastUtils.getInstance().showNetFailure("\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7");
            mFragment.dismissProgressDialog();
            return;
        }

        // The request is tagged with the ANDROID_PHONE captcha source, and the image captcha is
        // passed along with the number.
        UserAccess.sendCaptchaValid(phoneNum,picCaptcha, EnumSendCaptchaSource.ANDROID_PHONE.getSource()).subscribe(new ApiSubscribe<String>() {

            @Override
            public void onNext(String message) {
                super.onNext(message);

                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                    // The server's message is shown as a success toast, and only while a fragment
                    // is attached.
                    ToastUtils.getInstance().showShortToast(message, ToastType.Success);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e,"service/SendMessage/sendCaptcha",false);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }

                // On failure the host's countdown timer is reinitialised, chosen by the host's
                // concrete type; other host types are left alone.
                if (mFragment != null && mFragment instanceof RegisterStepTwoFragment){
                    ((RegisterStepTwoFragment)mFragment).initCountDownTimer();
                }else if (mFragment != null && mFragment instanceof LoginFragment){
                    ((LoginFragment)mFragment).initCountDownTimer();
                }else if (mFragment != null && mFragment instanceof LoginBindingPhoneFragment){
                    ((LoginBindingPhoneFragment)mFragment).initCountDownTimer();
                }

                if (e instanceof ApiException) {
                    ApiException error = (ApiException) e;
                    showTitleError(error.getErrorMessage());
                } else {
                    showTitleError(e.getMessage());
                }
            }
        });
    }


    /**
     * Uploads a "register" action log through the map overload, with userFrom as PARAMETER1.
     */
    public void registBuried(String userName, String userFrom){
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put(AppAccess.ACTION, "register");
        stringStringHashMap.put(AppAccess.PARAMETER1, userFrom);
        AppAccess.uploadActionLog(stringStringHashMap).subscribe(new ApiSubscribe<String>(){});
    }



    /**
     * Returns 0, the Parcelable value meaning the parcel holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
