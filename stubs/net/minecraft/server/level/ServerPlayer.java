// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

public class ServerPlayer {
    public boolean isRemoved() { return false; }
}
