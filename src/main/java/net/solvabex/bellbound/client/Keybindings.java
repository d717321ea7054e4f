/*
 * Defines the mod's key mappings as fields of one INSTANCE, grouped under the
 * "key.categories.bellbound" category. The one mapping here, for locking the placing preview, only
 * conflicts with other keys in the in-game context.
 */
package net.solvabex.bellbound.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

public class Keybindings {
    public static final Keybindings INSTANCE = new Keybindings();
    private static final String MOD_CATEGORY = "key.categories.bellbound";

    private Keybindings() {
        // intentionally empty
    }

    public final KeyMapping toggleLockPlacingPreview = new KeyMapping(
        "key.bellboundtoggle_lock_placing_preview",
        KeyConflictContext.IN_GAME,
        // 78 is the GLFW key code for N
        InputConstants.m_84827_(78, -1),
        MOD_CATEGORY
    );
}
