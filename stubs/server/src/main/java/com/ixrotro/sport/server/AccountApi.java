package com.ixrotro.sport.server;

import com.ixrotro.sport.server.BackendServer.ApiError;
import com.ixrotro.sport.server.BackendServer.Handler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.ixrotro.sport.server.Json.num;
import static com.ixrotro.sport.server.Json.obj;
import static com.ixrotro.sport.server.Json.str;

/**
 * Accounts: verification codes (texted through the server log), sign-up and sign-in of the sport
 * app (QQSLoginUserBean) and of the legacy merchant screens (LoginUserBean), tokens, trial time,
 * VIP days, invite codes and the account extras.
 */
final class AccountApi {
    static final String ERR_MOBILE = "1001";
    static final String ERR_CAPTCHA = "1002";
    static final String ERR_MOBILE_TAKEN = "1003";
    static final String ERR_CAPTCHA_EXPIRED = "1004";
    static final String ERR_NO_USER = "1005";
    static final String ERR_NO_USER_CAPTCHA = "1006";
    static final String ERR_PASSWORD = "1007";
    static final String ERR_INVITE = "1010";
    private static final long CAPTCHA_TTL = 5 * 60 * 1000L;

    private final BackendServer server;
    private final Store store;

    AccountApi(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("/service/SendMessage/sendCaptcha", this::sendCaptcha);
        routes.put("/service/SendMessage/sendCaptchaValid", this::sendCaptchaValid);
        routes.put("/web/Security/mobileCaptchaLogin", this::mobileCaptchaLogin);
        routes.put("/web/Security/sportThirdLogin", this::sportThirdLogin);
        routes.put("/sport/user/bindMobile", this::bindMobile);
        routes.put("/web/Security/getUserInfo", this::getUserInfo);
        routes.put("/sport/user/getMyVIPInfo", this::getMyVipInfo);
        routes.put("/sport/user/inviteUser", this::inviteUser);
        routes.put("/sport/User/getMyVIPLogList", this::getMyVipLogList);
        routes.put("/sport/User/getNewVIPLogList", this::getNewVipLogList);
        routes.put("/web/Security/logout", this::logout);
        routes.put("/web/Security/getUserInfoExtend", this::getUserInfoExtend);
        routes.put("/web/Security/newUserMobileCaptchaLogin", this::legacyCaptchaLogin);
        routes.put("/web/Security/merchantSignInByCaptcha", this::legacyCaptchaLogin);
        routes.put("/web/Security/newUserSignIn", this::legacySignIn);
        routes.put("/web/Security/merchantMobileCaptchaReg", this::legacyRegister);
        routes.put("/web/Security/merchantRegister", this::legacyRegister);
        routes.put("/web/Security/newUserThirdLogin", this::legacyThirdLogin);
        routes.put("/web/Security/getToken", this::getToken);
        routes.put("/web/Security/getNewCUserInfo", this::getNewCUserInfo);
        routes.put("/web/Security/checkCaptcha", this::checkCaptcha);
        routes.put("/common/User/checkMerchantMobile", this::checkMerchantMobile);
        routes.put("/common/User/editAccountByCaptcha", this::editAccountByCaptcha);
        routes.put("/client/User/newCBindMobile", this::newCBindMobile);
        routes.put("/client/User/changeMobile", this::changeMobile);
        routes.put("/client/User/changeMobileNew", this::changeMobile);
        routes.put("/client/User/checkCaptchaAndUser", this::checkCaptchaAndUser);
        routes.put("/client/Merchant/editAccount", this::editAccount);
        routes.put("/client/User/merchantAddPasswd", this::merchantAddPasswd);
        routes.put("/client/User/merchantModifyUname", this::merchantModifyUname);
        routes.put("/client/Merchant/editAccountInfo", this::editAccountInfo);
        routes.put("/client/Merchant/overview", this::overview);
        routes.put("/Upload/uploadImg", this::uploadImg);
    }

    // ---------------------------------------------------------------- verification codes

    // POST /service/SendMessage/sendCaptcha (mobile) — UserAccess.sendMessage / sendCaptcha:
    // QLoginViewModel (log in and bind phone), QLoginCodeActivity.
    private Object sendCaptcha(Req r) {
        sendCode(r.p("mobile"));
        return "验证码发送成功";
    }

    // POST service/SendMessage/sendCaptchaValid (mobile, action, source) — UserAccess.sendCaptchaValid:
    // UserLoginViewModel (legacy login/register/bind), FindPwdOneFragment (find_pwd),
    // SetPhoneFragment, SetPhoneNoPwdFragment.
    private Object sendCaptchaValid(Req r) {
        String mobile = r.p("mobile");
        if ("find_pwd".equals(r.p("action")) && store.userBy("mobile", mobile) == null) {
            checkMobile(mobile);
            throw new ApiError(ERR_NO_USER_CAPTCHA, "该手机号未注册");
        }
        sendCode(mobile);
        return "验证码发送成功";
    }

    private void sendCode(String mobile) {
        checkMobile(mobile);
        String code = String.format("%06d", store.randomInt(1000000));
        store.section("captchas").put(mobile, obj("code", code,
                "expires", System.currentTimeMillis() + CAPTCHA_TTL));
        server.sendSms(mobile, code);
    }

    static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(ERR_MOBILE, "请输入正确的手机号");
        }
    }

    /** Checks the code last texted to the mobile; a matched code is used up when consume is set. */
    private void verifyCode(String mobile, String code, boolean consume) {
        checkMobile(mobile);
        Object o = store.section("captchas").get(mobile);
        if (o == null || code.isEmpty() || !code.equals(str(Json.map(o), "code"))) {
            throw new ApiError(ERR_CAPTCHA, "验证码错误");
        }
        if (num(Json.map(o), "expires") < System.currentTimeMillis()) {
            store.section("captchas").remove(mobile);
            throw new ApiError(ERR_CAPTCHA_EXPIRED, "验证码已过期，请重新获取");
        }
        if (consume) {
            store.section("captchas").remove(mobile);
        }
    }

    // ---------------------------------------------------------------- sport app accounts

    // POST /web/Security/mobileCaptchaLogin (mobile, captcha) — UserAccess.mobileCaptchaLogin:
    // QLoginViewModel.login, QLoginCodeActivity. Signs up a new mobile on first use.
    private Object mobileCaptchaLogin(Req r) {
        String mobile = r.p("mobile");
        verifyCode(mobile, r.p("captcha"), true);
        Map<String, Object> u = store.userBy("mobile", mobile);
        if (u == null) {
            u = newUser();
            u.put("mobile", mobile);
            u.put("nickname", "运动达人" + mobile.substring(7));
            server.log("new user " + u.get("user_id") + " (" + mobile + ")");
        }
        return sportView(r, u, login(u));
    }

    // POST /web/Security/sportThirdLogin (third_id, nickname, access_token, photo, expires,
    // device_type) — UserAccess.sportThirdLogin: QLoginViewModel.thirdPartyLogin.
    private Object sportThirdLogin(Req r) {
        Map<String, Object> u = thirdPartyUser(r, "3");
        return sportView(r, u, login(u));
    }

    // POST /sport/user/bindMobile (mobile, captcha) — UserAccess.bindMobile: QLoginViewModel.bindMobile,
    // QLoginCodeActivity.
    private Object bindMobile(Req r) {
        Map<String, Object> u = r.user();
        bindMobileTo(u, r.p("mobile"), r.p("captcha"));
        return sportView(r, u, r.token());
    }

    private void bindMobileTo(Map<String, Object> u, String mobile, String captcha) {
        checkMobile(mobile);
        Map<String, Object> owner = store.userBy("mobile", mobile);
        if (owner != null && owner != u) {
            throw new ApiError(ERR_MOBILE_TAKEN, "该手机号已绑定其他账号");
        }
        verifyCode(mobile, captcha, true);
        u.put("mobile", mobile);
    }

    // POST /web/Security/getUserInfo — UserAccess.userAccount / AppAccess.getUserInfo: SplashActivity,
    // MainActivity (5-min refresh, startVip), MainActivityPresenter, QLoginViewModel,
    // QLoginCodeActivity.
    private Object getUserInfo(Req r) {
        return sportView(r, r.user(), r.token());
    }

    // POST /sport/user/getMyVIPInfo — UserAccess.getVipUserInfo: MainActivity and QLoginActivity
    // showPayState, PayFragment.
    private Object getMyVipInfo(Req r) {
        return sportView(r, r.user(), r.token());
    }

    // POST /sport/user/inviteUser (invite_code) — UserAccess.inviteUser: QLoginViewModel.inviteUser
    // from QQSExchangeVipFragment. Both the redeemer and the code's owner get VIP days.
    private Object inviteUser(Req r) {
        Map<String, Object> u = r.user();
        String code = r.p("invite_code").toUpperCase();
        Map<String, Object> owner = store.userBy("invite_code", code);
        if (owner == null) {
            throw new ApiError(ERR_INVITE, "邀请码不存在");
        }
        if (owner == u) {
            throw new ApiError(ERR_INVITE, "不能使用自己的邀请码");
        }
        if (!str(u, "invited_by").isEmpty()) {
            throw new ApiError(ERR_INVITE, "您已兑换过邀请码");
        }
        int days = Json.integer(store.data, "invite_vip_days");
        u.put("invited_by", owner.get("user_id"));
        addVipDays(u, days);
        addVipDays(owner, days);
        long now = System.currentTimeMillis();
        store.table("vip_logs").add(obj("user_id", owner.get("user_id"), "from_user", u.get("user_id"),
                "vip_day", days, "describe", str(u, "nickname") + "接受了您的邀请，您获得" + days + "天会员",
                "time", now, "notified", false));
        store.table("vip_logs").add(obj("user_id", u.get("user_id"), "from_user", owner.get("user_id"),
                "vip_day", days, "describe", "兑换邀请码获得" + days + "天会员", "time", now, "notified", true));
        return "兑换成功，获得" + days + "天会员";
    }

    // POST /sport/User/getMyVIPLogList — UserAccess.inviteUserList: QQSInviteFriendFragment,
    // InviteListFragment. The friends who joined with my code, and the days I got.
    private Object getMyVipLogList(Req r) {
        Map<String, Object> u = r.user();
        List<Object> list = new ArrayList<>();
        int days = 0;
        for (Map<String, Object> log : store.table("vip_logs")) {
            if (num(log, "user_id") == num(u, "user_id")) {
                days += Json.integer(log, "vip_day");
                Map<String, Object> friend = store.user(num(log, "from_user"));
                if (friend != null && num(friend, "invited_by") == num(u, "user_id")) {
                    list.add(inviteUserView(r, log, friend));
                }
            }
        }
        return obj("invite_number", list.size(), "vip_days", days, "list", list);
    }

    // POST /sport/User/getNewVIPLogList — UserAccess.inviteToast: MainActivity invite poll.
    // VIP-day notes not yet shown; each is handed out once.
    private Object getNewVipLogList(Req r) {
        Map<String, Object> u = r.user();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> log : store.table("vip_logs")) {
            if (num(log, "user_id") == num(u, "user_id") && !Boolean.TRUE.equals(log.get("notified"))) {
                log.put("notified", true);
                list.add(inviteUserView(r, log, store.user(num(log, "from_user"))));
            }
        }
        return list;
    }

    private Map<String, Object> inviteUserView(Req r, Map<String, Object> log, Map<String, Object> friend) {
        return obj("user_id", friend == null ? 0 : friend.get("user_id"),
                "nickname", friend == null ? "" : str(friend, "nickname"),
                "picsrc", friend == null ? "" : picsrc(r, friend),
                "vip_day", log.get("vip_day"), "describe", log.get("describe"),
                "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(num(log, "time"))));
    }

    // POST /web/Security/logout — UserAccess.logout: QQSPopup. The token stops working.
    private Object logout(Req r) {
        r.user();
        store.dropToken(r.token());
        return "退出成功";
    }

    // POST /web/Security/getUserInfoExtend — UserAccess.getQQSUserInfoExtend: QQSMineViewModel;
    // UserAccess.getUserInfoExtend: EnergyFragment, SetUnameEditFragment, MainActivity.initScore.
    private Object getUserInfoExtend(Req r) {
        Map<String, Object> u = r.user();
        long uid = num(u, "user_id");
        int likes = 0;
        for (Map<String, Object> like : store.table("likes")) {
            if (num(like, "user_id") == uid) {
                likes++;
            }
        }
        Set<String> songs = new HashSet<>();
        for (Map<String, Object> log : store.table("play_logs")) {
            if (num(log, "user_id") == uid && !str(log, "tsid").isEmpty()) {
                songs.add(str(log, "tsid"));
            }
        }
        Set<String> days = new HashSet<>();
        long seconds = 0;
        long calories = 0;
        int records = 0;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (Map<String, Object> rec : store.table("records")) {
            if (num(rec, "user_id") == uid && num(rec, "sport_duration") > 0) {
                days.add(day.format(new Date(num(rec, "started"))));
                seconds += num(rec, "sport_duration");
                calories += num(rec, "calorie");
                records++;
            }
        }
        return obj("like_num", likes, "play_num", songs.size(), "sport_days", days.size(),
                "sport_times", records, "uname", str(u, "nickname"), "score", records,
                "energy", calories, "score_hour", seconds / 3600, "score_minute", seconds % 3600 / 60);
    }

    // ---------------------------------------------------------------- legacy merchant accounts

    // POST /web/Security/newUserMobileCaptchaLogin (mobile, captcha) — UserAccess.merchantMobileCaptchaLogin:
    // UserLoginViewModel (LoginFragment). Also /web/Security/merchantSignInByCaptcha (no caller).
    private Object legacyCaptchaLogin(Req r) {
        String mobile = r.p("mobile");
        checkMobile(mobile);
        Map<String, Object> u = store.userBy("mobile", mobile);
        if (u == null) {
            throw new ApiError(ERR_NO_USER, "该手机号未注册");
        }
        verifyCode(mobile, r.p("captcha"), true);
        return legacyView(r, u, login(u));
    }

    // POST /web/Security/newUserSignIn (account, password) — UserAccess.merchantSignIn: UserLoginViewModel
    // (LoginFragment with user name + password).
    private Object legacySignIn(Req r) {
        String account = r.p("account");
        Map<String, Object> u = store.userBy("mobile", account);
        if (u == null) {
            u = store.userBy("uname", account);
        }
        if (u == null) {
            throw new ApiError(ERR_NO_USER, "账号不存在");
        }
        if (str(u, "password").isEmpty() || !str(u, "password").equals(hash(r.p("password")))) {
            throw new ApiError(ERR_PASSWORD, "账号或密码错误");
        }
        return legacyView(r, u, login(u));
    }

    // POST /web/Security/merchantMobileCaptchaReg (mobile, captcha) — UserAccess.merchantMobileCaptchaReg:
    // UserLoginViewModel from RegisterStepTwoFragment. Also /web/Security/merchantRegister
    // (uname, password, mobile, captcha; no caller).
    private Object legacyRegister(Req r) {
        String mobile = r.p("mobile");
        checkMobile(mobile);
        if (store.userBy("mobile", mobile) != null) {
            throw new ApiError(ERR_MOBILE_TAKEN, "该手机号已注册");
        }
        verifyCode(mobile, r.p("captcha"), true);
        Map<String, Object> u = newUser();
        u.put("mobile", mobile);
        u.put("nickname", r.p("uname").isEmpty() ? "运动达人" + mobile.substring(7) : r.p("uname"));
        if (!r.p("uname").isEmpty()) {
            u.put("uname", r.p("uname"));
        }
        if (!r.p("password").isEmpty()) {
            u.put("password", hash(r.p("password")));
        }
        server.log("new user " + u.get("user_id") + " (" + mobile + ")");
        return legacyView(r, u, login(u));
    }

    // POST /web/Security/newUserThirdLogin (third_id, third_type, nickname, ...) — UserAccess.thirdPartyLogin:
    // UserLoginViewModel (WeChat / Sina on LoginFragment).
    private Object legacyThirdLogin(Req r) {
        Map<String, Object> u = thirdPartyUser(r, r.p("third_type"));
        return legacyView(r, u, login(u));
    }

    // POST /web/Security/getToken — UserAccess.getToken: LoginFragment (continue as visitor),
    // ExploreHotFragment, MainActivity.getVisitorToken. A visitor: mid "0" with a token of its own.
    private Object getToken(Req r) {
        String token = store.issueToken(0);
        return obj("mid", "0", "token", token, "uname", "游客", "is_vip", 0, "is_subscribe", 1, "pmid", "0");
    }

    // POST /web/Security/getNewCUserInfo (token) — UserAccess.getUserInfo: IndustrySelectFragment,
    // IndustrySelectViewModel, IndustryChildSelectFragment, IndustryDetailViewModel,
    // ChangeIndustryFragment, SetUnameEditFragment.
    private Object getNewCUserInfo(Req r) {
        return legacyView(r, r.user(), r.token());
    }

    // POST /web/Security/checkCaptcha (mobile, captcha) — UserAccess.checkCaptcha: FindPwdTwoFragment.
    // Checks the code without using it up, for editAccountByCaptcha next.
    private Object checkCaptcha(Req r) {
        verifyCode(r.p("mobile"), r.p("captcha"), false);
        return "验证成功";
    }

    // POST /common/User/checkMerchantMobile (mobile) — UserAccess.checkMerchantMobile: RegisterStepTwoFragment.
    private Object checkMerchantMobile(Req r) {
        checkMobile(r.p("mobile"));
        return obj("bexist", store.userBy("mobile", r.p("mobile")) != null);
    }

    // POST /common/User/editAccountByCaptcha (mobile, captcha, current) — UserAccess.editAccountByCaptcha:
    // FindPwdOneFragment, FindPwdThreeFragment. Sets a new password.
    private Object editAccountByCaptcha(Req r) {
        String mobile = r.p("mobile");
        Map<String, Object> u = store.userBy("mobile", mobile);
        if (u == null) {
            checkMobile(mobile);
            throw new ApiError(ERR_NO_USER, "该手机号未注册");
        }
        checkPassword(r.p("current"));
        verifyCode(mobile, r.p("captcha"), true);
        setPassword(u, r.p("current"));
        return "密码修改成功";
    }

    // POST /client/User/newCBindMobile (mobile, captcha) — UserAccess.bindingMobileLogin:
    // UserLoginViewModel from LoginBindingPhoneFragment.
    private Object newCBindMobile(Req r) {
        bindMobileTo(r.user(), r.p("mobile"), r.p("captcha"));
        return "绑定成功";
    }

    // POST /client/User/changeMobile (param, mobile, captcha) — UserAccess.changeMobile: SetPhoneFragment;
    // /client/User/changeMobileNew (mobile, captcha) — SetPhoneNoPwdFragment. With param, it
    // must be the account's password.
    private Object changeMobile(Req r) {
        Map<String, Object> u = r.user();
        if (r.params.containsKey("param") && !str(u, "password").equals(hash(r.p("param")))) {
            throw new ApiError(ERR_PASSWORD, "密码错误");
        }
        bindMobileTo(u, r.p("mobile"), r.p("captcha"));
        return "手机号修改成功";
    }

    // POST /client/User/checkCaptchaAndUser (mobile, captcha) — UserAccess.checkCaptchaAndUser:
    // SetPhoneNoPwdFragment: the code texted to the account's own mobile.
    private Object checkCaptchaAndUser(Req r) {
        Map<String, Object> u = r.user();
        if (!str(u, "mobile").equals(r.p("mobile"))) {
            throw new ApiError(ERR_MOBILE, "请输入当前绑定的手机号");
        }
        verifyCode(r.p("mobile"), r.p("captcha"), true);
        return "验证成功";
    }

    // POST /client/Merchant/editAccount (obsolete, current) — UserAccess.editAccount: SetPwdFragment.
    private Object editAccount(Req r) {
        Map<String, Object> u = r.user();
        if (!str(u, "password").equals(hash(r.p("obsolete")))) {
            throw new ApiError(ERR_PASSWORD, "原密码错误");
        }
        setPassword(u, r.p("current"));
        return "密码修改成功";
    }

    // POST /client/User/merchantAddPasswd (password) — UserAccess.merchantAddPasswd: SetPwdFragment.
    private Object merchantAddPasswd(Req r) {
        setPassword(r.user(), r.p("password"));
        return "密码设置成功";
    }

    // POST /client/User/merchantModifyUname (uname) — UserAccess.merchantModifyUname: SetUnameEditFragment.
    private Object merchantModifyUname(Req r) {
        Map<String, Object> u = r.user();
        String uname = r.p("uname");
        if (uname.isEmpty()) {
            throw new ApiError("5998", "用户名不能为空");
        }
        Map<String, Object> other = store.userBy("uname", uname);
        if (other != null && other != u) {
            throw new ApiError(ERR_MOBILE_TAKEN, "用户名已存在");
        }
        u.put("uname", uname);
        u.put("nickname", uname);
        return "修改成功";
    }

    // POST /client/Merchant/editAccountInfo (sname, address, province, city, district, area, concat, ...)
    // — UserAccess.editAccountInfo: AccountInfoFragment, SetEditFragment, SetAddressFragment,
    // RegisteShopInfoFragment.
    private Object editAccountInfo(Req r) {
        Map<String, Object> u = r.user();
        for (String key : new String[]{"sname", "address", "province", "city", "district", "area", "concat",
                "email", "mname"}) {
            if (r.params.containsKey(key)) {
                u.put(key, r.p(key));
            }
        }
        if (!r.p("picsrc").isEmpty()) {
            u.put("photo", r.p("picsrc"));
        }
        return "修改成功";
    }

    // POST /Upload/uploadImg (image = "data:image/png;base64,...") — UserAccess.uploadImg:
    // AccountInfoFragment (new avatar). Keeps the picture under the state folder and answers its URL.
    private Object uploadImg(Req r) throws java.io.IOException {
        r.user();
        String image = r.p("image");
        int comma = image.indexOf(',');
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(comma >= 0 ? image.substring(comma + 1) : image);
        } catch (IllegalArgumentException e) {
            throw new ApiError("9001", "图片格式错误");
        }
        if (bytes.length == 0) {
            throw new ApiError("9001", "图片格式错误");
        }
        String name = store.saveUpload(bytes, image.startsWith("data:image/jpeg") ? "jpg" : "png");
        String url = r.base() + "/files/upload/" + name;
        return obj("url", url, "pic_url", url);
    }

    // POST /client/Merchant/overview (mid) — UserAccess.overview: UserLoginViewModel after a legacy login.
    private Object overview(Req r) {
        Map<String, Object> u = r.user();
        long uid = num(u, "user_id");
        int folders = 0;
        for (Map<String, Object> f : store.table("folders")) {
            if (num(f, "user_id") == uid) {
                folders++;
            }
        }
        return obj("uname", str(u, "uname"), "sname", str(u, "sname"), "mname", str(u, "mname"),
                "mobile", str(u, "mobile"), "concat", str(u, "concat"), "area", str(u, "area"), "pmid", "0",
                "collectNumber", folders, "hardwareNumber", str(u, "device_id").isEmpty() ? 0 : 1,
                "planNumber", store.catalog("plans").size(), "subAccountNumber", 0,
                "set_content", 1, "set_playplan", 1, "vip_expires", String.valueOf(num(u, "vip_expires")));
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> newUser() {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("created", System.currentTimeMillis());
        u.put("audition_time", num(store.data, "trial_seconds"));
        u.put("vip_expires", 0L);
        String code;
        do {
            code = store.hex(3).toUpperCase();
        } while (store.userBy("invite_code", code) != null);
        u.put("invite_code", code);
        u.put("is_subscribe", 0);
        return store.addUser(u);
    }

    private Map<String, Object> thirdPartyUser(Req r, String type) {
        String thirdId = r.p("third_id");
        if (thirdId.isEmpty()) {
            throw new ApiError("1008", "授权失败");
        }
        Map<String, Object> u = store.userBy("third_id", type + ":" + thirdId);
        if (u == null) {
            u = newUser();
            u.put("third_id", type + ":" + thirdId);
            u.put("nickname", r.p("nickname").isEmpty() ? "运动达人" : r.p("nickname"));
            if (!r.p("photo").isEmpty()) {
                u.put("photo", r.p("photo"));
            }
            server.log("new user " + u.get("user_id") + " (third party " + type + ")");
        }
        return u;
    }

    private String login(Map<String, Object> u) {
        u.put("last_login", System.currentTimeMillis());
        return store.issueToken(num(u, "user_id"));
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) {
            throw new ApiError(ERR_PASSWORD, "密码至少6位");
        }
    }

    private static void setPassword(Map<String, Object> u, String password) {
        checkPassword(password);
        u.put("password", hash(password));
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("sport:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isVip(Map<String, Object> u) {
        return num(u, "vip_expires") * 1000L > System.currentTimeMillis();
    }

    static void addVipDays(Map<String, Object> u, int days) {
        long now = System.currentTimeMillis() / 1000L;
        u.put("vip_expires", Math.max(now, num(u, "vip_expires")) + days * 86400L);
    }

    static int vipRemainingDays(Map<String, Object> u) {
        long left = num(u, "vip_expires") - System.currentTimeMillis() / 1000L;
        return left <= 0 ? 0 : (int) ((left + 86399) / 86400);
    }

    static String vipDate(Map<String, Object> u) {
        return num(u, "vip_expires") == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(num(u, "vip_expires") * 1000L));
    }

    static String picsrc(Req r, Map<String, Object> u) {
        if (!str(u, "photo").isEmpty()) {
            return str(u, "photo");
        }
        return r.base() + "/files/img/avatar_" + u.get("user_id") + ".png";
    }

    /** The account as the sport app reads it (QQSLoginUserBean). */
    static Map<String, Object> sportView(Req r, Map<String, Object> u, String token) {
        long trialFull = num(r.store.data, "trial_seconds");
        return obj("user_id", u.get("user_id"), "mid", String.valueOf(u.get("user_id")), "token", token,
                "mobile", str(u, "mobile"), "nickname", str(u, "nickname"), "uname", str(u, "uname"),
                "picsrc", picsrc(r, u), "invite_code", str(u, "invite_code"),
                "is_vip", isVip(u) ? 1 : 0, "vip_expires", num(u, "vip_expires"),
                "vip_remaining_days", vipRemainingDays(u), "vip_date", vipDate(u),
                "audition_time", Math.max(0, num(u, "audition_time")),
                "is_first", num(u, "audition_time") >= trialFull && !isVip(u) ? 1 : 0);
    }

    /** The account as the legacy merchant screens read it (LoginUserBean). */
    static Map<String, Object> legacyView(Req r, Map<String, Object> u, String token) {
        Map<String, Object> industry = r.store.find("industries", "id", str(u, "industry"));
        return obj("mid", String.valueOf(u.get("user_id")), "token", token, "uname", str(u, "uname"),
                "mname", str(u, "mname"), "sname", str(u, "sname"), "mobile", str(u, "mobile"),
                "picsrc", picsrc(r, u), "pmid", "0", "puname", "", "role", "1", "user_type", "1", "status", 1,
                "is_vip", isVip(u) ? 1 : 0, "vip_expires", num(u, "vip_expires"), "vip_date", vipDate(u),
                "vip_remaining_days", vipRemainingDays(u), "bexpired", isVip(u) ? "0" : "1",
                "is_subscribe", Json.integer(u, "is_subscribe"), "is_set_passwd", str(u, "password").isEmpty() ? "0" : "1",
                "is_modify_uname", str(u, "uname").isEmpty() ? "1" : "0", "allow_change_industry", "1",
                "industry", str(u, "industry"),
                "industry_name", industry == null ? "" : str(industry, "industry_name"),
                "industry_english_name", industry == null ? "" : str(industry, "english_name"),
                "industry_orign_name", industry == null ? "" : str(industry, "industry_name"),
                "default_industry", industry == null ? "" : str(industry, "industry_name"),
                "default_industry_english", industry == null ? "" : str(industry, "english_name"),
                "channel_ids", String.join(",", ContentApi.strings(u.get("scenarios"))),
                "address", str(u, "address"), "province", str(u, "province"), "city", str(u, "city"),
                "district", str(u, "district"), "area", str(u, "area"), "concat", str(u, "concat"),
                "email", str(u, "email"), "set_content", 1, "set_playplan", 1,
                "last_log_time", num(u, "last_login") / 1000L, "last_log_ip", "127.0.0.1",
                "utime", String.valueOf(num(u, "created") / 1000L), "disprivilege", "");
    }
}
