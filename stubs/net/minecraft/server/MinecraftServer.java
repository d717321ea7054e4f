// Stand-in of Minecraft 1.20.1 (not the game): the integrated server of a single-player game.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final ServerLevel overworld = new ServerLevel(this);
    private final RecipeManager recipes = new RecipeManager();

    public ServerLevel overworld() { return overworld; }

    public RecipeManager getRecipeManager() { return recipes; }

    public List<ServerPlayer> getPlayers() {
        List<ServerPlayer> list = new ArrayList<>();
        // Only players in the overworld are listed; the game lists every connected player.
        for (Player p : overworld.players()) if (p instanceof ServerPlayer sp) list.add(sp);
        return list;
    }

    /** Queues the task for the server thread, which runs it after the tick. */
    @Override
    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        overworld.tick();
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
