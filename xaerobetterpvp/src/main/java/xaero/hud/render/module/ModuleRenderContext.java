package xaero.hud.render.module;

/**
 * Where a module is drawn this frame and on what screen; renderers may move x and y.
 */
public class ModuleRenderContext {

    public int x;
    public int y;
    public int w;
    public int h;
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    public int screenWidth;
    public int screenHeight;
    public double screenScale;

}
