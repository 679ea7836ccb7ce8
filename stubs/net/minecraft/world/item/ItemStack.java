// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodProperties;

public class ItemStack {
	public int count;
	private final FoodProperties food;
	private final UseAnim animation;

	public ItemStack(int count, FoodProperties food, UseAnim animation) {
		this.count = count;
		this.food = food;
		this.animation = animation;
	}

	public boolean m_41619_() {
		return count <= 0;
	}

	public boolean m_41614_() {
		return food != null;
	}

	public UseAnim m_41780_() {
		return animation;
	}

	/**
	 * This method and the next give the same sound for every stack, while Minecraft takes them
	 * from the item.
	 */
	public SoundEvent m_41615_() {
		return SoundEvents.f_11911_;
	}

	public SoundEvent m_41616_() {
		return SoundEvents.f_11912_;
	}

	public FoodProperties getFoodProperties(Entity entity) {
		return food;
	}
}
