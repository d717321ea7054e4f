// Stand-in of Minecraft 1.20.1 (not the game): a block state property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

/**
 * Equality is identity here; the game treats properties with the same value class and name as
 * equal.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public abstract List<T> getPossibleValues();

    public abstract String getName(T value);

    /** The value whose serialized name this is. */
    public Optional<T> m_6215_(String value) {
        return getPossibleValues().stream().filter(v -> getName(v).equals(value)).findFirst();
    }
}
