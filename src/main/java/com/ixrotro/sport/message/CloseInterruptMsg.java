package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 语音插播已关闭
 */
public class CloseInterruptMsg extends BaseMessage {
}
