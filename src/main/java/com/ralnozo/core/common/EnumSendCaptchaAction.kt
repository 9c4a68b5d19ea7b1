/*
 * Lists the captcha-sending actions; each constant carries the string code held in its mutable
 * type property.
 */
package com.ralnozo.core.common

enum class EnumSendCaptchaAction(var type:String){
    FIND_PWD("find_pwd"),//通过验证码找回登录密码
    NOPWD_CHANGE_MOBILE_1("nopwd_change_mobile_1"),//修改绑定1绑定旧手机号旧手机获取验证码
    NOPWD_CHANGE_MOBILE_2("nopwd_change_mobile_2"),//修改绑定2绑定新手机号新手机获取验证码
    HASPWD_CHANGE_MOBILE("haspwd_change_mobile"),//修改绑定已经设置登录密码的情况发送验证码
    MOBILE_QUICK_LOGIN("mobile_quick_login")//第三方登录绑定手机号

}
