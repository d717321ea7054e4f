// Stand-in of brigadier (not brigadier): a command line that cannot be parsed or run; the message is for the player.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
