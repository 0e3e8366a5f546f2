/*
 * Defines a custom network payload with no fields, identified only by its registered type, so
 * receiving it is itself the whole message.
 */
package com.nortato.payLoad;

import com.nortato.constant.NortatoIds;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ChestInventoryExtractPayload() implements CustomPacketPayload {
    public static final Type<ChestInventoryExtractPayload> TYPE =
            new Type<>(NortatoIds.PATH_ITEM_CHEST_INVENTORY_EXTRACT.getIdentifier());

    /**
     * The unit codec writes no bytes and decodes to one shared instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ChestInventoryExtractPayload> CODEC =
            StreamCodec.unit(new ChestInventoryExtractPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
