// Stand-in of Minecraft 1.20.1 (not the game): chat text.
package net.minecraft.network.chat;

public interface Component {
    /** The text, translated through the loaded language, followed by the siblings' text. */
    String getString();

    MutableComponent m_6881_();

    static MutableComponent m_237115_(String key) { return new MutableComponent(key, null, new Object[0]); }

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, null, args); }

    static MutableComponent m_237113_(String text) { return new MutableComponent(null, text, new Object[0]); }
}
