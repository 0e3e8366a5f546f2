/*
 * Feature settings holding one on/off flag.
 */
package com.nortato.config;

public class ToggleConfig implements FeatureStruct{

    /**
     * Starts off; the inherited applyDefaults leaves it unchanged.
     */
    public boolean Enabled = false;
}
