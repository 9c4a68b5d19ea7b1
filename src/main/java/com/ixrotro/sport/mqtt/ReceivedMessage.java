package com.ixrotro.sport.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * One message that arrived on a subscribed topic.
 */
public class ReceivedMessage {

    private final MqttMessage message;

    public ReceivedMessage(MqttMessage message) {
        this.message = message;
    }

    public MqttMessage getMessage() {
        return message;
    }
}
