/*
 * Shows a pushed HUD message for a set number of ticks in a centred black pill, placed at the top
 * or just above the hotbar. Otherwise it draws a compact idle pill that can carry the player's
 * effect colours. The push methods store the message and restart the countdown in static fields,
 * tick lowers the countdown, and extractRenderState reads those fields every frame.
 */
package com.di.client.ui;

import com.di.client.config.DynamicIslandConfig;

import java.awt.Color;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;

public final class DynamicIslandOverlay {
    private static Component message;
    private static boolean tinted;
    /**
     * Zero means idle; pushes set it to the configured duration, and tick lowers it but never
     * below zero.
     */
    private static int ticksLeft;

    private DynamicIslandOverlay() {
    }

    public static void pushActionBar(Component pushed, boolean pushedTinted) {
        message = pushed;
        tinted = pushedTinted;
        ticksLeft = DynamicIslandConfig.get().displayDuration();
    }

    // Vanilla always tints the now-playing text.
    public static void pushNowPlaying(Component pushed) {
        pushActionBar(pushed, true);
    }

    public static void tick(Minecraft minecraft) {
        ticksLeft = Math.max(0, ticksLeft - 1);
    }

    public static void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        DynamicIslandConfig config = DynamicIslandConfig.get();
        boolean idle = ticksLeft == 0;
        if (!config.enabled() || idle && !config.compactIdle()) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        Font font = minecraft.font;
        Collection<MobEffectInstance> effects = idle && minecraft.player != null && config.passiveStatusEffectIcon()
            ? minecraft.player.getActiveEffects() : List.of();
        int padding = 2 * config.islandSize();
        int step = font.lineHeight + 2;
        // For example, padding 6 and a 12-pixel message give 24; an idle pill reserves at least
        // two icon slots, so with lineHeight 9 it is 12 + 2 * 11 = 34.
        int width = 2 * padding + (idle ? Math.max(2, effects.size()) * step : font.width(message));
        int height = font.lineHeight + 2 * padding;
        int x = (graphics.guiWidth() - width) / 2;
        // Position 1 is where vanilla draws its action bar.
        int y = config.islandPosition() == 0 ? 4 : graphics.guiHeight() - 60 - height;
        int left = x + padding;
        int top = y + padding;
        graphics.fill(x, y, x + width, y + height, 0xFF000000);

        for (MobEffectInstance effect : effects) {
            int color = 0xFF000000 | effect.getEffect().value().getColor();
            graphics.fill(left, top, left + font.lineHeight, top + font.lineHeight, color);
            left += step;
        }
        if (idle) {
            return;
        }
        // As in vanilla's tinted action bar.
        int color = tinted ? Color.HSBtoRGB(ticksLeft / 50.0F, 0.7F, 0.6F) : 0xFFFFFFFF;
        graphics.text(font, message, x + padding, top, color);
        if (config.showProgressBar()) {
            // Multiplying before dividing keeps the fraction: width 32 with half the duration left
            // ends the bar 16 pixels in.
            graphics.fill(x, y + height - 1, x + width * ticksLeft / config.displayDuration(), y + height, 0xFFFFFFFF);
        }
    }
}
