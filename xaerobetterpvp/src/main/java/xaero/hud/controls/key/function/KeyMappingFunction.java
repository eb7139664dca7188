package xaero.hud.controls.key.function;

/**
 * What a key mapping does: onPress when it goes down (every tick while held, for a repeating function)
 * and onRelease when it comes up.
 */
public abstract class KeyMappingFunction {

    private final boolean repeatWhileHeld;
    private boolean wasDown;

    protected KeyMappingFunction(boolean repeatWhileHeld) {
        this.repeatWhileHeld = repeatWhileHeld;
    }

    public void tick(boolean down) {
        if (down && (!wasDown || repeatWhileHeld))
            onPress();
        else if (!down && wasDown)
            onRelease();
        wasDown = down;
    }

    public abstract void onPress();

    public abstract void onRelease();

}
