/*
 * Defines a zero-field custom payload tied to the chest sort identifier, so the packet body is
 * empty and only its type matters.
 */
package com.nortato.payLoad;

import com.nortato.constant.NortatoIds;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record RequestChestSortPayload() implements CustomPacketPayload {
    public static final Type<RequestChestSortPayload> TYPE =
            new Type<>(NortatoIds.PATH_ITEM_SORT_CHEST.getIdentifier());

    /**
     * Decoding always yields the one instance given to the unit codec.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RequestChestSortPayload> CODEC =
            StreamCodec.unit(new RequestChestSortPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
