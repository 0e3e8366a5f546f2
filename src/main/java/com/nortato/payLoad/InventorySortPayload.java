/*
 * Carries no data: a custom payload whose type identifier, built from the inventory sort path
 * constant, is the only information sent.
 */
package com.nortato.payLoad;

import com.nortato.constant.NortatoIds;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record InventorySortPayload() implements CustomPacketPayload {
    public static final Type<InventorySortPayload> TYPE =
            new Type<>(NortatoIds.PATH_ITEM_SORT_INVENTORY.getIdentifier());

    /**
     * StreamCodec.unit serializes nothing and hands back the same instance on decode.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, InventorySortPayload> CODEC =
            StreamCodec.unit(new InventorySortPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
