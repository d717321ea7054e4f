/*
 * Builds a client config spec with one boolean, show_warning_message, which defaults to true;
 * SHOW_WARNING_MESSAGE has to be defined before build() so that it becomes part of SPEC.
 */
package net.solvabex.bellbound;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue SHOW_WARNING_MESSAGE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        SHOW_WARNING_MESSAGE = builder.
                comment("Show sound warning message on join world")
                .define("show_warning_message", true);

        SPEC = builder.build();
    }
}
