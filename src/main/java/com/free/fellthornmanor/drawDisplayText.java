/*
 * Draws a text panel over the scene and lets a touch on it close it; all state is static, so only
 * one panel exists at a time. Draw builds the background, its bounds and the wrapped rows when
 * count is 0, then only repaints them, and onTouch resets count so the next Draw rebuilds from new
 * text.
 */
package com.free.fellthornmanor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class drawDisplayText
{
	/**
	 * 0 means the next Draw must rebuild the panel; Draw sets it to 1 and onTouch sets it back to
	 * 0.
	 */
	public static int count = 0;
	private static Bitmap bg;
	public static boolean isDisplayed = false;
	public static  List<String> strs;
	private static Rect bgRect;

	public static void Draw(Canvas c, Resources rm, String displayText)
	{
		int x = (int) (c.getWidth() * .062);
		int y = (int) (c.getHeight() * .150);

		// displayText is read only here, so later calls redraw the cached rows even if passed
		// other text.
		if (count == 0)
		{
			bg = BitmapFactory.decodeResource(rm, R.drawable.display_text_bg);
			strs = new ArrayList<String>();
			bgRect = new Rect((int) (c.getWidth() * .04), (int) (c.getHeight() * .10), (int) (c.getWidth() * .97), (int) (c.getHeight() * .55));
			setDisplayTextRows(displayText);
			count = 1;
		}

		Paint paint = new Paint();
		paint.setColor(Color.rgb(255, 241, 180));
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(RoomVariables.fontSize);
		paint.setTypeface(Typeface.create("Droid Serif", Typeface.NORMAL));

		c.drawBitmap(bg, null, bgRect, paint);

		Double yIncrease = RoomVariables.fontSize + (0.01875 * GameView.canvas.getWidth());
		for (int c2 = 0; c2 < strs.size(); c2++)
		{
			// Once a row contains "(" the smaller inventSize stays on the paint for that row and
			// every later one.
			if (strs.get(c2).contains("("))
			{
				paint.setTextSize(RoomVariables.inventSize);
				yIncrease = RoomVariables.inventSize + (0.01875 * GameView.canvas.getWidth());
			}
			c.drawText(strs.get(c2), x, y, paint);
			y += yIncrease;
		}

	}

	public static boolean onTouch()
	{
		if (EventHandler.getDown())
		{
			int Ex = (int) EventHandler.getX();
			int Ey = (int) EventHandler.getY();

			// bgRect serves as both the drawn panel and its touch area; a hit consumes the press
			// so nothing else reacts to it.
			if ((Ex >= bgRect.left && Ex < bgRect.right) && (Ey >= bgRect.top && Ey < bgRect.bottom))
			{
				EventHandler.setDown(false);
				count = 0;
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}

	/**
	 * Breaks before any word starting with "(", and once the running length (each word plus a
	 * space) reaches 29, re-reading that word into the new row. Four 9-letter words give totals
	 * 10, 20 and 30, so a break falls before the third word and each row holds two words.
	 */
	public static void setDisplayTextRows(String displayText)
	{
		strs = new ArrayList<String>();
		List<Integer> wordIndex = new ArrayList<Integer>();
		String[] words = displayText.split(" ");
		int charNum = 0;

		for (int c = 0; c < words.length; c++)
		{
			words[c] = words[c].trim();
			charNum += words[c].length() + 1;
			if (words[c].charAt(0) == '(')
			{
				charNum = words[c].length();
				wordIndex.add(c);
			}
			else if (charNum >= 29)
			{
				charNum = 0;
				wordIndex.add(c);
				c--;
			}
		}
		wordIndex.add((words.length));

		int counter = 0;
		strs.add("");
		for (int c = 0; c < words.length; c++)
		{
			if (c == wordIndex.get(counter))
			{
				strs.add("");
				counter++;
			}
			strs.set(counter, strs.get(counter).concat(words[c] + " "));
		}

	}
}
