// Stands in for the Minecraft client.
package net.minecraft.client;

import java.util.ArrayList;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;

    public final Font font = new Font();
    /**
     * The player always exists here with an empty effect list; the real client's player is null
     * until a world is joined.
     */
    public final LocalPlayer player = new LocalPlayer(new ArrayList<>());
    public final Gui gui = new Gui();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }
}
