/*
 * Tests config persistence and the settings screen. The first two tests save, edit and reload
 * NortatoConfig, then check which features differ from their defaults and how a broken or partly
 * invalid file is read. The other two open NortatoScreen and drive it with clicks and key presses,
 * finding widgets by their text and by row position. They check that the live config objects
 * change, that Reset restores them, and that Escape writes the file.
 */
package com.nortato;

import static com.nortato.types.FeatureType.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.nortato.config.*;
import com.nortato.gui.NortatoScreen;
import com.nortato.types.FeatureType;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.components.AbstractWidget;
import org.junit.jupiter.api.Test;

class SettingsTest extends HostTest {
    /**
     * This is the same path that HostTest deletes before each test, so each test starts with no
     * saved file.
     */
    static Path file() { return FabricLoader.getInstance().getConfigDir().resolve("nortato-teron.json"); }
    static SliderConfig slider(FeatureType t) { return NortatoConfig.getSliderConfig(t); }
    static HotkeyConfig hotkey() { return NortatoConfig.getHotkeyConfig(ITEM_QUICK_ENDER); }
    static String msg(AbstractWidget w) { return w.getMessage().getString(); }
    static List<String> texts() { return MC.screen.children().stream().map(SettingsTest::msg).toList(); }

    static AbstractWidget find(String text) {
        // If no widget has this text, the AssertionError carries the missing label.
        return MC.screen.children().stream().filter(w -> msg(w).equals(text)).findFirst().orElseThrow(() -> new AssertionError(text));
    }

    // on/off, then slider or key button, then Reset: the widgets on the name's row
    static List<AbstractWidget> row(String name) {
        // A row's controls sit 6 pixels above the name label's y. An exact match on that y keeps
        // them in children() order.
        int y = find(name).getY() - 6;
        return MC.screen.children().stream().filter(w -> w.getY() == y).toList();
    }

    static void loadFrom(String text) throws Exception {
        Files.createDirectories(file().getParent());
        Files.writeString(file(), text);
        // These two sliders are moved off their defaults before load(), so the test can tell a
        // reset to 8 and 4 apart from values that were merely left alone.
        slider(ITEM_PICKUP_RADIUS).Value = 2;
        slider(SCREEN_ZOOM).Value = 7;
        NortatoConfig.load();
    }

    static void assertDefaults(Set<FeatureType> except) {
        for (FeatureType t : values()) {
            FeatureStruct c = NortatoConfig.getConfig(t);
            assertEquals(t.getStructClass(), c.getClass(), t.name());
            // For every feature, the loaded object must have the feature's struct class. It counts
            // as changed exactly when the feature is in except, and the feature name labels any
            // failure.
            assertEquals(except.contains(t), t.isChanged(c), t.name());
        }
    }

    @Test
    void savedValuesComeBackOnLoad() {
        slider(ITEM_PICKUP_RADIUS).Value = 3;
        NortatoConfig.getToggleConfig(ITEM_SILENT_SIGN_PLACEMENT).Enabled = false;
        hotkey().Key = GLFW_KEY_B;
        hotkey().Mod = GLFW_MOD_ALT;
        // Saves three changes, alters them again in memory, then reloads. The saved values win and
        // every other feature stays at its default.
        NortatoConfig.save();
        slider(ITEM_PICKUP_RADIUS).Value = 5;
        NortatoConfig.getToggleConfig(ITEM_SILENT_SIGN_PLACEMENT).Enabled = true;
        hotkey().Key = GLFW_KEY_N;
        NortatoConfig.load();
        assertEquals(3, slider(ITEM_PICKUP_RADIUS).Value);
        assertTrue(slider(ITEM_PICKUP_RADIUS).Enabled);
        assertFalse(NortatoConfig.getToggleConfig(ITEM_SILENT_SIGN_PLACEMENT).Enabled);
        assertEquals(List.of(GLFW_KEY_B, GLFW_MOD_ALT, true), List.of(hotkey().Key, hotkey().Mod, hotkey().Enabled));
        assertDefaults(Set.of(ITEM_PICKUP_RADIUS, ITEM_SILENT_SIGN_PLACEMENT, ITEM_QUICK_ENDER));
    }

    @Test
    void brokenOrPartialFileGivesDefaults() throws Exception {
        // Unparseable JSON gives all defaults and undoes the 2 and 7 set in loadFrom. In valid
        // JSON, a well-typed entry is kept (zoom off, at 6), and "many" for the radius falls back
        // to the default 8.
        loadFrom("{ not json ]");
        assertDefaults(Set.of());
        assertEquals(List.of(8, 4), List.of(slider(ITEM_PICKUP_RADIUS).Value, slider(SCREEN_ZOOM).Value));
        loadFrom("{\"SCREEN_ZOOM\":{\"Enabled\":false,\"Value\":6},\"ITEM_PICKUP_RADIUS\":{\"Value\":\"many\"}}");
        assertFalse(slider(SCREEN_ZOOM).Enabled);
        assertEquals(6, slider(SCREEN_ZOOM).Value);
        assertEquals(8, slider(ITEM_PICKUP_RADIUS).Value);
        assertDefaults(Set.of(SCREEN_ZOOM));
    }

    @Test
    void screenTabsTogglesSlidersAndReset() {
        MC.setScreen(new NortatoScreen());
        assertTrue(texts().containsAll(List.of("Interaction", "Inventory", "Pickup Radius", "Radius: 8 blocks", "Quick Ender Chest", "Ctrl + V")));
        // At first only the opening tab's features are shown, so Zoom is absent.
        assertFalse(texts().contains("Zoom"));
        List<AbstractWidget> r = row("Silent Sign Placement");
        // On a toggle-only row, index 1 is Reset, which stays inactive until the value differs
        // from its default.
        assertFalse(r.get(1).active);
        click(r.get(0), 1);
        assertEquals("OFF", msg(r.get(0)));
        assertFalse(NortatoConfig.getToggleConfig(ITEM_SILENT_SIGN_PLACEMENT).Enabled);
        assertTrue(r.get(1).active);

        SliderConfig live = slider(ITEM_PICKUP_RADIUS);
        r = row("Pickup Radius");
        assertFalse(r.get(2).active);
        // A click 119 pixels into the slider sets 10, and one 4 pixels in sets 1.
        click(r.get(1), 119);
        assertEquals(10, live.Value);
        assertEquals("Radius: 10 blocks", msg(r.get(1)));
        assertTrue(r.get(2).active);
        click(r.get(1), 4);
        assertEquals(1, live.Value);
        // Turns the radius off, then presses Reset. Value 8 and Enabled true come back on the same
        // object, not a replacement.
        click(r.get(0), 1);
        click(r.get(2), 1);
        assertSame(live, slider(ITEM_PICKUP_RADIUS));
        assertEquals(List.of(8, true), List.of(live.Value, live.Enabled));
        r = row("Pickup Radius");
        assertEquals(List.of("ON", "Radius: 8 blocks", "Reset", "false"), List.of(msg(r.get(0)), msg(r.get(1)), msg(r.get(2)), "" + r.get(2).active));

        // The Screen tab swaps the widgets: Zoom appears at its default 4x and Pickup Radius goes.
        // A click 119 pixels into the zoom slider gives 8.
        click(find("Screen"), 1);
        assertTrue(texts().containsAll(List.of("Display", "Clock and Date", "Zoom", "Zoom: 4x")));
        assertFalse(texts().contains("Pickup Radius"));
        click(row("Zoom").get(1), 119);
        assertEquals(8, slider(SCREEN_ZOOM).Value);
        click(find("Gameplay"), 1);
        assertTrue(texts().containsAll(List.of("Reward Multipliers", "World", "Monster Drop Multiplier", "Drops: x2", "Prevent Bat Spawns")));
        assertFalse(texts().contains("Zoom"));
        MC.setScreen(null);
    }

    @Test
    void hotkeyRebindAndEscapeSaves() {
        MC.setScreen(new NortatoScreen());
        List<AbstractWidget> r = row("Quick Ender Chest");
        // Clicking the key button makes it wait for the next key.
        click(r.get(1), 1);
        assertEquals("> Press a key <", msg(r.get(1)));
        // A lone Shift press is not taken as the binding. The next key is, and NumLock is dropped
        // from its modifiers, which leaves Shift + B.
        press(GLFW_KEY_LEFT_SHIFT, GLFW_MOD_SHIFT);
        press(GLFW_KEY_B, GLFW_MOD_SHIFT | GLFW_MOD_NUM_LOCK);
        assertEquals(List.of(GLFW_KEY_B, GLFW_MOD_SHIFT), List.of(hotkey().Key, hotkey().Mod));
        r = row("Quick Ender Chest");
        assertEquals("Shift + B", msg(r.get(1)));
        assertTrue(r.get(2).active);
        // Toggling a feature does not write the file. Escape closes the screen and saves.
        click(row("Pickup Radius").get(0), 1);
        assertFalse(Files.exists(file()));
        press(GLFW_KEY_ESCAPE, 0);
        for (int k : new int[] {GLFW_KEY_LEFT_SHIFT, GLFW_KEY_B, GLFW_KEY_ESCAPE}) release(k);
        assertNull(MC.screen);
        // The key is cleared in memory so the reload shows that Shift + B came from the file,
        // along with the radius being off.
        hotkey().Key = 0;
        NortatoConfig.load();
        assertEquals(List.of(GLFW_KEY_B, GLFW_MOD_SHIFT), List.of(hotkey().Key, hotkey().Mod));
        assertFalse(slider(ITEM_PICKUP_RADIUS).Enabled);
    }
}
