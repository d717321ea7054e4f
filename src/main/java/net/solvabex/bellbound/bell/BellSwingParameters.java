/*
 * Holds the three swing values that each BellSize supplies through getSwingParams.
 */
package net.solvabex.bellbound.bell;

public record BellSwingParameters(float startIntensity, float swingSpeed, float swingDuration) {
}
