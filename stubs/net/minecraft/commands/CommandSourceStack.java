// Stand-in of Minecraft 1.20.1 (not the game): who runs a command (a player, a permission level); records its feedback.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    /** The text of each success and failure message, in order. */
    public final List<String> successes = new ArrayList<>();
    public final List<String> failures = new ArrayList<>();
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    /**
     * broadcastToOps is ignored here; the game also relays the message to other operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        successes.add(message.get().getString());
    }

    public void m_81352_(Component message) { failures.add(message.getString()); }

    public ServerLevel m_81372_() { return (ServerLevel) player.m_9236_(); }

    public ServerPlayer m_81375_() throws CommandSyntaxException { return player; }

    public Vec3 getPosition() { return new Vec3(player.m_20185_(), player.m_20186_(), player.m_20189_()); }
}
