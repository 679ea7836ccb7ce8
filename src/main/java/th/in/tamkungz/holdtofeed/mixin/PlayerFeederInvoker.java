/*
 * Mixin invoker that lets PacketFinishFeed call PlayerFeeder's tryFeedPlayer directly. remap is
 * off because the target class belongs to another mod.
 */
package th.in.tamkungz.holdtofeed.mixin;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

import th.in.tamkungz.letyourfriendeating.logic.PlayerFeeder;

@Mixin(value = PlayerFeeder.class, remap = false)
public interface PlayerFeederInvoker {
    
    @Invoker("tryFeedPlayer")
    static InteractionResult callTryFeedPlayer(Player feeder, Player target, InteractionHand hand) {
        // Mixin replaces this body when it is applied.
        throw new AssertionError();
    }
}
