package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 标签选择已完成
 */
public class SelectLabelMsg extends BaseMessage {
}
