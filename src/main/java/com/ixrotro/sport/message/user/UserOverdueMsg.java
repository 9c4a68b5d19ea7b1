package com.ixrotro.sport.message.user;

import com.ralnozo.core.message.BaseMessage;

/**
 * 用户会员过期
 */

public class UserOverdueMsg extends BaseMessage {
}
