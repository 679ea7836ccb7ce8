/*
 * Carries the target's entity id from client to server when a hold finishes, and on the server
 * decides what feeding does. encode and decode write and read that single int in the same order.
 * handle hands its work to the server thread with enqueueWork and marks the packet handled at
 * once. The server finds the target in the sender's level and checks it. Then it either calls
 * PlayerFeeder through the invoker or, for food the target can't eat right now, shows smoke and a
 * sound.
 */
package th.in.tamkungz.holdtofeed.network;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import th.in.tamkungz.holdtofeed.mixin.PlayerFeederInvoker;

/**
 * Client-to-server message naming the player to feed. The server re-checks distance, that both are
 * alive and the held item itself.
 */
public class PacketFinishFeed {
    /**
     * The id is looked up in the sender's current level, so it only finds a target in that same
     * level.
     */
    private final int targetId;

    public PacketFinishFeed(int targetId) {
        this.targetId = targetId;
    }

    /**
     * One 4-byte int; decode must read it in the same order.
     */
    public static void encode(PacketFinishFeed msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.targetId);
    }

    public static PacketFinishFeed decode(FriendlyByteBuf buf) {
        return new PacketFinishFeed(buf.readInt());
    }

    public static void handle(PacketFinishFeed msg, Supplier<NetworkEvent.Context> ctx) {
        // Network handlers run off the main server thread, so the world access is queued to run on
        // it.
        ctx.get().enqueueWork(() -> {
            ServerPlayer feeder = ctx.get().getSender();
            // A null sender means no player connection sent this, so there is no one to feed with.
            if (feeder == null) return;

            Entity targetEntity = feeder.m_9236_().m_6815_(msg.targetId);
            
            // Ids that match no entity, or match something that isn't a player, are dropped
            // without a reply.
            if (targetEntity instanceof Player targetPlayer) {
                // Squared distance: at most 6 blocks apart
                if (feeder.m_20280_(targetPlayer) > 36.0) return;
                // A rejected packet sends nothing back; the client has already reset its counter.
                if (!feeder.m_6084_() || !targetPlayer.m_6084_()) return;

                // Spectators can't feed.
                if (feeder.m_5833_()) {
                     return;
                }

                // The item comes from the server's own view of the feeder's main hand, not from
                // the message.
                ItemStack stack = feeder.m_21205_();
                
                if (stack.m_41614_()) {
                    // Food values are looked up for the target and can be null, which
                    // isAlwaysEdible allows for.
                    FoodProperties food = stack.getFoodProperties(targetPlayer);
                    
                    boolean isAlwaysEdible = food != null && food.m_38747_();

                    // Food is given only if the target needs food or the food is always edible.
                    // Otherwise the target gets particles and a sound instead.
                    if (targetPlayer.m_36324_().m_38721_() || isAlwaysEdible) {
                        
                        // The return value is ignored; whatever PlayerFeeder decides on its own
                        // stands.
                        PlayerFeederInvoker.callTryFeedPlayer(feeder, targetPlayer, InteractionHand.MAIN_HAND);
                        
                    } else {
                        // Particle and sound broadcasts need a ServerLevel; on any other level
                        // nothing is shown.
                        if (feeder.m_9236_() instanceof ServerLevel serverLevel) {
                            // Five particles at zero speed, spread 0.5 on each axis, centred half
                            // a block above the target's returned y.
                            serverLevel.m_8767_(
                                    ParticleTypes.f_123792_,
                                    targetPlayer.m_20185_(), targetPlayer.m_20188_() + 0.5, targetPlayer.m_20189_(),
                                    5,
                                    0.5, 0.5, 0.5,
                                    0.0
                            );
                            // The null player argument leaves nobody out, so the feeder hears the
                            // sound too.
                            serverLevel.m_6263_(
                                    null,
                                    targetPlayer.m_20185_(), targetPlayer.m_20186_(), targetPlayer.m_20189_(),
                                    SoundEvents.f_12507_,
                                    SoundSource.PLAYERS,
                                    1.0F, 1.0F
                            );
                        }
                    }
                } else {
                	// Items that are not food, such as drinks, skip the food check.
                	PlayerFeederInvoker.callTryFeedPlayer(feeder, targetPlayer, InteractionHand.MAIN_HAND);
                }
            }
        });
        
        // Marked handled right away; the queued work runs later on the server thread.
        ctx.get().setPacketHandled(true);
    }
}
