// Stand-in for Minecraft's client: window, keyboard, screen, HUD, player and the integrated server.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.HitResult;

import com.mojang.blaze3d.platform.Window;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    private final Window window = new Window();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Screen screen;
    public LocalPlayer player;
    public ClientLevel level;
    public HitResult hitResult;
    private MinecraftServer singleplayerServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public MinecraftServer getSingleplayerServer() {
        return singleplayerServer;
    }

    /**
     * A null screen just closes the current one here, while Minecraft's setScreen puts up the
     * title screen when no level is loaded.
     */
    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.removed();
        this.screen = screen;
        if (screen != null) screen.init(window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    /**
     * Only the end-of-tick event fires here, while Minecraft's tick also updates the screen,
     * input, level and player before it.
     */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Starts a new integrated server with a small stone floor and puts one player on it. */
    public void doWorldLoad() {
        setScreen(null);
        singleplayerServer = new MinecraftServer();
        ServerLevel serverLevel = singleplayerServer.overworld();
        for (int x = -8; x < 8; x++) {
            for (int z = -8; z < 8; z++) serverLevel.setBlockAndUpdate(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState());
        }
        serverLevel.setDayTime(6000);
        ServerPlayer serverPlayer = new ServerPlayer(serverLevel);
        singleplayerServer.getPlayerList().placeNewPlayer(serverPlayer);
        level = new ClientLevel(serverLevel);
        player = new LocalPlayer(level, serverPlayer);
        player.setPos(0.5, 64, 0.5);
        hitResult = null;
    }
}
