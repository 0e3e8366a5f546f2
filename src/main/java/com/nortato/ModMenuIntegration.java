/*
 * Gives Mod Menu, on the client only, a factory that opens a new NortatoScreen as this mod's
 * configuration screen.
 */
package com.nortato;

import com.nortato.gui.NortatoScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The parent screen Mod Menu passes in is ignored, and each call builds a fresh
        // NortatoScreen.
        return parent -> new NortatoScreen();
    }
}
