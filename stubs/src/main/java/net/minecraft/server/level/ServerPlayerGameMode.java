// Stand-in for Minecraft's ServerPlayerGameMode: a player's right-click on the server, UseBlockCallback first.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hitResult) {
        InteractionResult result = UseBlockCallback.EVENT.invoker().interact(player, player.level(), hand, hitResult);
        // Sneaking skips the block's own use even with empty hands in this stub, where Minecraft
        // skips it only while an item is held.
        if (result != InteractionResult.PASS || player.isShiftKeyDown()) return result;
        return player.level().getBlockState(hitResult.getBlockPos()).useWithoutItem(player.level(), player, hitResult);
    }

    public InteractionResult interact(Entity entity, InteractionHand hand) {
        InteractionResult result = UseEntityCallback.EVENT.invoker().interact(player, player.level(), hand, entity, new EntityHitResult(entity));
        return result != InteractionResult.PASS ? result : player.interactOn(entity, hand);
    }
}
