// Stand-in of Minecraft 1.20.1 (not the game): a holder of a registered value.
package net.minecraft.core;

public interface Holder<T> {
    T get();

    class Reference<T> implements Holder<T> {
        private final T value;

        public Reference(T value) { this.value = value; }

        @Override
        public T get() { return value; }
    }
}
