// Stands in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(MobEffect effect) {
    public Holder<MobEffect> getEffect() {
        return () -> effect;
    }
}
