package com.ixrotro.sport.message.user;

import com.ralnozo.core.message.BaseMessage;

/**
 * 用于从其它Fragment切换至登录
 */

public class ToLoginMsg extends BaseMessage {
}
