package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 密码设置成功
 */
public class SetPwdSucMsg extends BaseMessage {
}
