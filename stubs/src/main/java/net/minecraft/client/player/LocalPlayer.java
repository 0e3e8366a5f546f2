// Stand-in for Minecraft's LocalPlayer: the client's player; its movement and inventory are its server player's.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.SignEditScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.SignBlockEntity;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    /**
     * This stub holds its server player and copies position, facing, sneak and sprint to it, where
     * Minecraft's LocalPlayer has no server player and sends these by packet.
     */
    private final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level);
        this.serverPlayer = serverPlayer;
    }

    public ServerPlayer getServerPlayer() {
        return serverPlayer;
    }

    @Override
    public Inventory getInventory() {
        return serverPlayer.getInventory();
    }

    @Override
    public void setPos(double x, double y, double z) {
        super.setPos(x, y, z);
        serverPlayer.setPos(x, y, z);
    }

    @Override
    public void setYRot(float yRot) {
        super.setYRot(yRot);
        serverPlayer.setYRot(yRot);
    }

    @Override
    public void setShiftKeyDown(boolean shiftKeyDown) {
        super.setShiftKeyDown(shiftKeyDown);
        serverPlayer.setShiftKeyDown(shiftKeyDown);
    }

    @Override
    public void setSprinting(boolean sprinting) {
        super.setSprinting(sprinting);
        serverPlayer.setSprinting(sprinting);
    }

    /** The server asks the client to edit a sign it placed. */
    public void openTextEdit(SignBlockEntity sign, boolean isFrontText) {
        Minecraft.getInstance().setScreen(new SignEditScreen(sign, isFrontText, false));
    }
}
