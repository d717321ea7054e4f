// Stand-in of Minecraft 1.20.1 (not the game): the base of blocks, with their properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public SoundType soundType() { return properties.sound; }

    public static class Properties {
        public float destroyTime;
        public boolean occludes = true;
        SoundType sound = SoundType.STONE;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        /**
         * The resistance is ignored here, while the game stores it as explosion resistance.
         */
        public Properties m_60913_(float destroyTime, float resistance) {
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties m_60955_() {
            occludes = false;
            return this;
        }

    }
}
