// Stand-in for Minecraft's KeyboardHandler: a key press or release from the window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {
    private final Minecraft minecraft;

    KeyboardHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** action: GLFW_PRESS or GLFW_RELEASE. With a screen open the screen takes the key, else the key mappings. */
    public void keyPress(long window, int action, KeyEvent event) {
        boolean down = action != GLFW.GLFW_RELEASE;
        minecraft.getWindow().setKey(event.key(), down);
        Screen screen = minecraft.screen;
        InputConstants.Key key = InputConstants.Type.KEYSYM.getOrCreate(event.key());
        if (screen == null) {
            KeyMapping.set(key, down);
            if (action == GLFW.GLFW_PRESS) KeyMapping.click(key);
        } else if (action == GLFW.GLFW_PRESS) {
            screen.keyPressed(event);
            ScreenKeyboardEvents.afterKeyPress(screen).invoker().afterKeyPress(screen, event);
        }
    }
}
