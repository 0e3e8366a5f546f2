/*
 * Describes an empty custom payload; sender and receiver agree on it only through the identifier
 * taken from NortatoIds.
 */
package com.nortato.payLoad;

import com.nortato.constant.NortatoIds;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ChestInventoryMergePayload() implements CustomPacketPayload {
    public static final Type<ChestInventoryMergePayload> TYPE =
            new Type<>(NortatoIds.PATH_ITEM_CHEST_INVENTORY_MERGE.getIdentifier());

    public static final StreamCodec<RegistryFriendlyByteBuf, ChestInventoryMergePayload> CODEC =
            StreamCodec.unit(new ChestInventoryMergePayload());

    /**
     * Returning the shared TYPE constant gives each instance the same identifier.
     */
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
