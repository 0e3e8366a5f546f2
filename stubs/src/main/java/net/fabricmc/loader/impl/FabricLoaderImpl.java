// Stand-in for Fabric Loader's FabricLoaderImpl: reads fabric.mod.json, applies the mixins json and runs the entry points.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private final Map<String, List<Object>> entrypoints = new HashMap<>();
    /** Target class name to the mixin instances that apply to it. */
    private final Map<String, List<Object>> mixins = new HashMap<>();
    private final List<String> modIds = new ArrayList<>();
    private boolean booted;

    @Override
    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.gameDir", ".")).resolve("config");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        // Entries are cast to the requested type without a check, so an entry point of another
        // type only fails when one of its elements is used.
        return (List<T>) Collections.unmodifiableList(entrypoints.getOrDefault(key, List.of()));
    }

    public List<String> getModIds() {
        return modIds;
    }

    /** Loads every mod on the classpath: mixins first, then the main and client entry points in order. */
    public synchronized void boot() {
        if (booted) return;
        booted = true;
        try {
            // Each entry point must be a plain class name with a no-argument constructor. Fabric
            // Loader also accepts method or field references and objects naming a language
            // adapter, and boot fails on those here.
            for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                JsonObject mod = read(url.openStream());
                modIds.add(mod.get("id").getAsString());
                if (mod.has("mixins")) {
                    for (JsonElement config : mod.getAsJsonArray("mixins")) applyMixins(config.getAsString());
                }
                JsonObject points = mod.getAsJsonObject("entrypoints");
                for (String key : points.keySet()) {
                    for (JsonElement point : points.getAsJsonArray(key)) {
                        entrypoints.computeIfAbsent(key, k -> new ArrayList<>()).add(create(point.getAsString()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    private static JsonObject read(InputStream in) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(String className) throws ReflectiveOperationException {
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** The @Mixin target is kept in the class file only, so it is read with ASM. */
    private void applyMixins(String configName) throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        JsonObject config = read(loader.getResourceAsStream(configName));
        String pkg = config.get("package").getAsString();
        for (String section : List.of("mixins", "client")) {
            if (!config.has(section)) continue;
            for (JsonElement name : config.getAsJsonArray(section)) {
                String className = pkg + "." + name.getAsString();
                ClassNode node = new ClassNode();
                try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
                }
                Object instance = create(className);
                for (AnnotationNode annotation : node.invisibleAnnotations) {
                    if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) continue;
                    List<?> targets = (List<?>) annotation.values.get(annotation.values.indexOf("value") + 1);
                    for (Object target : targets) {
                        mixins.computeIfAbsent(((Type) target).getClassName(), k -> new ArrayList<>()).add(instance);
                    }
                }
            }
        }
    }

    /**
     * Called by a target method at its injection point (HEAD or RETURN): runs the matching @Inject
     * methods with the target's arguments and the callback info, until one cancels.
     */
    public void inject(Class<?> target, String method, String at, CallbackInfo callbackInfo, Object... args) {
        for (Object mixin : mixins.getOrDefault(target.getName(), List.of())) {
            for (Method handler : mixin.getClass().getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject == null
                        || Arrays.stream(inject.at()).map(At::value).noneMatch(at::equals)
                        || Arrays.stream(inject.method()).noneMatch(m -> m.equals(method) || m.startsWith(method + "("))) {
                    continue;
                }
                Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
                handlerArgs[args.length] = callbackInfo;
                handler.setAccessible(true);
                try {
                    handler.invoke(Modifier.isStatic(handler.getModifiers()) ? null : mixin, handlerArgs);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (callbackInfo.isCancelled()) return;
            }
        }
    }
}
