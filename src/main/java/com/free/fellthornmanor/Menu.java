/*
 * Runs the title sequence one frame per Draw call: a logo fades in and out, then the start screen
 * shows an enter button, then the opening narration stays up until any tap starts play. Progress
 * lives in static flags and counters that carry over between frames. Taps come from EventHandler,
 * and each handler that uses a tap clears it so that later checks see nothing.
 */
package com.free.fellthornmanor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

public class Menu
	{
	public static boolean onNarration = false;
	public static boolean showLogo = true;
	private Bitmap logo ;
	private Bitmap bgImage = null;
	private Bitmap btnEnter = null;
	private Rect bgRect;
	private Rect enterRect;
	public static int lapse = 0;
	public static int alpha = 2;
	
	public Menu(Resources resources)
		{
		if(GameView.canvas != null)
			{
			bgImage = BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.start_screen, GameView.canvas.getWidth(), GameView.canvas.getHeight());
			btnEnter = BitmapFactory.decodeResource(resources, R.drawable.btn_enter);
			logo = BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.logo, GameView.canvas.getWidth(),GameView.canvas.getHeight());
			}
		}
	
	public void Draw(Resources resources,Context context)
		{
		if(!showLogo)
			{
			// The button bounds are fractions of the canvas and are rebuilt every frame; on a
			// 480x800 canvas they truncate to left 133, right 346, top 365 and bottom 434.
			Double xPos = 0.278125*GameView.canvas.getWidth();
			Double xPos2 = 0.721875*GameView.canvas.getWidth();
			Double yPos = 0.456875*GameView.canvas.getHeight();
			Double yPos2 = 0.543125*GameView.canvas.getHeight();
			bgRect = new Rect(0,0,GameView.canvas.getWidth(),GameView.canvas.getHeight());
			enterRect = new Rect(xPos.intValue(),yPos.intValue(),xPos2.intValue(),yPos2.intValue());
			GameView.canvas.drawBitmap(bgImage, null, bgRect, null);
			if(!onNarration)
				{
				GameView.canvas.drawBitmap(btnEnter,null,enterRect,null);
				}
			else
				{
				// This runs before onBtnTouch, and it clears the down event, so the tap that ends
				// the narration cannot also press the enter button in the same frame.
				if(onTouch())
					{
					GameView.isPlaying = true;
					onNarration = false;
					GameView.count = 1;
					bgImage = BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.start_screen, GameView.canvas.getWidth(), GameView.canvas.getHeight());
					}
				}
			if(onBtnTouch())
				{
				bgImage = BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opening_narration, GameView.canvas.getWidth(), GameView.canvas.getHeight());
				RoomVariables.roomConstructor = 0;
				// Starting a game sets the two starting items; a saved game, if any, then replaces
				// them and the completed rooms.
				GameView.inventory.items = new ArrayList<Item>();
				GameView.inventory.items.add(new Item("Gun (12 shells)",3,null,true));
				GameView.inventory.items.add(new Item("Knife",11,null,true));
				Saver.load(context);
				onNarration = true;
				}
			}
		else
			displayLogo(resources);
		}
	
	/**
	 * This needs enterRect, which Draw sets first. The test is half-open, and only a hit clears
	 * the down event.
	 */
	public boolean onBtnTouch()
		{
		boolean result = false;
		if(EventHandler.getDown())
			{
			int Ex = (int)EventHandler.getX();
			int Ey = (int)EventHandler.getY();
			if((Ex >= enterRect.left && Ex < enterRect.right) && (Ey >= enterRect.top && Ey < enterRect.bottom))
				{
				EventHandler.setDown(false);
				result = true;
				}
			}
		return result;
		}

	public boolean onTouch()
		{
		boolean result = false;
		if(EventHandler.getDown())
			{
			EventHandler.setDown(false);
			result = true;
			}
		return result;
		}
	
	private void displayLogo(Resources resources)
		{
		// alpha climbs from 2 to 252 in steps of 5, then falls by 4 to 0; going below 1 turns
		// showLogo off, so the next Draw shows the start screen.
		if(alpha >= 250)
			lapse = 1;
		else if (alpha < 1)
			{
			alpha = 0;
			lapse = 0;
			showLogo = false;
			}
		
		Paint paint = new Paint();
		paint.setAlpha(alpha);
		GameView.canvas.drawBitmap(logo,null, new Rect(0,0,GameView.canvas.getWidth(),GameView.canvas.getHeight()),paint);
		
		if(lapse == 0)
			alpha += 5;
		else if(lapse == 1)
			alpha -= 4;
		}
	}
