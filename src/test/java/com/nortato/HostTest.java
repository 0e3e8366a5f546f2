/*
 * Base for tests that run the client and the integrated server in one process. Once per test class
 * the loader boots the mod; before each test the saved config file is deleted, the config is
 * reloaded and a fresh world is loaded. Subclasses then act through the static helpers, which
 * build input events and pass them to the keyboard handler, to the open screen, or to block use as
 * a hit result.
 */
package com.nortato;

import com.nortato.config.NortatoConfig;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.lwjgl.glfw.GLFW;

/**
 * Boots the mod once from fabric.mod.json, as the loader does, and gives each test a new world
 * with the default config. The helpers below are host input: keys, clicks and right-clicks.
 */
public abstract class HostTest {
    protected static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll
    static void boot() {
        FabricLoaderImpl.INSTANCE.boot();
    }

    @BeforeEach
    void newWorld() throws Exception {
        // The file is deleted before load() so that settings saved by an earlier test, such as the
        // one that saves on Escape, are not read back into this one.
        Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve("nortato-teron.json"));
        NortatoConfig.load();
        MC.doWorldLoad();
    }

    protected static ServerPlayer serverPlayer() {
        return MC.player.getServerPlayer();
    }

    protected static ServerLevel level() {
        return serverPlayer().level();
    }

    protected static void press(int key, int modifiers) {
        // The window handle and the scan code are both passed as 0; modifiers are GLFW bit flags
        // such as GLFW_MOD_SHIFT.
        MC.keyboardHandler.keyPress(0, GLFW.GLFW_PRESS, new KeyEvent(key, 0, modifiers));
    }

    protected static void release(int key) {
        MC.keyboardHandler.keyPress(0, GLFW.GLFW_RELEASE, new KeyEvent(key, 0, 0));
    }

    protected static void click(AbstractWidget widget, double xOffset) {
        // This is a left click (button 0), not a double click, made xOffset pixels right of the
        // widget's left edge and 1 pixel below its top. The offset is how a test picks a spot
        // along a slider.
        MC.screen.mouseClicked(new MouseButtonEvent(widget.getX() + xOffset, widget.getY() + 1, new MouseButtonInfo(0, 0)), false);
    }

    protected static BlockHitResult hit(BlockPos pos) {
        // Aims at the block's centre through its top face, with inside set to false, as a right
        // click on the block would.
        return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
    }
}
