/*
 * Head items implement this to scale sound volume and report a protection level.
 */
package net.solvabex.bellbound.item;

public interface IHelmetSoundMufflingItem {
    float getVolume(float originalVolume);
    byte getProtectionLevel();
}
