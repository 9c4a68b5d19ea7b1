/*
 * A plain event object with no state and no BaseMessage parent.
 */
package com.ixrotro.sport.message;

public class UserUpdateSceneEvent {
    public UserUpdateSceneEvent() {
    }
}
