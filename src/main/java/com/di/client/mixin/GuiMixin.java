/*
 * Mixin on the vanilla GUI that catches action bar text and now-playing music messages at the
 * start of their setter methods and hands them to the island overlay instead. Each redirect
 * applies only when the island is enabled and that message type's own toggle is on. Otherwise the
 * vanilla method runs unchanged.
 */
package com.di.client.mixin;

import com.di.client.config.DynamicIslandConfig;
import com.di.client.ui.DynamicIslandOverlay;

import net.minecraft.client.gui.Gui;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public class GuiMixin {
    @Inject(method = "setOverlayMessage", at = @At("HEAD"), cancellable = true)
    private void dynamicIsland$redirectOverlayMessage(Component message, boolean tinted, CallbackInfo ci) {
        if (!DynamicIslandConfig.get().enabled() || !DynamicIslandConfig.get().actionBar()) {
            return;
        }

        DynamicIslandOverlay.pushActionBar(message, tinted);
        // The cancel comes after the push, so the message shows only in the island and not also in
        // the vanilla action bar.
        ci.cancel();
    }

    @Inject(method = "setNowPlaying", at = @At("HEAD"), cancellable = true)
    private void dynamicIsland$redirectNowPlaying(Component message, CallbackInfo ci) {
        if (!DynamicIslandConfig.get().enabled() || !DynamicIslandConfig.get().music()) {
            return;
        }

        DynamicIslandOverlay.pushNowPlaying(message);
        // The cancel here likewise keeps vanilla from also showing the now-playing message.
        ci.cancel();
    }
}
