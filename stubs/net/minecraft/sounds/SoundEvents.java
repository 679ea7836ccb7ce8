// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
	public static final SoundEvent f_11911_ = new SoundEvent("entity.generic.drink");
	public static final SoundEvent f_11912_ = new SoundEvent("entity.generic.eat");
	public static final SoundEvent f_12507_ = new SoundEvent("entity.villager.no");
}
