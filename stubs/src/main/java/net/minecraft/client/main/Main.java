// Stands in for the Minecraft client with Forge: loads the mods and plays typed events.
package net.minecraft.client.main;

import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.loading.MixinDispatcher;

public final class Main {
    private Main() {
    }

    // Takes "--gameDir DIR".
    public static void main(String[] args) throws Exception {
        FMLPaths.gameDir = Path.of(args.length > 1 ? args[1] : "");
        // For each jar with a mods.toml, this registers its MixinConfigs and builds every @Mod
        // class through a no-argument constructor, without the real loader's ordering or
        // dependency checks.
        for (Path path : Files.newDirectoryStream(FMLPaths.gameDir.resolve("mods"), "*.jar")) {
            URLClassLoader loader = new URLClassLoader(new URL[] {path.toUri().toURL()}, Main.class.getClassLoader());
            if (loader.findResource("META-INF/mods.toml") != null) {
                JarFile jar = new JarFile(path.toFile());
                MixinDispatcher.register(loader, jar.getManifest().getMainAttributes().getValue("MixinConfigs"));
                for (String name : jar.stream().map(JarEntry::getName).filter(n -> n.endsWith(".class")).toList()) {
                    Class<?> type = loader.loadClass(name.replace('/', '.').replace(".class", ""));
                    if (type.isAnnotationPresent(Mod.class)) {
                        type.getConstructor().newInstance();
                    }
                }
            }
        }
        play(new Scanner(System.in), System.out);
    }

    /**
     * Unlike the real client loop, this replays typed lines as HUD calls and prints each frame's
     * draw calls.
     */
    public static void play(Scanner input, PrintStream output) {
        Minecraft minecraft = new Minecraft();
        while (input.hasNextLine()) {
            String line = input.nextLine();
            String argument = line.substring(line.indexOf(' ') + 1);
            switch (line.split(" ")[0]) {
                case "actionbar" -> minecraft.gui.setOverlayMessage(Component.literal(argument), false);
                case "music" -> minecraft.gui.setNowPlaying(Component.literal(argument));
                case "effect" -> minecraft.player.getActiveEffects()
                    .add(new MobEffectInstance(new MobEffect(Integer.parseInt(argument, 16))));
                case "tick" -> {
                    for (int i = Integer.parseInt(argument); i > 0; i--) {
                        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
                    }
                }
                case "frame" -> minecraft.gui.layers.extractRenderState(new GuiGraphicsExtractor(output), null);
                default -> output.println("Unknown command: " + line);
            }
        }
    }
}
