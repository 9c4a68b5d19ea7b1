package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 取消定时关闭
 */
public class StopClockCloseMsg extends BaseMessage {
}
