package com.ixrotro.sport.message.user;

import com.ralnozo.core.message.BaseMessage;

/**
 * 用来msg更新用户名
 */

public class UserUnameUpdateMsg extends BaseMessage {
}
