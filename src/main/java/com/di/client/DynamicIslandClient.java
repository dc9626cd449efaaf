/*
 * Client setup that loads the saved config and then subscribes two listeners on the Forge event
 * buses. One adds the island's HUD layer to the layered GUI draw, with the overlay's
 * extractRenderState as the drawing callback. The other forwards each post-phase client tick to
 * the overlay's tick method along with the Minecraft instance.
 */
package com.di.client;

import com.di.DynamicIsland;
import com.di.client.config.DynamicIslandConfig;
import com.di.client.ui.DynamicIslandOverlay;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.event.TickEvent;

public final class DynamicIslandClient {
    /**
     * Resolves to dynamic_island:dynamic_island, with the mod id used as both namespace and path.
     */
    private static final Identifier HUD_LAYER = Identifier.fromNamespaceAndPath(
        DynamicIsland.MOD_ID,
        DynamicIsland.MOD_ID
    );

    private static boolean initialized;

    private DynamicIslandClient() {
    }

    public static void register() {
        // Guard so a repeated call neither reloads the config nor adds duplicate listeners, which
        // would tick the overlay twice per client tick.
        if (initialized) {
            return;
        }

        // The config is loaded before any listener exists, so the first tick and frame already
        // read the file's values.
        DynamicIslandConfig.load();
        AddGuiOverlayLayersEvent.BUS.addListener(DynamicIslandClient::registerGuiLayers);
        TickEvent.ClientTickEvent.Post.BUS.addListener(DynamicIslandClient::onClientTick);
        initialized = true;
    }

    private static void registerGuiLayers(AddGuiOverlayLayersEvent event) {
        // Places the island layer directly above the hotbar and decorations, inside the pre-sleep
        // stack.
        event.getLayeredDraw().addAbove(
            ForgeLayeredDraw.PRE_SLEEP_STACK,
            HUD_LAYER,
            ForgeLayeredDraw.HOTBAR_AND_DECOS,
            DynamicIslandOverlay::extractRenderState
        );
    }

    private static void onClientTick(TickEvent.ClientTickEvent.Post event) {
        DynamicIslandOverlay.tick(Minecraft.getInstance());
    }
}
