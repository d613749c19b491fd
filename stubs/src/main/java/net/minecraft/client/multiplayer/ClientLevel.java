// Stand-in for Minecraft's ClientLevel: the integrated client's view of the server level: the same blocks and entities, with the client's own player.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class ClientLevel extends net.minecraft.world.level.Level {
	private final ServerLevel server;

	public ClientLevel(ServerLevel server) {
		super(server.dimension(), true, server.blockMap(), RandomSource.create(42L));
		this.server = server;
	}

	@Override
	public long getGameTime() {
		return server.getGameTime();
	}

	/** The server's entities, the client's player in place of its server player. */
	@Override
	protected List<Entity> entities() {
		Minecraft minecraft = Minecraft.getInstance();
		List<Entity> entities = new ArrayList<>();
		for (Entity entity : server.getAllEntities())
			entities.add(minecraft.player != null && entity == minecraft.player.serverPlayer() ? minecraft.player : entity);
		return entities;
	}

	public Iterable<Entity> entitiesForRendering() {
		return entities();
	}

	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, dx, dy, dz);
	}
}
