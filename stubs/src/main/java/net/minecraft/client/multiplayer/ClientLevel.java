// Stand-in for Minecraft's ClientLevel: the client's view of the integrated server's level; keeps the particles shown.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level {
    private final List<Vec3> particles = new ArrayList<>();

    public ClientLevel(ServerLevel server) {
        super(server.getLevelData(), true);
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Vec3(x, y, z));
    }

    public List<Vec3> getParticles() {
        return particles;
    }
}
