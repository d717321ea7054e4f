// Stand-in of Minecraft 1.20.1 with Forge (not the game): a key binding that counts its clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    private final IKeyConflictContext context;
    private final InputConstants.Key key;
    private int clicks;

    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Key key, String category) {
        // The name and category are dropped; the game registers the mapping by its name.
        this.context = context;
        this.key = key;
    }

    /** True once per click not yet consumed. */
    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public void click() { clicks++; }
    public InputConstants.Key getKey() { return key; }
    public IKeyConflictContext getKeyConflictContext() { return context; }
}
