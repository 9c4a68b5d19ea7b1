/*
 * Declares Retrofit endpoints for user and merchant work: sign-in, registration and captcha flows,
 * mobile and account edits, industry and fan settings, subscriptions, device and remote-control
 * data, VIP invitations and messages. Each method binds one POST path to an RxJava Observable.
 * Single objects come back wrapped in ApiResponse and lists in ListResponse. Arguments travel as
 * form fields named by their @Field strings, or as free-form @FieldMap entries. Several calls pass
 * the session only as a "token" field, and others take no arguments at all. Retrofit builds the
 * implementation, and a request is made only when its Observable is subscribed.
 */
package com.ralnozo.core.net.apiservice;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ListResponse;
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

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 用户服务类
 */
public interface UserApiService {

    @POST("/web/Security/getToken")
    Observable<ApiResponse<LoginUserBean>> getToken();

    /**
     * 根据token获取用户信息
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/web/Security/getNewCUserInfo")
    Observable<ApiResponse<LoginUserBean>> getUserInfo(@Field("token")String token);



    /**
     * 登出
     * @return
     */
    @POST("/web/Security/logout")
    Observable<ApiResponse<String>> logout();


    /**
     * Sends account and password as plain form fields to the newUserSignIn path. The result type
     * matches the other LoginUserBean sign-ins, so callers can treat the logged-in user the same
     * whichever route produced it.
     */
    @FormUrlEncoded
    @POST("/web/Security/newUserSignIn")
    Observable<ApiResponse<LoginUserBean>> merchantSignIn(@Field("account") String account,
                                                                 @Field("password") String password);

    /**
     * 第三方登录
     * @param city
     * @return
     */
    @FormUrlEncoded
    @POST("/web/Security/newUserThirdLogin")
    Observable<ApiResponse<LoginUserBean>> thirdPartyLogin(@Field("third_id") String third_id,
                                                           @Field("third_type") String third_type,
                                                           @FieldMap Map<String, Object> city);

  //---------------------商家专用---------------------------------------------------

    @FormUrlEncoded
    @POST("/web/Security/merchantRegister")
    Observable<ApiResponse<LoginUserBean>> merchantRegister(@Field("uname") String uname,
                                                          @Field("password") String password,
                                                          @Field("mobile") String mobile,
                                                          @Field("captcha") String captcha);

    /**
     * 商家手机快捷登录
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/web/Security/merchantSignInByCaptcha")
    Observable<ApiResponse<LoginUserBean>> merchantSignInByCaptcha(@Field("mobile")String mobile,
                                                                   @Field("captcha")String captcha);

    /**
     * Registers with only mobile and captcha. merchantRegister, by contrast, also requires uname
     * and password. Both yield a LoginUserBean.
     */
    @FormUrlEncoded
    @POST("/web/Security/merchantMobileCaptchaReg")
    Observable<ApiResponse<LoginUserBean>> merchantMobileCaptchaReg(
            @Field("mobile")String mobile,
            @Field("captcha")String captcha);

    /**
     * Posts to newUserMobileCaptchaLogin and returns LoginUserBean. mobileCaptchaLogin takes the
     * same two fields but hits a different path and returns QQSLoginUserBean, so the caller
     * chooses by which user type it needs.
     */
    @FormUrlEncoded
    @POST("/web/Security/newUserMobileCaptchaLogin")
    Observable<ApiResponse<LoginUserBean>> merchantMobileCaptchaLogin(
            @Field("mobile")String mobile,
            @Field("captcha")String captcha);

    /**
     * 绑定手机
     * @param mobile
     * @param captcha
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/newCBindMobile")
    Observable<ApiResponse<String>> bindingMobileLogin(@Field("mobile")String mobile,
                                                       @Field("captcha")String captcha);

    /**
     * 更换手机
     * @param param
     * @param mobile
     * @param captcha
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/changeMobile")
    Observable<ApiResponse<String>> changeMobile(@Field("param")String param,
                                                 @Field("mobile")String mobile,
                                                 @Field("captcha")String captcha);

    /**
     * Same fields as changeMobile minus "param", sent to a separate path. Only the three-field
     * call carries that extra value.
     */
    @FormUrlEncoded
    @POST("/client/User/changeMobileNew")
    Observable<ApiResponse<String>> changeMobileNew(@Field("mobile")String mobile,
                                                    @Field("captcha")String captcha);

    /**
     * 校验验证码
     * @param mobile
     * @param captcha
     * @return
     */
    @FormUrlEncoded
    @POST("/web/Security/checkCaptcha")
    Observable<ApiResponse<String>> checkCaptcha(@Field("mobile")String mobile,
                                                 @Field("captcha")String captcha);

    /**
     * Takes the same mobile and captcha fields as checkCaptcha but targets /client/User rather
     * than /web/Security. Swapping one for the other changes the server endpoint, not the request
     * body.
     */
    @FormUrlEncoded
    @POST("/client/User/checkCaptchaAndUser")
    Observable<ApiResponse<String>> checkCaptchaAndUser(@Field("mobile")String mobile,
                                                        @Field("captcha")String captcha);

    /**
     * 检查手机号 是否存在
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/common/User/checkMerchantMobile")
    Observable<ApiResponse<UserPhoneIsExist>> checkMerchantMobile(@Field("mobile")String mobile);


    /**
     * The Java parameter newAcount is sent under the form name "current". Only the annotation
     * string reaches the server, so renaming the parameter is harmless, while editing the string
     * changes the request.
     */
    @FormUrlEncoded
    @POST("/common/User/editAccountByCaptcha")
    Observable<ApiResponse<String>> editAccountByCaptcha(@Field("mobile")String mobile,
                                                         @Field("captcha")String captcha,
                                                         @Field("current")String newAcount);


    /**
     * Sends the old and new values as "obsolete" and "current". It needs no captcha, unlike
     * editAccountByCaptcha.
     */
    @FormUrlEncoded
    @POST("/client/Merchant/editAccount")
    Observable<ApiResponse<String>> editAccount(@Field("obsolete")String obsolete,
                                                @Field("current")String current);

    /**
     * Every map entry becomes one form field with its key used verbatim as the field name.
     * Retrofit rejects null keys or values at call time.
     */
    @FormUrlEncoded
    @POST("/client/Merchant/editAccountInfo")
    Observable<ApiResponse<String>> editAccountInfo(
            @FieldMap Map<String, String> city);

    /**
     * Sends only the password. The target account is not passed in the request fields.
     */
    @FormUrlEncoded
    @POST("/client/User/merchantAddPasswd")
    Observable<ApiResponse<String>> merchantAddPasswd(@Field("password")String password);


    /**
     * 获取行业以及行业参数
     * @param industry
     * @return
     */
    @FormUrlEncoded
    @POST("/AchieveContent/getIndustry2")
    Observable<ListResponse<IndustryBean>> getIndustry(@Field("industry")String industry);



    /**
     * 获取启动页广告图
     * @return
     */
    @POST("/AchieveContent/Advertisement")
    Observable<ListResponse<SplashAdBean>> advertisement();

    /**
     * 获取全部场景
     */
    @FormUrlEncoded
    @POST("/AchieveAudioContent/getNewCastleSceneList")
    Observable<ListResponse<AllScenarios>> getAllScenarios(@Field("is_add_genre")int is_add_genre);

    /**
     * Like the other argument-free calls, the request carries no fields of its own. The score
     * arrives inside ApiResponse<ScoreBean>.
     */
    @POST("/client/Account/getAccountScore")
    Observable<ApiResponse<ScoreBean>> getAccountScore();

    /**
     * 商户总览
     * @param mid
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Merchant/overview")
    Observable<ApiResponse<ShopBean>> overview(@Field("mid")String mid);


    /**
     * 商家是否绑定机器
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/getMerchantIsBindDevice")
    Observable<ApiResponse<UserBindDeviceBean>> getMerchantIsBindDevice(@Field("token")String token);

    /**
     * 商家验证码登录
     * @param mobile
     * @param captcha
     * @return
     */
    @FormUrlEncoded
    @POST("/web/Security/mobileCaptchaLogin")
    Observable<ApiResponse<QQSLoginUserBean>> mobileCaptchaLogin(@Field("mobile") String mobile,
                                                               @Field("captcha") String captcha);

    /**
     * 用户云行业信息
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Industry/getAllOperation")
    Observable<ListResponse<YunIndustryBean>> getAllOperation(@Field("token")String token);


    /**
     * 行业信息
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Industry/getIndustryDetail")
    Observable<ApiResponse<IndustryDetailBean>> getIndustryDetail(@Field("industry_id")String industry_id);

    /**
    *检查评论框角标和评论框状态
    */
    @FormUrlEncoded
    @POST("/client/Merchant/checkCommentBoxByApp")
    Observable<ApiResponse<CheckCommentBean>> checkCommentBoxByApp(@Field("source")String source);

    /**
     * 对评论框执行的相关操作
     * @param operation
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Merchant/timingCommentBox")
    Observable<ApiResponse<String>> timingCommentBox(@Field("operation")String operation,
                                                     @Field("source")String source);


    //------------------VIP相关------------------------
    /**
     * VIP用户绑定手机
     * @return
     */
    @FormUrlEncoded
    @POST("/sport/user/bindMobile")
    Observable<ApiResponse<QQSLoginUserBean>> bindMobile(@Field("mobile")String mobile,
                                           @Field("captcha")String captcha);

    /**
     * VIP用户登陆之后获取用户信息
     * @return
     */
    @POST("/web/Security/getUserInfo")
    Observable<ApiResponse<QQSLoginUserBean>> userAccount();

    /**
     * VIP 获取运动场景
     * @return
     */
    @POST("/sport/scene")
    Observable<ApiResponse<ScenesBean>> getSportScene();

    /**
     * vip 场景获取进入详情
     * @return
     */
    @FormUrlEncoded
    @POST("/sport/scene/songs")
    Observable<ApiResponse<SongsBean>> getSceneShow(@Field("scene_id")int scene_id);

    /**
     * 支持第三方登录
     * @param third_id
     * @param city
     * @return
     */
    @FormUrlEncoded
    @POST("/web/Security/sportThirdLogin")
    Observable<ApiResponse<QQSLoginUserBean>> sportThirdLogin(@Field("third_id")String third_id,
                                        @FieldMap Map<String, Object> city);


    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path. For
     * example, a base path of "/api/" yields "/api/service/SendMessage/sendCaptcha", whereas the
     * slash-prefixed getSendMessage yields "/service/SendMessage/sendCaptcha". The two match only
     * when the base URL has no path segment.
     */
    @FormUrlEncoded
    @POST("service/SendMessage/sendCaptcha")
    Observable<ApiResponse<String>> sendCaptcha(@Field("mobile")String mobile);

    /**
     * Same endpoint name and single mobile field as sendCaptcha. The leading slash, however,
     * anchors it at the host root.
     */
    @FormUrlEncoded
    @POST("/service/SendMessage/sendCaptcha")
    Observable<ApiResponse<String>> getSendMessage(@Field("mobile")String mobile);

    /**
     * Also a relative path, so it follows the base URL's path. It adds "action" and "source"
     * fields to the mobile number.
     */
    @FormUrlEncoded
    @POST("service/SendMessage/sendCaptchaValid")
    Observable<ApiResponse<String>> sendCaptchaValid(@Field("mobile") String mobile,
                                                     @Field("action") String action,
                                                     @Field("source") String source);

    /**
     * 商家粉丝总量
     * @param mid   (必须)
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Industry/getMerchantFancy")
    Observable<ListResponse<FancyBean.DataBean>> getMerchantFancy(@Field("mid") String mid);

    /**
     * 获取商家列表
     * @param mid   (必须)
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Industry/getMerchantFancyList")
    Observable<ListResponse<FancyBean.DataBean>> getMerchantFancyList(@Field("mid") String mid);

    /**
     * 绑定行业
     * @param mid   (必须)
     * @param industry  (必须)
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Industry/bindIndustry")
    Observable<ApiResponse<String>> bindIndustry(@Field("mid") String mid,@Field("industry") String industry);

    /**
     * 设置行业粉丝标签
     * @param mid   (必须)
     * @param tag  (必须)
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Industry/setMerchantFancy")
    Observable<ApiResponse<String>> setMerchantFancy(@Field("mid") String mid,@Field("tag") String tag);

    /**
     * 关注
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/UserSubscribe")
    Observable<ApiResponse<String>> userSubscribe(@Field("type") String type,@Field("id") String id);
    /**
     * 更新
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/updateSubscribeUpnum")
    Observable<ApiResponse<Object>> updateSubscribeUpnum(@Field("type") String type);
/**
     * 取消关注
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/newCUserUnsubscribe")
    Observable<ApiResponse<String>> userUnsubscribe(@Field("type") String type, @Field("id") String id);

    /**
     * Posts type and id to /client/User/userSubscribe. userSubscribe sends the same two fields to
     * /client/User/UserSubscribe, and the two paths differ only in letter case.
     */
    @FormUrlEncoded
    @POST("/client/User/userSubscribe")
    Observable<ApiResponse<String>> getBindScenarios(@Field("type") String type, @Field("id") String id);

    /**
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/getNewCUserSubscribe")
    Observable<ListResponse<UserSubscribe>> getCUserSubscribe(@Field("type") String type);

    /**
     * 关注列表封装数据更新情况
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/getUserSubscribeUnupdate")
    Observable<ListResponse<FollowBean>> getUserSubscribeUnupdate(@Field("type") String type);

    /**
     * 天猫精灵机器信息
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/getDeviceInfoByMid")
    Observable<ApiResponse<UserDeviceInfoBean>> getDeviceInfoByMid(@Field("token") String token);


    /**
     * 遥控功能专用
     * 获取该遥控具权限可以设置的内容列表
     * @return
     */
    @FormUrlEncoded
    @POST("/client/Hardware/getKnobContent")
    Observable<ListResponse<HardwareChannel>> getKnobContent(@Field("deviceId")String deviceId);

    /**
     * The token goes in the form body, and the answer is a single TicketBean.
     */
    @FormUrlEncoded
    @POST("/client/Hardware/getTicket")
    Observable<ApiResponse<TicketBean>> getTicket(@Field("token")String token);

    /**
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/getSubscribeUpdate")
    Observable<ListResponse<UserFollowUpnumBean>> getSubscribeUpdate(@Field("token")String token);


    /**
     * Reads getMyVIPLogList with no arguments and returns one InviteUserBean wrapper. inviteToast
     * instead reads getNewVIPLogList as a ListResponse of InviteUser.
     */
    @POST("/sport/User/getMyVIPLogList")
    Observable<ApiResponse<InviteUserBean>> inviteUserList();


    /**
     * The map's keys become the form field names as they stand, so the filter fields sent depend
     * entirely on what the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("/client/Program/listProgramScenario")
    Observable<ListResponse<CollectProgramBean>> listProgramScenario(@FieldMap Map<String, String> city);

    /**
     * Returns a list rather than the single wrapper from inviteUserList. This is the newer log
     * path under the same /sport/User prefix.
     */
    @POST("/sport/User/getNewVIPLogList")
    Observable<ListResponse<InviteUser>> inviteToast();

    /**
     * Sends only the invite code. The reply is a plain ApiResponse<String>.
     */
    @FormUrlEncoded
    @POST("/sport/user/inviteUser")
    Observable<ApiResponse<String>> inviteUser(@Field("invite_code")String invite_code);

    /**
     * 商家可以改名
     * @param uname
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/merchantModifyUname")
    Observable<ApiResponse<Object>> merchantModifyUname(@Field("uname")String uname);

    /**
     * 分享
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/common/Common/incrProgramShare")
    Observable<ApiResponse<Object>> incrProgramShare(@FieldMap Map<String, String> params);


    /**
     * 上传图片
     * @return
     */
    @FormUrlEncoded
    @POST("/Upload/uploadImg")
    Observable<ApiResponse<UploadImageBean>> uploadImg(@Field("image")String image);

    /**
     * Lives under /api/Base, unlike most calls here. It takes the industry id as text and returns
     * a list of ChannelInfoBean.
     */
    @FormUrlEncoded
    @POST("/api/Base/getScenarioInfoByIndustry")
    Observable<ListResponse<ChannelInfoBean>> getScenarioInfoByIndustry(@Field("industry_id")String industry_id);

    /**
     * 有新消息
     * @return
     */
    @FormUrlEncoded
    @POST("/client/User/getIsNewMessage")
    Observable<ApiResponse<CheckLavaMsgBean>> getIsNewMessage(@Field("token")String token);


    /**
     * Both ints are written as decimal text. For example, _pn=2 and _sz=20 produce the body
     * "_pn=2&_sz=20". Page numbering is left to the server.
     */
    @FormUrlEncoded
    @POST("/client/User/getMessageList")
    Observable<ListResponse<LavaMsgBean>> getMessageList(@Field("_pn")int _pn,@Field("_sz")int _sz);


    /**
     * Shares its path with getQQSUserInfoExtend. Which method is called decides only the type the
     * same reply body is converted into: UserInfoExtendBean here, QQSUserInfoExtend there.
     */
    @POST("/web/Security/getUserInfoExtend")
    Observable<ApiResponse<UserInfoExtendBean>> getUserInfoExtend();

    //----QQS专用--------------------------------------------------------
    @POST("/web/Security/getUserInfoExtend")
    Observable<ApiResponse<QQSUserInfoExtend>> getQQSUserInfoExtend();

    /**
     * Returns QQSLoginUserBean, the same type as userAccount, bindMobile, mobileCaptchaLogin and
     * sportThirdLogin. It takes no arguments, so nothing in the request names the user.
     */
    @POST("/sport/user/getMyVIPInfo")
    Observable<ApiResponse<QQSLoginUserBean>> getVipUserInfo();
}
