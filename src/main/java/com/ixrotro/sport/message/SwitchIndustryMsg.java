/*
 * An empty BaseMessage subclass, so it carries just what its parent holds.
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

public class SwitchIndustryMsg extends BaseMessage {
}
