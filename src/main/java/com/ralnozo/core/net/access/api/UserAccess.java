/*
 * Wraps the user-related remote endpoints as static methods that return RxJava 1 Observables. They
 * cover login and registration, captchas, scenes, industries, subscriptions, messages and devices.
 * Every method gets the shared service from the ApiFactory singleton and calls one endpoint. Most
 * then compose the stream with a RetrofitCompose transformer: baseApi to yield one value of the
 * given class, or newListApiV2 to yield an ArrayList of it. Three methods set their threads by
 * hand and return the whole ApiResponse instead. Many methods read the current token or MID from
 * UserInfoUtil while the method runs, and getTicket alone subscribes itself and stores its result
 * in Constants.TICKET.
 */
package com.ralnozo.core.net.access.api;

import android.text.TextUtils;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.app.AllScenarios;
import com.ralnozo.core.bean.app.CheckLavaMsgBean;
import com.ralnozo.core.bean.app.FancyBean;
import com.ralnozo.core.bean.app.IndustryBean;
import com.ralnozo.core.bean.app.LavaMsgBean;
import com.ralnozo.core.bean.app.SplashAdBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.qqs_user.InviteUser;
import com.ralnozo.core.bean.qqs_user.InviteUserBean;
import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean;
import com.ralnozo.core.bean.qqs_user.QQSUserInfoExtend;
import com.ralnozo.core.bean.qqs_user.ScenesBean;
import com.ralnozo.core.bean.qqs_user.SongsBean;
import com.ralnozo.core.bean.remote_control.HardwareChannel;
import com.ralnozo.core.bean.scene.ChannelInfoBean;
import com.ralnozo.core.bean.search.IndustryDetailBean;
import com.ralnozo.core.bean.search.YunIndustryBean;
import com.ralnozo.core.bean.user.CheckCommentBean;
import com.ralnozo.core.bean.user.FollowBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.bean.user.ScoreBean;
import com.ralnozo.core.bean.user.ShopBean;
import com.ralnozo.core.bean.user.TicketBean;
import com.ralnozo.core.bean.user.UploadImageBean;
import com.ralnozo.core.bean.user.UserBindDeviceBean;
import com.ralnozo.core.bean.user.UserDeviceInfoBean;
import com.ralnozo.core.bean.user.UserFollowUpnumBean;
import com.ralnozo.core.bean.user.UserInfoExtendBean;
import com.ralnozo.core.bean.user.UserPhoneIsExist;
import com.ralnozo.core.bean.user.UserSubscribe;
import com.ralnozo.core.common.EnumSendCaptchaSource;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has no fields of its own. All shared state it touches lives in ApiFactory, UserInfoUtil and
 * Constants.
 */
public class UserAccess {
    
    /**
     * The four values are forwarded unchanged and nothing is checked here. baseApi turns the
     * response into the LoginUserBean of the new merchant.
     */
    public static Observable<LoginUserBean> merchantRegister(String mobile, String password, String name, String image) {
        return ApiFactory.getInstance()
                         .getUserApiService().merchantRegister(mobile, password, name, image)
                         .compose(RetrofitCompose.baseApi(LoginUserBean.class));
    }
    
    /**
     * Registration by captcha instead of password. Mobile and captcha go through as given, and the
     * result is unwrapped to LoginUserBean like the other merchant entry points.
     */
    public static Observable<LoginUserBean> merchantMobileCaptchaReg(String mobile, String captcha) {
        return ApiFactory.getInstance().getUserApiService()
                         .merchantMobileCaptchaReg(mobile, captcha)
                         .compose(RetrofitCompose.baseApi(LoginUserBean.class));
    }
    
    /**
     * Forwards mobile, then password, in that order to the service method of the same name, and
     * yields a LoginUserBean.
     */
    public static Observable<LoginUserBean> merchantSignInByCaptcha(String mobile, String password) {
        return ApiFactory.getInstance().getUserApiService()
                         .merchantSignInByCaptcha(mobile, password)
                         .compose(RetrofitCompose.baseApi(LoginUserBean.class));
    }
    
    public static Observable<LoginUserBean> merchantMobileCaptchaLogin(String mobile, String captcha) {
        return ApiFactory.getInstance().getUserApiService()
                         .merchantMobileCaptchaLogin(mobile, captcha)
                         .compose(RetrofitCompose.baseApi(LoginUserBean.class));
    }
    
    /**
     * 手机绑定
     */
    public static Observable<String> bindingMobileLogin(String mobile, String captcha) {
        // Yields only a String body, so the caller learns whether binding worked but gets no
        // updated user object. bindMobile further down returns a QQSLoginUserBean instead.
        return ApiFactory.getInstance().getUserApiService()
                         .bindingMobileLogin(mobile, captcha)
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
    public static Observable<LoginUserBean> thirdPartyLogin(String code, String source, Map<String, Object> map) {
        // The extra map is passed through untouched, so the caller decides which third-party
        // fields go along with the code and source.
        return ApiFactory.getInstance().getUserApiService()
                         .thirdPartyLogin(code, source, map)
                         .compose(RetrofitCompose.baseApi(LoginUserBean.class));
    }
    
    public static Observable<ArrayList<AllScenarios>> getAllScenarios(int spec) {
        // spec is sent as a plain int with no range check. newListApiV2 turns the response into an
        // ArrayList of AllScenarios.
        return ApiFactory.getInstance().getUserApiService()
                         .getAllScenarios(spec)
                         .compose(RetrofitCompose.newListApiV2(AllScenarios.class));
    }
    
    /**
     * 绑定场景
     *
     * @param bindStatus 绑定状态
     * @param scenesId 绑定场景Id
     */
    public static Observable<String> bindScenarios(String bindStatus, String scenesId) {
        // Wraps the service method getBindScenarios. The status is a String and is sent in
        // whatever textual form the caller gives it.
        return ApiFactory.getInstance().getUserApiService()
                         .getBindScenarios(bindStatus, scenesId)
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
    public static Observable<LoginUserBean> merchantSignIn(String mobile, String password) {
        // Password login with the same LoginUserBean unwrapping as the captcha-based merchant
        // logins above.
        return ApiFactory.getInstance().getUserApiService()
                         .merchantSignIn(mobile, password)
                         .compose(RetrofitCompose.baseApi(LoginUserBean.class));
    }
    
    public static Observable<ArrayList<ChannelInfoBean>> getScenarioInfoByIndustry(String industryId) {
        // Returns the scene channels for one industry as an ArrayList of ChannelInfoBean.
        return ApiFactory.getInstance().getUserApiService()
                         .getScenarioInfoByIndustry(industryId)
                         .compose(RetrofitCompose.newListApiV2(ChannelInfoBean.class));
    }
    
    public static Observable<LoginUserBean> getUserInfo() {
        // The token is read when this method runs, not when the Observable is subscribed. A stream
        // built before a login or token change therefore still carries the old token.
        return ApiFactory.getInstance().getUserApiService()
                         .getUserInfo(UserInfoUtil.getUserToken())
                         .compose(RetrofitCompose.baseApi(LoginUserBean.class));
    }

    public static Observable<QQSLoginUserBean> getVipUserInfo() {
        // Passes no token or id itself; the service method takes no arguments. The result is
        // unwrapped to QQSLoginUserBean.
        return ApiFactory.getInstance().getUserApiService().getVipUserInfo()
                .compose(RetrofitCompose.baseApi(QQSLoginUserBean.class));
    }
    
    /**
     * 获取收藏用户列表
     */
    public static Observable<ArrayList<UserSubscribe>> getCUserSubscribe() {
        // The filter string "2,3" is fixed, so every caller asks for the same kinds of
        // subscriptions. Changing it here changes them for all callers.
        return ApiFactory.getInstance().getUserApiService()
                         .getCUserSubscribe("2,3")
                         .compose(RetrofitCompose.newListApiV2(UserSubscribe.class));
    }
    
    public static Observable<ArrayList<IndustryBean>> getIndustry(String mid) {
        // The mid comes from the caller here. By contrast, bindIndustry and the fancy methods
        // below read the stored MID themselves.
        return ApiFactory.getInstance().getUserApiService()
                         .getIndustry(mid)
                         .compose(RetrofitCompose.newListApiV2(IndustryBean.class));
    }
    
    public static Observable<String> bindIndustry(String industryId) {
        // Binds the given industry to the MID stored in UserInfoUtil. That MID is read at call
        // time, so the caller supplies only the industry id.
        return ApiFactory.getInstance().getUserApiService()
                         .bindIndustry(UserInfoUtil.getMID(), industryId)
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
    public static Observable<ArrayList<FancyBean.DataBean>> getMerchantFancyList() {
        // Sends the current MID and yields an ArrayList of FancyBean.DataBean. getMerchantFancy
        // below has the same shape but calls a different endpoint.
        return ApiFactory.getInstance().getUserApiService()
                         .getMerchantFancyList(UserInfoUtil.getMID())
                         .compose(RetrofitCompose.newListApiV2(FancyBean.DataBean.class));
    }
    
    public static Observable<ArrayList<FancyBean.DataBean>> getMerchantFancy() {
        // Same element type and MID argument as getMerchantFancyList, but a separate service
        // method.
        return ApiFactory.getInstance().getUserApiService()
                         .getMerchantFancy(UserInfoUtil.getMID())
                         .compose(RetrofitCompose.newListApiV2(FancyBean.DataBean.class));
    }
    
    public static Observable<String> setMerchantFancy(String fondCategoryIds) {
        // The category ids travel as one String, so several ids must already be joined into it.
        // The MID is added from UserInfoUtil.
        return ApiFactory.getInstance().getUserApiService()
                         .setMerchantFancy(UserInfoUtil.getMID(), fondCategoryIds)
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
    public static Observable<String> sendCaptcha(String phone) {
        // Sends only the phone number. The String result signals success or failure.
        return ApiFactory.getInstance().getUserApiService()
                         .sendCaptcha(phone)
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
    public static Observable<String> sendCaptchaValid(String phone, String sendcode, String token) {
        // Unlike sendCaptcha, this also sends the caller's sendcode and token alongside the phone.
        return ApiFactory.getInstance().getUserApiService()
                         .sendCaptchaValid(phone, sendcode, token)
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
    public static void getTicket() {
        // Subscribes internally and returns nothing, so callers can neither wait for nor cancel
        // the request. Constants.TICKET changes only once a response arrives.
        ApiFactory.getInstance().getUserApiService()
                  .getTicket(UserInfoUtil.getUserToken())
                  .compose(RetrofitCompose.baseApi(TicketBean.class))
                  .subscribe(new ApiSubscribe<TicketBean>() {
                      
                      @Override
                      public void onNext(TicketBean bean) {
                          // Base handling runs first. Only after that is the static ticket
                          // replaced, and until then readers of Constants.TICKET see the previous
                          // value.
                          super.onNext(bean);
                          Constants.TICKET = bean.getTicket();
                      }
                      
                      @Override
                      public void onError(Throwable e) {
                          // Hands the endpoint path and a false flag to ApiSubscribe's
                          // three-argument error handler. Constants.TICKET is left untouched on
                          // failure.
                          super.onError(e, "/client/Hardware/getTicket", false);
                      }
                  });
    }
    
    /**
     * 编辑账号信息
     */
    public static Observable<String> editAccountInfo(Map<String, String> map) {
        // The caller builds the field map, which is forwarded unchanged.
        return ApiFactory.getInstance().getUserApiService()
                         .editAccountInfo(map)
                         .compose(RetrofitCompose.baseApi(String.class));
        
    }
    
    /**
     * 修改账号
     *
     * @param mobileNumber 手机号码
     * @param password 密码
     */
    public static Observable<ApiResponse<String>> editAccount(String mobileNumber, String password) {
        // No RetrofitCompose transformer here. The request runs and unsubscribes on the io
        // scheduler and delivers on the Android main thread. The caller receives the full
        // ApiResponse and must read its status and data itself.
        return ApiFactory.getInstance().getUserApiService()
                         .editAccount(mobileNumber, password)
                         .subscribeOn(Schedulers.io())
                         .unsubscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread());
        
    }
    
    /**
     * 修改手机号
     *
     * @param newMobile 新手机号码
     * @param code 验证码
     */
    public static Observable<ApiResponse<String>> changeMobile(String newMobile, String code, String token) {
        // Same hand-set threading and raw ApiResponse as editAccount. The token comes from the
        // caller, not from UserInfoUtil.
        return ApiFactory.getInstance().getUserApiService()
                         .changeMobile(newMobile, code, token)
                         .subscribeOn(Schedulers.io())
                         .unsubscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread());
        
    }
    
    public static Observable<ShopBean> overview() {
        // Requests the shop summary for the stored MID and unwraps it to ShopBean.
        return ApiFactory.getInstance().getUserApiService()
                         .overview(UserInfoUtil.getMID())
                         .compose(RetrofitCompose.baseApi(ShopBean.class));
        
    }
    
    /**
     * 验证手机号是否可用
     */
    public static Observable<UserPhoneIsExist> checkMerchantMobile(String phoneNumber) {
        // Only the phone number is sent. The answer arrives as a UserPhoneIsExist object rather
        // than a plain flag.
        return ApiFactory.getInstance().getUserApiService()
                         .checkMerchantMobile(phoneNumber)
                         .compose(RetrofitCompose.baseApi(UserPhoneIsExist.class));
    }
    
    /**
     * 验证码校验
     *
     * @param mobileNumber 手机号码
     * @param sendCode 短信缓存验证码
     */
    public static Observable<String> checkCaptcha(String mobileNumber, String sendCode) {
        // Yields a String, so a failed check shows up through the transformer's error path rather
        // than as a value here.
        return ApiFactory.getInstance().getUserApiService()
                         .checkCaptcha(mobileNumber, sendCode)
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
    public static Observable<String> checkCaptchaAndUser(String phone, String sendcode) {
        // Same two arguments as checkCaptcha but a different service method, checkCaptchaAndUser.
        return ApiFactory.getInstance().getUserApiService()
                         .checkCaptchaAndUser(phone, sendcode)
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
    /**
     * 校验后编辑手机号
     *
     * @param mobileNumber 手机号码
     * @param sendCode 短信缓存验证码
     */
    public static Observable<String> changeMobileNew(String mobileNumber, String sendCode) {
        // Sends the new number together with its captcha in one request. Nothing here checks the
        // number first; checkMerchantMobile and checkCaptcha are separate calls.
        return ApiFactory.getInstance().getUserApiService()
                         .changeMobileNew(mobileNumber, sendCode)
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
    /**
     * 通过验证码编辑账号
     *
     * @param mobileNumber 手机号码
     * @param sendCode 短信缓存验证码
     */
    public static Observable<String> editAccountByCaptcha(String mobileNumber, String sendCode, String password) {
        // The new password travels in the same request as the mobile number and captcha.
        return ApiFactory.getInstance().getUserApiService()
                         .editAccountByCaptcha(mobileNumber, sendCode, password)
                         .compose(RetrofitCompose.baseApi(String.class));
        
    }
    
    public static Observable<ArrayList<YunIndustryBean>> getAllOperation() {
        // The single argument is fixed, so callers cannot narrow the result. It returns an
        // ArrayList of YunIndustryBean.
        return ApiFactory.getInstance().getUserApiService()
                         .getAllOperation("")
                         .compose(RetrofitCompose.newListApiV2(YunIndustryBean.class));
    }
    
    /**
     * 行业详情
     */
    public static Observable<IndustryDetailBean> getIndustryDetail(String industryId) {
        // Looks up one industry by id and unwraps the result to IndustryDetailBean.
        return ApiFactory.getInstance().getUserApiService()
                         .getIndustryDetail(industryId)
                         .compose(RetrofitCompose.baseApi(IndustryDetailBean.class));
    }
    
    public static Observable<ArrayList<CollectProgramBean>> listProgramScenario(Map<String, String> params) {
        // The query map is forwarded unchanged. The result is an ArrayList of CollectProgramBean.
        return ApiFactory.getInstance().getUserApiService()
                         .listProgramScenario(params)
                         .compose(RetrofitCompose.newListApiV2(CollectProgramBean.class));
    }
    
    public static Observable<LoginUserBean> getToken() {
        // Yields a LoginUserBean rather than a String, so the token arrives inside a user object.
        return ApiFactory.getInstance().getUserApiService()
                         .getToken()
                         .compose(RetrofitCompose.baseApi(LoginUserBean.class));
    }
    
    /**
     * 获取消息的列表
     */
    public static Observable<ArrayList<LavaMsgBean>> getMessageList(int page, int pageSize) {
        // page and pageSize are forwarded as given, with no bounds check.
        return ApiFactory.getInstance().getUserApiService()
                         .getMessageList(page, pageSize)
                         .compose(RetrofitCompose.newListApiV2(LavaMsgBean.class));
        
    }
    
    /**
     * 判断是否有新的消息
     */
    public static Observable<CheckLavaMsgBean> getIsNewMessage() {
        // The token is taken from UserInfoUtil at call time. The result says whether new messages
        // exist.
        return ApiFactory.getInstance().getUserApiService()
                         .getIsNewMessage(UserInfoUtil.getUserToken())
                         .compose(RetrofitCompose.baseApi(CheckLavaMsgBean.class));
    }

    /**
     * 用户收藏商户
     */
    public static Observable<String> userSubscribe(String subscribeMid, String mid) {
        // Takes the target id first and the subscriber's mid second. userUnSubscribe uses the same
        // order.
        return ApiFactory.getInstance().getUserApiService()
                         .userSubscribe(subscribeMid, mid)
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
    /**
     * 取消收藏
     */
    public static Observable<String> userUnSubscribe(String subscribeMid, String mid) {
        // Calls the service method spelled userUnsubscribe with the same argument order as
        // userSubscribe.
        return ApiFactory.getInstance().getUserApiService()
                         .userUnsubscribe(subscribeMid, mid)
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
    /**
     * 获取用户收藏中的数据列表
     */
    public static Observable<ArrayList<FollowBean>> getUserSubscribeUnupdate(String id) {
        // The caller supplies the id. The result is an ArrayList of FollowBean.
        return ApiFactory.getInstance().getUserApiService()
                         .getUserSubscribeUnupdate(id)
                         .compose(RetrofitCompose.newListApiV2(FollowBean.class));
    }
    
    /**
     * 获取未更新的对象数组
     */
    public static Observable<ArrayList<UserFollowUpnumBean>> getSubscribeUpdate() {
        // Keyed on the current token rather than an id. It yields an ArrayList of
        // UserFollowUpnumBean.
        return ApiFactory.getInstance().getUserApiService()
                         .getSubscribeUpdate(UserInfoUtil.getUserToken())
                         .compose(RetrofitCompose.newListApiV2(UserFollowUpnumBean.class));
    }
    
    /**
     * 更新收藏中的对象
     * @param id 具体收藏对象的id
     */
    public static Observable<Object> updateSubscribeUpnum(String id) {
        // Uses Object.class, so the body stays untyped and callers only act on success or error.
        return ApiFactory.getInstance().getUserApiService()
                         .updateSubscribeUpnum(id)
                         .compose(RetrofitCompose.baseApi(Object.class));
    }
    
    /**
     * 节目分享
     */
    public static Observable<Object> incrProgramShare(String programId, String way) {
        // Builds the request map by hand rather than taking one from the caller.
        HashMap<String, String> map = new HashMap<>();
        map.put("program_id", programId);
        map.put("way", way);
        map.put("mid", UserInfoUtil.getMID());
        // pmid is added only when it is non-empty. For example, with pmid null or "" the map holds
        // three keys: program_id, way and mid. With pmid "7" it holds four.
        if (!TextUtils.isEmpty(UserInfoUtil.getUser().getPmid())) {
            map.put("pmid", UserInfoUtil.getUser().getPmid());
        }
        
        return ApiFactory.getInstance().getUserApiService()
                         .incrProgramShare(map)
                         .compose(RetrofitCompose.baseApi(Object.class));
    }
    
    /**
     * 修改昵称
     */
    public static Observable<Object> merchantModifyUname(String newUname) {
        // The result is untyped (Object.class); only success or error matters to callers.
        return ApiFactory.getInstance().getUserApiService()
                         .merchantModifyUname(newUname)
                         .compose(RetrofitCompose.baseApi(Object.class));
    }
    
    /**
     * 添加密码
     */
    public static Observable<ApiResponse<String>> merchantAddPasswd(String password) {
        // Uses the same hand-set threading and raw ApiResponse as editAccount and changeMobile.
        return ApiFactory.getInstance().getUserApiService()
                         .merchantAddPasswd(password)
                         .subscribeOn(Schedulers.io())
                         .unsubscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread());
    }
    
    public static Observable<ArrayList<SplashAdBean>> advertisement() {
        // The only list call here that gives newListApiV2 a path string as well as the element
        // class.
        return ApiFactory.getInstance().getUserApiService()
                         .advertisement()
                         .compose(RetrofitCompose.newListApiV2(SplashAdBean.class, "/AchieveContent/Advertisement"));
    }
    
    public static Observable<UploadImageBean> uploadImg(String base64Src) {
        // The image travels as a Base64 string in the request. Base64 makes it about a third
        // larger than the raw bytes.
        return ApiFactory.getInstance().getUserApiService()
                         .uploadImg(base64Src)
                         .compose(RetrofitCompose.baseApi(UploadImageBean.class));
    }
    
    public static Observable<ScoreBean> getAccountScore() {
        // Takes no arguments and unwraps the result to ScoreBean.
        return ApiFactory.getInstance().getUserApiService()
                         .getAccountScore()
                         .compose(RetrofitCompose.baseApi(ScoreBean.class));
    }
    
    /**
     * 获取商户的设备信息
     */
    public static Observable<UserDeviceInfoBean> getDeviceInfoByMid() {
        // Reads the token straight from the current user object instead of through getUserToken.
        // It is still read at call time.
        return ApiFactory.getInstance().getUserApiService()
                         .getDeviceInfoByMid(UserInfoUtil.getUser()
                                                         .getToken())
                         .compose(RetrofitCompose.baseApi(UserDeviceInfoBean.class));
    }
    
    public static Observable<UserBindDeviceBean> getMerchantIsBindDevice() {
        // Sends the current token and yields a UserBindDeviceBean.
        return ApiFactory.getInstance().getUserApiService()
                         .getMerchantIsBindDevice(UserInfoUtil.getUserToken())
                         .compose(RetrofitCompose.baseApi(UserBindDeviceBean.class));
    }
    
    public static Observable<CheckCommentBean> checkCommentBoxByApp() {
        // Identifies the client with the ANDROID_PHONE source from EnumSendCaptchaSource.
        // timingCommentBox sends the same value.
        return ApiFactory.getInstance().getUserApiService()
                         .checkCommentBoxByApp(EnumSendCaptchaSource.ANDROID_PHONE.getSource())
                         .compose(RetrofitCompose.baseApi(CheckCommentBean.class));
    }
    
    public static Observable<String> timingCommentBox(String time) {
        // The time String is forwarded unchanged, together with the fixed Android source.
        return ApiFactory.getInstance().getUserApiService()
                         .timingCommentBox(time, EnumSendCaptchaSource.ANDROID_PHONE.getSource())
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
    public static Observable<UserInfoExtendBean> getUserInfoExtend() {
        // Takes no arguments and unwraps the result to UserInfoExtendBean.
        return ApiFactory.getInstance().getUserApiService()
                         .getUserInfoExtend()
                         .compose(RetrofitCompose.baseApi(UserInfoExtendBean.class));
    }
    
    public static Observable<ArrayList<HardwareChannel>> getKnobContent(String id) {
        // The id is forwarded as given. The result is an ArrayList of HardwareChannel.
        return ApiFactory.getInstance().getUserApiService()
                         .getKnobContent(id)
                         .compose(RetrofitCompose.newListApiV2(HardwareChannel.class));
    }
    
    /**
     * 发送验证码短信
     */
    public static Observable<String> sendMessage(String phone) {
        // Calls the service method getSendMessage, an endpoint separate from the one sendCaptcha
        // uses.
        return ApiFactory.getInstance().getUserApiService()
                         .getSendMessage(phone)
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
    public static Observable<QQSLoginUserBean> mobileCaptchaLogin(String phoneNumber, String sendCode) {
        // Captcha login that yields a QQSLoginUserBean, unlike the merchant logins above, which
        // yield LoginUserBean.
        return ApiFactory.getInstance().getUserApiService()
                         .mobileCaptchaLogin(phoneNumber, sendCode)
                         .compose(RetrofitCompose.baseApi(QQSLoginUserBean.class));
    }
    
    public static Observable<QQSLoginUserBean> sportThirdLogin(String type, Map<String, Object> parm) {
        // The type and parameter map are passed through untouched.
        return ApiFactory.getInstance().getUserApiService().sportThirdLogin(type, parm)
                         .compose(RetrofitCompose.baseApi(QQSLoginUserBean.class));
    }
    
    /**
     * @param phoneNumber 手机号
     * @param sendCode 验证码
     */
    public static Observable<QQSLoginUserBean> bindMobile(String phoneNumber, String sendCode) {
        // Binding here returns the updated QQSLoginUserBean, unlike bindingMobileLogin, which
        // returns only a String.
        return ApiFactory.getInstance().getUserApiService().bindMobile(phoneNumber, sendCode)
                         .compose(RetrofitCompose.baseApi(QQSLoginUserBean.class));
    }
    
    public static Observable<QQSLoginUserBean> userAccount() {
        // Takes no arguments and returns the account as a QQSLoginUserBean.
        return ApiFactory.getInstance().getUserApiService().userAccount()
                         .compose(RetrofitCompose.baseApi(QQSLoginUserBean.class));
    }
    
    public static Observable<String> inviteUser(String code) {
        // Forwards the code as given. The String result signals only success or failure.
        return ApiFactory.getInstance().getUserApiService().inviteUser(code).compose(RetrofitCompose.baseApi(String.class));
    }
    
    public static Observable<InviteUserBean> inviteUserList() {
        // Returns one InviteUserBean rather than a list.
        return ApiFactory.getInstance().getUserApiService().inviteUserList()
                         .compose(RetrofitCompose.baseApi(InviteUserBean.class));
    }
    
    public static Observable<ArrayList<InviteUser>> inviteToast() {
        // Returns a list of InviteUser, built through newListApiV2.
        return ApiFactory.getInstance().getUserApiService().inviteToast()
                         .compose(RetrofitCompose.newListApiV2(InviteUser.class));
    }
    
    public static Observable<QQSUserInfoExtend> getQQSUserInfoExtend() {
        // Uses a separate extended-info type from getUserInfoExtend.
        return ApiFactory.getInstance().getUserApiService()
                         .getQQSUserInfoExtend()
                         .compose(RetrofitCompose.baseApi(QQSUserInfoExtend.class));
    }
    
    public static Observable<ScenesBean> getSportScene() {
        // Takes no arguments and yields a single ScenesBean.
        return ApiFactory.getInstance().getUserApiService()
                         .getSportScene()
                         .compose(RetrofitCompose.baseApi(ScenesBean.class));
    }
    
    public static Observable<SongsBean> getSceneShow(int id) {
        // The int id goes through unchecked. The result is unwrapped to SongsBean.
        return ApiFactory.getInstance().getUserApiService()
                         .getSceneShow(id)
                         .compose(RetrofitCompose.baseApi(SongsBean.class));
    }
    
    /**
     * Only calls the server. Nothing in this method clears UserInfoUtil data or Constants.TICKET.
     */
    public static Observable<String> logout() {
        return ApiFactory.getInstance().getUserApiService()
                         .logout()
                         .compose(RetrofitCompose.baseApi(String.class));
    }
    
}
