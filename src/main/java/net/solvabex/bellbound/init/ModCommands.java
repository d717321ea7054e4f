package net.solvabex.bellbound.init;

import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Arrays;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.util.StringRepresentable;

public class ModCommands {
    /**
     * Suggests the serialized name of each constant of the enum, e.g. "small" to "ultra" for
     * BellSize. The names are lower case, while the commands upper-case the word before the enum
     * lookup.
     */
    public static <E extends Enum<E> & StringRepresentable> SuggestionProvider<CommandSourceStack> enumSuggestions(Class<E> enumClass) {
        // Reads the constants on every suggestion request. An enum without constants suggests
        // nothing.
        return (context, builder) -> SharedSuggestionProvider.m_82970_(
                Arrays.stream(enumClass.getEnumConstants()).map(StringRepresentable::m_7912_).toList(), builder);
    }
}
