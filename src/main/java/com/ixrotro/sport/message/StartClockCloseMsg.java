package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 开始定时关闭, 时长取 MainActivity.typeClockClose (分钟)
 */
public class StartClockCloseMsg extends BaseMessage {
}
