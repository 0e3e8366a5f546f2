package com.nortato.config;

import java.util.Locale;

public enum FeatureSubCategory {
    ITEM_INTERACTION, ITEM_INVENTORY,
    SCREEN_DISPLAY,
    GAMEPLAY_REWARD_MULTIPLIERS, GAMEPLAY_WORLD;
    public String getTitle() {
        // Key from the constant name, e.g. SCREEN_DISPLAY gives
        // nortato.panel.subtitle.screen_display.
        return "nortato.panel.subtitle."+name().toLowerCase(Locale.ROOT);
    }
}
