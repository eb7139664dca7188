package xaero.hud.pvp.module.armor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Finds the bow, the arrows and item totals in the player's inventory.
 */
public class ArmorStatusInventoryHelper {

    /**
     * @return OFFHAND for a bow in the offhand while the main hand holds none, MAINHAND for a bow in the
     * hotbar, else null
     */
    public EquipmentSlot getBowHand(LocalPlayer player) {
        if (isBow(player.m_21206_()) && !isBow(player.m_21205_()))
            return EquipmentSlot.OFFHAND;
        for (int slot = 0; slot < 9; slot++)
            if (isBow(player.m_150109_().f_35974_.get(slot)))
                return EquipmentSlot.MAINHAND;
        return null;
    }

    /**
     * @return the arrows in the offhand, else in the main hand, else the first in the inventory, or null
     */
    public ItemStack getArrowStack(LocalPlayer player) {
        if (isArrows(player.m_21206_()))
            return player.m_21206_();
        if (isArrows(player.m_21205_()))
            return player.m_21205_();
        for (ItemStack stack : player.m_150109_().f_35974_)
            if (isArrows(stack))
                return stack;
        return null;
    }

    public int getFullItemCount(Item item, LocalPlayer player) {
        int count = 0;
        for (ItemStack stack : player.m_150109_().f_35974_)
            if (stack.m_41720_() == item)
                count += stack.m_41613_();
        ItemStack offhand = player.m_21206_();
        if (offhand.m_41720_() == item)
            count += offhand.m_41613_();
        return count;
    }

    public boolean isArrows(ItemStack stack) {
        return stack != null && stack.m_41720_() instanceof ArrowItem;
    }

    private boolean isBow(ItemStack stack) {
        return stack != null && stack.m_41720_() instanceof BowItem;
    }
}
