// Stand-in of brigadier (not brigadier): reads an argument's value from the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /** The reader is at the argument's first character; leave it at the space or end after the argument (it may span words). */
    T parse(StringReader reader) throws CommandSyntaxException;
}
