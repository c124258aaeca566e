/*
 * Plays the death sequence, one call per frame: a red overlay fades in with a short vibration at
 * each step and turns white near the end. The death message then stays up until tapped. That tap
 * clears room and hallway progress and makes GameView rerun its setup.
 */
package com.free.fellthornmanor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Vibrator;

import com.free.fellthornmanor.rooms.Room18;

public class Death
{
	private static String death;
	private static boolean hsClick1 = true;
	private static int count = 0, lapse = 0, alpha = 0, g = 0, b = 0;
	public static boolean isDead = false;

	public static void died(Resources rm, Context context)
	{
		if(count == 0)
		{
			// alpha rises by 2 every second call, so reaching 254 takes 127 steps; past 185, green
			// and blue climb by 10, turning red toward white.
			if(lapse == 2)
			{
				alpha+=2;
				lapse=0;
				((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);

				if(alpha > 185)
				{
					g+=10;
					b+=10;
					if(g > 254)
					{
						g = 254;
						b = 254;
					}
				}
			}

			if(alpha < 254)
			{
				Paint paint = new Paint();
				paint.setColor(Color.rgb(255, g, b));
				paint.setAlpha(alpha);
				GameView.canvas.drawRect(0,0,GameView.canvas.getWidth(), GameView.canvas.getHeight(), paint);
			}

			else
			{
				count = 1;
				// Clears any tap made during the fade so it cannot dismiss the message.
				EventHandler.setDown(false);
				hsClick1 = true;
				isDead = true;
			}

			lapse++;
		}

		if(count == 1)
		{
			GameView.bgColor = Color.WHITE;
			if(drawDisplayText.isDisplayed)
			{
				if(drawDisplayText.onTouch())
				{
					hsClick1 = false;
					drawDisplayText.isDisplayed = false;
					isDead = false;
					GameView.count = 0;
					RoomVariables.RoomComplete = new boolean[20];
					RoomVariables.HWrmComplete = new boolean[12];
					GameView.bgColor = Color.BLACK;
					Room18.doorUnlocked = false;
					lapse = 0;
					count = 0;
					alpha = 0;
					g = 0;
					b=0;
				}
			}
			if(hsClick1)
			{
				drawDisplayText.isDisplayed = true;
				drawDisplayText.Draw(GameView.canvas, rm, death);
			}
		}
	}

	public static void setDeath(String death)
	{
		Death.death = death;
	}

}
