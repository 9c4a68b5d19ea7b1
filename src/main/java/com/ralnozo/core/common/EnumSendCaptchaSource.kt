package com.ralnozo.core.common

/**
 * Source codes are numeric strings, and 6 is not assigned here.
 */
enum class EnumSendCaptchaSource(var source:String){
    WEB("1"),//web
    ANDROID_PHONE("2"),//安卓手机端
    IPHONE("3"),//IPHONE
    ANDROID_PAD("4"),//安卓PAD端
    PC_CLIENT("5"),//PC客户端
    HARDWARE_B("7"),//硬件B2
    HARDWARE_C("8")//硬件C2

}
