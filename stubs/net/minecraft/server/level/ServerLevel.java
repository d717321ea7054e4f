// Stand-in of Minecraft 1.20.1 (not the game): the server's level.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    /** The single-player client mirrors this level. */
    @Override
    protected Level clientMirror() { return Minecraft.m_91087_().f_91073_; }

    @Override
    public void tick() {
        super.tick();
        if (clientMirror() != null) Minecraft.m_91087_().f_91073_.setGameTime(gameTime);
    }
}
