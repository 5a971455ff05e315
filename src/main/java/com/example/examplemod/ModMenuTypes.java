/*
 * Registers the painting table menu type through a Forge deferred register.
 */
package com.example.examplemod;

import com.example.examplemod.screen.PaintingTableMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    /**
     * Suppliers here run only when this register's event fires.
     */
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "paintcraft");

    /**
     * IForgeMenuType.create takes a constructor that also receives the client's network buffer, so
     * PaintingTableMenu needs a matching constructor.
     */
    public static final RegistryObject<MenuType<PaintingTableMenu>> PAINTING_TABLE_MENU =
            MENU_TYPES.register("painting_table", () -> IForgeMenuType.create(PaintingTableMenu::new));
}
