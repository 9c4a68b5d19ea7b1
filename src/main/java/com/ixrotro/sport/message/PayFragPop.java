package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 关闭支付页
 */
public class PayFragPop extends BaseMessage {
}
