package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 消息中心有新消息; data 为新消息数量 (Integer)
 */
public class HasNewLavaMsg extends BaseMessage {
}
