package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 行业一键播放失败
 */
public class MyIndustryPlayFailMsg extends BaseMessage {
}
