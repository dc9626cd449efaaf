// Stands in for Forge's HUD layers, in one stack.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class ForgeLayeredDraw {
    public static final Identifier PRE_SLEEP_STACK = Identifier.fromNamespaceAndPath("minecraft", "pre_sleep");
    public static final Identifier HOTBAR_AND_DECOS = Identifier.fromNamespaceAndPath("minecraft", "hotbar");

    private final List<Identifier> ids = new ArrayList<>();
    private final List<Layer> layers = new ArrayList<>();

    public void add(Identifier id, Layer layer) {
        ids.add(id);
        layers.add(layer);
    }

    /**
     * Ignores stack, so a layer meant for another stack still lands just above the named id.
     */
    public void addAbove(Identifier stack, Identifier id, Identifier above, Layer layer) {
        int index = ids.indexOf(above) + 1;
        ids.add(index, id);
        layers.add(index, layer);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        layers.forEach(layer -> layer.accept(graphics, deltaTracker));
    }

    public interface Layer extends BiConsumer<GuiGraphicsExtractor, DeltaTracker> {
    }
}
