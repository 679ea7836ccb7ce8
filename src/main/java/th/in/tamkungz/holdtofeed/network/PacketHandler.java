/*
 * Owns the mod's single network channel, holdtofeed:main, which accepts the other side only when
 * its protocol string equals "1". register runs from common setup and must come before any
 * sendToServer call, so PacketFinishFeed has an id and its codecs.
 */
package th.in.tamkungz.holdtofeed.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import th.in.tamkungz.holdtofeed.HoldToFeedMod;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(HoldToFeedMod.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids count up from zero in registration order, so both sides must register messages in
        // the same order.
        int id = 0;
        INSTANCE.registerMessage(
            id++,
            PacketFinishFeed.class,
            PacketFinishFeed::encode,
            PacketFinishFeed::decode,
            PacketFinishFeed::handle
        );
    }

    public static void sendToServer(Object msg) {
        INSTANCE.send(PacketDistributor.SERVER.noArg(), msg);
    }
}
