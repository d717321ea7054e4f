// Stand-in of Forge (not Forge): the usual key contexts (GUI: while a screen is open, IN_GAME: while none is).
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
    UNIVERSAL, GUI, IN_GAME;

    @Override
    public boolean isActive() {
        return this == UNIVERSAL || (Minecraft.m_91087_().f_91080_ != null) == (this == GUI);
    }
}
