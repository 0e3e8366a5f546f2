// Stand-in for Minecraft's Camera: its fov calculation hands its RETURN to the mixins.
package net.minecraft.client;

import net.fabricmc.loader.impl.FabricLoaderImpl;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Camera {
    private float fov = 70.0F;

    public void setFov(float fov) {
        this.fov = fov;
    }

    public float calculateFov(float partialTick) {
        CallbackInfoReturnable<Float> cir = new CallbackInfoReturnable<>("calculateFov", true, fov);
        FabricLoaderImpl.INSTANCE.inject(Camera.class, "calculateFov", "RETURN", cir, partialTick);
        return cir.getReturnValue();
    }
}
