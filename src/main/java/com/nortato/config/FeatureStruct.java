/*
 * Feature settings type with an optional, empty defaults hook.
 */
package com.nortato.config;

public interface FeatureStruct {
    /**
     * Empty here, so implementers that don't override it keep their initializer values.
     */
    default void applyDefaults(){

    }
}
