/*
 * The JUnit Platform opens a launcher session before test classes load, so the mod is launched and
 * its classes woven first; a failed launch is rethrown unchecked.
 */
package com.dortavel.hoverboard;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.platform.launcher.*;

/** Loads the mod before any test class loads. */
public class LoaderSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            FabricLoader.launch();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
