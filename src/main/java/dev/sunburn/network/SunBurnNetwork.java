/*
 * Registers the handler that feeds server-sent SunBurnPayload values into ClientSunBurnState, on
 * the mod event bus under protocol version "1".
 */
package dev.sunburn.network;

import dev.sunburn.client.ClientSunBurnState;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(modid = "sunburn", bus = EventBusSubscriber.Bus.MOD)
public final class SunBurnNetwork {
    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // A sheltered player gets active false, so the client target drops to zero and the
        // intensity is ignored.
        event.registrar("1").playToClient(SunBurnPayload.TYPE, SunBurnPayload.STREAM_CODEC,
                (SunBurnPayload payload, IPayloadContext context) -> ClientSunBurnState.update(
                        payload.active() && !payload.sheltered(), payload.intensity()));
    }
}
