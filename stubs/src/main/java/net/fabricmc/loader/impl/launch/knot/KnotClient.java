// Stand-in for Fabric Loader's client launcher: boots the mods, loads a small world, runs one tick and prints the HUD.
package net.fabricmc.loader.impl.launch.knot;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public final class KnotClient {
    public static void main(String[] args) {
        FabricLoaderImpl.INSTANCE.boot();
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.doWorldLoad();
        minecraft.tick();
        minecraft.getSingleplayerServer().tickServer();
        GuiGraphics guiGraphics = new GuiGraphics(minecraft);
        minecraft.gui.render(guiGraphics, DeltaTracker.ZERO);
        guiGraphics.drawnText().forEach(System.out::println);
    }
}
