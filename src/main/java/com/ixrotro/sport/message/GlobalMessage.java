package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 全局消息
 */
public class GlobalMessage extends BaseMessage {
}
