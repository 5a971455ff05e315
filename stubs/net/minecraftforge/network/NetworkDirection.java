// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
