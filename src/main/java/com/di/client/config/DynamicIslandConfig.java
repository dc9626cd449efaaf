/*
 * Holds the island's user settings in one shared instance, backed by a pretty-printed JSON file in
 * the Forge config folder. load reads the file into a temporary object and copies each field onto
 * the shared instance, clamping the three numeric settings. When the file is absent, load writes
 * the current defaults instead. Every setter changes one field and immediately rewrites the whole
 * file through save, so callers need no separate save step.
 */
package com.di.client.config;

import com.di.DynamicIsland;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.util.Mth;
import net.minecraftforge.fml.loading.FMLPaths;

public final class DynamicIslandConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * This is the only instance. load copies into it rather than replacing it, so references
     * already taken through get() stay current.
     */
    private static final DynamicIslandConfig INSTANCE = new DynamicIslandConfig();

    /**
     * The initial values below are what a first run writes. Gson builds objects through the
     * private no-arg constructor, so keys missing from the file also keep these values.
     */
    private boolean enabled = true;
    private boolean compactIdle = true;
    private boolean actionBar = true;
    private boolean advancements = true;
    private boolean recipes = true;
    private boolean systemMessages = true;
    private boolean playerChat = true;
    private boolean music = true;
    private boolean passiveStatusEffectIcon = true;
    private boolean showProgressBar = true;
    /**
     * Valid range is 40 to 200. For example, 300 in the file loads as 200.
     */
    private int displayDuration = 72;
    /**
     * Valid range is 1 to 5.
     */
    private int islandSize = 3;
    /**
     * Valid range is 0 to 1, so there are only two positions.
     */
    private int islandPosition = 0;

    private DynamicIslandConfig() {
    }

    public static DynamicIslandConfig get() {
        return INSTANCE;
    }

    public static void load() {
        Path path = getConfigPath();
        // On a first run this writes the defaults so the file exists for editing, and skips
        // reading.
        if (!Files.exists(path)) {
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(path)) {
            DynamicIslandConfig loaded = GSON.fromJson(reader, DynamicIslandConfig.class);
            // Gson returns null for an empty file, in which case every current value is left
            // untouched.
            if (loaded != null) {
                INSTANCE.enabled = loaded.enabled;
                INSTANCE.compactIdle = loaded.compactIdle;
                INSTANCE.actionBar = loaded.actionBar;
                INSTANCE.advancements = loaded.advancements;
                INSTANCE.recipes = loaded.recipes;
                INSTANCE.systemMessages = loaded.systemMessages;
                INSTANCE.playerChat = loaded.playerChat;
                INSTANCE.music = loaded.music;
                INSTANCE.passiveStatusEffectIcon = loaded.passiveStatusEffectIcon;
                INSTANCE.showProgressBar = loaded.showProgressBar;
                // Out-of-range numbers from a hand-edited file are clamped here. For example,
                // islandSize 9 loads as 5 and islandPosition -1 loads as 0.
                INSTANCE.displayDuration = Mth.clamp(loaded.displayDuration, 40, 200);
                INSTANCE.islandSize = Mth.clamp(loaded.islandSize, 1, 5);
                INSTANCE.islandPosition = Mth.clamp(loaded.islandPosition, 0, 1);
            }
        } catch (IOException exception) {
            // On a read failure the instance keeps the values it already had, which are the
            // defaults on the first load.
            DynamicIsland.LOGGER.warn("Failed to load Dynamic Island config", exception);
        }
    }

    public static void save() {
        Path path = getConfigPath();
        try {
            // Creates the config folder if it is missing, so opening the writer does not fail on a
            // fresh install.
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                // Serializes every field of the shared instance and overwrites the previous file.
                GSON.toJson(INSTANCE, writer);
            }
        } catch (IOException exception) {
            DynamicIsland.LOGGER.warn("Failed to save Dynamic Island config", exception);
        }
    }

    private static Path getConfigPath() {
        return FMLPaths.CONFIGDIR.get().resolve("dynamic-island.json");
    }

    public boolean enabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        save();
    }

    public boolean compactIdle() {
        return compactIdle;
    }

    public void setCompactIdle(boolean compactIdle) {
        this.compactIdle = compactIdle;
        save();
    }

    public boolean actionBar() {
        return actionBar;
    }

    public void setActionBar(boolean actionBar) {
        this.actionBar = actionBar;
        save();
    }

    public boolean advancements() {
        return advancements;
    }

    public void setAdvancements(boolean advancements) {
        this.advancements = advancements;
        save();
    }

    public boolean recipes() {
        return recipes;
    }

    public void setRecipes(boolean recipes) {
        this.recipes = recipes;
        save();
    }

    public boolean systemMessages() {
        return systemMessages;
    }

    public void setSystemMessages(boolean systemMessages) {
        this.systemMessages = systemMessages;
        save();
    }

    public boolean music() {
        return music;
    }

    public void setMusic(boolean music) {
        this.music = music;
        save();
    }

    public boolean playerChat() {
        return playerChat;
    }

    public void setPlayerChat(boolean playerChat) {
        this.playerChat = playerChat;
        save();
    }

    public int islandSize() { return islandSize; }

    public void setIslandSize(int islandSize) {
        // Uses the same 1 to 5 bound as load. For example, 0 becomes 1 and 8 becomes 5.
        this.islandSize = Math.max(1, Math.min(5, islandSize));
        save();
    }

    public int islandPosition() { return islandPosition; }

    public void setIslandPosition(int islandPosition) {
        // Any value other than 0 or 1 is pulled to the nearer end before saving.
        this.islandPosition = Mth.clamp(islandPosition, 0, 1);
        save();
    }

    public boolean passiveStatusEffectIcon() {
        return passiveStatusEffectIcon;
    }

    public void setPassiveStatusEffectIcon(boolean passiveStatusEffectIcon) {
        this.passiveStatusEffectIcon = passiveStatusEffectIcon;
        save();
    }

    public boolean showProgressBar() {
        return showProgressBar;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
        save();
    }

    public int displayDuration() {
        return displayDuration;
    }

    public void setDisplayDuration(int displayDuration) {
        // Clamped the same way as in load, so 10 becomes 40 before the file is rewritten.
        this.displayDuration = Mth.clamp(displayDuration, 40, 200);
        save();
    }
}
