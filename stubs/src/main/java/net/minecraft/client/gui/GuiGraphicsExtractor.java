// Stands in for Minecraft's renderer: prints each draw call.
package net.minecraft.client.gui;

import java.io.PrintStream;

import net.minecraft.network.chat.Component;

public record GuiGraphicsExtractor(PrintStream output) {
    /**
     * Fixed here; the real value follows the scaled window width.
     */
    public int guiWidth() {
        return 320;
    }

    public int guiHeight() {
        return 240;
    }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        output.printf("fill %d,%d %d,%d %08x%n", x1, y1, x2, y2, argb);
    }

    public void text(Font font, Component text, int x, int y, int argb) {
        output.printf("text \"%s\" %d,%d %08x%n", text.getString(), x, y, argb);
    }
}
