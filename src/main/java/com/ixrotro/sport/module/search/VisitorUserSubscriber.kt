/*
 * Handles the LoginUserBean response: errors go to the base class with a fixed path, and a
 * non-null result becomes UserInfoUtil.visitorUser.
 */
package com.ixrotro.sport.module.search

import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.utils.UserInfoUtil

/**
 * 获取用户信息
 */
class VisitorUserSubscriber internal constructor() : ApiSubscribe<LoginUserBean>() {

    override fun onError(e: Throwable) {
        super.onError(e, "/web/Security/getToken", false)
    }

    override fun onNext(t: LoginUserBean?) {
        super.onNext(t)
        t?.apply {
            UserInfoUtil.visitorUser = t
        }
    }
}
