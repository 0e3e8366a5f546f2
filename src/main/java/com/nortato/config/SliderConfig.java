/*
 * On/off state and whole-number Value of a slider-backed feature.
 */
package com.nortato.config;

public class SliderConfig implements FeatureStruct{

    public boolean Enabled = false;

    public int Value = 0;
}
