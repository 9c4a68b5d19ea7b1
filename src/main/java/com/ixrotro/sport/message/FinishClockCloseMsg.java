package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 定时关闭倒计时结束
 */
public class FinishClockCloseMsg extends BaseMessage {
}
