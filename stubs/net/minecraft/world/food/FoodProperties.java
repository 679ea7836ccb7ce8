// Stand-in for Minecraft.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation, boolean alwaysEdible) {
	public boolean m_38747_() {
		return alwaysEdible;
	}
}
