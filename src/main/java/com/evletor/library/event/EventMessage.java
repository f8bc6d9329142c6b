/*
 * Pairs an EventKeys type with an untyped payload; both are set once in the constructor and
 * afterwards only read.
 */
package com.evletor.library.event;

/**
 * EventBus 消息: 类型和内容
 */
public class EventMessage {

    private EventKeys keysEnum;
    private Object message;

    public EventMessage(EventKeys keysEnum, Object message) {
        this.keysEnum = keysEnum;
        this.message = message;
    }

    public EventKeys getKeysEnum() {
        return keysEnum;
    }

    public Object getMessage() {
        return message;
    }
}
