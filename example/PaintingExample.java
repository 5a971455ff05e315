/*
 * Drives the mod from the command line as a player would: it loads the mod, places and opens a
 * painting table, and shift-clicks an item from the first hotbar slot into the menu. Each argument
 * row is then painted by picking the swatch for each hex digit and clicking that cell's centre.
 * One mouse release sends the whole picture to the table. The result taken from menu slot 1 is
 * printed as its registry key, name, locked flag and map colours.
 */
import com.example.examplemod.ExampleMod;
import com.example.examplemod.ModBlocks;
import com.example.examplemod.client.PaintingTableScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;

/** Starts the mod on the stand-in for the game (stubs/) and paints one map, as a player would. */
public class PaintingExample {
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("usage: mvn -q compile exec:java -Dexec.args=\"ROW ROW ...\"");
            System.out.println("  each ROW is a row of the picture; each character a palette index 0-f, or . to leave the cell");
            return;
        }
        FMLModContainer.load(ExampleMod.class);
        Level level = new Level(false);
        ServerPlayer player = new ServerPlayer(level);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = player;

        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_7731_(pos, ModBlocks.PAINTING_TABLE.get().m_49966_(), 3);
        player.m_6034_(0.5, 64, 2.5);
        BlockState table = level.m_8055_(pos);
        // The table's use handler opens its menu only on a non-client level. After that, the
        // screen is read from the client instance and the menu from the player.
        table.m_60734_().m_6227_(table, level, pos, player, InteractionHand.MAIN_HAND, null);
        PaintingTableScreen screen = (PaintingTableScreen) minecraft.f_91080_;
        AbstractContainerMenu menu = player.f_36096_;

        player.m_150109_().m_6836_(0, new ItemStack(Items.f_42516_));
        menu.m_7648_(player, 29);   // hotbar slot 0 is the menu's slot 29
        screen.m_86600_();          // the screen takes the paper's target on its tick

        for (int row = 0; row < args.length; row++) {
            for (int col = 0; col < args[row].length(); col++) {
                int colour = Character.digit(args[row].charAt(col), 16);
                // Character.digit in base 16 gives -1 for '.' or any non-hex character, which
                // leaves that cell as it is. For example, 'c' is swatch 12, clicked at (guiLeft +
                // 151, guiTop + 73) inside its box at (144, 66).
                if (colour < 0) continue;
                // The swatches: 4 rows of 4, 16 pixels apart, from (144, 18).
                screen.m_6375_(screen.guiLeft() + 151 + colour % 4 * 16, screen.guiTop() + 25 + colour / 4 * 16, 0);
                // With a 128-wide target the cell size is 1, so column 3 of row 2 is clicked at
                // the canvas origin plus (3.5, 2.5).
                screen.m_6375_(screen.canvasOriginX() + (col + 0.5) * screen.cellSize(),
                        screen.canvasOriginY() + (row + 0.5) * screen.cellSize(), 0);
            }
        }
        // A single release sends the paint, as one packet if any click changed a cell.
        screen.m_6348_(0, 0, 0);
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);

        ItemStack result = menu.m_7648_(player, 1);
        MapItemSavedData map = MapItem.m_42853_(result, level);
        System.out.println("item: " + ForgeRegistries.ITEMS.getKey(result.m_41720_()));
        System.out.println("name: " + result.m_41786_().getString());
        System.out.println("locked: " + (map != null && map.f_77892_));
        for (int row = 0; map != null && row < args.length; row++) {
            StringBuilder line = new StringBuilder();
            for (int col = 0; col < args[row].length(); col++) {
                // The map's colours form a 128-wide array indexed col + row * 128. The & 0xFF
                // prints each byte unsigned, so -1 shows as ff.
                line.append(String.format("%02x ", map.f_77891_[col + row * 128] & 0xFF));
            }
            System.out.println(line.toString().trim());
        }
    }
}
