/*
 * Client initializer that registers three key mappings and loads the saved configuration. A
 * per-tick listener then handles opening the settings screen, toggling the pickup radius, tracking
 * the zoom key, and firing the quick-ender hotkey once per press. A screen-init hook attaches a
 * key listener to inventory and chest-like screens, and that listener sends at most one of five
 * sorting or transfer packets per key press. Hotkey settings are read from the configuration at
 * the moment they are used, so edits apply without re-registering anything.
 */
package com.nortato;

import com.nortato.config.NortatoConfig;
import com.nortato.config.HotkeyConfig;
import com.nortato.config.StringKey;
import com.nortato.constant.NortatoIds;
import com.nortato.gui.NortatoScreen;
import com.nortato.payLoad.ChestInventoryExtractPayload;
import com.nortato.payLoad.ChestInventoryFillPayload;
import com.nortato.payLoad.ChestInventoryMergePayload;
import com.nortato.payLoad.InventorySortPayload;
import com.nortato.payLoad.QuickEnderPayload;
import com.nortato.payLoad.RequestChestSortPayload;
import com.nortato.types.FeatureType;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.AbstractFurnaceScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.DispenserScreen;
import net.minecraft.client.gui.screens.inventory.HopperScreen;
import net.minecraft.client.gui.screens.inventory.ShulkerBoxScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class NortatoKeybinds implements ClientModInitializer {
    /**
     * Registered once when the class loads, and all three key mappings are grouped under it in the
     * controls menu.
     */
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(NortatoIds.CATEGORY.getIdentifier());

    private static KeyMapping openSettingsKey, togglePickupKey, zoomKeyMapping;

    /**
     * Refreshed every tick while a player exists and holds whether the zoom key is currently held
     * down.
     */
    public static boolean isZooming = false;

    /**
     * Remembers whether the quick-ender key combination was satisfied on the previous tick, so
     * holding it down sends only one packet, on the tick the press begins.
     */
    private static boolean quickEnderWasPressed = false;

    @Override
    public void onInitializeClient() {
        // Defaults to the keypad minus key.
        openSettingsKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            StringKey.TITLE_SETTINGS.getKey(), InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_KP_SUBTRACT, CATEGORY
        ));

        // Defaults to the grave accent key.
        togglePickupKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            StringKey.PICKUP_RADIUS_NAME.getKey(), InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_GRAVE_ACCENT, CATEGORY
        ));

        // default "C" button
        zoomKeyMapping = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            StringKey.SCREEN_ZOOM.getKey(), InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_C, CATEGORY
        ));

        // Load Nortato configuration file
        NortatoConfig.load();

        // Nortato Tick Listener
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every click queued this tick. Only the first click can open the
            // screen, because once it is set, client.screen is no longer null.
            while (openSettingsKey.consumeClick()) {
                if (client.screen == null) {
                    client.setScreen(new NortatoScreen());
                }
            }

            // Every queued press flips the setting, so two presses within one tick cancel each
            // other out. The chat message always reports the new state.
            while (togglePickupKey.consumeClick()) {
                var config = NortatoConfig.getSliderConfig(FeatureType.ITEM_PICKUP_RADIUS);

                config.Enabled = !config.Enabled;

                // The empty gray literal is copied before anything is appended, so the shared
                // prefix stays unchanged and the appended text takes on its gray style.
                Component message, prefix = Component.literal("").withStyle(ChatFormatting.GRAY);

                if (config.Enabled) {
                    message = prefix.copy().append(StringKey.ITEM_PICKUP_RADIUS_ENABLED.asText());
                } else {
                    message = prefix.copy().append(StringKey.ITEM_PICKUP_RADIUS_DISABLED.asText());
                }

                client.gui.getChat().addClientSystemMessage(message);
            }

            // The settings and pickup keys above also work with no world loaded, while zoom and
            // quick-ender below need a player.
            if (client.player == null) return;

            // Zoom follows the held state rather than clicks, so it lasts only while the key is
            // down.
            isZooming = zoomKeyMapping.isDown();

            HotkeyConfig quickEnder = NortatoConfig.getHotkeyConfig(FeatureType.ITEM_QUICK_ENDER);
            if (quickEnder.Enabled && client.screen == null) {
                Window window = client.getWindow();
                // modifier bits: 1 = shift, 2 = control, 4 = alt (left or right key)
                int currentMods = 0;
                if (InputConstants.isKeyDown(window, GLFW.GLFW_KEY_LEFT_SHIFT) || InputConstants.isKeyDown(window, GLFW.GLFW_KEY_RIGHT_SHIFT)) currentMods |= GLFW.GLFW_MOD_SHIFT;
                if (InputConstants.isKeyDown(window, GLFW.GLFW_KEY_LEFT_CONTROL) || InputConstants.isKeyDown(window, GLFW.GLFW_KEY_RIGHT_CONTROL)) currentMods |= GLFW.GLFW_MOD_CONTROL;
                if (InputConstants.isKeyDown(window, GLFW.GLFW_KEY_LEFT_ALT) || InputConstants.isKeyDown(window, GLFW.GLFW_KEY_RIGHT_ALT)) currentMods |= GLFW.GLFW_MOD_ALT;

                // Every required modifier bit must be present, but extra modifiers are allowed.
                // For example, with Mod = 2 (control) and control plus shift held, currentMods = 3
                // and 3 & 2 = 2, so the check passes. When Mod = 0, the check always passes.
                boolean modsMet = (currentMods & quickEnder.Mod) == quickEnder.Mod;
                boolean keyIsPressed = InputConstants.isKeyDown(window, quickEnder.Key);

                // Sends only on the rising edge: the combination is satisfied now but was not on
                // the previous tick.
                if (keyIsPressed && modsMet && !quickEnderWasPressed) {
                    ClientPlayNetworking.send(new QuickEnderPayload());
                }
                quickEnderWasPressed = (keyIsPressed && modsMet);
            } else if (client.screen != null) {
                quickEnderWasPressed = false;
            }
        });

        // Runs for each screen as it is initialized and decides whether that screen gets the
        // key-press listener.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            LocalPlayer player = client.player;
            if (player == null) return;

            // True for any container screen whose menu holds at least one slot backed by the
            // player's own inventory, which covers the player inventory and most container screens
            // that also show the player's slots.
            boolean inventory = screen instanceof AbstractContainerScreen<?> handled && handled.getMenu().slots.stream().anyMatch(s -> s.container == player.getInventory());

            // This check matches screens by class name for ender chests and shulker boxes, unlike
            // the instanceof checks in afterKeyPress. A screen accepted here can still match no
            // feature there.
            boolean chest = screen instanceof ContainerScreen ||
                        screen.getClass().getSimpleName().contains("EnderChest") ||
                        screen.getClass().getSimpleName().contains("ShulkerBox");

            if (!inventory && !chest) return;

            // The listener is attached to this one screen instance only, so it stops receiving
            // keys once the screen is replaced.
            ScreenKeyboardEvents.afterKeyPress(screen).register(NortatoKeybinds::afterKeyPress);
        });
    }

    // Inventory Sort, Chest Inventory Sort, Chest Inventory Merge, Chest Inventory Fill, Chest Inventory Extract Keybind Listener
    private static void afterKeyPress(Screen screen, KeyEvent keyEvent) {
        // The features are tested in a fixed order, and only the first match sends a packet. For
        // example, if inventory sort and chest sort share a key and modifiers, a chest screen
        // sends only the inventory sort request.
        int keyCode = keyEvent.key();
        int modifiers = keyEvent.modifiers();

        final Minecraft client = Minecraft.getInstance();
        final LocalPlayer player = client.player;

        if (player == null) return;

        boolean inventory = screen instanceof AbstractContainerScreen<?> handled && handled.getMenu().slots.stream().anyMatch(s -> s.container == player.getInventory());
        // Furnaces, shulker boxes, hoppers and dispensers count as chests here, while backpack
        // screens are recognized only by class name.
        boolean chest = screen instanceof ContainerScreen || screen instanceof AbstractFurnaceScreen || screen instanceof ShulkerBoxScreen || screen instanceof HopperScreen || screen instanceof DispenserScreen;
        boolean backpack = screen.getClass().getSimpleName().contains("BackpackScreen");

        HotkeyConfig inventorySort = NortatoConfig.getHotkeyConfig(FeatureType.ITEM_INVENTORY_SORT);
        HotkeyConfig chestSort = NortatoConfig.getHotkeyConfig(FeatureType.ITEM_CHEST_INVENTORY_SORT);
        HotkeyConfig chestInventoryMerge = NortatoConfig.getHotkeyConfig(FeatureType.ITEM_CHEST_INVENTORY_MERGE);
        HotkeyConfig chestInventoryFill = NortatoConfig.getHotkeyConfig(FeatureType.ITEM_CHEST_INVENTORY_FILL);
        HotkeyConfig chestInventoryExtract = NortatoConfig.getHotkeyConfig(FeatureType.ITEM_CHEST_INVENTORY_EXTRACT);

        // Inventory sort is allowed in chest or inventory screens and chest sort only in chest
        // screens, while merge, fill and extract are also allowed in backpack screens. Each test
        // uses the same modifier rule as quick-ender, so extra held modifiers still match.
        if ((chest || inventory) && inventorySort.Enabled && inventorySort.Key == keyCode && (modifiers & inventorySort.Mod) == inventorySort.Mod) {
            ClientPlayNetworking.send(new InventorySortPayload());
        } else if (chest && chestSort.Enabled && chestSort.Key == keyCode && (modifiers & chestSort.Mod) == chestSort.Mod) {
            ClientPlayNetworking.send(new RequestChestSortPayload());
        } else if ((chest || backpack) && chestInventoryMerge.Enabled && chestInventoryMerge.Key == keyCode && (modifiers & chestInventoryMerge.Mod) == chestInventoryMerge.Mod) {
            ClientPlayNetworking.send(new ChestInventoryMergePayload());
        } else if ((chest || backpack) && chestInventoryFill.Enabled && chestInventoryFill.Key == keyCode && (modifiers & chestInventoryFill.Mod) == chestInventoryFill.Mod) {
            ClientPlayNetworking.send(new ChestInventoryFillPayload());
        } else if ((chest || backpack) && chestInventoryExtract.Enabled && chestInventoryExtract.Key == keyCode && (modifiers & chestInventoryExtract.Mod) == chestInventoryExtract.Mod) {
            ClientPlayNetworking.send(new ChestInventoryExtractPayload());
        }
    }
}
