// Stand-in for Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

import net.minecraft.network.chat.Component;

public final class InputConstants {
    public static boolean isKeyDown(Window window, int key) {
        return window.keysDown.contains(key);
    }

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        public Key getOrCreate(int value) {
            return new Key(this, value);
        }
    }

    public record Key(Type type, int getValue) {
        /** Printable keys show as their character, others by code. */
        public Component getDisplayName() {
            // Minecraft gives localized key names; this stub prints the raw character or code.
            return Component.literal(getValue > 32 && getValue < 97 ? String.valueOf((char) getValue) : "Key " + getValue);
        }
    }
}
