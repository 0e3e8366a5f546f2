// Stand-in for Minecraft's Language: en_us.json of every loaded mod, read from the classpath.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.network.chat.Component;

public final class Language {
    private static final Language INSTANCE = new Language();

    private final Map<String, String> entries = new HashMap<>();
    private int loadedMods = -1;

    public static Language getInstance() {
        return INSTANCE;
    }

    public synchronized String getOrDefault(String key) {
        List<String> mods = FabricLoaderImpl.INSTANCE.getModIds();
        // This stub rereads the language files each time the count of loaded mods changes, not on
        // a resource reload as in Minecraft.
        if (loadedMods != mods.size()) {
            loadedMods = mods.size();
            for (String namespace : mods) load("assets/" + namespace + "/lang/en_us.json");
        }
        return entries.getOrDefault(key, key);
    }

    /** The text of a key, with its %s places filled by the arguments. */
    public String format(String key, Object... args) {
        String pattern = getOrDefault(key);
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof Component c ? c.getString() : args[i];
        try {
            return args.length == 0 ? pattern : String.format(pattern, values);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    private void load(String path) {
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources(path))) {
                try (InputStream in = url.openStream()) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    json.entrySet().forEach(entry -> entries.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Language file not read: " + path, e);
        }
    }
}
