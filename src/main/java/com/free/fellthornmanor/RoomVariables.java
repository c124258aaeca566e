/*
 * Static state and helpers shared by rooms: completion flags that Saver writes and reads, font
 * sizes scaled to the canvas width, a call counter that drives changeImageEverySecond, and a tap
 * test for the room view.
 */
package com.free.fellthornmanor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.InputStream;

public class RoomVariables
	{
	public static Room room;
	public static boolean[] RoomComplete = new boolean[20];
	public static boolean[] HWrmComplete = new boolean[12];
	public static int count = 0;
	public static int fontSize = 31;
	public static int inventSize = 28;
	public static int inventSize2 = 17;
	public static int roomConstructor = 0;
	public static int lapse = 0;
	public static int seconds = 0;

	public static void setFontSize()
		{
		// The value is truncated, so a 720-pixel-wide canvas gives 46.49… and a size of 46.
		Double fontEquation = (.064583333)*GameView.canvas.getWidth();
		fontSize = fontEquation.intValue();
		}
	
	public static void setInventoryFontSize()
		{
		Double fontEquation = (.058333333)*GameView.canvas.getWidth();
		inventSize = fontEquation.intValue();
		}
	
	public static void setInventoryFontSize2()
		{
		Double fontEquation = (.054166666)*GameView.canvas.getWidth();
		inventSize2 = fontEquation.intValue();
		}
	
	public static Bitmap changeImageEverySecond(String mainImage,String changeImage)
		{
		InputStream ims = null;
		// lapse grows by one per call, and there is no reset for it in this method. Calls return
		// null until lapse reaches 55, then changeImage through 69, then mainImage on every call
		// after that.
		if(lapse >= 55)
			try
				{
				if(lapse >= 70)
					ims = GameView.context.getAssets().open(mainImage);
				else
					ims = GameView.context.getAssets().open(changeImage);
				}
			catch (Exception e) {}
		lapse++;
		Bitmap image = BitmapFactory.decodeStream(ims);
		try
			{
			ims.close();
			}
		catch (Exception e) {}
		return image;
		}
	
	public static boolean roomOnTouch(Canvas canvas)
		{
		boolean result = false;
		if(EventHandler.getDown())
			{
			int Ex = (int)EventHandler.getX();
			int Ey = (int)EventHandler.getY();
			// This is the area DrawRoom paints: the full width and the top 72% of the height.
			if(((Ex >= 0 && Ex < canvas.getWidth()))&& ((Ey >= 0 && Ey < (int) (canvas.getHeight()*.72))))
				{
				EventHandler.setDown(false);
				result = true;
				}
			}
		return result;
		}
	
	}
