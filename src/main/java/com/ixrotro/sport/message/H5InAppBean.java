package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * H5 页面已返回应用
 */
public class H5InAppBean extends BaseMessage {
}
