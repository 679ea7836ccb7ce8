// Stand-in for Minecraft.
package net.minecraft.core.particles;

/**
 * These are plain strings here, not Minecraft's particle types.
 */
public class ParticleTypes {
	public static final String f_123792_ = "angry_villager";
	public static final String f_123750_ = "heart";
	public static final String f_123752_ = "item";
}
