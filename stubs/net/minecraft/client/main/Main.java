// Stand-in of Minecraft 1.20.1 (not the game): the game's entry point; boots single-player with the mod and reads chat from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.GameHost;

public class Main {
    /**
     * Ignores args, unlike the game's main, which parses launch options and opens a window; here
     * each stdin line is chat or a slash command, then one tick.
     */
    public static void main(String[] args) throws Exception {
        GameHost.boot();
        System.out.println("Loaded mods: " + String.join(", ", ModLoader.modIds()));
        Minecraft.m_91087_().m_91106_().getEngine().listener = p ->
                System.out.printf("[sound] %s (%s) volume %.3f pitch %.2f at %.1f %.1f %.1f%n", p.sound(), p.source(), p.volume(), p.pitch(), p.x(), p.y(), p.z());
        ServerPlayer player = GameHost.newWorld("Player");
        System.out.println(player.name() + " joined the game");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.startsWith("/")) {
                CommandSourceStack source = GameHost.command(player, line.substring(1));
                source.successes.forEach(System.out::println);
                source.failures.forEach(f -> System.out.println("[error] " + f));
            } else if (!line.isEmpty()) {
                System.out.println("<" + player.name() + "> " + line);
            }
            GameHost.tick();
        }
        System.out.println("Stopping");
    }
}
