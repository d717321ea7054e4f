// Stand-in of Minecraft 1.20.1 (not the game): the integrated server of a single-player game.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final RecipeManager recipes = new RecipeManager();

    public ServerLevel overworld() { return overworld; }

    public RecipeManager getRecipeManager() { return recipes; }

    public List<ServerPlayer> getPlayers() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Player p : overworld.players()) if (p instanceof ServerPlayer sp) list.add(sp);
        return list;
    }

    public void tick() { overworld.tick(); }
}
