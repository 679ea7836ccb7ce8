// Stand-in for the companion mod.
package th.in.tamkungz.letyourfriendeating.logic;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

public class PlayerFeeder {
	// Players here hold items in the main hand only.
	private static InteractionResult tryFeedPlayer(Player feeder, Player target, InteractionHand hand) {
		ItemStack stack = feeder.m_21205_();
		if (stack.m_41619_()) {
			return InteractionResult.FAIL;
		}
		FoodProperties food = stack.getFoodProperties(target);
		if (food != null) {
			target.m_36324_().eat(food.nutrition(), food.saturation());
		}
		stack.count--;
		return InteractionResult.SUCCESS;
	}
}
