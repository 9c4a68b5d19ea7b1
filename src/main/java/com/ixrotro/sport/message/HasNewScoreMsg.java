package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 积分有更新
 */
public class HasNewScoreMsg extends BaseMessage {
}
