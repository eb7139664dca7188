/*
 * Defines the six built-in HUD modules of the PvP mod and registers them with a module manager.
 * Each HudModule ties together a namespaced id under "xaerobetterpvp", a translated display name,
 * a session factory, a renderer factory, a settings-screen factory and the profiled config option
 * that switches it on or off. The fields are built once when the class loads. addAll then hands
 * the same instances to the manager in a fixed order.
 */
package xaero.hud.pvp.module;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;

import xaero.hud.module.HudModule;
import xaero.hud.module.ModuleManager;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;
import xaero.hud.pvp.module.armor.ArmorStatusRenderer;
import xaero.hud.pvp.module.armor.ArmorStatusSession;
import xaero.hud.pvp.module.effect.StatusEffectRenderer;
import xaero.hud.pvp.module.effect.StatusEffectSession;
import xaero.hud.pvp.module.entityinfo.EntityInfoRenderer;
import xaero.hud.pvp.module.entityinfo.EntityInfoSession;
import xaero.hud.pvp.module.notification.NotificationRenderer;
import xaero.hud.pvp.module.notification.NotificationSession;
import xaero.hud.pvp.module.tooltip.ItemTooltipRenderer;
import xaero.hud.pvp.module.tooltip.ItemTooltipSession;
import xaero.hud.pvp.module.xp.XPRenderer;
import xaero.hud.pvp.module.xp.XPSession;
import xaero.pvp.gui.GuiArmour;
import xaero.pvp.gui.GuiEntityInfo;
import xaero.pvp.gui.GuiItemTooltip;
import xaero.pvp.gui.GuiNotifications;
import xaero.pvp.gui.GuiPotionStatus;

public class BuiltInHudModules {
	/**
	 * The constructor arguments go in this order: id, display name, session constructor, renderer
	 * constructor, screen constructor, config option. The other modules follow the same order.
	 */
	public static final HudModule<StatusEffectSession> STATUS_EFFECTS = new HudModule<>(new ResourceLocation("xaerobetterpvp", "status_effects"),
			new TranslatableComponent("gui.xaero_potion_status"), StatusEffectSession::new, StatusEffectRenderer::new, GuiPotionStatus::new,
			BetterPVPProfiledConfigOptions.STATUS_EFFECTS);
    public static final HudModule<ArmorStatusSession> ARMOR_STATUS = new HudModule<>(new ResourceLocation("xaerobetterpvp", "armor_status"),
    		new TranslatableComponent("gui.xaero_armour_status"), ArmorStatusSession::new, ArmorStatusRenderer::new, GuiArmour::new,
    		BetterPVPProfiledConfigOptions.ARMOR_STATUS);
    /**
     * The screen factory here returns null for any argument, unlike the other five modules, which
     * each pass a screen constructor.
     */
    public static final HudModule<XPSession> XP_DROPS = new HudModule<>(new ResourceLocation("xaerobetterpvp", "xp_drops"),
    		new TranslatableComponent("gui.xaero_xp_setting"), XPSession::new, XPRenderer::new, s -> null,
    		BetterPVPProfiledConfigOptions.XP_DROPS);
    public static final HudModule<NotificationSession> NOTIFICATIONS = new HudModule<>(new ResourceLocation("xaerobetterpvp", "notifications"),
    		new TranslatableComponent("gui.xaero_notifications"), NotificationSession::new, NotificationRenderer::new, GuiNotifications::new,
    		BetterPVPProfiledConfigOptions.NOTIFICATIONS);
    public static final HudModule<EntityInfoSession> ENTITY_INFO = new HudModule<>(new ResourceLocation("xaerobetterpvp", "entity_info"),
    		new TranslatableComponent("gui.xaero_entity_info"), EntityInfoSession::new, EntityInfoRenderer::new, GuiEntityInfo::new,
    		BetterPVPProfiledConfigOptions.ENTITY_INFO);
    public static final HudModule<ItemTooltipSession> ITEM_TOOLTIP = new HudModule<>(new ResourceLocation("xaerobetterpvp", "item_tooltip"),
    		new TranslatableComponent("gui.xaero_item_tooltip"), ItemTooltipSession::new, ItemTooltipRenderer::new, GuiItemTooltip::new, BetterPVPProfiledConfigOptions.ITEM_TOOLTIP);
    
	/**
	 * Registers the static instances, so every call passes the same six objects in the order
	 * shown. What a repeated call does depends on ModuleManager.register.
	 */
	public static void addAll(ModuleManager manager) {
		manager.register(STATUS_EFFECTS);
		manager.register(ARMOR_STATUS);
		manager.register(XP_DROPS);
		manager.register(NOTIFICATIONS);
		manager.register(ENTITY_INFO);
		manager.register(ITEM_TOOLTIP);
	}
}
