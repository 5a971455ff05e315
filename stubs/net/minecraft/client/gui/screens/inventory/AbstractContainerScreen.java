// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T f_97732_;
    protected final Component f_96539_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    protected int f_97726_ = 176, f_97727_ = 166;
    protected int f_97735_, f_97736_;
    protected int f_97728_ = 8, f_97729_ = 6, f_97730_ = 8, f_97731_;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        f_97732_ = menu;
        f_96539_ = title;
        f_97731_ = f_97727_ - 94;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    /**
     * Draws only background and labels here; Minecraft's render also draws slots, items and
     * tooltips.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(f_97735_, f_97736_, 0);
        m_280003_(graphics, mouseX, mouseY);
        MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Foreground(this, graphics));
        graphics.m_280168_().m_85849_();
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("container.inventory"), f_97730_, f_97731_, 0x404040, false);
    }

    /**
     * Clicks are never handled here; Minecraft's screen passes slot clicks to the menu.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) { return false; }

    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }

    public boolean m_6348_(double mouseX, double mouseY, int button) { return false; }

    /**
     * No live-player check here; Minecraft closes the container for a dead player.
     */
    public void m_86600_() { m_181908_(); }

    protected void m_181908_() {
    }

    public void m_7861_() {
    }

    public T m_6262_() { return f_97732_; }

    public int getGuiLeft() { return f_97735_; }

    public int getGuiTop() { return f_97736_; }
}
