/*
 * Rescales the camera's field of view after vanilla calculateFov returns: when the zoom slider
 * feature is enabled and the zoom keybind flag is set, the returned value is divided by the slider
 * value.
 */
package com.nortato.mixin;

import com.nortato.NortatoKeybinds;
import com.nortato.config.NortatoConfig;
import com.nortato.config.SliderConfig;
import com.nortato.types.FeatureType;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Camera.class)
public class CameraMixin {

    @Inject(method = "calculateFov(F)F", at = @At("RETURN"), cancellable = true)
    private void onFovAfter(float tickDelta, CallbackInfoReturnable<Float> cir) {
        SliderConfig config = NortatoConfig.getSliderConfig(FeatureType.SCREEN_ZOOM); // zoom config
        if (!config.Enabled) {
            return;
        }
        if (NortatoKeybinds.isZooming) {
            // Scale the already computed fov by the configured zoom factor
            float currentFov = cir.getReturnValue();
            // With a computed fov of 70 and Value 4, the camera gets 17.5; a Value of 1 leaves it
            // unchanged.
            cir.setReturnValue(currentFov / config.Value);
        }
    }
}
