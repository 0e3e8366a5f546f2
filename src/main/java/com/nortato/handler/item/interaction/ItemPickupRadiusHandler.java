/*
 * On each server tick while the feature is enabled, pulls item entities and experience orbs within
 * a radius toward every online player by running their touch logic for that player. The radius
 * comes from the slider value.
 */
package com.nortato.handler.item.interaction;

import com.nortato.config.NortatoConfig;
import com.nortato.config.SliderConfig;
import com.nortato.types.FeatureType;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ItemPickupRadiusHandler {

    public static void onServerTick(MinecraftServer server) {
        SliderConfig config = NortatoConfig.getSliderConfig(FeatureType.ITEM_PICKUP_RADIUS);
        if (!config.Enabled) return;

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            handlePlayerPickup(player, config.Value);
        }
    }

    private static void handlePlayerPickup(Player player, int radius) {
        Level world = player.level();
        // The box is only a coarse query. The distance check below narrows it to a sphere: with
        // radius 5, an item offset (3,3,3) lies in the box, but its squared distance is 27 > 25,
        // so it is skipped.
        AABB range = new AABB(
            player.getX() - radius, player.getY() - radius, player.getZ() - radius,
            player.getX() + radius, player.getY() + radius, player.getZ() + radius
        );

        // Items still under pickup delay are excluded, so freshly dropped or thrown items are not
        // grabbed at once. Orbs below have no such filter.
        for (ItemEntity item : world.getEntitiesOfClass(ItemEntity.class, range, entity -> !entity.hasPickUpDelay())) {
            if (player.distanceToSqr(item) <= (radius * radius)) {
                item.playerTouch(player);
            }
        }

        for (ExperienceOrb xpOrb : world.getEntitiesOfClass(ExperienceOrb.class, range, entity -> true)) {
            if (player.distanceToSqr(xpOrb) <= (radius * radius)) {
                xpOrb.playerTouch(player);
            }
        }
    }
}
