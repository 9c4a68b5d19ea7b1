/*
 * An empty class whose instances carry no data; the type alone is the message.
 */
package com.ixrotro.sport.playerlib.notificationBus;

public class StopNotificationBus {
}
