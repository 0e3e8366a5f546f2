// Stand-in for Minecraft's MultiPlayerGameMode: a right-click runs the client callback, then goes to the server.
package net.minecraft.client.multiplayer;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class MultiPlayerGameMode {
    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hitResult) {
        InteractionResult result = UseBlockCallback.EVENT.invoker().interact(player, player.level(), hand, hitResult);
        if (result == InteractionResult.FAIL) return result;
        // This stub calls the server-side game mode directly, where Minecraft sends a packet to
        // the server.
        InteractionResult server = player.getServerPlayer().gameMode.useItemOn(hand, hitResult);
        return result == InteractionResult.PASS ? server : result;
    }

    public InteractionResult interact(LocalPlayer player, Entity entity, InteractionHand hand) {
        InteractionResult result = UseEntityCallback.EVENT.invoker().interact(player, player.level(), hand, entity, new EntityHitResult(entity));
        if (result == InteractionResult.FAIL) return result;
        InteractionResult server = player.getServerPlayer().gameMode.interact(entity, hand);
        return result == InteractionResult.PASS ? server : result;
    }
}
