// Stand-in for Minecraft's AbstractSignEditScreen: the editor that opens when a sign is placed.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.SignBlockEntity;

public abstract class AbstractSignEditScreen extends Screen {
    protected final SignBlockEntity sign;

    protected AbstractSignEditScreen(SignBlockEntity sign, boolean isFrontText, boolean filtered) {
        super(Component.translatable("sign.edit"));
        this.sign = sign;
    }
}
