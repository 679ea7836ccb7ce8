// The example plays the host: it loads the mod and holds bread on a hungry, then a full, player.
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import th.in.tamkungz.holdtofeed.*;
import th.in.tamkungz.holdtofeed.client.ClientHoldHandler;

/**
 * Shared fixture that FeedExample.main and HoldToFeedTest both build on. The static fields hold
 * the game singleton and the server-side feeder and target, and each setUp call replaces them, so
 * a caller sees only the latest setup.
 */
public class FeedExample {
	/**
	 * Gives 5 nutrition and 0.6 saturation and is not always edible. FoodData.eat therefore takes
	 * a target from food level 10 to 15, and the server refuses a target already at 20.
	 */
	static final FoodProperties BREAD = new FoodProperties(5, 0.6F, false);
	static final Minecraft mc = Minecraft.m_91087_();
	/**
	 * These are server copies of the client players and use the same ids, 1 and 2. A feed packet
	 * names id 2, and the server looks that id up in its own level.
	 */
	static ServerPlayer feeder, target;

	// Loads the mod; the client holds 3 bread on a player 2 blocks away, from a released use key.
	static void setUp(int targetFoodLevel) throws ReflectiveOperationException {
		// Only the first call loads anything, so later setUp calls keep the handlers and
		// subscribers registered by the first load.
		FMLLoader.load("holdtofeed.mixins.json", HoldToFeedMod.class, HoldToFeedForge.class, ClientHoldHandler.class);
		Level clientLevel = new Level();
		ServerLevel serverLevel = new ServerLevel();
		mc.f_91073_ = clientLevel;
		mc.f_91074_ = new LocalPlayer(clientLevel, 1, 0, 64, 0);
		mc.f_91074_.mainHand = new ItemStack(3, BREAD, UseAnim.EAT);
		// The target has id 2 and stands at x 2, y 64, z 0. The feeder stands at x 0, so the two
		// are 2 blocks apart (squared distance 4).
		mc.f_91077_ = new EntityHitResult(new Player(clientLevel, 2, 2, 64, 0));
		// One tick with the key up ends any hold left over from an earlier setUp, so the next hold
		// counts from zero.
		mc.f_91066_.f_92095_.down = false;
		ticks(1);
		mc.f_91066_.f_92095_.down = true;
		feeder = new ServerPlayer(serverLevel, 1, 0, 64, 0);
		feeder.mainHand = new ItemStack(3, BREAD, UseAnim.EAT);
		target = new ServerPlayer(serverLevel, 2, 2, 64, 0);
		target.foodData.foodLevel = targetFoodLevel;
		// The loopback channel hands this player to the server handler as the packet's sender.
		SimpleChannel.connectedPlayer = feeder;
	}

	// Client ticks, each drawing the crosshair overlay.
	static GuiGraphics ticks(int count) {
		// Returns only the last tick's graphics, or null when count is 0.
		GuiGraphics graphics = null;
		for (int i = 0; i < count; i++) {
			graphics = new GuiGraphics();
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(VanillaGuiOverlay.CROSSHAIR.type(), graphics));
		}
		return graphics;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		for (int foodLevel : new int[] {10, 20}) {
			System.out.println("== bread held on a player with food level " + foodLevel);
			setUp(foodLevel);
			PlayerInteractEvent.RightClickItem click = new PlayerInteractEvent.RightClickItem(mc.f_91074_.m_21205_());
			MinecraftForge.EVENT_BUS.post(click);
			System.out.println("own use cancelled " + click.isCanceled() + ", result " + click.getCancellationResult());
			// Counting from the pressed key, 13 ticks draw one dot, 14 draw two and 27 draw three.
			System.out.println("dots at tick 13: " + ticks(13).blits);
			System.out.println("dots at tick 14: " + ticks(1).blits);
			System.out.println("dots at tick 27: " + ticks(13).blits);
			// These 13 ticks reach tick 40, which completes the feed, so the lines below show its
			// effects on the client and on the server.
			ticks(13);
			System.out.println("client sounds " + mc.f_91073_.sounds + ", arm swings " + mc.f_91074_.swings);
			System.out.println("server particles " + feeder.m_9236_().particles + ", server sounds " + feeder.m_9236_().sounds);
			System.out.println("target food level " + foodLevel + " -> " + target.foodData.foodLevel + ", feeder's bread 3 -> " + feeder.mainHand.count);
		}
	}
}
