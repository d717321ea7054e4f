// Stand-in of Forge (not Forge): marks code present on one side only (informative here).
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
