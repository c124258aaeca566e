/*
 * Scrolls a tall credits image upward each frame, stretching a source window to the canvas until
 * the window's bottom reaches four canvas heights, then returns to the menu logo.
 */
package com.free.fellthornmanor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;

public class Credits
{
	public static int count = 0;
	private static Rect  pos, scroller;
	private static Bitmap credit;
	public static boolean creditsShown = false;

	public static void draw(Resources rm)
	{
		if(count == 0)
		{
			// Decode height is 3.2 canvas heights, capped from 750 px canvases upward.
			Double y2 = GameView.canvas.getHeight()*3.2;
			if(y2 > 2400.5)
				y2 = 2400.5;
			Double y2Inv = GameView.canvas.getHeight()/0.85;

			credit = BitmapScaler.decodeSampledBitmapFromResource(rm, R.drawable.credits_screen, GameView.canvas.getWidth(), y2.intValue());
			pos = new Rect(0, 0, GameView.canvas.getWidth(), GameView.canvas.getHeight());
			scroller = new Rect(0, 0, credit.getWidth(), y2Inv.intValue());

			count = 1;
		}

		// At 480 px high this moves 1 px per frame over a 564 px window, ending when its bottom
		// reaches 1920; lower canvases still move 1 px.
		Double scroll = Math.max(1, 0.0025*GameView.canvas.getHeight());

		GameView.canvas.drawBitmap(credit, scroller, pos, null);

		scroller.top += scroll.intValue();
		scroller.bottom+= scroll.intValue();

		// count stays 1 here; GameView sets Credits.count back to 0 when it next resets from the
		// menu.
		if(scroller.bottom >= GameView.canvas.getHeight()*4)
		{
			creditsShown = false;
			Menu.showLogo = true;
		}
	}
}
