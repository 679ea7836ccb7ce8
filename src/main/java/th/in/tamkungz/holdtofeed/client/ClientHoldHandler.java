/*
 * Runs the hold-to-feed gesture on the client. Each end-of-tick it counts how long the use key
 * stays held while aiming at a player with a food or drink item in the main hand. While the count
 * grows it plays eat or drink sounds and drives ArmSwingAnimationHandler, and at REQUIRED_TICKS it
 * sends a PacketFinishFeed with the target's id to the server. The static holdTicks counter is
 * shared with the overlay handler, which draws up to three progress dots under the crosshair. If
 * any condition fails, the counter goes back to zero, so a broken hold starts over.
 */
package th.in.tamkungz.holdtofeed.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import th.in.tamkungz.holdtofeed.HoldToFeedMod;
import th.in.tamkungz.holdtofeed.client.animation.ArmSwingAnimationHandler;
import th.in.tamkungz.holdtofeed.network.PacketFinishFeed;
import th.in.tamkungz.holdtofeed.network.PacketHandler;
import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;

@Mod.EventBusSubscriber(modid = HoldToFeedMod.MOD_ID, value = Dist.CLIENT)
public class ClientHoldHandler {
    private static final ResourceLocation DOT_TEXTURE = 
        new ResourceLocation(HoldToFeedMod.MOD_ID, "textures/gui/dot.png");
    /**
     * At 20 client ticks per second, 40 ticks is two seconds of holding.
     */
    private static final int REQUIRED_TICKS = 40;
    /**
     * Current hold length in ticks; zero means no hold, which also hides the dots.
     */
    private static int holdTicks = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in both START and END phases, so counting only END moves the counter
        // once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        
        Minecraft mc = Minecraft.m_91087_();
        // With no local player or level there is no one to feed; the counter is left as it was,
        // not reset.
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            return;
        }
        
        // Once the use key is released, the hold is abandoned and the count restarts.
        if (!mc.f_91066_.f_92095_.m_90857_()) {
            holdTicks = 0;
            ArmSwingAnimationHandler.reset();
            return;
        }
        
        HitResult result = mc.f_91077_;
        if (result == null || result.m_6662_() != HitResult.Type.ENTITY) {
            holdTicks = 0;
            ArmSwingAnimationHandler.reset();
            return;
        }
        
        EntityHitResult entityHit = (EntityHitResult) result;
        Entity targetEntity = entityHit.m_82443_();
        
        if (!(targetEntity instanceof Player target)) {
            holdTicks = 0;
            ArmSwingAnimationHandler.reset();
            return;
        }
        
        LocalPlayer player = mc.f_91074_;
        // Only the held item is checked here; the target only needs to be a Player, and distance
        // and liveness are checked again on the server.
        if (!isValidFeedTarget(player, target)) {
            holdTicks = 0;
            ArmSwingAnimationHandler.reset();
            return;
        }
        
        holdTicks++;
        
        // Play the eat/drink sound every 4 ticks while holding
        if (holdTicks % 4 == 0) {
            ItemStack stack = player.m_21205_();
            // Drink-animated items take one sound getter and everything else the other; over a
            // 40-tick hold this plays ten times, at ticks 4, 8, …, 40.
            SoundEvent sound = (stack.m_41780_() == UseAnim.DRINK) 
                ? stack.m_41615_() 
                : stack.m_41616_();
            
            // The difference of two random draws, scaled by 0.2, shifts the pitch a little around
            // 1.0 so repeated sounds don't all match.
            float pitch = 1.0F + (mc.f_91073_.f_46441_.m_188501_() - mc.f_91073_.f_46441_.m_188501_()) * 0.2F;
            player.m_5496_(sound, 0.5F, pitch);
        }
        
        // Called after the increment, so the animation sees the same count as the sound check.
        ArmSwingAnimationHandler.tick(player, holdTicks);
        
        // Resetting to zero, rather than stopping, means a key still held on a valid player starts
        // a new 40-tick cycle and sends another feed packet.
        if (holdTicks >= REQUIRED_TICKS) {
            PacketHandler.sendToServer(new PacketFinishFeed(target.m_19879_()));
            holdTicks = 0;
        }
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Post fires once for each overlay layer; filtering on the crosshair layer draws the dots
        // once per frame, right after the crosshair.
        if (event.getOverlay() != VanillaGuiOverlay.CROSSHAIR.type()) {
            return;
        }
        
        // No hold in progress, so no dots, including right after a reset or a completed feed.
        if (holdTicks <= 0) {
            return;
        }
        
        GuiGraphics graphics = event.getGuiGraphics();
        Minecraft mc = Minecraft.m_91087_();
        
        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();
        
        float progress = (float) holdTicks / REQUIRED_TICKS;
        
        int textureSize = 6;
        int renderSize = 4;
        int spacing = 3;
        int maxDots = 3;
        
        // Three 4px dots with 3px gaps: 3*4 + 2*3 = 18px wide, centred on the window width and
        // drawn 12px below the vertical middle.
        int totalWidth = (maxDots * renderSize) + ((maxDots - 1) * spacing);
        int startX = (width - totalWidth) / 2;
        int y = (height / 2) + 12;
        
        // ceil turns progress into 1 to 3 dots: holdTicks 1–13 show one (13/40*3 = 0.975 → 1),
        // 14–26 show two (14/40*3 = 1.05 → 2), and 27–40 show three.
        int dotsToShow = (int) Math.ceil(progress * maxDots);
        
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // A half-alpha tint makes the dots see-through; blending has to be on for the alpha to
        // take effect.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 0.5F);
        
        for (int i = 0; i < dotsToShow; i++) {
            int x = startX + i * (renderSize + spacing);
            
            // Draws the whole 6x6 texture from uv (0,0), scaled down into the 4x4 render box.
            graphics.m_280411_(
                DOT_TEXTURE,
                x, y,
                renderSize, renderSize,
                0.0F, 0.0F,
                textureSize, textureSize,
                textureSize, textureSize
            );
        }
        
        // Restores full colour and turns blending off so later overlays are not drawn see-through.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
    }

    /**
     * Requires the LetYourFriendEating feed flag and a non-empty main-hand stack that is food or uses
     * the DRINK animation.
     */
    private static boolean isValidFeedTarget(Player feeder, Player target) {
        ItemStack stack = feeder.m_21205_();
        // The empty check comes before the food-or-drink test, so an empty hand never counts as a
        // feed item.
        return LetYourFriendEating.isFeedFriendEnabled()
                && !stack.m_41619_()
                && (stack.m_41614_() || stack.m_41780_() == UseAnim.DRINK);
    }
}
