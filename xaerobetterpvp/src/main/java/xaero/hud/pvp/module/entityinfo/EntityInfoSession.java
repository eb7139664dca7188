/*
 * Holds what the entity info module keeps between frames: the detector that finds the entity under
 * the crosshair, the last living entity hit, its copy from the integrated server, the time of that
 * hit and a blink clock. EntityInfoRenderer.render writes this state each frame and reads the
 * option getters, which resolve profiled config values through getOption. The box is a fixed 148
 * by 70.
 */
package xaero.hud.pvp.module.entityinfo;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;

import xaero.hud.HudSession;
import xaero.hud.module.HudModule;
import xaero.hud.module.ModuleSession;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;

public class EntityInfoSession extends ModuleSession<EntityInfoSession> {

	private final EntityInfoDetector detector = new EntityInfoDetector();
	private LivingEntity displayedEntity;
	/**
	 * Set only from the integrated server's level, and only when that server exists; potion
	 * effects are drawn from this copy, not from the client entity.
	 */
	private LivingEntity displayedServerEntity;
	/**
	 * Wall-clock milliseconds of the last hit; the renderer stops drawing once getEntityInfoStay()
	 * seconds have passed since then.
	 */
	private long lastDetection;
	private long lastEffectBlink;
	/**
	 * Flipped every 500 ms by the renderer; while false, effects with 200 ticks or less left are
	 * drawn at 0.4 alpha.
	 */
	private boolean effectBlink;

	public EntityInfoSession(HudSession hudSession, HudModule<EntityInfoSession> module) {
		super(hudSession, module);
	}

	@Override
	public int getWidth() {
		return 148;
	}

	@Override
	public int getHeight() {
		return 70;
	}

	public EntityInfoDetector getDetector() {
		return detector;
	}

	public LivingEntity getDisplayedEntity() {
		return displayedEntity;
	}

	public void setDisplayedEntity(LivingEntity displayedEntity) {
		this.displayedEntity = displayedEntity;
	}

	public LivingEntity getDisplayedServerEntity() {
		return displayedServerEntity;
	}

	public void setDisplayedServerEntity(LivingEntity displayedServerEntity) {
		this.displayedServerEntity = displayedServerEntity;
	}

	public long getLastDetection() {
		return lastDetection;
	}

	public void setLastDetection(long lastDetection) {
		this.lastDetection = lastDetection;
	}

	public long getLastEffectBlink() {
		return lastEffectBlink;
	}

	public void setLastEffectBlink(long lastEffectBlink) {
		this.lastEffectBlink = lastEffectBlink;
	}

	public boolean getEffectBlink() {
		return effectBlink;
	}

	public void setEffectBlink(boolean effectBlink) {
		this.effectBlink = effectBlink;
	}

	public int getEntityInfoDistance() {
		return getOption(BetterPVPProfiledConfigOptions.ENTITY_INFO_DISTANCE);
	}

	public int getEntityInfoStay() {
		return getOption(BetterPVPProfiledConfigOptions.ENTITY_INFO_TIME);
	}

	public boolean getEntityInfoShowEntityModel() {
		return getOption(BetterPVPProfiledConfigOptions.ENTITY_INFO_MODEL);
	}

	public boolean getEntityInfoEffects() {
		return getOption(BetterPVPProfiledConfigOptions.ENTITY_INFO_EFFECTS);
	}

	public boolean getEntityInfoShowArmour() {
		return getOption(BetterPVPProfiledConfigOptions.ENTITY_INFO_ARMOR);
	}

	public boolean getEntityInfoArmourNumbers() {
		return getOption(BetterPVPProfiledConfigOptions.ENTITY_INFO_ARMOR_NUMBERS);
	}

	public boolean getEntityInfoHealthNumbers() {
		return getOption(BetterPVPProfiledConfigOptions.ENTITY_INFO_HEALTH_NUMBERS);
	}

	/**
	 * The renderer truncates this to an int and then doubles it to cap the half-hearts per bar,
	 * e.g. 10.5 gives 20.
	 */
	public double getEntityInfoMaxHearts() {
		return getOption(BetterPVPProfiledConfigOptions.ENTITY_INFO_MAX_HEARTS);
	}

	public int getEntityInfoEffectsScale() {
		return getOption(BetterPVPProfiledConfigOptions.ENTITY_INFO_EFFECTS_SCALE);
	}

	/**
	 * @return the GUI scale the game would choose on "auto" for this window
	 */
	public double getAutoUIScale() {
		return Minecraft.m_91087_().m_91268_().m_85385_(0, false);
	}
}
