package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 节日内容有更新
 */
public class HasNewHolidayMsg extends BaseMessage {
}
