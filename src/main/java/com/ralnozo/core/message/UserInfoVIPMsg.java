/*
 * Plain holder for a QQSLoginUserBean, set through the constructor or the setter. Unlike most
 * messages here, it does not extend BaseMessage.
 */
package com.ralnozo.core.message;

import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean;

public class UserInfoVIPMsg {
    private QQSLoginUserBean userBean;

    public UserInfoVIPMsg (QQSLoginUserBean userBean) {
        this.userBean = userBean;
    }

    public UserInfoVIPMsg () {
    }

    public QQSLoginUserBean getUserBean () {
        return userBean;
    }

    public void setUserBean (QQSLoginUserBean userBean) {
        this.userBean = userBean;
    }
}
