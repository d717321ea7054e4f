// Stand-in of Minecraft 1.20.1 (not the game): a players argument, @s, @p, @a or a name.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

/** The parsed value is the selector's text, resolved against the source when read. */
public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91470_() { return new EntityArgument(); }

    public String parse(StringReader reader) throws CommandSyntaxException {
        String s = reader.readUnquotedString();
        // The game also accepts @r, @e and selectors with bracketed options; this stub refuses any
        // text starting with @ other than @s, @p and @a.
        if (s.isEmpty() || s.startsWith("@") && !List.of("@s", "@p", "@a").contains(s))
            throw new CommandSyntaxException("Expected a player name, @s, @p or @a but found '" + s + "'");
        return s;
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        if (selector.equals("@s")) return List.of(source.m_81375_());
        List<ServerPlayer> all = source.m_81372_().m_7654_().getPlayers();
        Vec3 at = source.getPosition();
        List<ServerPlayer> found = switch (selector) {
            case "@a" -> List.copyOf(all);
            case "@p" -> all.stream().min(Comparator.comparingDouble(p -> Math.pow(p.m_20185_() - at.f_82479_, 2)
                    + Math.pow(p.m_20186_() - at.f_82480_, 2) + Math.pow(p.m_20189_() - at.f_82481_, 2))).stream().toList();
            default -> all.stream().filter(p -> p.name().equalsIgnoreCase(selector)).toList();
        };
        if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
        return found;
    }
}
