// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;

public class Entity {
	private final Level level;
	private final int id;
	private final double x, y, z;
	public boolean alive = true;

	public Entity(Level level, int id, double x, double y, double z) {
		this.level = level;
		this.id = id;
		this.x = x;
		this.y = y;
		this.z = z;
		// Joins the level at construction under the given id, while Minecraft adds entities in a
		// separate step.
		level.entities.put(id, this);
	}

	public int m_19879_() {
		return id;
	}

	public Level m_9236_() {
		return level;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public double m_20188_() {
		return y + 1.62;
	}

	public double m_20280_(Entity other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean m_6084_() {
		return alive;
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		level.sounds.add(sound);
	}
}
