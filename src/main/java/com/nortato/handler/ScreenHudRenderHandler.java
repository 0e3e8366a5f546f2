/*
 * Registers one render callback that runs each frame after the other HUD elements and draws up to
 * three centered white lines. Their three toggles are read on every call, so a settings change
 * shows on the next frame.
 */
package com.nortato.handler;

import com.nortato.config.NortatoConfig;
import com.nortato.config.StringKey;
import com.nortato.constant.NortatoIds;
import com.nortato.types.FeatureType;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.phys.EntityHitResult;

/**
 * One HUD element drawing the clock at the top, the coordinates at the bottom and the name of the
 * item in the item frame under the crosshair, each under its own toggle.
 */
public class ScreenHudRenderHandler {
    private static final int WHITE = 0xFFFFFFFF;

    public static void register() {
        HudElementRegistry.addLast(NortatoIds.PATH_SCREEN_HUD_LAYER.getIdentifier(), ScreenHudRenderHandler::render);
    }

    private static void render(GuiGraphics context, DeltaTracker tickCounter) {
        Minecraft client = Minecraft.getInstance();
        // Nothing is drawn without a player and a level, both of which the code below reads.
        if (client.player == null || client.level == null) return;
        int centerX = context.guiWidth() / 2;

        if (NortatoConfig.getToggleConfig(FeatureType.SCREEN_TOP_CLOCK_DATE_OVERLAY).Enabled) {
            // A day is 24000 ticks, and tick 0 is 06:00.
            long time = client.level.getDayTime();
            // Day time keeps counting across days: at 30250 ticks the hour is (30 + 6) % 24 = 12,
            // the minute 250 * 60 / 1000 = 15, and the day 30250 / 24000 = 1.
            long hours = (time / 1000 + 6) % 24;
            long minutes = time % 1000 * 60 / 1000;
            Component clock = Component.translatable(StringKey.HUD_DAY.getKey(), time / 24000, String.format("%02d:%02d", hours, minutes));
            context.drawCenteredString(client.font, clock, centerX, 4, WHITE);
        }

        if (NortatoConfig.getToggleConfig(FeatureType.SCREEN_BOTTOM_COORDS_DIRECTION_HUD).Enabled) {
            BlockPos pos = client.player.blockPosition();
            // Block coordinates, so negative positions round down: z -3.5 shows -4.
            Component coords = Component.literal(pos.getX() + ", " + pos.getY() + ", " + pos.getZ() + " (" + client.player.getDirection().getName() + ")");
            // Placed 50 pixels up from the bottom edge.
            context.drawCenteredString(client.font, coords, centerX, context.guiHeight() - 50, WHITE);
        }

        if (NortatoConfig.getToggleConfig(FeatureType.SCREEN_ITEM_FRAME_ITEM_NAME).Enabled
                && client.hitResult instanceof EntityHitResult hit
                && hit.getEntity() instanceof ItemFrame itemFrame
                && !itemFrame.getItem().isEmpty()) {
            // Drawn 10 pixels below the screen center, under the crosshair.
            context.drawCenteredString(client.font, itemFrame.getItem().getHoverName(), centerX, context.guiHeight() / 2 + 10, WHITE);
        }
    }
}
