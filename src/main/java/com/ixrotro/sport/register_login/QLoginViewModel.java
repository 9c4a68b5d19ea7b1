/*
 * Runs the network calls behind the login screens: sending a captcha, logging in by mobile and
 * captcha, third-party login, binding a mobile, and redeeming an invitation code for membership.
 * Each public method starts a UserAccess request and subscribes an ApiSubscribe. Its onNext and
 * onError callbacks dismiss the fragment's progress dialog and store the returned user through
 * QQSUserInfoUtil. They then route the user by finishing the activity, posting a StartBrotherEvent
 * on EventBus to open the invite or binding fragment, or starting MainActivity. All methods read
 * the inherited mFragment at callback time, so UI steps guarded by a null check are skipped when
 * no fragment is attached. The route depends on the user's is_first and is_vip flags, whether a
 * mobile is stored, and the hosting QLoginActivity's action value.
 */
package com.ixrotro.sport.register_login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixrotro.sport.R;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.user.ThirdPartyLoginMsg;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.pay_qqs.QQSExchangeVipFragment;
import com.ixrotro.sport.pay_qqs.QQSInviteFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.QQSToasUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Suppresses the lint check that a Parcelable class declares a CREATOR field; the Parcelable
 * overrides are describeContents and writeToParcel below.
 */
@SuppressLint("ParcelCreator")
public class QLoginViewModel extends BaseViewModel {


    /**
     * Tag for the Log4j4Lava debug lines written by login and thirdPartyLogin.
     */
    private final static String TAG = "QLoginViewModel";


    /**
     * 验证码发送
     *
     * @param mobile
     */
    public void sendVerifyCode(String mobile) {
        // 显示进度条
        if (mFragment != null) {
            // The dialog is shown before the request, and both callbacks dismiss it, so it closes
            // on success and on failure.
            mFragment.showProgreessDialog();
        }

        // The result string is not inspected; any onNext counts as a successful send and shows the
        // success toast.
        UserAccess.sendMessage(mobile).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String result) {
                super.onNext(result);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                    QQSToasUtils.getInstance().showSuccess("验证码发送成功");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/service/SendMessage/sendCaptcha", true);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                // Only when the host is QLoginCodeFragment is its countdown timer re-initialised
                // after a failed request; other hosts just lose the dialog.
                if (mFragment != null && mFragment instanceof QLoginCodeFragment) {
                    QLoginCodeFragment fragment = (QLoginCodeFragment) mFragment;
                    fragment.initCountDownTimer();
                }
            }
        });
    }


    /**
     * 绑定手机号
     */
    public void bindMobile(final String mobile, String code) {
        // 显示进度条
        if (mFragment != null) {
            mFragment.showProgreessDialog();
        }
        // Binding is a two-step chain: once bindMobile succeeds, the account is fetched again and
        // that copy is stored, while the bindMobile response itself is never saved.
        UserAccess.bindMobile(mobile, code).subscribe(new ApiSubscribe<QQSLoginUserBean>() {
            @Override
            public void onNext(QQSLoginUserBean qqsUser) {
                super.onNext(qqsUser);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                UserAccess.userAccount().subscribe(new ApiSubscribe<QQSLoginUserBean>() {
                    @Override
                    public void onNext(QQSLoginUserBean userBeannew) {
                        super.onNext(userBeannew);
                        QQSUserInfoUtil.setUser(userBeannew);

                        // Routing order: a host action of -1 finishes the activity before any VIP
                        // check; otherwise is_vip 0 opens QQSInviteFragment through EventBus, and
                        // any other value starts MainActivity and finishes the login activity.
                        if (((QLoginActivity) mFragment.getActivity()).getAction() == -1) {
                            mFragment.getActivity().finish();
                            return;
                        }

                        if (userBeannew.getIs_vip() == 0) {
                            EventBus.getDefault().post(new StartBrotherEvent(QQSInviteFragment.newInstance()));
                            return;
                        }
                        if (null != mFragment) {
                            mFragment.startActivity(new Intent(mFragment.getActivity(), MainActivity.class));
                            mFragment.getActivity().finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/service/SendMessage/sendCaptcha", false);
                        // If the account refresh fails, the previously stored user is patched with
                        // the just-bound mobile and the same routing runs; with no stored user
                        // nothing is routed and the screen stays as is.
                        QQSLoginUserBean userBeanError = QQSUserInfoUtil.getUser();
                        if (null != userBeanError) {
                            userBeanError.setMobile(mobile);
                            QQSUserInfoUtil.setUser(userBeanError);
                            if (((QLoginActivity) mFragment.getActivity()).getAction() == -1) {
                                mFragment.getActivity().finish();
                                return;
                            }
                            if (userBeanError.getIs_vip() == 0) {
                                EventBus.getDefault().post(new StartBrotherEvent(QQSInviteFragment.newInstance()));
                                return;
                            }
                            if (null != mFragment) {
                                mFragment.startActivity(new Intent(mFragment.getActivity(), MainActivity.class));
                                mFragment.getActivity().finish();
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/service/SendMessage/sendCaptcha", true);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                // Same failure handling as sendVerifyCode, including the countdown reset on
                // QLoginCodeFragment.
                if (mFragment != null && mFragment instanceof QLoginCodeFragment) {
                    QLoginCodeFragment fragment = (QLoginCodeFragment) mFragment;
                    fragment.initCountDownTimer();
                }
            }
        });
    }


    /**
     * 用手机号登录
     *
     * @param mobile
     * @param code
     */
    public void login(final String mobile, String code) {
        // The network check comes before the dialog is shown, so going offline returns with only a
        // toast and leaves no dialog to dismiss.
        if (!NetWorkUtils.isNetworkAvailable()) {
            QQSToasUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            return;
        }
        // 显示进度条
        if (mFragment != null) {
            mFragment.showProgreessDialog();
        }
        // Checks run in order: empty mobile, empty code, then mobile format, each dismissing the
        // dialog just shown before returning. For example, an empty mobile together with an empty
        // code warns only about the mobile.
        if (StringUtils.isEmpty(mobile)) {
            QQSToasUtils.getInstance().showWarn("请输入您的手机号");
            if (mFragment != null) {
                mFragment.dismissProgressDialog();
            }
            return;
        }

        if (StringUtils.isEmpty(code)) {
            QQSToasUtils.getInstance().showWarn("请输入您的验证码");
            if (mFragment != null) {
                mFragment.dismissProgressDialog();
            }
            return;
        }

        if (StringUtils.isMobiPhoneNum(mobile) == false) {
            QQSToasUtils.getInstance().showWarn("请输入您的正确手机号");
            if (mFragment != null) {
                mFragment.dismissProgressDialog();
            }
            return;
        }
        UserAccess.mobileCaptchaLogin(mobile, code).subscribe(new ApiSubscribe<QQSLoginUserBean>() {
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
                Log4j4Lava.d(TAG, "login onError: " + e.getMessage());
                // An ApiException supplies its server message through getErrorMessage; any other
                // throwable shows its own getMessage, which can be null.
                if (e instanceof ApiException) {
                    ApiException apiExceptionerror = (ApiException) e;
                    showTitleError(apiExceptionerror.getErrorMessage());
                } else {
                    showTitleError(e.getMessage());
                }
            }

            @Override
            public void onNext(QQSLoginUserBean userBean) {
                super.onNext(userBean);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                // A null response skips storing the user but still routes, and the VIP check below
                // treats null as non-VIP, opening QQSInviteFragment.
                if (null != userBean) {
                    Log4j4Lava.d(TAG, "login onNext: Mid=" + userBean.toString());
                    QQSUserInfoUtil.setUser(userBean);
                }

                if (((QLoginActivity) mFragment.getActivity()).getAction() == -1) {
                    mFragment.getActivity().finish();
                    return;
                }

                if (null == userBean || userBean.getIs_vip() == 0) {
                    EventBus.getDefault().post(new StartBrotherEvent(QQSInviteFragment.newInstance()));
                    return;
                }
                if (null != mFragment) {
                    mFragment.startActivity(new Intent(mFragment.getActivity(), MainActivity.class));
                    mFragment.getActivity().finish();
                }

            }
        });
    }


    /**
     * 第三方登录
     */
    public void thirdPartyLogin(ThirdPartyLoginMsg msg) {

        if (!NetWorkUtils.isNetworkAvailable()) {
            QQSToasUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            return;
        }
        // Only non-empty fields go into the request map. Expires is parsed to an Integer, so a
        // non-numeric value throws NumberFormatException here, before any request is made.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(msg.getNickname())) {
            map.put("nickname", msg.getNickname());
        }
        if (!TextUtils.isEmpty(msg.getAccess_token())) {
            map.put("access_token", msg.getAccess_token());
        }
        if (!TextUtils.isEmpty(msg.getPhoto())) {
            map.put("photo", msg.getPhoto());
        }
        if (!TextUtils.isEmpty(msg.getExpires())) {
            map.put("expires", Integer.parseInt(msg.getExpires()));
        }
        // device_type is always added, with the literal exactly as written.
        map.put("device_type", "andorid");
        // third_id is passed separately from the map of optional fields.
        UserAccess.sportThirdLogin(msg.getThird_id(), map).subscribe(new ApiSubscribe<QQSLoginUserBean>() {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/web/Security/sportThirdLogin", false);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }

                Log4j4Lava.d(TAG, "thirdPartyLogin onError: " + e.getMessage());
                if (e instanceof ApiException) {
                    ApiException apiExceptionerror = (ApiException) e;
                    showTitleError(apiExceptionerror.getErrorMessage());
                } else {
                    showTitleError(e.getMessage());
                }
            }

            @Override
            public void onNext(QQSLoginUserBean userBean) {
                super.onNext(userBean);

                if (null != userBean) {
                    Log4j4Lava.d(TAG, "thirdPartyLogin onNext: 第三方登录成功 " );
                    // The dialog is dismissed only when the returned user already has a mobile;
                    // the paths that open the binding fragment leave it as it is.
                    if (!TextUtils.isEmpty(userBean.getMobile())) {
                        if (mFragment != null) {
                            mFragment.dismissProgressDialog();
                        }
                    }
                    // 登录成功的响应
                    QQSUserInfoUtil.setUser(userBean);
                    // Priority: is_first 1 opens QLoginBindingFragment with true; otherwise is_vip
                    // 0 opens QQSInviteFragment; otherwise an empty mobile opens
                    // QLoginBindingFragment with false, and a present mobile starts MainActivity.
                    // Example: is_first 0, is_vip 1 and an empty mobile lead to
                    // newInstance(false).
                    if (userBean.getIs_first() == 1) {
                        EventBus.getDefault().post(new StartBrotherEvent(QLoginBindingFragment.newInstance(true)));
                    } else if (userBean.getIs_vip() == 0) {
                        EventBus.getDefault().post(new StartBrotherEvent(QQSInviteFragment.newInstance()));
                    }
                    else {
                        if (TextUtils.isEmpty(userBean.getMobile())) {
                            EventBus.getDefault().post(new StartBrotherEvent(QLoginBindingFragment.newInstance(false)));
                        } else {
                            if (null != mFragment) {
                                mFragment.startActivity(new Intent(mFragment.getActivity(), MainActivity.class));
                                mFragment.getActivity().finish();
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Reports no special contents, such as file descriptors, for the Parcelable contract.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


    /**
     * Shows the message as a warning toast; this is the shared error display for login,
     * thirdPartyLogin and inviteUser.
     */
    private void showTitleError(String bottomTextError) {
        QQSToasUtils.getInstance().showWarn(bottomTextError);
    }


    /**
     * 邀请码兑换vip
     *
     */
    public void inviteUser(String invitation_code) {
        // Both callbacks dismiss the fragment's progress dialog, although this method never shows
        // it itself.
        UserAccess.inviteUser(invitation_code).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String result) {
                super.onNext(result);
                // Everything on the success path, including the local VIP update and the routing,
                // runs only while a fragment is attached.
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                    QQSToasUtils.getInstance().showText("恭喜您获得3天会员体验");
                    if (mFragment instanceof QQSExchangeVipFragment) {
                        QQSExchangeVipFragment fragment = (QQSExchangeVipFragment) mFragment;
                        fragment.setBack();
                    }

                    // The stored user is marked VIP locally straight away, so the delayed routing
                    // does not have to wait for the account refresh.
                    QQSLoginUserBean userBeanError = QQSUserInfoUtil.getUser();
                    if (null != userBeanError) {
                        userBeanError.setIs_vip(1);
                        QQSUserInfoUtil.setUser(userBeanError);

                        // The no-argument Handler posts to the looper of the thread running this
                        // callback, and routing runs 1500 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The stored user is read again when the delay ends, so a refresh
                                // that finishes within 1500 ms decides the route through its
                                // mobile value. An empty mobile opens QLoginBindingFragment with
                                // false; otherwise MainActivity starts.
                                if (TextUtils.isEmpty(QQSUserInfoUtil.getUser().getMobile())) {
                                    EventBus.getDefault().post(new StartBrotherEvent(QLoginBindingFragment.newInstance(false)));
                                } else {
                                    if (null != mFragment) {
                                        mFragment.startActivity(new Intent(mFragment.getActivity(), MainActivity.class));
                                        mFragment.getActivity().finish();
                                    }
                                }

                            }
                        }, 1500);
                    }
                    // The refresh runs alongside the delay and replaces the stored user, including
                    // the locally set is_vip flag, with the server's copy.
                    UserAccess.userAccount().subscribe(new ApiSubscribe<QQSLoginUserBean>() {
                        @Override
                        public void onNext(QQSLoginUserBean userBeannew) {
                            super.onNext(userBeannew);
                            QQSUserInfoUtil.setUser(userBeannew);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e, "/service/SendMessage/sendCaptcha", false);
                        }
                    });

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/service/SendMessage/sendCaptcha", false);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                    // A failure calls setEdit on the exchange fragment, while success calls
                    // setBack.
                    if (mFragment instanceof QQSExchangeVipFragment) {
                        QQSExchangeVipFragment fragment = (QQSExchangeVipFragment) mFragment;
                        fragment.setEdit();
                    }
                }
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    showTitleError(apiException.getErrorMessage());
                } else {
                    showTitleError(e.getMessage());
                }
            }
        });
    }
}
