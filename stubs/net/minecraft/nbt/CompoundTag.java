// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private record Value(Object value) implements Tag {
        public Tag m_6426_() {
            return new Value(value instanceof int[] a ? a.clone() : value);
        }
    }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    /**
     * Returns nothing, where the game returns the tag the key held before.
     */
    public void m_128365_(String key, Tag tag) { values.put(key, tag instanceof Value v ? v.value : tag); }

    public Tag m_128423_(String key) {
        Object v = values.get(key);
        return v == null || v instanceof Tag ? (Tag) v : new Value(v);
    }

    public void m_128385_(String key, int[] value) { values.put(key, value); }

    public void m_128359_(String key, String value) { values.put(key, value); }

    public void m_128405_(String key, int value) { values.put(key, value); }

    /**
     * Stored as a Boolean, so m_128451_ reads it as 0; the game stores a byte that reads back as 1
     * or 0.
     */
    public void m_128379_(String key, boolean value) { values.put(key, value); }

    public int[] m_128465_(String key) { return values.get(key) instanceof int[] a ? a : new int[0]; }

    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.m_128365_(k, v instanceof Tag t ? t.m_6426_() : new Value(v).m_6426_()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.values.keySet().equals(values.keySet())
                && values.keySet().stream().allMatch(k -> Objects.deepEquals(values.get(k), c.values.get(k)));
    }

    @Override
    public int hashCode() {
        return values.keySet().hashCode();
    }
}
