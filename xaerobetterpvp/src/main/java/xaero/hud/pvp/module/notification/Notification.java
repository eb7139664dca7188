package xaero.hud.pvp.module.notification;

/**
 * A warning icon: its 32-pixel row in the mod's gui texture and its width.
 */
public enum Notification {

	LOW_HUNGER(0), LOW_HEALTH(1), TNT(2), ARROW(3), AIR(4);

	private final int textureIndex;

	Notification(int textureIndex) {
		this.textureIndex = textureIndex;
	}

	public int getTextureIndex() {
		return textureIndex;
	}

	public int getTextureW() {
		return 32;
	}
}
