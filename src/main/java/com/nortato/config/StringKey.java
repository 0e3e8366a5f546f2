/*
 * Each constant keeps one translation key: asText wraps it in a component without arguments, and
 * getKey hands out the bare key for callers that add arguments, as the HUD does for HUD_DAY with
 * the day number and time.
 */
package com.nortato.config;

import net.minecraft.network.chat.Component;

/**
 * Translation keys of the texts that are not tied to one feature.
 */
public enum StringKey {
    TITLE_SETTINGS("nortato.title.settings"),
    PICKUP_RADIUS_NAME("nortato.key.pickup_radius"),
    SCREEN_ZOOM("nortato.key.screen_zoom"),
    ITEM_PICKUP_RADIUS_ENABLED("nortato.message.pickup_radius.enabled"),
    ITEM_PICKUP_RADIUS_DISABLED("nortato.message.pickup_radius.disabled"),
    BUTTON_ON("nortato.button.on"),
    BUTTON_OFF("nortato.button.off"),
    BUTTON_RESET("nortato.button.reset"),
    BUTTON_PRESS_KEY("nortato.button.press_key"),
    HUD_DAY("nortato.hud.day"),
    ;

    private final String key;

    StringKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public Component asText() {
        return Component.translatable(key);
    }
}
