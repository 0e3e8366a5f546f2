package com.nortato;

import com.nortato.handler.ItemSignEditBlockerHandler;
import com.nortato.handler.ScreenHudRenderHandler;

import net.fabricmc.api.ClientModInitializer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Client entry point. It wires up the HUD renderer and the sign-edit blocker.
 */
public class NortatoClient implements ClientModInitializer {
    private static final Logger LOGGER = LogManager.getLogger("Nortato");

    @Override
    public void onInitializeClient() {
        ScreenHudRenderHandler.register();
        ItemSignEditBlockerHandler.register();
    }
}
