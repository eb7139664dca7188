/*
 * Registers this mod's HUD elements with an InterfaceManager and holds the drawing helpers they
 * call. loadPresets adds three layout presets. load adds six anonymous Interface subclasses and
 * one MinimapInterface; each creates an InterfaceInstance whose render draws its element and then
 * calls super.render. Every instance shares the loader's mc handle and modMain settings and calls
 * helpers here: ray casting and bars for entity info, item rows for armour, effect lists for
 * potions, and entity scans for notifications. The static rand and arrowWas are shared by all
 * instances.
 */
package xaero.pvp.interfaces;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.class_1058;
import net.minecraft.class_1074;
import net.minecraft.class_1160;
import net.minecraft.class_1268;
import net.minecraft.class_1291;
import net.minecraft.class_1292;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1541;
import net.minecraft.class_1548;
import net.minecraft.class_1612;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1744;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2499;
import net.minecraft.class_2585;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_2960;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3966;
import net.minecraft.class_4074;
import net.minecraft.class_4174;
import net.minecraft.class_437;
import net.minecraft.class_4493;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_898;

import org.lwjgl.opengl.GL11;

import xaero.common.AXaeroMinimap;
import xaero.common.XaeroMinimapSession;
import xaero.common.gui.GuiEditMode;
import xaero.common.interfaces.IInterfaceLoader;
import xaero.common.interfaces.Interface;
import xaero.common.interfaces.InterfaceInstance;
import xaero.common.interfaces.InterfaceManager;
import xaero.common.interfaces.Preset;
import xaero.common.interfaces.render.InterfaceRenderer;
import xaero.common.minimap.MinimapInterface;
import xaero.common.settings.ModOptions;
import xaero.common.settings.ModSettings;
import xaero.pvp.BetterPVP;
import xaero.pvp.notifications.Notification;
import xaero.pvp.notifications.NotificationHandler;
import xaero.pvp.settings.BPVPModSettings;

/**
 * Implements both IInterfaceLoader callbacks; the helper methods below are public so the anonymous
 * instances created in load can reach them.
 */
public class BPVPInterfaceLoader implements IInterfaceLoader {
	
	private BetterPVP modMain;
	/**
	 * Fetched once when the loader is built; every render method and helper reads through this one
	 * reference.
	 */
	private class_310 mc = class_310.method_1551();
	
	public BPVPInterfaceLoader(BetterPVP modMain) {
		this.modMain = modMain;
	}

	@Override
	public void loadPresets(InterfaceManager interfaces) {
		// Each preset holds seven int pairs and seven boolean triples, the same count as the
		// interfaces load adds.
		interfaces.addPreset(new Preset("gui.xaero_preset_fancy",new int[][]{{0,0},{0,0},{0,0},{0,36},{0,0},{0,0},{0,128}},new boolean[][]{{true,false,false},{true,false,true},{true,false,true},{true,false,false},{false,true,false},{false,false,false},{false,true,true}}));
		interfaces.addPreset(new Preset("gui.xaero_preset_classic",new int[][]{{0,0},{0,10000},{0,10000},{0,0},{0,0},{0,10000},{0,186}},new boolean[][]{{false,true,false},{false,true,false},{true,false,false},{true,false,false},{false,false,false},{false,false,false},{false,true,true}}));
		interfaces.addPreset(new Preset("gui.xaero_preset_social",new int[][]{{0,0},{0,0},{0,10000},{0,41},{0,0},{0,10000},{0,78}},new boolean[][]{{true,false,false},{true,false,false},{true,false,false},{true,false,false},{false,false,false},{false,false,false},{false,true,false}}));
	}

	@Override
	public void load(AXaeroMinimap main, InterfaceManager interfaces) throws IOException {
		
		// The id comes from getNextId, so ids depend on the order of the add calls in this method.
		interfaces.add(new Interface(interfaces, "gui.xaero_potion_status", interfaces.getNextId(), 120, 165, 182, 36, ModOptions.SHOW_EFFECTS){
			public InterfaceInstance createInterfaceInstance(XaeroMinimapSession minimapSession) {
				return new InterfaceInstance(this) {
			
					@Override
					public void render(int width, int height, double scale, float partial) {
						
						RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);

						// Colour is reset before and after the effect list because
						// displayDebuffEffects leaves per-effect alpha set; the list is drawn only
						// when method_6026 returns a non-empty collection.
						class_4493.method_22021();
						if(!mc.field_1724.method_6026().isEmpty()){
							displayDebuffEffects(inter, width, height);
							RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
						}
						RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
						super.render(width, height, scale, partial);
					}

				};
			}
			
		});
		interfaces.add(new Interface(interfaces, "gui.xaero_armour_status", interfaces.getNextId(), 150, 136, 400, 41, ModOptions.SHOW_ARMOR){
			public InterfaceInstance createInterfaceInstance(XaeroMinimapSession minimapSession) {
				return new InterfaceInstance(this) {
			
					@Override
					public void render(int width, int height, double scale, float partial) {
						class_4493.method_22021();
						RenderSystem.enableDepthTest();
						// Centered layouts spread armour on both sides of the box; other layouts
						// use one column mirrored by shouldFlip(width).
						if(!isCentered())
							drawClassicArmour(getX(), getY(), getW(scale), getH(scale), width, height, shouldFlip(width));
						else
							drawCenteredArmour(getX(), getY(), getW(scale), getH(scale), width, height);
						// Depth testing stays on only for the armour items and is switched off
						// again, with colour reset, so later elements start from the same state.
						class_308.method_1450();
						RenderSystem.disableDepthTest();
						RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
						super.render(width, height, scale, partial);
					}

				};
			}
		});
		interfaces.add(new Interface(interfaces, "gui.xaero_xp_setting", interfaces.getNextId(), 50, 86, ModOptions.XP){
			public InterfaceInstance createInterfaceInstance(XaeroMinimapSession minimapSession) {
				return new InterfaceInstance(this) {
			
					// Notification list, last total and last sample time live on this instance, so
					// each created instance tracks its own changes.
					private NotificationHandler notificationHandler = new NotificationHandler();
					private int lastXPCheck = 0;
					public long xpDelay = 0;
			
					@Override
					public void render(int width, int height, double scale, float partial) {
						class_746 player = mc.field_1724;
						// The total is sampled at most once every 1000 ms, so several changes in
						// that second merge into one notification.
						if(System.currentTimeMillis() - xpDelay >= 1000) {
							xpDelay = System.currentTimeMillis();
							int totalXP = player.field_7495;
							if(lastXPCheck != totalXP) {
								// A negative difference already carries its minus sign, so only
								// positive ones get "+"; e.g. 100 to 130 shows "+30 XP" and 130 to
								// 120 shows "-10 XP". Because lastXPCheck starts at 0, the first
								// non-zero sample reports the whole total.
								String xp = (totalXP - lastXPCheck > 0 ? "\247e+" : "\247e") + (totalXP - lastXPCheck) + " XP";
								// Centred horizontally on the box by subtracting half the text
								// width, 39 px below its top, and kept for 5000 ms.
								notificationHandler.notifications.add(new Notification(xp, 5000, getX() + (getW(scale) / 2) - mc.field_1772.method_1727(xp) / 2, getY() + 39));
								lastXPCheck = totalXP;
							}
						}
						notificationHandler.drawNotifications();
						super.render(width, height, scale, partial);
					}

				};
			}
		});
		interfaces.add(new Interface(interfaces, "gui.xaero_notifications", interfaces.getNextId(), 200, 42, ModOptions.NOTIFICATIONS){
			public InterfaceInstance createInterfaceInstance(XaeroMinimapSession minimapSession) {
				return new InterfaceInstance(this) {
			
					@Override
					public void render(int width, int height, double scale, float partial) {
						// Ids 0 to 4 pick a 32 px row of the sprite sheet (v = id * 32); each
						// check multiplies its setting by a fixed factor, 2 for the first two and
						// 30 for the last.
						ArrayList<Integer> notifications = new ArrayList<Integer>();
						if((float)mc.field_1724.method_7344().method_7586() <= (2 * modMain.getBPVPSettings().lowHunger) && modMain.getBPVPSettings().getNotificationHunger())
							notifications.add(0);
						if(mc.field_1724.method_6032() <= (2 * modMain.getBPVPSettings().lowHealth) && modMain.getBPVPSettings().getNotificationHP())
							notifications.add(1);
						if(tntIsAround() && modMain.getBPVPSettings().getNotificationTNT())
							notifications.add(2);
						if(arrowIsAround() && modMain.getBPVPSettings().getNotificationArrow())
							notifications.add(3);
						if(mc.field_1724.method_5669() <= (30 * modMain.getBPVPSettings().lowAir) && modMain.getBPVPSettings().getNotificationAir())
							notifications.add(4);
						// Spacing shrinks as icons are added: between = 32 - 4n and unitSize = 64
						// - 4n. For n = 2, between is 24, unitSize 56 and length 112, so icon i
						// starts at centre - 56 + i * 56 + 12.
						int between = 32 - (4 * notifications.size());
						int unitSize = 32 + between;
						int length = notifications.size() * unitSize;
						// Icons are centred vertically in the box.
						int drawY = getY() + (getH(scale) - 32) / 2;
						class_4493.method_22021();
						RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
						if(length > 0) {
							mc.method_1531().method_22813(InterfaceRenderer.guiTextures);
							// While the shared blinking flag is set, every icon is tinted to 0.6
							// grey.
							if(BPVPInterfaceHandler.blinking)
								RenderSystem.color4f(0.6F, 0.6F, 0.6F, 1F);
							for(int i = 0; i < notifications.size(); i++) {
								int notificationId = notifications.get(i);
								int drawX = (getX() + (getW(scale)) / 2) - (length / 2) + (i * unitSize) + between / 2;
								mc.field_1705.blit(drawX, drawY, 17, notificationId * 32, 32, 32);
							}
							// The icon texture is bound again so later elements don't draw from
							// guiTextures.
							mc.method_1531().method_22813(class_332.GUI_ICONS_LOCATION);
						}
						RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
						super.render(width, height, scale, partial);
					}

				};
			}
		});
		interfaces.add(new MinimapInterface(modMain, interfaces.getNextId(), interfaces));
		interfaces.add(new Interface(interfaces, "gui.xaero_entity_info", interfaces.getNextId(), 148, 70, ModOptions.ENTITY_INFO){
			public InterfaceInstance createInterfaceInstance(XaeroMinimapSession minimapSession) {
				return new InterfaceInstance(this) {
				
					// target and lastFind survive between frames, so a target stays shown after
					// the cursor leaves it.
					class_1309 target = null;
					long lastFind = 0;
			
					@Override
					public void render(int width, int height, double scale, float partial) {
						long time = System.currentTimeMillis();
						RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
						class_3966 objectMouseOver = null;
						// When method_1576 is non-null, the ray cast uses the world of the
						// class_3222 found by the player's method_5667 id; otherwise it uses
						// field_1687. If that lookup gives null, nothing new is found this frame.
						if (mc.method_1576() != null) {
							class_3222 serverPlayer = mc.method_1576().method_3760()
									.method_14602(mc.field_1724.method_5667());
							if (serverPlayer != null)
								objectMouseOver = getMouseOver(((class_1297) (Object) serverPlayer).field_6002,
										modMain.getBPVPSettings().entityInfoDistance, partial);
						} else
							objectMouseOver = getMouseOver(mc.field_1687, modMain.getBPVPSettings().entityInfoDistance, partial);
						if (objectMouseOver != null && objectMouseOver.method_17782() instanceof class_1309) {
							target = (class_1309) objectMouseOver.method_17782();
							lastFind = time;
						}
						// Drawing stops once entityInfoStay seconds have passed since the last
						// hit, e.g. 3 gives 3000 ms, or when target.method_5756 returns true for
						// the player.
						if (target != null && !target.method_5756(mc.field_1724)
								&& time - lastFind <= 1000 * modMain.getBPVPSettings().entityInfoStay) {
							try {
								// vertFlipped is true when the box centre lies below mid-screen;
								// text and bars then move down inside the box.
								boolean vertFlipped = getY() + getH(scale) / 2 > height / 2;
								boolean flip = shouldFlip(width);
								// The model scale is 30 divided by max(1, width, height / 2).
								// Width 0.6 and height 1.8 give 30; width 1.4 and height 2.9 give
								// resize 1.45 and size 20.
								float resize = 1F;
								if (target.method_17681() > resize)
									resize  = target.method_17681();
								if (target.method_17682() > resize * 2)
									resize = target.method_17682() / 2;
								if (modMain.getBPVPSettings().entityInfoShowEntityModel) {
									// The model is pushed back 500 in z and the offset undone
									// afterwards, so only the model's depth changes.
									RenderSystem.translatef(0, 0, -500);
									RenderSystem.enableDepthTest();
									drawEntityOnScreen(getX() + (flip ? getW(scale) - 25 : 25), getY() + 35, (int)(30 / resize), target, flip);
									RenderSystem.disableDepthTest();
									RenderSystem.translatef(0, 0, 500);
								}
								// healthOff is the indent of bars and name: 55 clears the model, 5
								// otherwise. With no model and effects drawn, it becomes 8 plus
								// the width drawPotionEffects returns; -1 means no effects and
								// leaves it at 5.
								int healthOff = modMain.getBPVPSettings().entityInfoShowEntityModel ? 55 : 5;
								if (mc.method_1576() != null && modMain.getBPVPSettings().entityInfoEffects) {
									int effectsOffset = (int) drawPotionEffects(target, getX() + (flip ? getW(scale) - 3 : 3), getY() + (vertFlipped ? getH(scale) - 5 : 5), vertFlipped ? getY() + getH(scale) : height - getY(), flip, vertFlipped, scale);
									if (healthOff == 5 && effectsOffset != -1)
										healthOff = 8 + effectsOffset;
								}
								// Short-circuits, so the armour bar is skipped when disabled; a
								// drawn bar moves the health row 10 px down, or up when
								// vertFlipped.
								boolean armourDrawn = modMain.getBPVPSettings().entityInfoShowArmour && drawArmourBar(target, (getX() + (flip ? getW(scale) - healthOff : healthOff)), getY() + 15 + (vertFlipped ? 31 : 0), flip, vertFlipped);
								drawHealthBar(target, (getX() + (flip ? getW(scale) - healthOff : healthOff)), getY() + 15 + (vertFlipped ? 31 : 0) + (armourDrawn ? 10 : 0) * (vertFlipped ? -1 : 1), flip, vertFlipped);
								String name = target.method_5671().method_9214();
								int xCoord = getX() + (flip ? getW(scale) - healthOff - mc.field_1772.method_1727(name) : healthOff);
								// With flip, the name is right-aligned to the same indent by
								// subtracting its width.
								mc.field_1772.method_1720(name, xCoord, getY() + 5 + (vertFlipped ? 52 : 0), 0xFFFFFF);

							} catch (Exception e) {
								System.out.println("Please report this to ModDev42 on PlanetMinecraft/MinecraftForums!!!");
								e.printStackTrace();
							}
						}
						RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
						super.render(width, height, scale, partial);
					}

				};
			}
		});
		interfaces.add(new Interface(interfaces, "gui.xaero_item_tooltip", interfaces.getNextId(), 150, 50, ModOptions.ITEM_TOOLTIP){
			public InterfaceInstance createInterfaceInstance(XaeroMinimapSession minimapSession) {
				return new InterfaceInstance(this) {
			
					// A class_437 whose init only sets minecraft, font and itemRenderer; it is
					// used to call getTooltipFromItem and renderTooltip without being opened.
					private class_437 screenInstance = new class_437(new class_2585("")){
						public void init(class_310 client, int screenWidth, int screenHeight) {
							this.minecraft = client;
							this.font = this.minecraft.field_1772;
							this.itemRenderer = this.minecraft.method_1480();
						}
					};
					private class_1799 previousStack;
					private long itemSwitchTime;

					@Override
					public void render(int width, int height, double scale, float partial) {
						class_1799 currentStack = mc.field_1724.field_7514.method_7391();
						// Stacks are compared by reference, so a new stack object resets the timer
						// even for the same item.
						if(currentStack != previousStack) {
							itemSwitchTime = System.currentTimeMillis();
							previousStack = currentStack;
						}
						if(currentStack != null && currentStack.method_7909() != class_1802.field_8162) {
							screenInstance.init(mc, 0, 0);
							// Shown for half the tooltip setting, e.g. 4 gives 2000 ms, and shown
							// at all times while a GuiEditMode screen is open.
							if((mc.field_1755 instanceof GuiEditMode) || System.currentTimeMillis() - itemSwitchTime <= (modMain.getBPVPSettings().getItemTooltipTime() * 1000) / 2) {
								List<String> textLines = screenInstance.getTooltipFromItem(currentStack);
								if(textLines.size() >= modMain.getBPVPSettings().getItemTooltipMinLines()) {
									int border = 5;
									int renderX = getX() + border;
									int renderY = getY() + border;
									int renderW = getW(scale) - 2 * border;
									int renderH = getH(scale) - 2 * border;
									int screenWidth = width;
									int screenHeight = height;
									// Right alignment is used when anchored right and not flipped,
									// or flipped and not anchored right; the tooltip width is the
									// widest line plus 8.
									if(isCentered() || (isFromRight() && !isFlipped()) || (!isFromRight() && isFlipped())) {
										int tooltipTextWidth = 0;
										for (String textLine : textLines) {
											int textLineWidth = mc.field_1772.method_1727(textLine);
											if (textLineWidth > tooltipTextWidth)
												tooltipTextWidth = textLineWidth;
										}
										
										int tooltipWidth = tooltipTextWidth + 8;
										
										if(isCentered()) {
											renderX += (renderW - tooltipWidth) / 2;
										} else {
											// The fake screen width is set to the box's right
											// edge, so renderTooltip treats the box edge as the
											// screen edge.
											screenWidth = renderX + renderW;
											renderX += renderW - tooltipWidth;
										}
									}
									if(isFromBottom()) {
										// Tooltip height is 16 for one line, else 18 + (lines - 1)
										// * 10; three lines give 38, so renderY becomes the box
										// bottom minus 38.
										int i = 16;
							            if (textLines.size() > 1)
							               i += 2 + (textLines.size() - 1) * 10;
										screenHeight = renderY + renderH + 2;
										renderY += renderH - i;
									}
									// These sizes are assigned on every frame because the same
									// screen object is reused for both real and clamped bounds.
									screenInstance.height = screenHeight;
									screenInstance.width = screenWidth;
						            screenInstance.renderTooltip(textLines, renderX - 8, renderY + 16);
									class_308.method_1450();
								}
							}
						}
						super.render(width, height, scale, partial);
					}

				};
			}
		});
		
	}
	
	/**
	 * Returns the nearest entity along the view ray of method_1560, within reach and not behind a
	 * block hit. It returns null when nothing qualifies, when either argument is null, or when the
	 * entity query throws IndexOutOfBoundsException.
	 */
	public class_3966 getMouseOver(class_1937 world, double reach, float partialTicks) {
        class_1297 entity = this.mc.method_1560();

        if(entity != null && world != null)
        {
	        class_239 objectMouseOver = entity.method_5745(reach, partialTicks, false);
	        class_243 playerEyes = entity.method_5836(partialTicks);
	        // Any non-null result from method_5745 shortens the search to the distance from the
	        // eyes to its hit point.
	        double distance = reach;
	        if(objectMouseOver != null) {
	        	distance = objectMouseOver.method_17784().method_1022(playerEyes);
	        }
	        class_243 lookVector = entity.method_5828(partialTicks);
	        class_243 farthestPoint = playerEyes.method_1031(lookVector.field_1352 * distance, lookVector.field_1351 * distance, lookVector.field_1350 * distance);
	        class_1297 pointedEntity = null;
	        float expansion = 1.0F;
	        List<class_1297> list = null;
	        try{
	        // Candidates come from the viewer's box swept along the look vector by distance and
	        // grown by 1 on every axis.
	        list = world.method_8335(entity, entity.method_5829().method_1012(lookVector.field_1352 * distance, lookVector.field_1351 * distance, lookVector.field_1350 * distance).method_1009((double)expansion, (double)expansion, (double)expansion));
	        }catch(IndexOutOfBoundsException ioobe) {
	        	return null;
	        }
	        for (int i = 0; i < list.size(); i++) {
	
	            class_1297 entity1 = (class_1297) list.get(i);
	
	            // Only entities passing method_5863 count, and the viewer itself is skipped by
	            // comparing method_5628 ids.
	            if (entity1.method_5863() && entity1.method_5628() != entity.method_5628()) {
	                float borderSize = entity1.method_5871();
	                class_238 axisalignedbb = entity1.method_5829().method_1009((double)borderSize, (double)borderSize, (double)borderSize);
	                Optional<class_243> movingobjectposition = axisalignedbb.method_992(playerEyes, farthestPoint);
	                // Eyes inside a grown box select that entity at distance 0; later entities
	                // then replace it only if they are neither inside nor equal to method_5854.
	                if (axisalignedbb.method_1006(playerEyes)) {
	                    if (distance >= 0.0D) {
	                        pointedEntity = entity1;
	                        distance = 0.0D;
	                    }
	                } else
	                if (movingobjectposition.isPresent()) {
	                    double hitDistance = playerEyes.method_1022((class_243) movingobjectposition.get());
	                    if (hitDistance < distance || distance == 0.0D) {
	                        // The method_5854 entity is taken only when nothing closer was set,
	                        // i.e. distance is still 0, and then doesn't shorten distance.
	                        if (entity1 == entity.method_5854()) {
	                            if (distance == 0.0D)
	                                pointedEntity = entity1;
	                        } else {
	                        	pointedEntity = entity1;
	                            distance = hitDistance;
	                        }
	                    }
	                }
	            }
	        }
	        // An entity is returned only if it lies strictly closer than reach, or if there was no
	        // block hit at all.
	        if (pointedEntity != null && (distance < reach || objectMouseOver == null))
	            return new class_3966(pointedEntity);
	        return null;
        }
        return null;
    }
	
	/**
	 * Draws the sorted effect icons of entity in a grid and returns the grid width in screen
	 * pixels, or -1 when there are none; the caller uses that width to indent the bars.
	 */
	public double drawPotionEffects(class_1309 entity, int x, int y, int h, boolean flip, boolean vertFlipped, double scale) {
		ArrayList<class_1293> effects = new ArrayList<class_1293>(entity.method_6026());
		if (effects.isEmpty())
			return -1;
		Collections.sort(effects);
		int place = 0;
	    RenderSystem.pushMatrix();
		RenderSystem.translatef(x, y, 0);
	    RenderSystem.enableBlend();
		class_4074 potionspriteuploader = mc.method_18505();
		// pixelSize divides the effect-scale setting by the GUI scale and multiplies by
		// getAutoMinimapScale; each cell is 25 units of it.
		double pixelSize = modMain.getBPVPSettings().entityInfoEffectsScale / scale * modMain.getBPVPSettings().getAutoMinimapScale();
		double effectSize = 25 * pixelSize;
		// Rows per column fill the height h, at least 1. With pixelSize 1 and h 60, perColumn is
		// 2, so effect 3 starts column 1.
		int perColumn = Math.max(1, (int)(h / effectSize));
		for (class_1293 effectInstance : effects) {
			RenderSystem.pushMatrix();
			RenderSystem.scaled(pixelSize, pixelSize, 1);
			int column = place / perColumn;
			int row = place % perColumn;
			// Flipped directions also move by -18, the icon size, so icons grow leftward or upward
			// from the anchor.
			RenderSystem.translatef(flip ? -18 - 25 * column : 25 * column, vertFlipped ? -18 - 25 * row : 25 * row, 0);
			if (effectInstance == null)
				continue;
			class_1291 effect = effectInstance.method_5579();
			if (effect == null)
				continue;
			class_1058 textureatlassprite = potionspriteuploader.method_18663(effect);
			if (textureatlassprite != null) {
			    mc.method_1531().method_22813(textureatlassprite.method_24119().method_24106());
				// With 200 or fewer left in method_5584 the icon is drawn at 0.4 alpha while
				// blinking is off, so it flashes.
				if(effectInstance.method_5584() <= 200 && !BPVPInterfaceHandler.blinking)
					RenderSystem.color4f(1.0F, 1.0F, 1.0F, 0.4F);
				class_332.blit(0, 0, 0, 18, 18, textureatlassprite);
			}
			RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
			place++;
			RenderSystem.popMatrix();
		}
		RenderSystem.popMatrix();
		// Width of all started columns minus a 7-unit margin: with pixelSize 1, perColumn 2 and 3
		// effects it is 25 * 2 - 7 = 43.
		return effectSize * (1 + (effects.size() / perColumn)) - 7 * pixelSize;
	}
	
	/**
	 * Returns true only when method_6096 is above 0, which the caller uses to move the health row.
	 */
	public boolean drawArmourBar(class_1309 entity, int x, int y, boolean flip, boolean vertFlipped) {
		mc.method_1531().method_22813(class_329.GUI_ICONS_LOCATION);
		int armour = entity.method_6096();
		if(armour > 0) {
			if(modMain.getBPVPSettings().entityInfoArmourNumbers) {
				// Number mode draws one icon and "n/20" beside it, mirrored to the left with flip.
				mc.field_1705.blit(x - (flip ? 8 : 0), y, 15 + 19, 9, 9, 9);
				mc.field_1772.method_1720(armour + "/20", x + (flip ? -11 - mc.field_1772.method_1727(armour + "/20") : 11), y, 0xFFFFFF);
			} else {
				for (int index = 0; index < 10; ++index) {
					int iconX = x + (flip ? -8 - (index * 8) : (index * 8));
					// Ten icons each cover two points. For armour 7, indices 0 to 2 use the u 34
					// sprite, index 3 the u 25 sprite and 4 to 9 the u 16 sprite.
					if (index * 2 + 1 < armour)
						mc.field_1705.blit(iconX, y, 15 + 19, 9, 9, 9);
					if (index * 2 + 1 == armour)
						mc.field_1705.blit(iconX, y, 15 + 10, 9, 9, 9);
					if (index * 2 + 1 > armour)
						mc.field_1705.blit(iconX, y, 15 + 1, 9, 9, 9);
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Shared by every instance for the heart jitter.
	 */
	public static Random rand = new Random();
	
	/**
	 * Draws hearts for the entity's health and method_6067 amount, optionally preceded by an
	 * "n/max" text; rows stack downward, or upward when vertFlipped.
	 */
	public void drawHealthBar(class_1309 entity, int x, int y, boolean flip, boolean vertFlipped) {
		int health = class_3532.method_15386(entity.method_6032());
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		class_1324 attributeInstance = (class_1324) entity.method_5996(class_1612.field_7359);
		float maxHealth = (float) attributeInstance.method_6194();
		if (modMain.getBPVPSettings().entityInfoHealthNumbers) {
			String text = health + "/" + (int)maxHealth;
			mc.field_1772.method_1720(text, x + (flip ? -11 - mc.field_1772.method_1727(text) : 11), y, 0xFFFFFF);
			// In number mode health and max become 2, so exactly one heart is drawn after the
			// text.
			health = 2;
			maxHealth = 2;
		}
		RenderSystem.enableBlend();
		mc.method_1531().method_22813(class_329.GUI_ICONS_LOCATION);
		// The bar holds at most entityInfoMaxHearts hearts and health is scaled into it: health 30
		// of 40 with 10 hearts gives capped 20 and healthPoints 15.
		float cappedHealth = Math.min(modMain.getBPVPSettings().entityInfoMaxHearts * 2, maxHealth);
		int healthPoints = (int) (health * cappedHealth / maxHealth);
		float absorption = entity.method_6067();
		float absorptionLeft = absorption;
		// Rows close up as they are added: capped 20 plus 8 absorption is 14 hearts, 2 rows,
		// spacing 10; 6 rows give spacing 6, and 3 is the minimum.
		int rows = class_3532.method_15386((cappedHealth + absorption) / 2.0F / 10.0F);
		int rowSpacing = Math.max(10 - (rows - 2), 3);
		int baseX = x;
		int baseY = y;
		int highlightIndex = -1;
		// Hearts are drawn from the last index down; absorption is used up from the highest
		// indices, so health fills the lower ones.
		for (int heartIndex = class_3532.method_15386((cappedHealth + absorption) / 2.0F) - 1; heartIndex >= 0; --heartIndex) {
			int textureBase = 16;
			byte heartType = 1;
			// Ten hearts per row: indices 0 to 9 form row 0 and index 10 starts row 1.
			int row = class_3532.method_15386((heartIndex + 1) / 10.0F) - 1;
			int xInRow = (heartIndex % 10) * 8;
			int heartX = baseX + (flip ? -xInRow - 9 : xInRow);
			int heartY = baseY + row * rowSpacing * (vertFlipped ? -1 : 1);
			// At 40 percent of the capped bar or less, each heart gets a random 0 or 1 px drop
			// every frame.
			if (healthPoints <= cappedHealth * 0.4) 
				heartY += rand.nextInt(2);
			if (heartIndex == highlightIndex) 
				heartY -= 2;
			byte hardcoreOffset = 0;
			// method_152 on the entity world's method_8401 selects the texture row 5 * 9 px lower.
			if (entity.field_6002.method_8401().method_152()) 
				hardcoreOffset = 5;
			// Every heart first gets the background sprite at u 25 before any fill.
			drawMyTexturedModalRect(heartX, heartY, textureBase + 9 * heartType, 9 * hardcoreOffset, 9, 9, flip);
			if (absorptionLeft > 0.0f) {
				// When absorption is odd, the first absorption heart drawn uses the u 169 sprite
				// and the rest use u 160.
				if (absorptionLeft == absorption && absorption % 2.0f == 1.0f) 
					drawMyTexturedModalRect(heartX, heartY, textureBase + 153, 9 * hardcoreOffset, 9, 9, flip);
				else 
					drawMyTexturedModalRect(heartX, heartY, textureBase + 144, 9 * hardcoreOffset, 9, 9, flip);
				absorptionLeft -= 2.0f;
			} else {
				// Fill uses two points per heart: for healthPoints 15, indices 0 to 6 get u 52,
				// index 7 gets u 61 and higher ones only the background.
				if (heartIndex * 2 + 1 < healthPoints)
					drawMyTexturedModalRect(heartX, heartY, textureBase + 36, 9 * hardcoreOffset, 9, 9, flip);
				if (heartIndex * 2 + 1 == healthPoints) 
					drawMyTexturedModalRect(heartX, heartY, textureBase + 45, 9 * hardcoreOffset, 9, 9, flip);
			}
		}
		RenderSystem.disableBlend();
	}
	
	// Draws a region of a 256x256 texture, mirrored horizontally when flip is set
	public void drawMyTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height, boolean flip) {
		// UVs are multiplied by 0.00390625, i.e. divided by 256; with flip the left and right u
		// values trade places and positions stay the same.
		class_289 tessellator = class_289.method_1348();
		class_287 vertexbuffer = tessellator.method_1349();
		vertexbuffer.method_1328(7, class_290.field_1585);
		vertexbuffer.method_22912(x, y + height, (double) 0.0f).method_22913((float) (textureX + (flip ? width : 0)) * 0.00390625f, (float) (textureY + height) * 0.00390625f).method_1344();
		vertexbuffer.method_22912(x + width, y + height, (double) 0.0f).method_22913((float) (textureX + (flip ? 0 : width)) * 0.00390625f, (float) (textureY + height) * 0.00390625f).method_1344();
		vertexbuffer.method_22912(x + width, y, (double) 0.0f).method_22913((float) (textureX + (flip ? 0 : width)) * 0.00390625f, (float) textureY * 0.00390625f).method_1344();
		vertexbuffer.method_22912(x, y, (double) 0.0f).method_22913((float) (textureX + (flip ? width : 0)) * 0.00390625f, (float) textureY * 0.00390625f).method_1344();
		tessellator.method_1350();
	}
	
	public void drawEntityOnScreen(int x, int y, int size, class_1309 entity, boolean flip) {
        // The target is fetched again by id from field_1687, because getMouseOver may have found
        // it in another world's object; it returns early if that world has no such id.
        entity = (class_1309)mc.field_1687.method_8469(entity.method_5628());
        if(entity == null) return;
        RenderSystem.pushMatrix();
        RenderSystem.translatef(x, y, 50.0F);
        // A negative x scale together with the 180 degree z turn stands the model upright in
        // screen space.
        RenderSystem.scaled(-size, size, size);
        RenderSystem.rotatef(180.0F, 0.0F, 0.0F, 1.0F);
        class_4587 matrixStack = new class_4587();
        float savedBodyYaw = entity.field_6283;
        float savedPrevBodyYaw = entity.field_6031;
        float savedHeadYaw = entity.field_6241;
        matrixStack.method_22907(class_1160.field_20703.method_23214(30.0F));
        // The yaw turn grows with model width: width 1 gives acos(0.707) = 45 degrees and width 2
        // gives about 69 degrees. It is 90 minus that, or its negation with flip.
        float width = entity.method_17681() * size / 30.0F;
        if(width < 1) width = 1;
        double cos = Math.sqrt(2) / 2 / width;
        if(cos > 1)
        	cos = 1;
        float rotation = (float) Math.toDegrees(Math.acos(cos));
        matrixStack.method_22907(class_1160.field_20705.method_23214((flip ? 0 : 90) - rotation));
        // Body yaws are zeroed and the head keeps its offset from the body for the draw; all three
        // are restored below.
        entity.field_6283 = 0.0F;
        entity.field_6031 = 0.0F;
        entity.field_6241 = savedHeadYaw - savedBodyYaw;
        matrixStack.method_22904(0.0D, -entity.method_17682() / 2.0F, 0.0D);
        class_898 rendermanager = mc.method_1561();
        if (rendermanager.field_4686 != null) {
            rendermanager.method_3948(false);
            // The options flag field_1842 is forced true during the draw and then restored, as is
            // the method_3948 setting.
            boolean hideGUIBU = mc.field_1690.field_1842;
            mc.field_1690.field_1842 = true;
            RenderSystem.enableRescaleNormal();
            class_4597.class_4598 renderTypeBuffer = class_310.method_1551().method_22940().method_23000();
            rendermanager.method_3954(entity, 0D, 0D, 0D, 0.0F, 1.0F, matrixStack, renderTypeBuffer, 15728880);
            renderTypeBuffer.method_22993();
            mc.field_1690.field_1842 = hideGUIBU;
            rendermanager.method_3948(true);
        }
        RenderSystem.disableBlend();
        entity.field_6283 = savedBodyYaw;
        entity.field_6031 = savedPrevBodyYaw;
        entity.field_6241 = savedHeadYaw;
        RenderSystem.popMatrix();
    }

	/**
	 * Draws armour slots 2 and 3 left of centre and 0 and 1 right of it, then hand items and
	 * arrows above or below the box depending on which screen half it is in.
	 */
	public void drawCenteredArmour(int x, int y, int w, int h, int width, int height) {
		for(int slot = 2; slot < 4; slot++) 
				drawItemWithEnchants(false, false, mc.field_1724.field_7514.field_7548.get(slot), (x + w / 2) - 91 - 3, (y + 3) + 19 - (19 * (slot - 2)), true, false);
		for(int slot = 0; slot < 2; slot++)
			drawItemWithEnchants(false, false, mc.field_1724.field_7514.field_7548.get(slot), (x + w / 2) + 91 + 3, (y + 3) + 19 - (19 * slot), false, false);
		class_1799 offhand = mc.field_1724.method_6118(class_1304.field_6171);
		boolean leftHanded = mc.field_1690.field_1829 == class_1306.field_6182;
		int iconY;
		if (y > height / 2)
			iconY = y - 16;
		else
			iconY = y + h;
		int bow = hasABow();
		BPVPModSettings settings = modMain.getBPVPSettings();
		// Arrow stacks in a hand are hidden while hasABow finds a bow, since arrows are then drawn
		// in their own row below.
		boolean showOffHand = offhand != null && (!isArrows(offhand) || bow == -1) && settings.armourStatusOffHand;
		boolean showMainHand = mc.field_1724.field_7514.method_7391() != null && (!isArrows(mc.field_1724.field_7514.method_7391()) || bow == -1) && settings.armourStatusMainHand;
		int heldItemsCenteredPosition = settings.heldItemsCenteredPosition;
		// Position setting 0 puts hand items at the screen edges; other values put them 94 px from
		// the box centre.
		if(heldItemsCenteredPosition == 0) {
			if (showOffHand)
				drawItemWithEnchants(false, true, offhand, leftHanded ? width - 3 : 3, iconY,leftHanded, settings.showFullAmount);
			if (showMainHand)
				drawItemWithEnchants(false, false, mc.field_1724.field_7514.method_7391(), leftHanded ? 3 : width - 3, iconY,!leftHanded, settings.showFullAmount);
		} else {
			if (showOffHand)
				drawItemWithEnchants(false, true, offhand, (x + w / 2) + (leftHanded ? 94 : -94), iconY,!leftHanded, settings.showFullAmount);
			if (showMainHand)
				drawItemWithEnchants(false, false, mc.field_1724.field_7514.method_7391(), (x + w / 2) + (leftHanded ? -94 : 94), iconY, leftHanded, settings.showFullAmount);
		}
		if (bow != -1) {
			if(settings.getArchery()) { 
				class_1799 arrow = getArrowsStack(mc.field_1724);
				int arrowY;
				if (y > height / 2)
					arrowY = iconY - 19;
				else
					arrowY = iconY + 19;
				// bow 0 (hotbar bow) puts arrows on the right for right-handed play; bow 1
				// (offhand bow) puts them there only when left-handed.
				boolean onTheRight = (bow == 0 && !leftHanded) || (bow == 1 && leftHanded);
				if(heldItemsCenteredPosition == 0) {
					drawItemWithEnchants(true, false, arrow, onTheRight ? width - 3 : 3, arrowY,onTheRight, false);
				} else {
					drawItemWithEnchants(true, false, arrow, (x + w / 2) + (onTheRight ? 94 : -94), arrowY, !onTheRight, false);
				}
			}
		}
	}
	
	/**
	 * Fills seven rows at 19 px pitch: hand items then armour when the box is in the lower screen
	 * half, armour then hands otherwise, so hands stay on the side facing mid-screen.
	 */
	public void drawClassicArmour(int x, int y, int w, int h, int width, int height, boolean flip) {
		class_1799[] items = new class_1799[7];
		boolean itemUp = y + h / 2 > height / 2;
		int bow = hasABow();
		class_1799 arrows = (bow == -1) || !modMain.getBPVPSettings().getArchery() ? null : getArrowsStack(mc.field_1724);
		// A hand stack that is the arrows stack itself is nulled, so arrows appear once in their
		// own row.
		class_1799 offhand = mc.field_1724.method_6118(class_1304.field_6171) == arrows ? null : mc.field_1724.method_6118(class_1304.field_6171);
		class_1799 mainhand = mc.field_1724.field_7514.method_7391() == arrows ? null : mc.field_1724.field_7514.method_7391();
		ArrayList<class_1799> hands = new ArrayList<class_1799>();
		if(offhand != null && modMain.getBPVPSettings().armourStatusOffHand) {
			hands.add(offhand);
		}
		if(mainhand != null && modMain.getBPVPSettings().armourStatusMainHand) {
			hands.add(mainhand);
		}
		if(arrows != null && arrows != offhand && arrows != mainhand)
			hands.add(arrows);
		// Hand entries are reversed in the upper layout so hands.get(0) is always next to the
		// armour; missing entries leave empty rows.
		items[0] = itemUp ? (hands.size() > 2 ? hands.get(2) : null) : mc.field_1724.field_7514.field_7548.get(3);
		items[1] = itemUp ? (hands.size() > 1 ? hands.get(1) : null) : mc.field_1724.field_7514.field_7548.get(2);
		items[2] = itemUp ? (hands.size() > 0 ? hands.get(0) : null) : mc.field_1724.field_7514.field_7548.get(1);
		items[3] = mc.field_1724.field_7514.field_7548.get(itemUp ? 3 : 0);
		items[4] = itemUp ? mc.field_1724.field_7514.field_7548.get(2) : (hands.size() > 0 ? hands.get(0) : null);
		items[5] = itemUp ? mc.field_1724.field_7514.field_7548.get(1) : (hands.size() > 1 ? hands.get(1) : null);
		items[6] = itemUp ? mc.field_1724.field_7514.field_7548.get(0) : (hands.size() > 2 ? hands.get(2) : null);
		
		int iconX = x + (flip ? w - 3 : 3);
		for(int i = 0; i < items.length; ++i) {
			int iconY = y + 3 + (19 * i);
			if(items[i] != arrows)
				drawItemWithEnchants(false, items[i] == offhand, items[i], iconX, iconY, flip, modMain.getBPVPSettings().showFullAmount && ((itemUp && (i < 3)) || (!itemUp && (i > 3))));
			else {
				if(arrows != null)
					drawItemWithEnchants(true, false, arrows, iconX,iconY,flip, false);
			}
		}
	}
	
	
	
	/**
	 * Draws the arrow stack one row above or below iconY: right screen edge for bow 0, left edge
	 * otherwise.
	 */
	public void renderArrows(int bow, int iconY, int y, int height, int width) {
		if(modMain.getBPVPSettings().getArchery()) { 
			class_1799 arrow = getArrowsStack(mc.field_1724);
			int arrowY;
			if (y > height / 2)
				arrowY = iconY - 19;
			else
				arrowY = iconY + 19;
			drawItemWithEnchants(true, false, arrow, bow == 0 ? width - 3 : 3, arrowY,bow == 0, false);
		}
	}

	/**
	 * Checks the field_5810 hand, then field_5808, then every slot up to method_5439, returning
	 * the first arrow stack or null.
	 */
	private class_1799 getArrowsStack(class_1657 player)
	{
		if (isArrows(player.method_5998(class_1268.field_5810)))
			return player.method_5998(class_1268.field_5810);
		if (isArrows(player.method_5998(class_1268.field_5808)))
			return player.method_5998(class_1268.field_5808);
		else
		{
			for (int i = 0; i < player.field_7514.method_5439(); ++i)
			{
				class_1799 itemstack = player.field_7514.method_5438(i);
				if (isArrows(itemstack))
					return itemstack;
			}
			return null;
		}
	}
	
	private boolean isArrows(class_1799 stack) {
		return stack != null && stack.method_7909() instanceof class_1744;
	}
	
	/**
	 * Skips null and class_1802.field_8162 stacks; arrows get a "used/total" label and other items
	 * getDamageString.
	 */
	public void drawItemWithEnchants(boolean arrows, boolean offhand, class_1799 stack, int x, int y, boolean flipped, boolean fullSize) {
		if((stack != null) && (stack.method_7909() != class_1802.field_8162)) {
				
			boolean enchanted = stack.method_7942();
			String drawEnchants = drawEnchants(enchanted ? stack.method_7921() : null);
			String amount;
			if(!arrows)
				amount = getDamageString(stack);
			else
				amount = getArrowAmountString(stack);
			if(!modMain.getBPVPSettings().getShowEnchants())
				drawEnchants = null;
			
			drawItemWithName(arrows, offhand, stack, amount, drawEnchants, x, y, flipped, fullSize);
		}
	}
	
	public void drawItemWithName(boolean arrows, boolean offhand, class_1799 stack, String name, String enchants, int x, int y, boolean flipped, boolean fullSize) {
		if((stack != null) && (stack.method_7909() != class_1802.field_8162)) {
			// An offhand count goes on the side away from the icon: "(n) name" when flipped, "name
			// (n)" otherwise.
			if(offhand && fullSize && stack.method_7947() > 1)
				if(flipped)
					name = "(" + stack.method_7947() + ") " + name;
				else
					name += " (" + stack.method_7947() + ")";

			// With flipped the 16 px icon sits left of x and text is right-aligned 3 px before it;
			// otherwise text starts 19 px right.
			int iconX = x - (flipped ? 16 : 0);
			int iconY = y;
			int stringX = iconX + (flipped ? -3 - mc.field_1772.method_1727(name) : 19);
			int stringY = iconY;
			int enchantX = iconX + (flipped ? -3 - mc.field_1772.method_1727(enchants) : 19);
			int enchantY = iconY + 9;

			mc.field_1772.method_1720(name, stringX, stringY, 0xFFFFFF);
			if (enchants != null)
				mc.field_1772.method_1720(enchants, enchantX, enchantY, 0xFFFFFF);

			class_308.method_22890();
			// The renderer's z offset is lowered by 1000 for this one item and raised back, so
			// later items are unaffected.
			mc.method_1480().field_4730 -= 1000f;
			mc.method_1480().method_4023(stack, iconX, iconY);
			mc.method_1480().field_4730 += 1000f;
			int size = stack.method_7947();
			String sizeString = "" + size;
			// fullSize replaces the stack count with getFullItemAmount; counts of 1 or less and
			// all arrow stacks show no number.
			if(fullSize) {
				size = getFullItemAmount(stack.method_7909());
				sizeString = "" + size;
			}
			if(size <= 1 || arrows)
				sizeString = "";
			mc.method_1480().method_4022(mc.field_1772, stack, iconX, iconY, sizeString);
			class_308.method_1450();
		}
	}

	/**
	 * True when a class_1541, or a class_1548 with positive method_7007 or method_7000 true, lies
	 * strictly within 5 blocks on every axis.
	 */
	public boolean tntIsAround() {
		Iterable<class_1297> worldEntities = ((class_638) mc.field_1724.field_6002).method_18112();
		for (class_1297 e : worldEntities) {
				if ((e instanceof class_1541 || (e instanceof class_1548
						&& (((class_1548) e).method_7007() > 0 || ((class_1548) e).method_7000())))
						&& e.method_23317() - mc.field_1724.method_23317() < 5
						&& e.method_23317() - mc.field_1724.method_23317() > -5
						&& e.method_23318() - mc.field_1724.method_23318() < 5
						&& e.method_23318() - mc.field_1724.method_23318() > -5
						&& e.method_23321() - mc.field_1724.method_23321() < 5
						&& e.method_23321() - mc.field_1724.method_23321() > -5) {
					return true;
				
			}
		}
		return false;
	}

	/**
	 * Time of the last arrow found; shared by every instance and kept for 5000 ms.
	 */
	public static long arrowWas = 0;

	public boolean arrowIsAround() {
		// Within 5000 ms of a find, this returns true without scanning.
		if (System.currentTimeMillis() - arrowWas < 5000)
			return true;
		Iterable<class_1297> worldEntities = ((class_638) mc.field_1724.field_6002).method_18112();
		for (class_1297 e : worldEntities) {
			// Only class_1667 entities whose field_6038, field_5971 or field_5989 differ from the
			// current position, whose field_7587 isn't the player's id, and within 5 blocks on
			// each axis.
			if (e instanceof class_1667
					&& ((e.field_6038 != e.method_23317() || e.field_5971 != e.method_23318()
							|| e.field_5989 != e.method_23321())
							&& (!mc.field_1724.method_5667().equals(((class_1667) e).field_7587)))
					&& e.method_23317() - mc.field_1724.method_23317() < 5
					&& e.method_23317() - mc.field_1724.method_23317() > -5
					&& e.method_23318() - mc.field_1724.method_23318() < 5
					&& e.method_23318() - mc.field_1724.method_23318() > -5
					&& e.method_23321() - mc.field_1724.method_23321() < 5
					&& e.method_23321() - mc.field_1724.method_23321() > -5) {
				arrowWas = System.currentTimeMillis();
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Sums the counts of every field_7547 stack of that item plus the field_6171 equipment slot.
	 */
	public int getFullItemAmount(class_1792 item) {
		int toReturn = 0;
		for(int i = 0; i < mc.field_1724.field_7514.field_7547.size(); i++) {
			class_1799 stack = mc.field_1724.field_7514.field_7547.get(i);
			if(stack != null && stack.method_7909() == item)
				toReturn += stack.method_7947();
		}
		class_1799 offhand = mc.field_1724.method_6118(class_1304.field_6171);
		if(offhand != null && offhand.method_7909() == item)
			toReturn += offhand.method_7947();
		return toReturn;
	}
	
	/**
	 * Builds "n/total", e.g. "16/80": n is the given stack's count and total adds all arrow stacks
	 * in field_7547 and the field_6171 slot.
	 */
	public String getArrowAmountString(class_1799 used) {
		String toReturn = null;
		int arrows = 0;
		for(int i = 0; i < mc.field_1724.field_7514.field_7547.size(); i++) {
			class_1799 stack = mc.field_1724.field_7514.field_7547.get(i);
			if(isArrows(stack))
				arrows += stack.method_7947();
		}
		class_1799 offhand = mc.field_1724.method_6118(class_1304.field_6171);
		if(isArrows(offhand))
			arrows += offhand.method_7947();
		toReturn = used.method_7947() + "/" + arrows;
		return toReturn;
	}
	
	/**
	 * Returns 1 when the field_6171 slot has a class_1753 and field_6173 doesn't, 0 when any of
	 * the first 9 field_7547 slots has one, otherwise -1.
	 */
	public int hasABow() {
		class_1799 offhand = mc.field_1724.method_6118(class_1304.field_6171);
		class_1799 mainhand = mc.field_1724.method_6118(class_1304.field_6173);
		if(offhand != null && offhand.method_7909() instanceof class_1753 && (mainhand == null || !(mainhand.method_7909() instanceof class_1753)))
			return 1;
		for(int i = 0; i < 9; i++) {
			class_1799 stack = mc.field_1724.field_7514.field_7547.get(i);
			if(stack != null && stack.method_7909() instanceof class_1753)
				return 0;
		}
		return -1;
	}
	
	/**
	 * Draws the player's effects inside box in; non-centered boxes list icon, name and time in
	 * rows, centered ones place icons side by side with the time below.
	 */
	public void displayDebuffEffects(Interface in, int width, int height) {
		int x = in.getX();
		int y = in.getY();
		int w = in.getW();
		int h = in.getH();
		boolean flippedVer = in.isFlipped();
		boolean flippedHor = in.shouldFlip(width);
		// A vertically flipped box starts 30 px above its bottom edge and moves up each row.
		if(flippedVer) {
			y = y + h - 30;
		}
		Collection effects = mc.field_1724.method_6026();
		class_4074 potionspriteuploader = mc.method_18505();
		if (!effects.isEmpty()) {
			RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glDisable(GL11.GL_LIGHTING);
		    RenderSystem.enableBlend();
			if (!in.isCentered()) {
				int rowHeight = 25;
				// Above six effects the rows shrink to fit 135 px: 10 effects give 135 / 9 = 15 px
				// per row.
				if (effects.size() > 6) 
					rowHeight = 135 / (effects.size() - 1);
				Iterator effectsIterator = effects.iterator();

				while (effectsIterator.hasNext()) {
					class_1293 effectInstance = (class_1293) effectsIterator.next();
					int duration = effectInstance.method_5584();

					// Effects with 200 or less left are drawn at 0.2 alpha while blinking is off,
					// and only when potionEffectsBlink is enabled.
					if (duration <= 200 && !BPVPInterfaceHandler.blinking && modMain.getBPVPSettings().potionEffectsBlink)
						RenderSystem.color4f(1.0F, 1.0F, 1.0F, 0.2F);
					else
						RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
					class_1291 effect = effectInstance.method_5579();
					class_1058 effectSprite = potionspriteuploader.method_18663(effect);
					if (effectSprite != null) {
						mc.method_1531().method_22813(effectSprite.method_24119().method_24106());
						class_332.blit(flippedHor ? x + w - 24 : x + 6, y + 7, 0, 18, 18, effectSprite);
					}
					String potionName = class_1074.method_4662(effect.method_5567());
					// Amplifiers 1 to 9 add a level name from the key "enchantment.level." plus
					// amplifier + 1.
					if (effectInstance.method_5578() >= 1 && effectInstance.method_5578() <= 9) 
						potionName = potionName + ' ' + class_1074.method_4662("enchantment.level." + (effectInstance.method_5578() + 1));
					String durationString = class_1292.method_5577(effectInstance, 1.0F);
					// With names off, the time moves to the first line and the second line is
					// empty.
					if(!modMain.getBPVPSettings().getShowEffectNames()) {
						potionName = durationString;
						durationString = "";
					}
					mc.field_1772.method_1720(potionName, flippedHor ? x + w - 28 - (float) mc.field_1772.method_1727(potionName) : x + 10 + 18, y + 6, 0xFFFFFF);
					mc.field_1772.method_1720(durationString, flippedHor ? x + w - 28 - (float) mc.field_1772.method_1727(durationString) : x + 10 + 18, y + 6 + 10, 0xFFFFFF);
					RenderSystem.enableBlend();
					y += flippedVer ? -rowHeight : rowHeight;
				}
			} else {
				int columnWidth = 27;
				// Columns are 27 px and 182 / 27 = 6 fit; with more, e.g. 8 effects, columns
				// shrink to 182 / 8 = 22.
				int defaultEffectAmount = 182 / columnWidth;
				if (effects.size() > defaultEffectAmount) 
					columnWidth = 182 / effects.size();
				int totalSize = effects.size() * columnWidth;
				// The start centres the whole row on the box and each 18 px icon in its column.
				int currentX = (x + (w / 2)) - (totalSize / 2) + (columnWidth - 18) / 2;
				int currentY = in.getY() + 7;
				Iterator effectsIterator = effects.iterator();
				while (effectsIterator.hasNext()) {
					class_1293 effectInstance = (class_1293) effectsIterator.next();
					int duration = effectInstance.method_5584();
					boolean red = duration <= 200;
					if(red && !BPVPInterfaceHandler.blinking && modMain.getBPVPSettings().potionEffectsBlink)
						RenderSystem.color4f(1.0F, 1.0F, 1.0F, 0.2F);
					else 
						RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
					class_1291 effect = effectInstance.method_5579();
					class_1058 effectSprite = potionspriteuploader.method_18663(effect);
					if (effectSprite != null) {
						mc.method_1531().method_22813(effectSprite.method_24119().method_24106());
						class_332.blit(currentX, currentY, 0, 18, 18, effectSprite);
					}
					String durationString = class_1292.method_5577(effectInstance, 1.0F);
					int amplifier = effectInstance.method_5578();
					// The level number is shown only for amplifier above 0, as amplifier + 1.
					String levelString = amplifier > 0 ? "" + (effectInstance.method_5578() + 1) : "";
					mc.field_1772.method_1720(levelString, currentX, currentY, 0xFFFFFF);
					mc.field_1772.method_1720(durationString, currentX + 10 - (mc.field_1772.method_1727(durationString) / 2), currentY + 15, 0xFFFFFF);
					RenderSystem.enableBlend();
					currentX += columnWidth;
				}
			}
		}

	}
	
	/**
	 * Returns the label for a non-arrow item: a restore value for food, the name for items with no
	 * max damage, otherwise durability in the mode the setting picks.
	 */
	public String getDamageString(class_1799 stack){
	        String toReturn = stack.method_7964().getString();
	        if(stack.method_7909().method_19263()){
	        	class_4174 food = stack.method_7909().method_19264();
	        	// A positive method_19230 is halved: 6 gives "3.0".
	        	if(food.method_19230() > 0)
	        		return class_1074.method_4662("gui.xaero_restores") + " " + (food.method_19230() / 2D);
	        }
	        if(stack.method_7936() == 0)
	        	return toReturn;
	        // Mode 3 hides durability entirely.
	        if(modMain.getBPVPSettings().durability == 3)
	        	return "";
	        // Remaining durability as an integer percent: max 250 with 200 damage gives 20.
	        int percent = ((stack.method_7936() - stack.method_7919()) * 100 ) / stack.method_7936();
	        if(modMain.getBPVPSettings().durability == 0)
	        	toReturn = percent + "%";
	        else if(modMain.getBPVPSettings().durability == 1)
	        	toReturn = (stack.method_7936() - stack.method_7919()) + "/" + stack.method_7936();
	        else if(modMain.getBPVPSettings().durability == 2)
	        	toReturn = (stack.method_7936() - stack.method_7919()) + "/" + stack.method_7936() + " (" + percent + "%)";
	        // The prefix is picked by the first threshold the percent is at or below (5, 25, 50,
	        // 75); above 75 there is none. 20 gets the 25 prefix.
	        if(percent <= 5)
	        	toReturn = "\247d" + toReturn;
	        else if(percent <= 25)
	        	toReturn = "\247c" + toReturn;
	        else if(percent <= 50)
	        	toReturn = "\2476" + toReturn;
	        else if(percent <= 75)
	        	toReturn = "\247e" + toReturn;
	        return toReturn;
	}
	
	 /**
	  * Joins the display names of every entry in the list with ", ", prefixed by the colour code
	  * for the enchantColor setting; returns null for a null list.
	  */
	 private String drawEnchants(class_2499 enchantments)
	 {
		 
	        if(enchantments == null)
	        	return null;
	        String s = "";
	        int i = enchantments.size();
	        for(int j = 0; j < i; j++)
	        {
	            String id = enchantments.method_10602(j).method_10558("id");
	            short level = enchantments.method_10602(j).method_10568("lvl");
	            String e = "";
	            // Ids are resolved through field_11160; an unknown id adds an empty entry.
	            class_1887 enchantment = (class_1887)class_2378.field_11160.method_10223(class_2960.method_12829(id));
	            if(enchantment != null)
	            	e = enchantment.method_8179(level).getString();	            
	            // The total count is passed so that lists with several entries get shortened
	            // names.
	            e = translateEnchant(e, i);
	            s = s + e + ", ";
	        }
	
	        if(s.length() >= 2)
	        	s = s.substring(0, s.length() - 2);

	        s = "\247" + ModSettings.ENCHANT_COLORS[modMain.getBPVPSettings().enchantColor] + s;
	        return s;
	 }
	 
	 /**
	  * With more than one entry, every word but the last becomes its capital initial if longer
	  * than 2 letters: "Fire Protection IV" becomes "FP IV".
	  */
	 private String translateEnchant(String s, int count) {
		 
		 	
	        if(s == null || s.length() == 0)
	        	return "";
	        if(count <= 1)
	        	return s;
	        String[] words = s.split(" ");
	        s = "";
	        for(int i = 0; i < words.length; i++) {
	        	String s1 = words[i];
	        	s += (i == words.length - 1) ? " " + s1 : ((s1.length() > 2) ? s1.substring(0, 1).toUpperCase() : s1);
	        }

	        return s;
	 }

}
