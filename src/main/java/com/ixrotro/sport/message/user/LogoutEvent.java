package com.ixrotro.sport.message.user;

/**
 * 退出登录成功的时候监听
 */

public class LogoutEvent {
}
