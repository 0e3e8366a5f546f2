/*
 * Enumerates every configurable feature together with its config struct class, menu category and
 * subcategory, and a supplier of default values. Callers build defaults with createDefault, detect
 * user edits with isChanged by comparing JSON trees of the default and current struct, and derive
 * translation keys, slider labels and slider limits from the constant itself. All translation keys
 * are built from the lowercase constant name, so labels depend on the exact spelling of each
 * constant.
 */
package com.nortato.types;

import com.nortato.config.FeatureCategory;
import com.nortato.config.FeatureStruct;
import com.nortato.config.FeatureSubCategory;
import com.nortato.config.HotkeyConfig;
import com.nortato.config.SliderConfig;
import com.nortato.config.ToggleConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

import static com.nortato.config.FeatureCategory.GAMEPLAY;
import static com.nortato.config.FeatureCategory.ITEM;
import static com.nortato.config.FeatureCategory.SCREEN;
import static com.nortato.config.FeatureSubCategory.GAMEPLAY_REWARD_MULTIPLIERS;
import static com.nortato.config.FeatureSubCategory.GAMEPLAY_WORLD;
import static com.nortato.config.FeatureSubCategory.ITEM_INTERACTION;
import static com.nortato.config.FeatureSubCategory.ITEM_INVENTORY;
import static com.nortato.config.FeatureSubCategory.SCREEN_DISPLAY;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_A;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_C;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_S;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_V;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_X;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_Z;
import static org.lwjgl.glfw.GLFW.GLFW_MOD_CONTROL;

public enum FeatureType {
    /**
     * Each default supplier builds a fresh double-brace anonymous subclass of the struct class, so
     * the returned object's runtime class is never SliderConfig, ToggleConfig or HotkeyConfig
     * itself.
     */
    ITEM_PICKUP_RADIUS(SliderConfig.class,ITEM,ITEM_INTERACTION, () -> new SliderConfig() {{Enabled = true; Value = 8;}}),// pick item radius config
    ITEM_SILENT_SIGN_PLACEMENT(ToggleConfig.class,ITEM,ITEM_INTERACTION, () -> new ToggleConfig() {{Enabled = true;}}),
    ITEM_CHEST_INTERACTION_FILTER(ToggleConfig.class,ITEM,ITEM_INTERACTION, () -> new ToggleConfig() {{Enabled = true;}}),
    ITEM_SUGAR_CANE_BONE_USE(ToggleConfig.class,ITEM,ITEM_INTERACTION, () -> new ToggleConfig() {{Enabled = true;}}),
    ITEM_GLOW_LICHEN_BONE_USE(ToggleConfig.class,ITEM,ITEM_INTERACTION, () -> new ToggleConfig() {{Enabled = true;}}),
    ITEM_VINE_BONE_USE(ToggleConfig.class,ITEM,ITEM_INTERACTION, () -> new ToggleConfig() {{Enabled = true;}}),
    ITEM_ANVIL_RIGHT_CLICK_MENDING_REPAIR(ToggleConfig.class,ITEM,ITEM_INTERACTION, () -> new ToggleConfig() {{Enabled = true;}}),
    /**
     * Hotkey defaults store a GLFW modifier bitmask plus a key code, here Control with V.
     */
    ITEM_QUICK_ENDER(HotkeyConfig.class,ITEM,ITEM_INVENTORY, () -> new HotkeyConfig() {{Enabled = true; Mod = GLFW_MOD_CONTROL; Key = GLFW_KEY_V;}}),// quick ender config
    ITEM_INVENTORY_SORT(HotkeyConfig.class,ITEM,ITEM_INVENTORY, () -> new HotkeyConfig() {{Enabled = true; Mod = GLFW_MOD_CONTROL; Key = GLFW_KEY_S;}}),// inventory sort config
    ITEM_CHEST_INVENTORY_SORT(HotkeyConfig.class,ITEM,ITEM_INVENTORY, () -> new HotkeyConfig() {{Enabled = true; Mod = GLFW_MOD_CONTROL; Key = GLFW_KEY_A;}}),
    ITEM_CHEST_INVENTORY_MERGE(HotkeyConfig.class,ITEM,ITEM_INVENTORY, () -> new HotkeyConfig() {{Enabled = true; Mod = GLFW_MOD_CONTROL; Key = GLFW_KEY_Z;}}),
    ITEM_CHEST_INVENTORY_FILL(HotkeyConfig.class,ITEM,ITEM_INVENTORY, () -> new HotkeyConfig() {{Enabled = true; Mod = GLFW_MOD_CONTROL; Key = GLFW_KEY_X;}}),
    ITEM_CHEST_INVENTORY_EXTRACT(HotkeyConfig.class,ITEM,ITEM_INVENTORY, () -> new HotkeyConfig() {{Enabled = true; Mod = GLFW_MOD_CONTROL; Key = GLFW_KEY_C;}}),
    SCREEN_TOP_CLOCK_DATE_OVERLAY(ToggleConfig.class,SCREEN,SCREEN_DISPLAY, () -> new ToggleConfig() {{Enabled = true;}}),
    SCREEN_BOTTOM_COORDS_DIRECTION_HUD(ToggleConfig.class,SCREEN,SCREEN_DISPLAY, () -> new ToggleConfig() {{Enabled = true;}}),
    SCREEN_ZOOM(SliderConfig.class,SCREEN,SCREEN_DISPLAY, () -> new SliderConfig() {{Enabled = true; Value = 4;}}), // zoom config
    SCREEN_ITEM_FRAME_ITEM_NAME(ToggleConfig.class,SCREEN,SCREEN_DISPLAY, () -> new ToggleConfig() {{Enabled = true;}}),
    /**
     * Both reward multipliers start disabled, unlike every other feature, with a value of 2.
     */
    MONSTER_EXPERIENCE_MULTIPLIER(SliderConfig.class,GAMEPLAY,GAMEPLAY_REWARD_MULTIPLIERS, () -> new SliderConfig() {{Enabled = false; Value = 2;}}),
    MONSTER_DROP_MULTIPLIER(SliderConfig.class,GAMEPLAY,GAMEPLAY_REWARD_MULTIPLIERS, () -> new SliderConfig() {{Enabled = false; Value = 2;}}),
    WORLD_PREVENT_BAT_SPAWN(ToggleConfig.class,GAMEPLAY,GAMEPLAY_WORLD, () -> new ToggleConfig() {{Enabled = true;}}),
    WORLD_PREVENT_FARMLAND_TRAMPLING(ToggleConfig.class,GAMEPLAY,GAMEPLAY_WORLD, () -> new ToggleConfig() {{Enabled = true;}}),
    ;
    private final Class<? extends FeatureStruct> structClass;
    private final Supplier<? extends FeatureStruct> defaultSupplier;
    private final FeatureCategory category;
    private final FeatureSubCategory subCategory;


    /**
     * Parameters take the supplier last although its field is declared second; the constant
     * declarations above follow this parameter order.
     */
    FeatureType(Class<? extends FeatureStruct> structClass, FeatureCategory category, FeatureSubCategory subCategory, Supplier<? extends FeatureStruct> defaultSupplier) {
        this.structClass = structClass;
        this.defaultSupplier = defaultSupplier;
        this.category = category;
        this.subCategory = subCategory;
    }

    /**
     * Returns true only when the current struct's JSON differs from the default's; null input, a
     * missing or null default, or a reflection failure all report unchanged.
     */
    public boolean isChanged(FeatureStruct current) {
        if(current == null || defaultSupplier == null) {
            return false;
        }
        Gson gson = new Gson();
        FeatureStruct def = defaultSupplier.get();
        if (def == null) {
            return false;
        }
        // Defaults are anonymous subclasses, so read the declared fields of the actual config class
        JsonObject defaultJsonObj = new JsonObject();
        try {
            // Only fields declared directly on that class are collected, keyed by field name; Gson
            // would serialize the anonymous default object itself as null, so it is walked by
            // reflection instead.
            for (Field field : def.getClass().getSuperclass().getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(def);
                defaultJsonObj.add(field.getName(), gson.toJsonTree(value));
            }
        } catch (Exception e) {
            return false;
        }
        // Gson serializes the current struct's fields by name, so JsonObject equality holds only
        // when every key and value match; raising the zoom Value from its default 4 to 6 makes the
        // trees differ and returns true.
        JsonElement currentElement = gson.toJsonTree(current);
        return !Objects.equals(defaultJsonObj, currentElement);
    }

    /**
     * Invokes the supplier each time, so every call yields a new object that callers may modify
     * without touching other defaults.
     */
    public FeatureStruct createDefault() {
        return defaultSupplier.get();
    }

    public Class<? extends FeatureStruct> getStructClass() {
        return structClass;
    }

    public  FeatureCategory getCategory() { return category;}

    public FeatureSubCategory getSubCategory() {
        return subCategory;
    }

    /**
     * Renaming a constant changes its translation keys. For example, SCREEN_ZOOM gives
     * "nortato.screen_zoom.name".
     */
    private String getKeyName(){
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * Example: ITEM_PICKUP_RADIUS looks up nortato.item_pickup_radius.name.
     */
    public Component getName(){
        return Component.translatable("nortato." + getKeyName() + ".name");
    }

    /**
     * Uses the ordinal of FeatureCategory, so reordering that enum's constants shifts every index
     * returned here.
     */
    public int getCategoryIndex(){
        return getCategory().ordinal();
    }

    /**
     * The value is passed as the translation argument, for example "nortato.screen_zoom.slider"
     * with 4.
     */
    public Component getSliderText(int value){
        return Component.translatable("nortato." + getKeyName() + ".slider", value);
    }

    /**
     * Upper bound for a feature's slider: 10 for pickup radius, 8 for zoom, and 15 for everything
     * else, including toggle and hotkey constants that have no slider value; the multiplier
     * defaults of 2 sit well inside it.
     */
    public Double getSliderMaxValue() {
        return switch (this) {
            case ITEM_PICKUP_RADIUS -> 10.0;
            case SCREEN_ZOOM -> 8.0;
            default -> 15.0;
        };
    }

}
