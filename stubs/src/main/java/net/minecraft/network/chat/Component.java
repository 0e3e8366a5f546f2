// Stand-in for Minecraft's Component: chat and screen text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    Style getStyle();

    MutableComponent copy();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    /** Resolved through the language files when shown; an unknown key shows as the key. */
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}
