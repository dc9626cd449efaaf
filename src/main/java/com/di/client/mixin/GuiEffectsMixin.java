/*
 * Mixin on the vanilla GUI that skips its status effect icon drawing. This happens only when the
 * enabled, compactIdle and passiveStatusEffectIcon settings are all on at once.
 */
package com.di.client.mixin;

import com.di.client.config.DynamicIslandConfig;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public class GuiEffectsMixin {
    @Inject(method = "extractEffects", at = @At("HEAD"), cancellable = true)
    private void dynamicIsland$hideVanillaEffectIcons(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        DynamicIslandConfig config = DynamicIslandConfig.get();
        if (config.enabled() && config.compactIdle() && config.passiveStatusEffectIcon()) {
            // Cancelling at the method head skips the whole vanilla method for this frame.
            ci.cancel();
        }
    }
}
