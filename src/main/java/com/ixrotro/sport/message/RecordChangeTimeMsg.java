package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 播放记录所选日期已改变
 */
public class RecordChangeTimeMsg extends BaseMessage {
}
