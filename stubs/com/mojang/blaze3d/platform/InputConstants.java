// Stand-in of Minecraft 1.20.1 (not the game): input key codes.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    /**
     * Ignores scanCode, which the game uses when keyCode is -1.
     */
    public static Key m_84827_(int keyCode, int scanCode) { return new Key(keyCode); }

    public static final class Key {
        private final int value;
        Key(int value) { this.value = value; }
        public int getValue() { return value; }
        @Override public boolean equals(Object o) { return o instanceof Key k && k.value == value; }
        @Override public int hashCode() { return value; }
    }
}
