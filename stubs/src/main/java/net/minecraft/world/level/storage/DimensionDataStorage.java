// Stand-in for Minecraft's DimensionDataStorage: one instance per id, read from and written to <id>.dat.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) { this.folder = folder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String id) {
        return (T) cache.computeIfAbsent(id, key -> {
            Path file = folder.resolve(key + ".dat");
            try {
                // Passes null as the registry lookup and skips data fixing, which the game applies
                // using the factory's type.
                return Files.exists(file) ? factory.deserializer().apply(CompoundTag.read(file), null) : factory.constructor().get();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        });
    }

    public void save() throws IOException {
        Files.createDirectories(folder);
        for (Map.Entry<String, SavedData> data : cache.entrySet()) {
            if (!data.getValue().isDirty()) continue;
            data.getValue().save(new CompoundTag(), null).write(folder.resolve(data.getKey() + ".dat"));
            data.getValue().setDirty(false);
        }
    }
}
