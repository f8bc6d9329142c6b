package com.cysarix.backstageaanagement.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the default EventBus, so registering on either is the same.
 */
public class RangerEvent {
    private static final RangerEvent instance = new RangerEvent();

    public static RangerEvent getInstance() {
        return instance;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /**
     * Asks a list screen to reload; type names the screen.
     */
    public static class RefreshData {
        public String type;
    }
}
