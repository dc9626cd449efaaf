// Stands in for Minecraft's HUD.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.fml.loading.MixinDispatcher;

public class Gui {
    public final ForgeLayeredDraw layers = new ForgeLayeredDraw();
    private Component overlayMessage;

    public Gui() {
        layers.add(Identifier.fromNamespaceAndPath("minecraft", "effects"), this::extractEffects);
        layers.add(ForgeLayeredDraw.HOTBAR_AND_DECOS, this::extractHotbar);
        AddGuiOverlayLayersEvent.BUS.post(new AddGuiOverlayLayersEvent(layers));
    }

    /**
     * Ignores tinted and sets no display time, so unlike vanilla the message stays until replaced
     * and is always white.
     */
    public void setOverlayMessage(Component message, boolean tinted) {
        if (!MixinDispatcher.cancelled("setOverlayMessage", message, tinted)) {
            overlayMessage = message;
        }
    }

    public void setNowPlaying(Component title) {
        if (!MixinDispatcher.cancelled("setNowPlaying", title)) {
            // Builds plain English text, where vanilla uses a translatable now-playing message.
            setOverlayMessage(Component.literal("Now Playing: " + title.getString()), true);
        }
    }

    private void extractHotbar(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (overlayMessage != null) {
            Font font = Minecraft.getInstance().font;
            int x = (graphics.guiWidth() - font.width(overlayMessage)) / 2;
            graphics.text(font, overlayMessage, x, graphics.guiHeight() - 68, 0xFFFFFFFF);
        }
    }

    private void extractEffects(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (MixinDispatcher.cancelled("extractEffects", graphics, deltaTracker)) {
            return;
        }
        int x = graphics.guiWidth();
        for (MobEffectInstance effect : Minecraft.getInstance().player.getActiveEffects()) {
            x -= 25;
            graphics.fill(x, 1, x + 24, 25, 0xFF000000 | effect.getEffect().value().getColor());
        }
    }
}
