package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * DJ 关注状态已改变
 */
public class FocusDjStateMsg extends BaseMessage {
}
