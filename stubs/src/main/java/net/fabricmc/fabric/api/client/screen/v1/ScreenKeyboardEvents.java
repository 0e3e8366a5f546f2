// Stand-in for Fabric API's ScreenKeyboardEvents: key events of one screen.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

public final class ScreenKeyboardEvents {
    private static final Map<Screen, Event<AfterKeyPress>> AFTER_KEY_PRESS = new WeakHashMap<>();

    public static Event<AfterKeyPress> afterKeyPress(Screen screen) {
        // Listeners here last for the screen's lifetime; Fabric API clears them when the screen
        // re-initializes.
        return AFTER_KEY_PRESS.computeIfAbsent(screen, s -> new Event<>(listeners -> (target, event) -> {
            for (AfterKeyPress listener : listeners) listener.afterKeyPress(target, event);
        }));
    }

    @FunctionalInterface
    public interface AfterKeyPress {
        void afterKeyPress(Screen screen, KeyEvent keyEvent);
    }
}
