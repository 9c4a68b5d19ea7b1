package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 语音插播开始
 */
public class StartInterruptMsg extends BaseMessage {
}
