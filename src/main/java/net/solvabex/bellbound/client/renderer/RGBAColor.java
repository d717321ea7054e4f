package net.solvabex.bellbound.client.renderer;

/**
 * A colour built from 0-255 channels and kept as the 0-1 floats that VertexConsumer.color takes.
 */
public class RGBAColor {
    /**
     * Not final because setLight changes them in place, so every holder of this instance sees the
     * brighter colour, and repeated calls add up.
     */
    private float r;
    private float g;
    private float b;
    private final float a;

    /**
     * 255 becomes 1 and 0 stays 0. Values outside 0-255 are divided just the same, with no
     * clamping.
     */
    public RGBAColor(int r, int g, int b, int a) {
        this.r = r / 255F;
        this.g = g / 255F;
        this.b = b / 255F;
        this.a = a / 255F;
    }

    /**
     * Brightens the colour by adding light to each colour channel, capped at 1; alpha is kept.
     * For example 0.25 turns (0.5, 0.9, 0.1) into (0.75, 1, 0.35).
     */
    public void setLight(float light) {
        this.r = Math.min(1F, this.r + light);
        this.g = Math.min(1F, this.g + light);
        this.b = Math.min(1F, this.b + light);
    }

    public float getR() {
        return r;
    }

    public float getG() {
        return g;
    }

    public float getB() {
        return b;
    }

    public float getA() {
        return a;
    }
}
