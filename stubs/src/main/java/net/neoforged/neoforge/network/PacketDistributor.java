// Stand-in for NeoForge's PacketDistributor: in a single-player game the payload goes straight to the client.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { RegisterPayloadHandlersEvent.TO_CLIENT.get(payload.type()).accept(payload); }
}
