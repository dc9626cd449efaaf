/*
 * Drives the mod through a scripted client: each test feeds command lines to Main.play and
 * compares the printed draw calls as text. Setup loads the mod once as a dedicated server, then
 * registers its mixins and loads it again as a client. Before each test the config file is reset
 * to an empty object and reloaded, and 200 ticks run. The overlay's state is static and outlives
 * each play call, so those ticks expire any message left by the previous test.
 */
package com.di;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.di.client.DynamicIslandClient;
import com.di.client.config.DynamicIslandConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

import net.minecraft.client.main.Main;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.loading.MixinDispatcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DynamicIslandTest {
    /**
     * The idle pill with default settings is 34 wide and 21 tall, centred on the 320-wide screen
     * at y 4.
     */
    private static final String PILL = "fill 143,4 177,25 ff000000\n";
    private static final DynamicIslandConfig CONFIG = DynamicIslandConfig.get();
    private static Path file;

    @BeforeAll
    static void start() throws Exception {
        FMLPaths.gameDir = Files.createTempDirectory("game");
        file = FMLPaths.CONFIGDIR.get().resolve("dynamic-island.json");
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        new DynamicIsland();
        // Nothing is registered on a server.
        assertEquals("text \"Hi\" 154,172 ffffffff\n", play("actionbar Hi", "frame"));
        FMLEnvironment.dist = Dist.CLIENT;
        MixinDispatcher.register(DynamicIslandTest.class.getClassLoader(), "dynamic_island.mixins.json");
        new DynamicIsland();
        DynamicIslandClient.register();
    }

    @BeforeEach
    void idleWithDefaults() throws Exception {
        Files.writeString(file, "{}");
        DynamicIslandConfig.load();
        play("tick 200");
    }

    private static String play(String... commands) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Each call builds a fresh Minecraft, so effects added in an earlier call are gone.
        Main.play(new Scanner(String.join("\n", commands)), new PrintStream(output));
        return output.toString();
    }

    @Test
    void actionBarShowsForDisplayDuration() {
        assertEquals("fill 148,4 172,25 ff000000\ntext \"Hi\" 154,10 ffffffff\nfill 148,24 172,25 ffffffff\n"
            + PILL, play("actionbar Hi", "frame", "tick 72", "frame"));
        CONFIG.setActionBar(false);
        assertEquals("text \"Hi\" 154,172 ffffffff\n" + PILL, play("actionbar Hi", "frame"));
    }

    @Test
    void nowPlayingShowsTinted() {
        // The title goes in without the Now Playing prefix; index 1 picks the text line after the
        // pill's fill.
        assertEquals("text \"Tune\" 148,10 ff2e9966", play("music Tune", "tick 1", "frame").split("\n")[1]);
        CONFIG.setEnabled(false);
        assertEquals("text \"Now Playing: Tune\" 109,172 ffffffff\n", play("music Tune", "frame"));
    }

    @Test
    void idlePillTakesTheEffectIcons() {
        assertEquals(PILL + "fill 149,10 158,19 ffff0000\n", play("effect ff0000", "frame"));
        CONFIG.setPassiveStatusEffectIcon(false);
        // With passive icons off, the plain HUD draws its 24-pixel square at the right edge,
        // before the idle pill.
        assertEquals("fill 295,1 319,25 ffff0000\n" + PILL, play("effect ff0000", "frame"));
    }

    @Test
    void sizePositionAndProgressShapeTheIsland() {
        CONFIG.setIslandSize(5);
        CONFIG.setIslandPosition(1);
        // Size 5 makes padding 10, so the pill is 32 by 29 at y 240 - 60 - 29 = 151; after 36
        // ticks the bar covers half its width.
        assertEquals("fill 144,151 176,180 ff000000\ntext \"Hi\" 154,161 ffffffff\nfill 144,179 160,180 ffffffff\n",
            play("actionbar Hi", "tick 36", "frame"));
    }

    @Test
    void configLoadClampsAndSkipsAnEmptyFile() throws Exception {
        Files.writeString(file, "{\"islandSize\": 0}");
        DynamicIslandConfig.load();
        Files.writeString(file, "");
        DynamicIslandConfig.load();
        // Zero is raised to 1, and the empty file leaves that value in place.
        assertEquals(1, CONFIG.islandSize());
    }
}
