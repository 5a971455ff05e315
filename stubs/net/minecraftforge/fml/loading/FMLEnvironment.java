// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/** The stand-in is a single-player game: client and server in one. */
public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
