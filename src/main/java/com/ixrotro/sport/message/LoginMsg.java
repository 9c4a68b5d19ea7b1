package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 登录结果; data 为登录失败时的 {@link com.ixrotro.sport.exception.SdkApiException}
 */
public class LoginMsg extends BaseMessage {
}
