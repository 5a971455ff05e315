// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.network.chat;

/** Text; no language is loaded, so a translatable text shows its key. */
public final class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public static Component m_237119_() {
        return new Component("");
    }

    public String getString() {
        return text;
    }
}
