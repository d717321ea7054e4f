// Stand-in of Minecraft 1.20.1 (not the game): a block position argument, "x y z", each an int, ~ or ~n.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class BlockPosArgument implements ArgumentType<BlockPosArgument.Coordinates> {
    /** Per axis: relative to the source (~) or not, and the number. */
    public record Coordinates(boolean[] relative, int[] values) {}

    public static BlockPosArgument m_118239_() { return new BlockPosArgument(); }

    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        Coordinates c = new Coordinates(new boolean[3], new int[3]);
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead()) throw new CommandSyntaxException("Expected three coordinates");
                reader.skip();
            }
            // The game also accepts ^ local coordinates; here they fail.
            String word = reader.readUnquotedString();
            c.relative[i] = word.startsWith("~");
            try {
                c.values[i] = word.equals("~") ? 0 : Integer.parseInt(c.relative[i] ? word.substring(1) : word);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Expected a whole number or ~ but found '" + word + "'");
            }
        }
        return c;
    }

    /** Relative axes are added to the source's block position (its position, floored). */
    public static BlockPos m_264582_(CommandContext<CommandSourceStack> context, String name) {
        Coordinates c = context.getArgument(name, Coordinates.class);
        Vec3 p = context.getSource().getPosition();
        double[] base = {p.f_82479_, p.f_82480_, p.f_82481_};
        int[] r = new int[3];
        for (int i = 0; i < 3; i++) r[i] = c.values[i] + (c.relative[i] ? (int) Math.floor(base[i]) : 0);
        return new BlockPos(r[0], r[1], r[2]);
    }

    /** Every position counts as loaded in this host. */
    public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        // The game also refuses positions outside the world's height; this does not.
        return m_264582_(context, name);
    }
}
