package com.nortato.constant;

import net.minecraft.resources.Identifier;

public enum NortatoIds {
    MOD_ID("nortato-teron"),

    CATEGORY("category"),

    PATH_SCREEN_HUD_LAYER("nortato-hud-layer"),
    PATH_ITEM_QUICK_ENDER("nortato-item-quick-ender"),
    PATH_ITEM_SORT_INVENTORY("nortato-item-sort-inventory"),
    PATH_ITEM_SORT_CHEST("nortato-item-sort-chest"),

    PATH_ITEM_CHEST_INVENTORY_MERGE("nortato-item-chest-inventory-merge"),
    PATH_ITEM_CHEST_INVENTORY_FILL("nortato-item-chest-inventory-fill"),
    PATH_ITEM_CHEST_INVENTORY_EXTRACT("nortato-item-chest-inventory-extract"),

    ;

    private final String key;

    NortatoIds(String key) {
        this.key = key;
    }

    public Identifier getIdentifier(){
        // Every constant uses MOD_ID's key as namespace, e.g. CATEGORY gives
        // nortato-teron:category; tryBuild returns null instead of throwing on invalid characters.
        return Identifier.tryBuild(MOD_ID.key, key);
    }

}
