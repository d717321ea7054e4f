/*
 * Holds one client-side switch that controls whether the bell structure is rendered, and it starts
 * as true. getInstance hands out the single static instance. The constructor is package-private,
 * so code outside this package cannot create another.
 */
package net.solvabex.bellbound.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BellboundClientParameters {
    private final static BellboundClientParameters instance = new BellboundClientParameters();
    private boolean shouldRenderBellStructure = true;
    BellboundClientParameters() {}

    public void setShouldRenderBellStructure(boolean shouldRenderBellStructure) {
        this.shouldRenderBellStructure = shouldRenderBellStructure;
    }
    public boolean shouldRenderBellStructure() {
        return shouldRenderBellStructure;
    }

    public static BellboundClientParameters getInstance() {
        return instance;
    }
}
