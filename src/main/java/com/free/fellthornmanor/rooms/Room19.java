/*
 * Runs one frame of a bedroom scene that must be cleared in order. Using the item with tag 27 on
 * hotspot 1 sets teddyGone and shows text 0. Only after that does the item with tag 32 on hotspot
 * 0 set demonGone, show text 1 and swap the background for the image without the ghost. The dir[2]
 * exit stays closed until demonGone is set, and selecting any other inventory item raises the
 * death screen at once, without a touch.
 */
package com.free.fellthornmanor.rooms;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

import java.io.InputStream;

public class Room19
{
	private static boolean hsClick1 = false, hsClick2 = false, demonGone = false, teddyGone = false;
	
	public static void Room19_puzzle(Resources rm)
	{
		Room room = RoomVariables.room;
		
		// A value of -1 rebuilds the room already cleared and loads the image without the ghost;
		// any other value but 1 rebuilds it with both steps still to do.
		if(RoomVariables.roomConstructor == -1)
        {
        	room = new Room("#Room19", 2, 0, 2);
        	demonGone = true; teddyGone = true;
        	try
    		{
	    		InputStream ims = GameView.context.getAssets().open("Room19/FellThorn_mainBedrom_withoutGhost.png");
	    		Room.image = BitmapFactory.decodeStream(ims);
	    		ims.close();
    		}
    		catch(Exception ex){}
        	RoomVariables.roomConstructor = 1;
        }
		else if(RoomVariables.roomConstructor != 1)
		{
			room = new Room("#Room19", 2, 0, 2);

			demonGone = false; teddyGone = false;

        	RoomVariables.roomConstructor = 1;
		}
		
		// 1st draw background
		room.DrawRoom(GameView.canvas, rm);
		
		if(GameView.inventory.itemSelected == false)
        {
			if(drawDisplayText.isDisplayed == true)
			{
				if(drawDisplayText.onTouch() == true)
				{
					drawDisplayText.isDisplayed = false; hsClick1 = false; hsClick2 = false;
				}
			}
			else
			{
				if(D_Pad.dir[2] == true)
				{
					if(demonGone == true)
					{
						// Leaving marks RoomComplete[18] done, clears RoomComplete[19] and has the
						// next room built fresh with roomConstructor 0.
						RoomVariables.RoomComplete[18] = true; RoomVariables.RoomComplete[19] = false;
						RoomVariables.roomConstructor = 0;
	                    D_Pad.dir = new boolean[4];
	                    room.dispose();
	                    return;
					}
					else
						D_Pad.dir = new boolean[4];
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
            }
        }
		else// selected item
		{
			if(GameView.inventory.tag == 27)
			{
				if(room.onTouch() == true)
				{
					if(Room.hotSpotClicked[1])
					{
						if(teddyGone == false)
						{
							// The item is hidden and teddyGone is set, so this step runs only
							// once.
							GameView.inventory.setHide(27);
							hsClick1 = true; teddyGone = true;
						}
						Room.hotSpotClicked[1] = false;
					}
				}
			}
			else if(GameView.inventory.tag == 32)
			{
				if(room.onTouch() == true)
				{
					if(Room.hotSpotClicked[0])
					{
						// Before teddyGone is set, the tag-32 item does nothing here.
						if(teddyGone == true)
						{
							hsClick2 = true; demonGone = true;
							GameView.inventory.setHide(32);
							// Replacing Room.image changes the background drawn from the next call
							// on; if loading throws, the exception is caught and the old image
							// stays.
							try
				    		{
					    		InputStream ims = GameView.context.getAssets().open("Room19/FellThorn_mainBedrom_withoutGhost.png");
					    		Room.image = BitmapFactory.decodeStream(ims);
					    		ims.close();
				    		}
				    		catch(Exception ex){}
			    		}
					}
				}
			}
			else
			{
				// Reached on any frame where the selected item's tag is neither 27 nor 32.
				Death.setDeath("The child disappears. You feel something grab you. You are thrusted into the fireplace, unable to move. As you burn, the child sings maniacally " + "\"I win, I win, those who lose will burn again....\"");
				Death.isDead = true; Menu.onNarration = false; GameView.isPlaying = false;
			}
		}
		
		D_Pad.dir = new boolean[4];
		RoomVariables.room = room;
	}
}
