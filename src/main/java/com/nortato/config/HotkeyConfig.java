package com.nortato.config;

public class HotkeyConfig implements FeatureStruct{

    public boolean Enabled = false;

    // modifier bits: 1 = shift, 2 = control, 4 = alt
    public int Mod = 0;

    public int Key = 0;
}
