package net.solvabex.bellbound.client.renderer;

import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.client.renderer.block.model.ItemTransforms;

import org.joml.Vector3f;

/**
 * Display transforms for the items drawn by the mod's own renderers, which have no baked model to
 * carry them. The values are those of a vanilla block item (block/block.json).
 */
public class SimpleBakingContext {
    /**
     * Each call builds its own ItemTransforms, so the two constants are separate objects with
     * equal values.
     */
    public static final ItemTransforms BELL_TRANSFORMS = blockItemTransforms();

    /**
     * Plates are shown like the bell for now.
     */
    public static final ItemTransforms BELL_PLATE_TRANSFORMS = blockItemTransforms();

    private static ItemTransforms blockItemTransforms() {
        // 2.5F / 16 is the JSON's lift of 2.5 sixteenths, 0.15625 blocks; the ground lift 3F / 16
        // below is 0.1875.
        ItemTransform thirdPerson = transform(75, 45, 0, 0, 2.5F / 16, 0, 0.375F);
        // The arguments run left- and right-hand third person, left- and right-hand first person,
        // head, gui, ground, fixed. Both third-person hands share one transform.
        return new ItemTransforms(
                thirdPerson,
                thirdPerson,
                transform(0, 225, 0, 0, 0, 0, 0.40F),
                transform(0, 45, 0, 0, 0, 0, 0.40F),
                transform(0, 0, 0, 0, 0, 0, 1F),
                transform(30, 225, 0, 0, 0, 0, 0.625F),
                transform(0, 0, 0, 0, 3F / 16, 0, 0.25F),
                transform(0, 0, 0, 0, 0, 0, 0.5F));
    }

    /**
     * Rotation in degrees, translation in blocks (the model JSON's sixteenths divided by 16, as
     * the game's model reader does), and one scale for all three axes.
     */
    private static ItemTransform transform(float rotX, float rotY, float rotZ, float x, float y, float z, float scale) {
        return new ItemTransform(new Vector3f(rotX, rotY, rotZ), new Vector3f(x, y, z), new Vector3f(scale, scale, scale));
    }
}
