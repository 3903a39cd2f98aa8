/*
 * Receives each MQTT message's topic and its payload text.
 */
package com.home.basecommom.mqtt;

public interface IGetMessageCallBack {
    void setMessage(String topic, String message);
}
