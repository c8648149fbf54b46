// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

public class CompoundTag {
    /**
     * Holds only numbers; the game's tag also holds strings, lists and tags.
     */
    private HashMap<String, Number> tags = new HashMap<>();

    public boolean contains(String key) { return tags.containsKey(key); }

    public long getLong(String key) { return tags.getOrDefault(key, 0).longValue(); }

    public int getInt(String key) { return tags.getOrDefault(key, 0).intValue(); }

    public boolean getBoolean(String key) { return tags.getOrDefault(key, 0).byteValue() != 0; }

    public void putLong(String key, long value) { tags.put(key, value); }

    public void putInt(String key, int value) { tags.put(key, value); }

    public void putBoolean(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }

    @SuppressWarnings("unchecked")
    public static CompoundTag read(Path file) throws IOException, ClassNotFoundException {
        CompoundTag tag = new CompoundTag();
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
            tag.tags = (HashMap<String, Number>) in.readObject();
        }
        return tag;
    }

    /**
     * Uses Java serialization, not the game's NBT format.
     */
    public void write(Path file) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
            out.writeObject(tags);
        }
    }
}
