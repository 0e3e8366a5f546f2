/*
 * Empty custom payload record; only its type, derived from the quick ender identifier,
 * distinguishes it from other packets on the wire.
 */
package com.nortato.payLoad;

import com.nortato.constant.NortatoIds;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record QuickEnderPayload() implements CustomPacketPayload {
    public static final Type<QuickEnderPayload> TYPE =
            new Type<>(NortatoIds.PATH_ITEM_QUICK_ENDER.getIdentifier());

    /**
     * Encoding writes zero bytes; decoding returns the single prebuilt instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, QuickEnderPayload> CODEC =
            StreamCodec.unit(new QuickEnderPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
