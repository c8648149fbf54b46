/*
 * Server-to-client message carrying whether the effect is active, whether the player is sheltered,
 * and its intensity.
 */
package dev.sunburn.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SunBurnPayload(boolean active, boolean sheltered, float intensity)
        implements CustomPacketPayload {
    public static final Type<SunBurnPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("sunburn", "state"));

    /**
     * Fields are written and read in this order: active, sheltered, then intensity. Reordering
     * them changes the wire format.
     */
    public static final StreamCodec<ByteBuf, SunBurnPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, SunBurnPayload::active,
            ByteBufCodecs.BOOL, SunBurnPayload::sheltered,
            ByteBufCodecs.FLOAT, SunBurnPayload::intensity,
            SunBurnPayload::new);

    /**
     * Returns the shared id sunburn:state, which matches the handler registration.
     */
    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
