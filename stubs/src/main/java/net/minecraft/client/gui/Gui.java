// Stand-in for Minecraft's Gui: the chat and the HUD elements.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.components.ChatComponent;

public class Gui {
    private final ChatComponent chat = new ChatComponent();

    public ChatComponent getChat() {
        return chat;
    }

    /**
     * Only HUD elements registered through Fabric are drawn, with none of Minecraft's own layers.
     */
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(guiGraphics, deltaTracker));
    }
}
