// Stand-in for Minecraft: records arm swings.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	public ItemStack mainHand;
	public final FoodData foodData = new FoodData();
	public boolean spectator;
	public final List<InteractionHand> swings = new ArrayList<>();

	public Player(Level level, int id, double x, double y, double z) {
		super(level, id, x, y, z);
	}

	public ItemStack m_21205_() {
		return mainHand;
	}

	public FoodData m_36324_() {
		return foodData;
	}

	public boolean m_5833_() {
		return spectator;
	}

	/**
	 * Only records the hand, while Minecraft's also plays the swing.
	 */
	public void m_6674_(InteractionHand hand) {
		swings.add(hand);
	}
}
