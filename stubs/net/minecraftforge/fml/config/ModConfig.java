// Stand-in of Forge (not Forge): config types; the registered specs are kept (no files).
package net.minecraftforge.fml.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { CLIENT, COMMON, SERVER }

    public static final List<ForgeConfigSpec> specs = new CopyOnWriteArrayList<>();
}
