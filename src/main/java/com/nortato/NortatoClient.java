/*
 * Client entry point that registers the screen HUD renderer and then the sign-edit blocker.
 */
package com.nortato;

import com.nortato.handler.ItemSignEditBlockerHandler;
import com.nortato.handler.ScreenHudRenderHandler;

import net.fabricmc.api.ClientModInitializer;

public class NortatoClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ScreenHudRenderHandler.register();
        ItemSignEditBlockerHandler.register();
    }
}
