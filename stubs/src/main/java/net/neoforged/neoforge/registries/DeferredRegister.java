// Stand-in for NeoForge's DeferredRegister: entries made and bound when the bus it is registered on fires registration.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public record DeferredRegister<T>(ResourceKey<?> registryKey, String namespace, Map<DeferredHolder<T, T>, Supplier<? extends T>> entries) {
    public static <T> DeferredRegister<T> create(ResourceKey<?> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace, new LinkedHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceKey.create(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name)));
        // Duplicate names are not rejected here, unlike NeoForge, which throws.
        entries.put((DeferredHolder<T, T>) holder, supplier);
        return holder;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey().equals(registryKey)) entries.forEach((holder, supplier) -> {
                holder.value = supplier.get();
                // Values go into RegisterEvent.REGISTERED by location string, not into the game
                // registry.
                RegisterEvent.REGISTERED.put(holder.key.location().toString(), holder.value);
            });
        });
    }
}
