package com.nortato.config;

import java.util.Locale;

public enum FeatureCategory {
    ITEM, SCREEN, GAMEPLAY;

    public String getTitle() {
        // Translation key from the constant name, e.g. GAMEPLAY gives nortato.panel.title.gameplay.
        return "nortato.panel.title."+name().toLowerCase(Locale.ROOT);
    }
}
