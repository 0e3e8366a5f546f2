package com.nortato.handler;

import com.nortato.config.NortatoConfig;
import com.nortato.types.FeatureType;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.screens.inventory.AbstractSignEditScreen;

/**
 * Closes the sign edit screen as soon as it opens, so placing a sign is silent.
 */
public class ItemSignEditBlockerHandler {

    public static void register() {
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof AbstractSignEditScreen && NortatoConfig.getToggleConfig(FeatureType.ITEM_SILENT_SIGN_PLACEMENT).Enabled) {
                screen.onClose();
            }
        });
    }
}
