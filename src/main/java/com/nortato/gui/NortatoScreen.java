/*
 * Builds the settings screen from FeatureType: init lays out the category tabs, then one row per
 * feature of the selected category under subcategory titles. Each row's controls write straight
 * into the live struct from NortatoConfig, and removed saves the file. Every layout change (tab
 * switch, reset, captured hotkey) goes through rebuildWidgets, which runs init again, so the
 * fields category and listening decide what the rebuilt screen shows.
 */
package com.nortato.gui;

import com.nortato.config.FeatureCategory;
import com.nortato.config.FeatureStruct;
import com.nortato.config.FeatureSubCategory;
import com.nortato.config.HotkeyConfig;
import com.nortato.config.NortatoConfig;
import com.nortato.config.SliderConfig;
import com.nortato.config.StringKey;
import com.nortato.config.ToggleConfig;
import com.nortato.types.FeatureType;
import com.mojang.blaze3d.platform.InputConstants;

import java.lang.reflect.Field;
import java.util.EnumMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * The settings screen: a tab per feature category, and under each subcategory title one row per
 * feature with its controls and a reset button. Changes apply to the live config at once; the
 * config is saved when the screen closes.
 */
public class NortatoScreen extends Screen {
    private static final int ROW_HEIGHT = 22;

    /**
     * Refilled on each init so that the handlers of the current rows can reach their row's reset
     * button through updateReset.
     */
    private final Map<FeatureType, Button> resetButtons = new EnumMap<>(FeatureType.class);
    /**
     * Read by init on every rebuild, so the chosen tab stays selected; starts on ITEM.
     */
    private FeatureCategory category = FeatureCategory.ITEM;
    // The hotkey feature waiting for its next key press, or null.
    private FeatureType listening;

    public NortatoScreen() {
        super(StringKey.TITLE_SETTINGS.asText());
    }

    @Override
    protected void init() {
        resetButtons.clear();
        FeatureCategory[] categories = FeatureCategory.values();
        int tabWidth = 100;
        // Centers the 100-wide tabs: with three categories on a screen 480 wide the first starts
        // at 240 - 150 = 90.
        int tabLeft = width / 2 - categories.length * tabWidth / 2;
        for (FeatureCategory tab : categories) {
            // Switching tab drops any pending hotkey capture before rebuilding, so no key goes to
            // a feature that is no longer shown.
            Button button = addRenderableWidget(Button.builder(Component.translatable(tab.getTitle()), b -> {
                category = tab;
                listening = null;
                rebuildWidgets();
            }).bounds(tabLeft + tab.ordinal() * tabWidth, 20, tabWidth, 20).build());
            button.active = tab != category;
        }

        int y = 48;
        FeatureSubCategory subCategory = null;
        for (FeatureType type : FeatureType.values()) {
            if (type.getCategoryIndex() != category.ordinal()) continue;
            // A title is added whenever the subcategory differs from the previous row's, so
            // features of one subcategory must be adjacent in FeatureType's order or their title
            // repeats.
            if (type.getSubCategory() != subCategory) {
                subCategory = type.getSubCategory();
                addRenderableWidget(new StringWidget(width / 2 - 200, y, 400, 12, Component.translatable(subCategory.getTitle()), font));
                y += 14;
            }
            addRow(type, y);
            y += ROW_HEIGHT;
        }
    }

    private void addRow(FeatureType type, int y) {
        int x = width / 2 - 200;
        // The live instance, captured by the handlers below, so their writes land directly in
        // NortatoConfig's map.
        FeatureStruct config = NortatoConfig.getConfig(type);
        addRenderableWidget(new StringWidget(x, y + 6, 150, 12, type.getName(), font));

        if (config instanceof ToggleConfig toggle) {
            addOnOffButton(type, x + 160, y, () -> toggle.Enabled, enabled -> toggle.Enabled = enabled);
        } else if (config instanceof SliderConfig slider) {
            addOnOffButton(type, x + 160, y, () -> slider.Enabled, enabled -> slider.Enabled = enabled);
            addRenderableWidget(new FeatureSlider(x + 225, y, 120, 20, type, slider));
        } else if (config instanceof HotkeyConfig hotkey) {
            addOnOffButton(type, x + 160, y, () -> hotkey.Enabled, enabled -> hotkey.Enabled = enabled);
            // After a rebuild, the row still being captured keeps the prompt instead of the key
            // name.
            Component keyText = type == listening ? StringKey.BUTTON_PRESS_KEY.asText() : Component.literal(getKeyText(hotkey));
            addRenderableWidget(Button.builder(keyText, b -> {
                listening = type;
                b.setMessage(StringKey.BUTTON_PRESS_KEY.asText());
            }).bounds(x + 225, y, 120, 20).build());
        }

        Button reset = addRenderableWidget(Button.builder(StringKey.BUTTON_RESET.asText(), b -> {
            // Defaults go into the existing instance; the rebuild refreshes the on/off and slider
            // widgets, which keep their own text and position.
            restoreDefaults(type, config);
            rebuildWidgets();
        }).bounds(x + 350, y, 50, 20).build());
        resetButtons.put(type, reset);
        // Must follow the put above, since updateReset looks the button up in resetButtons.
        updateReset(type);
    }

    private void addOnOffButton(FeatureType type, int x, int y, BooleanSupplier getter, Consumer<Boolean> setter) {
        addRenderableWidget(Button.builder(onOffText(getter.getAsBoolean()), b -> {
            // Reads the value through the getter each time, so a press flips whatever the config
            // holds now.
            boolean flipped = !getter.getAsBoolean();
            setter.accept(flipped);
            b.setMessage(onOffText(flipped));
            updateReset(type);
        }).bounds(x, y, 60, 20).build());
    }

    private static Component onOffText(boolean enabled) {
        return (enabled ? StringKey.BUTTON_ON : StringKey.BUTTON_OFF).asText();
    }

    /** The modifiers, then the key, e.g. "Ctrl + V". */
    private static String getKeyText(HotkeyConfig hotkey) {
        String text = "";
        // Modifiers are always written as Ctrl, Shift, Alt: Mod 3 (shift 1 plus control 2) with V
        // gives Ctrl + Shift + V.
        if ((hotkey.Mod & GLFW.GLFW_MOD_CONTROL) != 0) text += "Ctrl + ";
        if ((hotkey.Mod & GLFW.GLFW_MOD_SHIFT) != 0) text += "Shift + ";
        if ((hotkey.Mod & GLFW.GLFW_MOD_ALT) != 0) text += "Alt + ";
        return text + InputConstants.Type.KEYSYM.getOrCreate(hotkey.Key).getDisplayName().getString();
    }

    private void updateReset(FeatureType type) {
        resetButtons.get(type).active = type.isChanged(NortatoConfig.getConfig(type));
    }

    /** Copies the default values into the live instance, which the handlers keep using. */
    private static void restoreDefaults(FeatureType type, FeatureStruct config) {
        FeatureStruct defaults = type.createDefault();
        try {
            // Every field declared in the struct class is overwritten in place, so the handlers
            // holding this instance see the defaults.
            for (Field field : type.getStructClass().getDeclaredFields()) {
                field.set(config, field.get(defaults));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // With no capture pending, keys get the screen's normal handling, such as Escape closing
        // it.
        if (listening == null) return super.keyPressed(event);
        int key = event.key();
        // A modifier alone is not a hotkey: wait for the key it is held with.
        if (key >= GLFW.GLFW_KEY_LEFT_SHIFT && key <= GLFW.GLFW_KEY_RIGHT_SUPER) return true;
        if (key != GLFW.GLFW_KEY_ESCAPE) {
            HotkeyConfig hotkey = NortatoConfig.getHotkeyConfig(listening);
            hotkey.Key = key;
            // Keeps only shift, control and alt, so lock states and super are never stored: Ctrl+V
            // with caps lock on stores Mod 2.
            hotkey.Mod = event.modifiers() & (GLFW.GLFW_MOD_SHIFT | GLFW.GLFW_MOD_CONTROL | GLFW.GLFW_MOD_ALT);
        }
        listening = null;
        rebuildWidgets();
        return true;
    }

    @Override
    public void removed() {
        // Runs when the screen is closed or replaced, which persists everything changed while it
        // was open.
        NortatoConfig.save();
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.drawCenteredString(font, title, width / 2, 6, 0xFFFFFFFF);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    /** A slider from 1 to the feature's getSliderMaxValue(). */
    private class FeatureSlider extends AbstractSliderButton {
        private final FeatureType type;
        private final SliderConfig config;
        private final double max;

        FeatureSlider(int x, int y, int width, int height, FeatureType type, SliderConfig config) {
            // Places the handle so that Value 1 sits at the left end and getSliderMaxValue() at
            // the right.
            super(x, y, width, height, type.getSliderText(config.Value), (config.Value - 1) / (type.getSliderMaxValue() - 1));
            this.type = type;
            this.config = config;
            this.max = type.getSliderMaxValue();
        }

        @Override
        protected void updateMessage() {
            setMessage(type.getSliderText(config.Value));
        }

        @Override
        protected void applyValue() {
            // Maps the position back to the range 1 to max, rounding to nearest: with max 5,
            // position 0.6 gives 1 + round(2.4) = 3.
            config.Value = 1 + (int) Math.round(value * (max - 1));
            updateReset(type);
        }
    }
}
