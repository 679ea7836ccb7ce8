/*
 * Stops a food or drink stack from being used normally on the client while the crosshair is on
 * another player, so the holder does not eat or drink it themselves and the hold-to-feed tick
 * logic can run instead. It listens on the Forge bus for the client side only, reads the current
 * hit result and shares no state with the other classes.
 */
package th.in.tamkungz.holdtofeed;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod.EventBusSubscriber(modid = HoldToFeedMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HoldToFeedForge {
    
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // The subscriber is already limited to the client; this check also keeps the client
        // singleton below from being reached on any other side.
        if (!FMLEnvironment.dist.isClient()) {
            return;
        }
        
        Minecraft mc = Minecraft.m_91087_();
        
        // With no hit result there is nothing being aimed at, so the use goes ahead unchanged.
        if (mc == null || mc.f_91077_ == null) {
            return;
        }

        ItemStack stack = event.getItemStack();
        // Stacks that are not food and don't use the DRINK animation are never cancelled.
        if (!stack.m_41614_() && stack.m_41780_() != UseAnim.DRINK) {
        	return; 
        }

        // Cancel the normal use when aiming food or drink at another player
        if (mc.f_91077_.m_6662_() == HitResult.Type.ENTITY) {
            EntityHitResult ehr = (EntityHitResult) mc.f_91077_;
            
            if (ehr.m_82443_() instanceof Player) {
                // Cancelling with FAIL blocks the item use only for player targets; aiming at mobs
                // or blocks keeps the normal behaviour.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.FAIL);
            }
        }
    }
}
