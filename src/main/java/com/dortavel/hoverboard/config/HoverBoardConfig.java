/*
 * Keeps one static settings instance, which load() replaces from JSON in the loader's config
 * directory. Because load() resets to defaults first, a failed read leaves the defaults rather
 * than older values.
 */
package com.dortavel.hoverboard.config;

import com.dortavel.hoverboard.HoverBoard;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings in config/hoverboard.json; a missing file is written with the defaults.
 */
public class HoverBoardConfig
{
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static HoverBoardConfig instance = new HoverBoardConfig();

    public float hoverboardSpeed = 1.0f;
    public float hoverboardVolume = 1.0f;

    public static HoverBoardConfig getInstance()
    {
        return instance;
    }

    public static void load()
    {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("hoverboard.json");
        instance = new HoverBoardConfig();
        try {
            if (Files.exists(file)) {
                // Keys absent from the file keep their field defaults; an empty file gives null,
                // hence the check.
                HoverBoardConfig read = GSON.fromJson(Files.readString(file), HoverBoardConfig.class);
                if (read != null) instance = read;
            } else {
                Files.writeString(file, GSON.toJson(instance));
            }
        } catch (IOException | RuntimeException e) {
            HoverBoard.LOGGER.warn("Could not read {}, using the defaults", file, e);
        }
    }
}
