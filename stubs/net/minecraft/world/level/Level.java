// Stand-in for Minecraft: records particles and sounds.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class Level {
	public final RandomSource f_46441_ = new RandomSource();
	public final Map<Integer, Entity> entities = new HashMap<>();
	public final List<Object> particles = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();

	public Entity m_6815_(int id) {
		return entities.get(id);
	}

	/**
	 * Records only the particle, while Minecraft's uses the position and motion.
	 */
	public void m_7106_(Object particle, double x, double y, double z, double dx, double dy, double dz) {
		particles.add(particle);
	}
}
