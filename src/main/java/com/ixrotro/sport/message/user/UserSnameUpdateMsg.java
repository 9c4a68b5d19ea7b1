/*
 * A BaseMessage subclass that adds no fields or methods to its parent.
 */
package com.ixrotro.sport.message.user;

import com.ralnozo.core.message.BaseMessage;

public class UserSnameUpdateMsg extends BaseMessage {
}
