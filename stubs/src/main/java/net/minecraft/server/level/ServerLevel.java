// Stand-in for Minecraft's ServerLevel: a tick advances the time and ticks the entities.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(new LevelData(), false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** The state the client's view of this level shares. */
    public LevelData getLevelData() {
        return levelData;
    }

    public List<Entity> getAllEntities() {
        return levelData.entities;
    }

    public void tick() {
        levelData.dayTime++;
        List.copyOf(levelData.entities).forEach(Entity::tick);
        levelData.entities.removeIf(Entity::isRemoved);
    }
}
