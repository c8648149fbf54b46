// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final IEventBus gameBus;
    private final ServerLevel overworld;
    private final GameRules gameRules = new GameRules();
    private final PlayerList playerList = new PlayerList();
    private int tickCount;

    public MinecraftServer(Path worldFolder, IEventBus gameBus) {
        this.gameBus = gameBus;
        overworld = new ServerLevel(new DimensionDataStorage(worldFolder.resolve("data")));
        ServerPlayer player = new ServerPlayer(overworld);
        player.moveTo(0.5, 64, 0.5, 0f, 0f);
        overworld.addFreshEntity(player);
        playerList.getPlayers().add(player);
    }

    public ServerLevel overworld() { return overworld; }

    public GameRules getGameRules() { return gameRules; }

    public int getTickCount() { return tickCount; }

    public PlayerList getPlayerList() { return playerList; }

    /**
     * Ticks only the overworld and posts only the Post event, unlike the game, which ticks every
     * level and also posts ServerTickEvent.Pre.
     */
    public void tickServer() {
        tickCount++;
        overworld.tick();
        gameBus.post(new ServerTickEvent.Post(this));
    }

    public record PlayerList(List<ServerPlayer> getPlayers) {
        PlayerList() { this(new ArrayList<>()); }
    }
}
