/*
 * Where a bell hangs, stored in BellCoreBlock's STRUCTURE_POS property. TOP bells ring from any
 * horizontal face; the other positions ring only from the front or back face along their
 * direction. A name lookup returns null when nothing matches.
 */
package net.solvabex.bellbound.bell;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum BellStructurePosition implements StringRepresentable {
    TOP("top"),
    SIDE("side"),
    BOTTOM("bottom");
    private final String name;

    BellStructurePosition(String name) {
        this.name = name;
    }

    @NotNull
    @Override
    public String m_7912_() {
        return this.name;
    }

    public static BellStructurePosition getFromName(String name) {
        for (BellStructurePosition position : BellStructurePosition.values()) {
            if (position.m_7912_().equals(name)) {
                return position;
            }
        }
        return null;
    }
}
