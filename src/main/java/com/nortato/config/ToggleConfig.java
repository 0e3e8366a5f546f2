package com.nortato.config;

public class ToggleConfig implements FeatureStruct{

    public boolean Enabled = false;

    @Override
    public void applyDefaults() {
        // Calls the empty interface default, so Enabled is not reset here.
        FeatureStruct.super.applyDefaults();
    }
}
