// Stands in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public record LocalPlayer(List<MobEffectInstance> getActiveEffects) {
}
