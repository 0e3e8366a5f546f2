/*
 * On each server tick with the ITEM_PICKUP_RADIUS slider enabled, it checks every player from
 * method_14571. It gathers the class_1542 entities that pass !method_6977 inside a cube of
 * half-side config.Value around the player. It then calls method_5694 with the player on each one
 * inside the matching sphere.
 */
package com.nortato.handler;

import com.nortato.config.NortatoConfig;
import com.nortato.types.FeatureType;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_238;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ItemPickupRadiusHandler {
    public static void onServerTick(MinecraftServer server) {
        var config = NortatoConfig.getSliderConfig(FeatureType.ITEM_PICKUP_RADIUS);
        if (!config.Enabled) return;

        for (class_3222 player : server.method_3760().method_14571()) {
            var world = player.method_37908();
            var radius = config.Value;
            class_238 range = new class_238(
                    player.method_23317() - radius, player.method_23318() - radius, player.method_23321() - radius,
                    player.method_23317() + radius, player.method_23318() + radius, player.method_23321() + radius
            );
            List<class_1542> items = world.method_8390(class_1542.class, range, item -> !item.method_6977());

            for (class_1542 item : items) {
                // Comparing method_5858 with radius squared trims the cube's corners. For example,
                // a radius of 5 accepts squared distances up to 25.
                if (player.method_5858(item) <= (radius * radius)) {
                    item.method_5694(player);
                }
            }
        }
    }
}
