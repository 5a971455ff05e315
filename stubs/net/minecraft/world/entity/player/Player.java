// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player {
    /**
     * Starts null here; in the game it starts as the player's own inventory menu.
     */
    public AbstractContainerMenu f_36096_;
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    private double x, y, z;

    protected Player(Level level) { this.level = level; }

    public Level m_9236_() { return level; }

    public Inventory m_150109_() { return inventory; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}
