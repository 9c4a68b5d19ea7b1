package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 关注有更新; data 为更新数量 (Integer)
 */
public class HasNewFollowMsg extends BaseMessage {
}
