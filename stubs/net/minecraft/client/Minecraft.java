// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.level.ServerPlayer;

/** The client. Its player is the one player of the single-player game, shared with the server side. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /**
     * A ServerPlayer here, where Minecraft holds a LocalPlayer.
     */
    public ServerPlayer f_91074_;
    public AbstractContainerScreen<?> f_91080_;
    public final Font f_91062_ = new Font();
    private final TextureManager textureManager = new TextureManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(entityModels);

    public static Minecraft m_91087_() { return INSTANCE; }

    public TextureManager m_91097_() { return textureManager; }

    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; }

    public EntityModelSet m_167973_() { return entityModels; }

    public void m_91152_(AbstractContainerScreen<?> screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        // Fixed 480 by 270 here; Minecraft passes the window's scaled size.
        if (screen != null) screen.m_6575_(this, 480, 270);
    }
}
