/*
 * Runs one frame of the closing scene. Touching hotspot 0 starts a chain of three texts, each
 * dismissal moves to the next, and dismissing the last raises the end screen with credits marked
 * as shown. While the second or third text is up, lapse counts frames and drives a vibration
 * pattern.
 */
package com.free.fellthornmanor.rooms;

import android.content.Context;
import android.content.res.Resources;
import android.os.Vibrator;

import com.free.fellthornmanor.Credits;
import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

public class Room20 
{
	private static boolean hsClick1 = false, hsClick2 = false, hsClick3 = false;
	/**
	 * count is not reset when the room is rebuilt, so the vibration pattern resumes where it left
	 * off.
	 */
	private static int lapse = 0, count = 0;
	public static void Room20_puzzle(Resources rm, Context context)
	{
		Room room = RoomVariables.room;
		
		if(RoomVariables.roomConstructor != 1)
        {
			room = new Room("#Room20", 1, 0, 3);
			lapse = 0;
        	RoomVariables.roomConstructor = 1;
		}
		
		// 1st draw background
		room.DrawRoom(GameView.canvas, rm);
		
		// display text
		if(drawDisplayText.isDisplayed == true)
		{
			if(drawDisplayText.onTouch() == true)
			{
				// Clearing one flag and setting the next here lets the new text be drawn further
				// down in the same call.
				drawDisplayText.isDisplayed = false; 
				
				if(hsClick1)
				{
					hsClick2 = true; hsClick1 = false;
				}
				else if(hsClick2)
				{
					hsClick3 = true; hsClick2 = false;
				}
				else if(hsClick3)
				{
					hsClick3 = false;
					Death.setDeath("The End.... For now"); Death.isDead = true; Menu.onNarration = false; GameView.isPlaying = false; Credits.creditsShown = true;
				}
			}
		}
		else
		{
			// hotspot onTouch
			if(room.onTouch() == true)
			{
				if(Room.hotSpotClicked[0])
				{
					hsClick1 = true;
				}
			}
		}

		if(hsClick1 == true)
        {
			drawDisplayText.isDisplayed = true;
            drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
        }
		if(hsClick2 == true)
        {
			drawDisplayText.isDisplayed = true;
            drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1));
            lapse++;
        }
		if(hsClick3 == true)
        {
			drawDisplayText.isDisplayed = true;
            drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(2));
            lapse++;
        }
		
		// Starting from 0, the first 100 ms buzz comes when lapse reaches 13 and sets it to -10.
		// The 10 ms buzz follows 23 frames later and sets it to -30, giving a 43-frame gap before
		// the pattern repeats.
		if(lapse >= 13)
		{
			   Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			   
			   if(count == 0)
			   {
				   lapse = -10; v.vibrate(100); count = 1;
			   }
			   else if(count == 1)
			   {
				   lapse = -30; v.vibrate(10); count = 0;
			   }
		}
		
		D_Pad.dir = new boolean[4];
		RoomVariables.room = room;
	}
}
