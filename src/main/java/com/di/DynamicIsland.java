/*
 * Mod entry point: the loader constructs it once, and it logs a ready message, then starts
 * client-side setup only when running on a physical client.
 */
package com.di;

import com.di.client.DynamicIslandClient;
import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(DynamicIsland.MOD_ID)
public final class DynamicIsland {
    public static final String MOD_ID = "dynamic_island";
    public static final Logger LOGGER = LogUtils.getLogger();

    public DynamicIsland() {
        LOGGER.info("Dynamic Island UI is ready.");

        // 客户端注册仅在物理客户端执行。
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // The call sits behind the dist check, so a dedicated server never runs the client
            // setup.
            DynamicIslandClient.register();
        }
    }
}
