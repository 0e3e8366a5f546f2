/*
 * Keeps one config struct per FeatureType in a static EnumMap that all callers share, and moves it
 * to and from a pretty-printed JSON object keyed by the constant names. getConfig loads on its
 * first call, and the typed getters cast its result, so callers get the live instance and change
 * it in place. save writes whatever those instances hold at that moment, and a second load
 * replaces every instance, dropping unsaved changes.
 */
package com.nortato.config;

import com.nortato.constant.NortatoIds;
import com.nortato.types.FeatureType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds the live config of every feature and keeps it in one JSON file in the config dir.
 */
public class NortatoConfig {
    private static final Logger LOGGER = LogManager.getLogger("Nortato");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Map<FeatureType, FeatureStruct> CONFIGS = new EnumMap<>(FeatureType.class);

    private static Path getPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(NortatoIds.MOD_ID.getIdentifier().getNamespace() + ".json");
    }

    /**
     * A feature missing from the file, or a missing or unreadable file, gets its defaults.
     */
    public static void load() {
        // Starts empty so that any failure below leaves json.get returning null for every type,
        // which sends all of them to their defaults.
        JsonObject json = new JsonObject();
        try {
            json = JsonParser.parseString(Files.readString(getPath())).getAsJsonObject();
        } catch (Exception e) {
            LOGGER.warn("Config not read, using defaults: {}", e.toString());
        }
        for (FeatureType type : FeatureType.values()) {
            FeatureStruct struct = null;
            try {
                // A missing key gives a null element, for which Gson returns null; an entry of the
                // wrong shape throws and is logged, and both cases fall through to the defaults.
                struct = GSON.fromJson(json.get(type.name()), type.getStructClass());
            } catch (RuntimeException e) {
                LOGGER.warn("Config of {} not read, using defaults", type);
            }
            // Gson writes the anonymous default classes as null, so the defaults are copied into a
            // plain instance of the config class.
            if (struct == null) {
                struct = GSON.fromJson(GSON.toJsonTree(type.createDefault(), type.getStructClass()), type.getStructClass());
            }
            CONFIGS.put(type, struct);
        }
    }

    public static void save() {
        JsonObject json = new JsonObject();
        CONFIGS.forEach((type, struct) -> json.add(type.name(), GSON.toJsonTree(struct, type.getStructClass())));
        try {
            Files.createDirectories(getPath().getParent());
            Files.writeString(getPath(), GSON.toJson(json));
        } catch (IOException e) {
            LOGGER.error("Config not saved", e);
        }
    }

    public static FeatureStruct getConfig(FeatureType type) {
        // load puts every FeatureType into the map, so only the first call here loads.
        if (CONFIGS.isEmpty()) load();
        return CONFIGS.get(type);
    }

    /**
     * Throws ClassCastException when the type's struct is not a ToggleConfig; the slider and
     * hotkey getters behave the same way.
     */
    public static ToggleConfig getToggleConfig(FeatureType type) {
        return (ToggleConfig) getConfig(type);
    }

    public static SliderConfig getSliderConfig(FeatureType type) {
        return (SliderConfig) getConfig(type);
    }

    public static HotkeyConfig getHotkeyConfig(FeatureType type) {
        return (HotkeyConfig) getConfig(type);
    }
}
