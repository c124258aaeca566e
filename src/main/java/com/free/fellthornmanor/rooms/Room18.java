/*
 * Runs one frame of a timed fight against five dolls and, once it is won, of the room's two exits.
 * On a fresh entry dollIsThere runs on every call and counts frames into seconds, vibrating the
 * phone at each tick. It alternates the background between a black screen with the dolls hidden
 * and the sitting area with the surviving dolls drawn, and the selected gun (tag 3) or sword (tag
 * 33) can strike visible dolls. allDead ends the fight when all five are struck; if seconds passes
 * 12 first, the death screen is raised. After the fight, dir[1] goes back and dir[0] uses a door
 * that needs an item tagged 26 in the inventory.
 */
package com.free.fellthornmanor.rooms;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Vibrator;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

import java.io.InputStream;

public class Room18
{
	public static boolean finished = false, doorUnlocked = false;
	/**
	 * dollsKilled is only allocated on a fresh entry; the -1 path sets dollsDead, so the fight
	 * code that reads it does not run.
	 */
	private static boolean hsClick1 = false, dollsDead = false, dollsKilled[];
	/**
	 * lapse counts frames within a tick, seconds counts ticks, and count records whether the black
	 * screen is up (1) or not (0).
	 */
	private static int swordCount = 5, gunCount = 2, seconds = 0, lapse = 0, count = 0;
	public static void Room18_puzzle(Resources rm, Context context)
	{
		Room room = RoomVariables.room;
		
		if(RoomVariables.roomConstructor == -1)
        {
			room = new Room("#Room18", 6, 5, 1);
			// doorUnlocked is only set here, while the room is being built, so an item with tag 26
			// picked up later takes effect on the next entry.
			for(int a = 0; a < GameView.inventory.items.size(); a++)
			{
				if(GameView.inventory.items.get(a).getTag() == 26)
				{
					doorUnlocked = true; break;
				}
			}
			// A -1 entry skips the fight: the dolls count as dead and all five doll items are
			// hidden.
			dollsDead = true; finished = true;
			room.items.get(0).drawable = false;
			room.items.get(1).drawable = false;
            room.items.get(2).drawable = false;
			room.items.get(3).drawable = false;
            room.items.get(4).drawable = false;
        	RoomVariables.roomConstructor = 1;
		}
		else if(RoomVariables.roomConstructor != 1)
		{
			room = new Room("#Room18", 6, 5, 1);
			for(int a = 0; a < GameView.inventory.items.size(); a++)
			{
				if(GameView.inventory.items.get(a).getTag() == 26)
				{
					doorUnlocked = true; break;
				}
			}
			// A fresh entry restarts the fight: 5 sword uses, shells read from the inventory, and
			// one dollsKilled flag per doll.
			swordCount = 5; gunCount = GameView.inventory.getGunAmmo(); dollsKilled = new boolean[5]; dollsDead = false; finished = false;
			seconds = 0; lapse = 0; count = 0;
			RoomVariables.roomConstructor = 1;
		}

		// 1st draw background
		room.DrawRoom(GameView.canvas, rm);
		
		if(dollsDead == true)
        {
			if(GameView.inventory.itemSelected == false)
			{
				// display text
				if(drawDisplayText.isDisplayed == true)
				{
					if(drawDisplayText.onTouch() == true)
					{
						drawDisplayText.isDisplayed = false; hsClick1 = false;
					}
				}
				else
				{
					if(room.onTouch() == true)
	                {
	                	if(Room.hotSpotClicked[5])
	                    {
	                		if(doorUnlocked == false)
	                			hsClick1 = true;
	                    }
	                }
	
	                if(D_Pad.dir[1] == true)
	                {
	                	RoomVariables.RoomComplete[17] = true; RoomVariables.RoomComplete[2] = false;
	                	RoomVariables.HWrmComplete[9] = true;
	                	RoomVariables.roomConstructor = 0;
	                    D_Pad.dir = new boolean[4];
	                    room.dispose();
	                    return;
	                }
					else if(D_Pad.dir[0] == true)
					{
						// RoomComplete[18] is read before it is cleared, so the next room is built
						// in its finished state (-1) only if it was completed before; otherwise it
						// is built fresh (0).
						if(doorUnlocked == true)
						{
							if(RoomVariables.RoomComplete[18] == true)
							{
								RoomVariables.roomConstructor = -1;
							}
							else
								RoomVariables.roomConstructor = 0;
							RoomVariables.RoomComplete[17] = true; RoomVariables.RoomComplete[18] = false;
		                    D_Pad.dir = new boolean[4];
		                    room.dispose();
		                    return;
						}
						else
						{
							// A locked door shows text 0, the same text as hotspot 5.
							hsClick1 = true;
							D_Pad.dir = new boolean[4];
						}
					}
				}
				
				// Display text
				if(hsClick1 == true)
                {
					drawDisplayText.isDisplayed = true;
                    drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
                }
			}
        }
		else
		{
			room = dollIsThere(room, context);
		}

		D_Pad.dir = new boolean[4];
		RoomVariables.room = room;
	}

	private static Room dollIsThere(Room room, Context context)
	{
		// At 55 frames per tick the first tick comes on the 56th call and later ones every 55
		// calls, each vibrating for 500 ms.
		if(lapse >= 55) 
        {
			Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(500);

            seconds++; lapse = 0;
        }
		
		// Trace: at seconds 0 and 1 the room stays as built. At 2 the black image goes up and the
		// dolls are hidden (count 1), and at 3 the sitting area returns with the unkilled dolls
		// (count 0). The pattern repeats from there, and count makes each swap run once per tick
		// instead of reloading the image every frame.
		if((seconds % 2) == 0)// even
        {
        	if(seconds > 0 && count == 0)
        	{
        		try
        		{
    	    		InputStream ims = GameView.context.getAssets().open("Allblackcutscreen.png");
    	    		Room.image = BitmapFactory.decodeStream(ims);
    	    		ims.close();
        		
					for(int a = 0; a < 5; a++)
					{
						room.items.get(a).drawable = false;
					}
        		}
        		catch(Exception ex){}

        		count = 1;
        	}
        }
        else
        {
			if(count == 1)
        	{
        		try
        		{
    	    		InputStream ims = GameView.context.getAssets().open("Room18/FellThorn_sittingArea.png");
    	    		Room.image = BitmapFactory.decodeStream(ims);
    	    		ims.close();
    	    		
    	    		for(int a = 0; a < 5; a++)
					{
						if(dollsKilled[a] == false)
							room.items.get(a).drawable = true;
					}
        		}
        		catch(Exception ex){}

				count = 0;
        	}
        }
		
		
		if(GameView.inventory.itemSelected == true)
		{
			if(GameView.inventory.tag == 3)// gun
			{
				if(gunCount != 0)
				{
					// Dolls can be struck only while drawn, so never during the black phase. Each
					// hit marks dollsKilled, hides the doll and renames the weapon with one fewer use;
					// with 2 shells the first hit gives "Gun (1 shells)". The bound of 5 matches
					// the size of dollsKilled.
					for(int a = 0; a < room.items.size() && a < 5; a++)
					{
						if(room.items.get(a).drawable == true && room.items.get(a).itemOnTouch() == true)
						{
							room.items.get(a).drawable = false; dollsKilled[a] = true;
							for(int b = 0; b < GameView.inventory.items.size(); b++)
							{
								if(GameView.inventory.items.get(b).getTag() == 3)
								{
									GameView.inventory.items.get(b).setName("Gun (" + (--gunCount) + " shells)");
									GameView.inventory.updateGunShot();
									break;
								}
							}
						}
					}
				}
			}
			else if(GameView.inventory.tag == 33)// sword
			{
				// Once the sword count reaches 0, selecting the sword again hides it from the
				// inventory.
				if(swordCount != 0)
				{
					for(int a = 0; a < room.items.size() && a < 5; a++)
					{
						if(room.items.get(a).drawable == true && room.items.get(a).itemOnTouch() == true)
						{
							room.items.get(a).drawable = false; dollsKilled[a] = true;
							for(int b = 0; b < GameView.inventory.items.size(); b++)
							{
								if(GameView.inventory.items.get(b).getTag() == 33)
								{
									GameView.inventory.items.get(b).setName("Sword (" + (--swordCount) + " Uses)");
									GameView.inventory.updateGunShot();
									break;
								}
							}
						}
					}
				}
				else
					GameView.inventory.setHide(33);
			}
			// The win is checked on every frame an item is selected, right after any strikes.
			allDead();
		}
		
		// Passing 12 takes 13 ticks, about 56 + 12 × 55 = 716 calls after entry; setting dollsDead
		// stops dollIsThere from running again.
		if(seconds > 12)
		{
			Death.setDeath("The dolls advanced toward you. You should have been faster.");
			Death.isDead = true; Menu.onNarration = false; GameView.isPlaying = false;
			lapse = 0; seconds = 0; dollsDead = true;
		}
		else
			lapse++;
		
		return room;
	}
	
	/**
	 * Sets dollsDead only when all five flags are true, and never clears it.
	 */
	private static void allDead()
	{
		if(dollsKilled[0] == true && dollsKilled[1] == true && dollsKilled[2] == true && dollsKilled[3] == true && dollsKilled[4] == true)
			dollsDead = true;
	}
}
