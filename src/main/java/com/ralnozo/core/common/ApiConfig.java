/*
 * Collects the base addresses of the backend servers and the relative request paths of the remote
 * endpoints, all as public static String fields with no methods. A caller picks one base address
 * and pairs it with a path. Nothing here joins them, so the join happens in whatever code reads
 * these fields. HOST is the only field that can be reassigned at runtime; every other field is
 * final. Paths are grouped by server controller, such as /web/Security for login and tokens,
 * /client/User for account data, /pay for orders and /sport for workout records.
 */
package com.ralnozo.core.common;

/**
 * Declares no constructor, so Java supplies a public no-argument one. Every field is static, so
 * code reads them through the class name and an instance adds nothing.
 */
public class ApiConfig {

    public static String HOST = "http://api-sport-safe.example";
    /**
     * Same text as HOST's starting value, but final. As a compile-time constant, javac copies its
     * value into each class that reads it, unlike HOST.
     */
    public static final String HOST_ENV = "http://api-sport-safe.example";
    /**
     * Final like HOST_ENV and likewise without a trailing slash, so the same paths attach to it in
     * the same way.
     */
    public static final String HOST_DEV = "http://api-sport-safe.dev.example";//开发服
    //预发布地址
    public static final String HOST_PRO = "http://api-sport-safe-pre.example";

    /**
     * Ends with a slash, unlike HOST, HOST_ENV and HOST_DEV, while most paths below begin with
     * one, so whatever combines this base with a path must account for the extra separator.
     * SEND_CAPTCHA and SEND_CAPTCHA_VALID are the exceptions without a leading slash, and
     * SEND_CAPTCHA differs from SEND_MESSAGE only by that slash.
     */
    public static final String NEW_DEV_HOST = "http://api-php.dev.example/";
     /**
      * Base address of a second development environment, formatted like HOST_DEV without a
      * trailing slash.
      */
     public static final String NEW_ENV_HOST_DEV02 = "http://api-safe.dev02.example";


    /**
     * Uses a numeric address with an explicit port instead of a host name, and ends with a slash
     * like NEW_DEV_HOST.
     */
    public static final String HOST_TEST = "http://172.31.128.110:8080/";

    /**
     * 不需要加密的接口
     */
    public static final String NO_ENCODE_HOST = "http://api-ci-pre.example";


    // 测试地址
    public final static String TESTXICHENGHOST = HOST;

    // GET请求获取UI资源
    public static final String TEST = "/vs/getLayout";

    // POST请求检查软件版本
    public static final String SENDVERSION = "/vs/installed";

    //增强VIP洗脑banner
    public static final String VIP_TOP = "http://img01.example/images/activity/app/viptop.jpg";

    //增强VIP洗脑banner
    public static final String VIP_IMG = "http://img01.example/images/activity/app/vipbanner.jpg";
    //根据行走内容检索全路由数据，测试使用
    public static final String GET_ALLROUTE = "/vs/getAllRoute";

    /**
     * Has a single segment, unlike most entries, which follow a /controller/action shape.
     */
    public static final String _TIME = "/_time";

    // POST请求发送验证码
    public static final String SEND_MESSAGE = "/service/SendMessage/sendCaptcha";
    /**
     * 普通注册-手机登录：获取TOKEN
     */
    public static final String GET_TOKEN = "/web/Security/getToken";

    /**
     * 发送短信验证码(注册、修改密码)
     */
    public static final String SEND_CAPTCHA = "service/SendMessage/sendCaptcha";

    /**
     * 发送短信验证码（验证码登录验证手机号是否存在）
     */
    public static final String SEND_CAPTCHA_VALID = "service/SendMessage/sendCaptchaValid";

    /**
     * 验证码校验
     */
    public static final String CHECK_CAPTCHA = "/web/Security/checkCaptcha";

    /**
     * 用户注销
     */
    public static final String LOGOUT = "/web/Security/logout";

    /**
     * 手机注册
     */
    public static final String MERCHANT_REGISTER = "/web/Security/merchantRegister";
    // 获取用户信息
    public static final String USER_ACCOUNT = "/web/Security/getUserInfo";

    // 查询余额
    public static final String GET_ACCOUNT_SCORE = "/client/Account/getAccountScore";

    // POST请求修改手机
    public static final String CHANGE_MOBILE = "/client/User/changeMobile";
    // 修改手机 新接口
    public static final String CHANGE_MOBILE_NEW = "/client/User/changeMobileNew";

    // 获取行业
    public static final String GET_INDUSTRY = "/AchieveContent/getIndustry2";
    // 获取行业详情
    public static final String GET_INDUSTRY_DETAIL = "/client/Industry/getIndustryDetail";
    // 新增商户填写密码
    public static final String MERCHANT_ADD_PASSWD = "/client/User/merchantAddPasswd";
    // POST请求第三方登录
    public static final String THIRD_PARTY_LOGIN = "/web/Security/newUserThirdLogin";
    // 普通用户手机验证码登录
    public static final String MOBILE_CAPTCHA_LOGIN = "/web/Security/mobileCaptchaLogin";
    // 用户手机验证码登录
    public static final String MERCHANT_MOBILE_CAPTCHA_LOGIN = "/web/Security/newUserMobileCaptchaLogin";
    // 普通用户绑定手机和验证码
    public static final String BINDING_MOBILE_CAPTCHA_LOGIN = "/client/User/newCBindMobile";
    // POST请求检查手机
    public static final String CHECK_MERCHANT_MOBILE = "/common/User/checkMerchantMobile";
    /**
     * 获取音乐人
     */
    public static final String GET_HOT_DJ = "/common/GetAudioContent/getHotDj";
    /**
     * 获取热门行业
     */
    public static final String GET_HOT_INDUSTRY = "/common/GetAudioContent/getHotIndustry";

    /**
     * 获取热门品牌
     */
    public static final String GET_HOT_BRAND = "/common/GetAudioContent/getHotBrand";
    // 获取用户信息
    public static final String GET_USERINFO = "/web/Security/getNewCUserInfo";

    // GET请求设备信息反查M信息
    public static final String GET_DEVICE_INFO_BYMID = "/client/User/getDeviceInfoByMid";

    // POST获取用户消息
    public static final String GET_MESSAGE_INFO = "/client/User/getMessageInfo";

    // POST获取用户消息列表
    public static final String GET_MESSAGE_LIST = "/client/User/getMessageList";

    // 获取是否有新消息
    public static final String GET_IS_NEW_MESSAGE = "/client/User/getIsNewMessage";

    // POST请求获取节目详情
    public static final String GET_PROGRAM_DETAIL = "/client/GetAudioContent/getNewCProgramDetail";

    /**
     * 获取所有场景电台
     */
    public static final String ALL_SCENARIOS = "/AchieveAudioContent/getNewCastleSceneList";

    // 获取所有环境频道
    public static final String GET_ALL_ENVIRONMENT_CHANNEL = "/AchieveAudioContent/getAllEnvironmentChannel";
    // 获取所有环境电台
    public static final String GET_ALL_ENVIRONMENT_RADIO = "/AchieveAudioContent/getAllEnvironmentRadio";

    /**
     * Shares the /client/Hardware controller with GET_KNOB_CONTENT. Like every path here, it must
     * be paired with a base address.
     */
    public static final String GET_TICKET = "/client/Hardware/getTicket";

    // 广告
    public final static String ADVERTISEMENT = "/AchieveContent/Advertisement";

    //GET 请求播放地址
    public final static String GET_URL = "/SelectUrl/getUrl";
    // POST请求获取地址
    @Deprecated
    public final static String GET_URL_MULTIPLE = "/SelectUrl/getUrlMultiple";

    // POST请求获取单品地址
    public final static String GET_URL_PROGRAM = "/SelectUrl/getUrlProgram";

    // 获取音乐人列表
    public final static String LIST_DJ = "/AchieveAudioContent/listDj";
    // 获取音乐人品牌列表
    public final static String LIST_DJ_BRAND = "/AchieveAudioContent/listDjBrand";
    //获取流派列表
    public final static String LIST_GENRE = "/AchieveAudioContent/listGenre";
    //获取品牌列表
    public final static String LIST_BRAND = "/AchieveAudioContent/listBrand";

    //获取音乐人详情
    public final static String GET_DJ_DETAIL = "/AchieveAudioContent/getDjDetail";
    //获取品牌详情
    public final static String GET_BRAND_DETAIL = "/AchieveAudioContent/getBrandDetail";

    /**
     * 按品牌获取电台节目
     */
    public final static String BRAND_PLAY = "/client/Play//getNewCChannelPlay";


    /**
     * Uses the same action name as LIST_GENRE but sits under /client/Industry instead of
     * /AchieveAudioContent, so the two constants reach different endpoints.
     */
    public final static String LIST_GENRE_PAGE = "/client/Industry/listGenre";

    //获取热门流派
    public final static String LIST_HOT_GENRE = "/AchieveAudioContent/listHotGenre";
    /**
     * Second path under /client/Hardware, next to GET_TICKET.
     */
    public final static String GET_KNOB_CONTENT = "/client/Hardware/getKnobContent";
    /**
     * Belongs to /AchieveContent, the same controller as ADVERTISEMENT and the ad-position paths
     * below.
     */
    public final static String GET_ON_OFF = "/AchieveContent/getOnOff";


    //廣告推廣
    public final static String GET_AD_POSITION_INFO = "/AchieveContent/getAdPositionInfo";
    /**
     * Pairs with GET_AD_POSITION_INFO on the same controller, and its action name ends in New.
     */
    public final static String GET_AD_POSITION_SCENE = "/AchieveContent/getAdPositionSceneNew";

    // POST行业内容检索
    public final static String INDUSTRY_PLAY = "/client/Industry/IndustryPlay";

    // 查询商户收藏
    @Deprecated
    public final static String GET_MERCHANT_FANCY = "/client/Industry/getMerchantFancy";
    // 查询商户收藏列表
    @Deprecated
    public final static String GET_MERCHANT_FANCYLIST = "/client/Industry/getMerchantFancyList";
    // 设置商户收藏状态
    @Deprecated
    public final static String SET_MERCHANT_FANCY = "/client/Industry/setMerchantFancy";
    @Deprecated
    public final static String SCENCE_PROGRAMS = "/client/Program/scencePrograms";
    /**
     * The only path under an /api prefix, and, like the one above, marked deprecated.
     */
    @Deprecated
    public static final String GET_SCENARIOINFO_BYINDUSTRY = "/api/Base/getScenarioInfoByIndustry";
    /**
     * Sits under /client/Program with SCENCE_PROGRAMS, ADD_PROGRAMS_TOLIST and
     * DELETE_PROGRAMS_TOLIST.
     */
    public final static String MERCHANT_PLAY = "/client/Program/MerchantPlay";
    /**
     * Shares the /client/User controller with GET_SUBSCRIBE_UPDATE just below.
     */
    public final static String UPDATE_SUBSCRIBE_UPNUM = "/client/User/updateSubscribeUpnum";
    // 获取订阅更新
    public final static String GET_SUBSCRIBE_UPDATE = "/client/User/getSubscribeUpdate";
    // 批量添加节目到列表
    public final static String ADD_PROGRAMS_TOLIST = "/client/Program/addProgramsToList";
    // 从列表删除节目
    public final static String DELETE_PROGRAMS_TOLIST = "/client/Program/deleteProgramsToList";
    // 获取播放计划
    public final static String GET_PLAY_PLAN = "/client/User/getPlayPlan_App";

    // 获取播放计划详情
    public final static String GET_PLAY_PLANDETAIL = "/client/User/getPlayPlanDetail";
    // 商户签名登录
    public final static String MERCHANT_SIGNIN = "/web/Security/newUserSignIn";
    // 商户验证码登录
    @Deprecated
    public final static String MERCHANT_SIGNIN_BYCAPTCHA = "/web/Security/merchantSignInByCaptcha";
    // 获取用户订阅
    public final static String GET_SUBSCRIBE_CUSER = "/client/User/getNewCUserSubscribe";

    /**
     * 查询商户是否绑定设备
     **/
    public static final String GET_MERCHANT_ISBIND_DEVICE = "/client/User/getMerchantIsBindDevice";
    // 用户订阅
    public final static String USER_SUBSCRIBE = "/client/User/UserSubscribe";
    /**
     * Placed between USER_SUBSCRIBE and BIND_SCENARIOS, whose paths differ only in the case of the
     * action's first letter, UserSubscribe versus userSubscribe, so they are distinct strings.
     */
    public final static String GET_COLLECTION_MERCHANT = "/client/User/getCollectionMerchant";
    // 商户订阅
    public final static String BIND_SCENARIOS = "/client/User/userSubscribe";
    // 获取插播内容
    public final static String GET_PLAY_INTERRUPTION = "/client/User/getPlayInterruption";
    /**
     * The only path under /client/Spot. The trailing 2 appears in the path as well as in the
     * constant name.
     */
    public static final String GET_SPOTS_MERCHANT2 = "/client/Spot/getSpotsMerchant2";
    // 上传本地播放日志
    public final static String UPLOAD_LOCAL_PLAY_LOG = "/client/User/uploadLocalPlayLog";
    // 获取音乐人电台节目
    public final static String DJ_PLAY_RAD20 = "/client/Play/getNewCDJPlay";
    // 获取用户播放记录
    public final static String GET_MERCHANT_PLAY_LOG = "/client/Merchant/getNewCUserPlayLog";
    // 用户取消订阅
    public final static String USER_UNSUBSCRIBE = "/client/User/newCUserUnsubscribe";
    // 设备播放记录
    public final static String DEVICE_PLAY_LOG = "/client/User/newCDevicePlayLog";
    // 获取商品详情
    public final static String GET_PRODECT_BYID = "/pay/goods/getGoodsInfo";
    // 检查商户评论盒子
    public final static String CHECK_COMMENT_BOX_BYAPP = "/client/Merchant/checkCommentBoxByApp";
    //设置该商户播放评论时间
    public final static String TIMING_COMMENT_BOX = "/client/Merchant/timingCommentBox";
    //商户绑定的垂直行业
    public final static String BIND_INDUSTRY = "/client/Industry/bindIndustry";

    /**
     * 用户日志上报接口
     */
    public final static String UPLOAD_PLAY_LOG = "/common/common/uploadPlayLog";
    /**
     * Uses the lowercase /common/common segment like UPLOAD_PLAY_LOG, whereas the two
     * remote-action paths below use /common/Common. These are distinct strings, and nothing in
     * this class decides whether the server treats them alike.
     */
    public final static String UPLOAD_ACTION_LOG = "/common/common/uploadActionLog";
    /**
     * The field name is in camelCase rather than the upper-case style used elsewhere, so
     * references must match this exact spelling.
     */
    public final static String uploadActionLogByRemoter = "/common/Common/uploadActionLogByRemoter";

    /**
     * Companion to uploadActionLogByRemoter on the same controller, with a modify action instead
     * of upload.
     */
    public final static String modifyActionLogByRemoter = "/common/Common/modifyActionLogByRemoter";
    // 上传广告日志
    public static final String UPLOADVERTISINGLOG = "/common/Common/uploAdvertisingLog";
    // GET查询所有行业
    public final static String GET_ALL_OPERATION = "/client/Industry/getAllOperation";

    // POST加入或取消收藏
    public final static String ADD_COLLECTION = "/client/User/addCollection";
    /**
     * Sits beside ADD_COLLECTION; add and delete are separate paths on the same /client/User
     * controller.
     */
    public final static String DELETE_COLLECTION = "/client/User/deleteCollection";

    /**
     * Third collection action on /client/User, after add and delete.
     */
    public final static String EDIT_COLLECTION = "/client/User/editCollection";

    // 获取收藏节目
    public final static String GET_COLLECTION_CONTENT = "/client/GetAudioContent/getCollectionContent";

    //app用户取消订阅到远程接口
    public final static String UNSUBSCRIBE_PROGRAM = "/client/User/unsubscribeProgram";

    //app用户添加订阅到远程接口
    public final static String SUBSCRIBE_PROGRAM = "/client/User/subscribeProgram";
    //获取用户订阅未更新记录
    public final static String GET_USER_SUBSCRIBE_UNUPDATE = "/client/User/getUserSubscribeUnupdate";

    // 编辑商户信息
    public final static String EDIT_ACCOUNT_INFO = "/client/Merchant/editAccountInfo";
    /**
     * Differs from EDIT_ACCOUNT_INFO only by the Info suffix, so each reaches its own action on
     * /client/Merchant. EDIT_ACCOUNT_BYCAPTCHA is a separate path under /common/User.
     */
    public final static String EDIT_ACCOUNT = "/client/Merchant/editAccount";


    /**
     * Sits under /client/Merchant like the edit paths above.
     */
    public static final String OVERVIEW = "/client/Merchant/overview";

    //问题反馈
    public static final String COMMIT_FEEDBACK = "/client/User/commitFeedback";


    //商户注册激活
    public static final String MERCHANT_MODIFY_UNAME = "/client/User/merchantModifyUname";
    /**
     * Registration path on /web/Security rather than /client/User, next to MERCHANT_MODIFY_UNAME
     * under the same activation heading.
     */
    public static final String MERCHANT_MOBILE_CAPTCHA_REG = "/web/Security/merchantMobileCaptchaReg";

    //获取封面信息
    public static final String GET_COVER_INFO = "/client/Merchant/getCoverInfo";
    //检查商家内容是否同步至云端
    public static final String CHECK_CONTENT_SYNC = "/client/User/checkContentSync";

    //检验验证码和商家id
    public static final String CHECK_CAPTCHA_ANDUSER = "/client/User/checkCaptchaAndUser";
    /**
     * Lives under /common/User, not /client/User like CHECK_CAPTCHA_ANDUSER above.
     */
    public static final String EDIT_ACCOUNT_BYCAPTCHA = "/common/User/editAccountByCaptcha";

    //增强VIP
    //获取我的VIP信息
    public static final String GET_VIP_USERINFO = "/sport/user/getMyVIPInfo";
//接口名称 获取我绑定的用户列表
public static final String GETNEWVIPLOGLIST = "/sport/User/getNewVIPLogList";
//接口名称 手机端邀请列表
    public static final String INVITE_USER_LIST = "/sport/User/getMyVIPLogList";

    //创建支付宝支付订单
    public static final String GET_ALI_SIGN = "/pay/alipay/gotopay";
    //查询支付宝支付结果
    public static final String GET_ALI_ORDER = "/pay/alipay/getPayResult";

    //绑定手机
    public static final String BIND_MOBILE = "/sport/user/bindMobile";
    //邀请增强VIP
    public static final String INVITE_USER = "/sport/user/inviteUser";

    //活动分享接口
    public static final String ACTIVITY_SHARE = "/common/Common/activityShare";
    //增加节目分享次数
    public static final String INCR_PROGRAM_SHARE = "/common/Common/incrProgramShare";


    //获取用户扩展信息
    public static final String GET_USERINFO_EXTEND = "/web/Security/getUserInfoExtend";
    /**
     * Holds exactly the same path as GET_USERINFO_EXTEND, so both names reach the same endpoint.
     */
    public static final String GET_USER_INFO_EXTEND = "/web/Security/getUserInfoExtend";


    //获取用户订阅
    public static final String GET_USER_SUBSCRIBE = "/client/User/getUserSubscribe";

    /**
     * 支付模块接口
     */
    //获取所有充值订单
    public static final String GET_ALL_ORDER = "/pay/order/getPayOrderList";
    //创建订单
    public static final String CREATE_ORDER = "/pay/order/createOrder";
    /**
     * Order creation under /pay/wx, separate from the generic CREATE_ORDER on /pay/order.
     * GET_WX_ORDER queries under the same /pay/wx prefix.
     */
    public static final String CREATE_WX_ORDER = "/pay/wx/app/buy";
    //获取所有商品
    public static final String GET_ALL_PRODECT = "/pay/goods/getGoodsList";
    //获取微信订单信息
    public static final String GET_WX_ORDER = "/pay/wx/queryOrder";


    //获取首页数据 接口
    public static final String LIST_HOT_DATA = "/AchieveAudioContent/listHotData";
    //获取全部分类对应的音频数据 接口
    public static final String LIST_PROGRAM = "/client/Program/listProgram";
    //查询全部运动属性
    public static final String SPORT_ATTR_ALL = "/sport/attribute/all";
    //获取指定分类的所有音频  接口
    public static final String LIST_PROGRAM_SCENARIO = "/client/Program/listProgramScenario";
    //获取推荐音频列表
    public static final String LIST_PROGRAM_RECOMMEND = "/client/Program/listProgramRecommend";
    //获取音频下载
    public static final String LIST_PROGRAM_DOWNLOAD = "/client/Program/listProgramDownload";
    //查询运动属性 接口
    public static final String SPORT_ATTR = "/sport/attribute";
    //创建运动 接口
    public static final String SPORT_ADD = "/sport/insert";
    //查询运动场景  接口
    public static final String SPORT_SCENE = "/sport/scene";
    //获取我的列表  接口
    public static final String SPORT_HOME_LIST = "/sport/my";
    //查询音频 接口
    public static final String SPORT_SHOW = "/sport/show";
    //喜欢 接口
    public static final String LIKE_ADD = "/sport/like/add";
    //不喜欢 接口
    public static final String LIKE_DELETE = "/sport/like/delete";
    //删除运动  接口
    public static final String SPORT_DELETE = "/sport/delete";
    //修改运动  接口
    public static final String SPORT_UPDATE = "/sport/update";
    //分享运动记录  接口
    public static final String SPORT_SHARE = "/share/sport/record";
    //获取完成运动后  可推荐的歌曲  接口
    public static final String SPORT_FINISH_RECOMMEND = "/sport/scene/recommend";

    //更新云竞赛信息  接口
    public static final String SPORT_UPDATESPORTRECORD = "/sport/sport/updateSportRecord";
    /**
     * Shares /sport/sport with SPORT_UPDATESPORTRECORD and SPORT_GO, while most other sport paths
     * sit one level higher under /sport.
     */
    public static final String SPORT_PROCESSPLAYEDITSPORT = "/sport/sport/processPlayEditSport";
    //第三方登录接口
    public static final String SPORT_THIRD_LOGIN = "/web/Security/sportThirdLogin";
    //查询场景下音频列表 接口
    public static final String SCENE_SHOW = "/sport/scene/songs";
    //创建云竞赛  接口
    public static final String SPORT_GO = "/sport/sport/startSportGo";
}
