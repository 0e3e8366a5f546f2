/*
 * Wires the server-side game hooks and the client-to-server action packets to their handlers.
 * Block-use clicks pass through a fixed chain of handlers, and entity-use clicks go to a single
 * filter. A per-tick hook and a death hook are also registered. Six packet types are registered
 * with their codecs, and each one gets a receiver that forwards only the sending player to one
 * inventory handler. None of these receivers read the packet's contents.
 */
package com.nortato;

import com.nortato.handler.gamePlay.rewardMultipliers.MonsterExperienceMultiplierHandler;
import com.nortato.handler.gamePlay.rewardMultipliers.MonsterItemDropMultiplierHandler;
import com.nortato.handler.item.interaction.ItemChestInteractionFilter;
import com.nortato.handler.item.interaction.ItemGlowLichenBoneUseHandler;
import com.nortato.handler.item.interaction.ItemMendingRepairHandler;
import com.nortato.handler.item.interaction.ItemPickupRadiusHandler;
import com.nortato.handler.item.interaction.ItemSugarCaneBoneUseHandler;
import com.nortato.handler.item.interaction.ItemVineBoneUseHandler;
import com.nortato.handler.item.inventory.ItemChestInventoryExtractHandler;
import com.nortato.handler.item.inventory.ItemChestInventoryFillHandler;
import com.nortato.handler.item.inventory.ItemChestInventoryMergeHandler;
import com.nortato.handler.item.inventory.ItemChestInventorySortHandler;
import com.nortato.handler.item.inventory.ItemInventorySortHandler;
import com.nortato.handler.item.inventory.ItemQuickEnderHandler;
import com.nortato.payLoad.ChestInventoryExtractPayload;
import com.nortato.payLoad.ChestInventoryFillPayload;
import com.nortato.payLoad.ChestInventoryMergePayload;
import com.nortato.payLoad.InventorySortPayload;
import com.nortato.payLoad.QuickEnderPayload;
import com.nortato.payLoad.RequestChestSortPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.world.InteractionResult;

public class Nortato implements ModInitializer {

    @Override
    public void onInitialize() {
        // Entity clicks go only to the chest interaction filter, and whatever it returns is used
        // directly as the callback result.
        UseEntityCallback.EVENT.register(ItemChestInteractionFilter::useEntityCallback);
        // Handlers are tried in a fixed order, and the first result other than PASS ends the chain
        // and is returned. For example, if the mending repair handler returns SUCCESS, the chest
        // filter and the three bone-use handlers never see that click. If every handler passes,
        // PASS is returned so that other callbacks and normal block use still run.
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            InteractionResult result = ItemMendingRepairHandler.useBlockCallback(player, world, hand, hitResult);
            if (result == InteractionResult.PASS) {
                result = ItemChestInteractionFilter.useBlockCallback(player, world, hand, hitResult);
            }
            if (result == InteractionResult.PASS) {
                result = ItemSugarCaneBoneUseHandler.useBlockCallback(player, world, hand, hitResult);
            }
            if (result == InteractionResult.PASS) {
                result = ItemGlowLichenBoneUseHandler.useBlockCallback(player, world, hand, hitResult);
            }
            if (result == InteractionResult.PASS) {
                result = ItemVineBoneUseHandler.useBlockCallback(player, world, hand, hitResult);
            }
            return result;
        });

        // Runs once at the end of every server tick, with no per-player scheduling here.
        ServerTickEvents.END_SERVER_TICK.register(ItemPickupRadiusHandler::onServerTick);
        // Both multipliers run for every living entity death, experience first and then drops; any
        // choice of which entities count is made inside the handlers.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            MonsterExperienceMultiplierHandler.afterDeath(entity, damageSource);
            MonsterItemDropMultiplierHandler.afterDeath(entity, damageSource);
        });

        // payLoad code below
        PayloadTypeRegistry.serverboundPlay().register(QuickEnderPayload.TYPE, QuickEnderPayload.CODEC);
        // Each serverbound type is paired with its codec so that incoming packets can be decoded,
        // and the receivers below are registered against these same types.
        PayloadTypeRegistry.serverboundPlay().register(InventorySortPayload.TYPE, InventorySortPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(RequestChestSortPayload.TYPE, RequestChestSortPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(ChestInventoryFillPayload.TYPE, ChestInventoryFillPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(ChestInventoryMergePayload.TYPE, ChestInventoryMergePayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(ChestInventoryExtractPayload.TYPE, ChestInventoryExtractPayload.CODEC);

        // Every receiver follows the same pattern: the payload is ignored and the player who sent
        // it is the only input passed on.
        ServerPlayNetworking.registerGlobalReceiver(QuickEnderPayload.TYPE, (payload, context) -> {
            ItemQuickEnderHandler.openEnderChest(context.player());
        });

        ServerPlayNetworking.registerGlobalReceiver(InventorySortPayload.TYPE, (payload, context) -> {
            ItemInventorySortHandler.sortPlayerInventory(context.player());
        });

        ServerPlayNetworking.registerGlobalReceiver(RequestChestSortPayload.TYPE, (payload, context) -> {
            ItemChestInventorySortHandler.sort(context.player());
        });

        ServerPlayNetworking.registerGlobalReceiver(ChestInventoryFillPayload.TYPE, (payload, context) -> {
            ItemChestInventoryFillHandler.fill(context.player());
        });

        ServerPlayNetworking.registerGlobalReceiver(ChestInventoryMergePayload.TYPE, (payload, context) -> {
            ItemChestInventoryMergeHandler.merge(context.player());
        });

        ServerPlayNetworking.registerGlobalReceiver(ChestInventoryExtractPayload.TYPE, (payload, context) -> {
            ItemChestInventoryExtractHandler.extractAll(context.player());
        });
    }
}
