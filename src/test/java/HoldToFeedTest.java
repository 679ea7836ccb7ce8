/*
 * JUnit tests that drive the mod through the FeedExample fixture. Every test starts from
 * setUp(10), which gives a hungry target and 3 bread. The tests post client ticks, right-clicks
 * and overlays on the event bus, send PacketFinishFeed over the loopback channel, and then check
 * the recorded dots, sounds, particles, food level and stack size. Loader state, effect toggles
 * and the companion flag are static and shared by all tests, so a test that changes a toggle
 * switches it back.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.*;
import th.in.tamkungz.holdtofeed.client.animation.ArmSwingAnimationHandler;
import th.in.tamkungz.holdtofeed.network.*;
import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;

class HoldToFeedTest extends FeedExample {
	/**
	 * STICK has no food and no use animation. DRINK has no FoodProperties, but it still counts as
	 * a drink through its DRINK animation.
	 */
	static final ItemStack STICK = new ItemStack(1, null, UseAnim.NONE), DRINK = new ItemStack(1, null, UseAnim.DRINK);

	@BeforeEach
	void hungryTarget() throws ReflectiveOperationException {
		setUp(10);
	}

	static void send() {
		// Id 2 is the target, so this asks the server to feed the target directly, without any
		// hold.
		PacketHandler.sendToServer(new PacketFinishFeed(2));
	}

	static void assertFed(int foodLevel, int breadLeft) {
		assertEquals(foodLevel, target.foodData.foodLevel);
		assertEquals(breadLeft, feeder.mainHand.count);
	}

	@Test
	void commonSetupRegistersTheFeedPacket() {
		send();
		// Food goes from 10 to 15, which is BREAD's 5 nutrition, and the bread goes from 3 to 2.
		assertFed(15, 2);
	}

	static InteractionResult rightClick(ItemStack stack, HitResult aim) {
		mc.f_91077_ = aim;
		PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(stack);
		MinecraftForge.EVENT_BUS.post(event);
		// Null means the event was not cancelled, so the item's own use goes ahead.
		return event.isCanceled() ? event.getCancellationResult() : null;
	}

	@Test
	void ownUseIsCancelledForFoodOrDrinkAimedAtAPlayer() {
		HitResult player = mc.f_91077_;
		ItemStack bread = mc.f_91074_.mainHand;
		assertEquals(InteractionResult.FAIL, rightClick(bread, player));
		assertEquals(InteractionResult.FAIL, rightClick(DRINK, player));
		assertNull(rightClick(STICK, player));
		assertNull(rightClick(bread, new HitResult(HitResult.Type.BLOCK)));
		assertNull(rightClick(bread, null));
		// Aiming at a plain Entity rather than a Player does not cancel the item's own use.
		assertNull(rightClick(bread, new EntityHitResult(new Entity(mc.f_91073_, 3, 1, 64, 0))));
	}

	@Test
	void aFortyTickHoldFeedsOnceThenCountsAgainFromOne() {
		GuiGraphics next = ticks(41);
		assertFed(15, 2);
		// The feed happens on tick 40, so tick 41 starts a new count and draws a single dot.
		assertEquals(1, next.blits.size());
	}

	@Test
	void serverChecksTheFeed() throws ReflectiveOperationException {
		target.foodData.foodLevel = 20;
		send();
		// Feeding a full target is refused: it shows 5 angry villager particles and plays the
		// villager refusal sound.
		assertEquals(Collections.nCopies(5, "angry_villager"), feeder.m_9236_().particles);
		assertEquals(List.of(SoundEvents.f_12507_), feeder.m_9236_().sounds);
		assertFed(20, 3);
		// Always-edible food and a drink with no FoodProperties are both fed to a full target.
		// Each uses up its single item, and the food level stays capped at 20.
		for (ItemStack fedAnyway : List.of(new ItemStack(1, new FoodProperties(4, 1.2F, true), UseAnim.EAT), new ItemStack(1, null, UseAnim.DRINK))) {
			feeder.mainHand = fedAnyway;
			send();
			assertFed(20, 0);
		}
		// After a fresh setUp, each of these blocks the feed. Id 2 is replaced by a player 7
		// blocks away (squared distance 49), or by a non-player entity, or the target dies, the
		// feeder dies, the feeder becomes a spectator, or there is no sender. In every case the
		// food level stays 10 and the bread stays 3.
		for (Runnable refusal : List.<Runnable>of(() -> new ServerPlayer(feeder.m_9236_(), 2, 7, 64, 0).foodData.foodLevel = 10, () -> new Entity(feeder.m_9236_(), 2, 1, 64, 0),
				() -> target.alive = false, () -> feeder.alive = false, () -> feeder.spectator = true, () -> SimpleChannel.connectedPlayer = null)) {
			setUp(10);
			refusal.run();
			send();
			assertFed(10, 3);
		}
	}

	static List<Object> dot(int x) {
		// Each dot is a 4x4 blit of the whole 6x6 texture at y 132 with alpha 0.5. Successive dots
		// step 7 pixels in x: 204, 211, 218.
		return List.of(new ResourceLocation("holdtofeed", "textures/gui/dot.png"), x, 132, 4, 4, 0F, 0F, 6, 6, 6, 6, 0.5F);
	}

	@Test
	void dotsShowTheHoldsProgress() {
		mc.f_91066_.f_92095_.down = false;
		assertEquals(List.of(), ticks(1).blits);
		mc.f_91066_.f_92095_.down = true;
		assertEquals(List.of(dot(204)), ticks(13).blits);
		assertEquals(List.of(dot(204), dot(211)), ticks(1).blits);
		GuiGraphics hotbar = new GuiGraphics();
		// Only the crosshair overlay draws dots, so the hotbar pass draws nothing.
		MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(VanillaGuiOverlay.HOTBAR, hotbar));
		assertEquals(List.of(), hotbar.blits);
		assertEquals(List.of(dot(204), dot(211), dot(218)), ticks(13).blits);
		// After drawing, blending is turned off and the shader colour is back to opaque white.
		assertFalse(RenderSystem.blend);
		assertArrayEquals(new float[] {1, 1, 1, 1}, RenderSystem.shaderColor);
	}

	@Test
	void enabledHoldEffectsAddParticles() {
		ticks(40);
		ArmSwingAnimationHandler.setEatAnimationEnabled(true);
		ArmSwingAnimationHandler.setCustomParticlesEnabled(true);
		ticks(40);
		// The toggles are static, so they are switched off before the assertions, which keeps them
		// from leaking into other tests.
		ArmSwingAnimationHandler.setEatAnimationEnabled(false);
		ArmSwingAnimationHandler.setCustomParticlesEnabled(false);
		List<Object> particles = mc.f_91073_.particles;
		assertEquals(13, particles.stream().filter(ItemParticleOption.class::isInstance).count());
		assertEquals(4, Collections.frequency(particles, "heart"));
		assertEquals(17, particles.size());
	}

	@Test
	void holdCountsOnlyAnUnbrokenHoldOfFoodOrDrinkOnAPlayer() throws ReflectiveOperationException {
		// START-phase ticks are not counted toward the hold.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		ticks(8);
		assertEquals(List.of(SoundEvents.f_11912_, SoundEvents.f_11912_), mc.f_91073_.sounds);
		assertEquals(List.of(InteractionHand.MAIN_HAND), mc.f_91074_.swings);
		// Switching to a drink keeps the hold going, and the next sound played is the drink sound.
		mc.f_91074_.mainHand = DRINK;
		ticks(4);
		assertEquals(SoundEvents.f_11911_, mc.f_91073_.sounds.get(2));
		// START not counted: 39 so far.
		ticks(27);
		// The hold is one tick short of 40, so nothing has been fed yet.
		assertFed(10, 3);
		// Each ends the hold at tick 39: a count kept or raised would draw 3 dots.
		for (Runnable breakHold : List.<Runnable>of(() -> mc.f_91066_.f_92095_.down = false, () -> mc.f_91077_ = new HitResult(HitResult.Type.BLOCK),
				() -> mc.f_91074_.mainHand = new ItemStack(0, BREAD, UseAnim.EAT), () -> mc.f_91074_.mainHand = STICK, () -> LetYourFriendEating.feedFriendEnabled = false)) {
			setUp(10);
			ticks(38);
			breakHold.run();
			assertEquals(List.of(), ticks(1).blits);
		}
		// Restores the static flag that the last break turned off.
		LetYourFriendEating.feedFriendEnabled = true;
	}
}
