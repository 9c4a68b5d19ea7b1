package com.ixrotro.sport.message.user;

import com.ralnozo.core.message.BaseMessage;

/**
 * 用户注册成功后返回到注册的页面
 */

public class RegistSuccBackActivityMsg extends BaseMessage {
}
