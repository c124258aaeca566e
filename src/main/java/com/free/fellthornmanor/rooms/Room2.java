/*
 * Runs one frame of a room with three look-at texts and three exits, rebuilding the Room whenever
 * roomConstructor is not 1. Touches do nothing while an inventory item is selected. Each exit
 * records progress in RoomVariables, sets roomConstructor for the next room, disposes this one and
 * returns.
 */
package com.free.fellthornmanor.rooms;

import android.content.res.Resources;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

public class Room2 
{
	public static boolean hsClick1 = false, hsClick2 = false, hsClick3 = false;
	
	public static void Room2_puzzle(Resources rm)
	{
        Room room = RoomVariables.room;

        if(RoomVariables.roomConstructor != 1)
        {
	       	room = new Room("#Room2", 4, 0, 3);
	       	RoomVariables.roomConstructor = 1;
        }

        // 1st draw background
		room.DrawRoom(GameView.canvas, rm);

		// interactive area
        if(GameView.inventory.itemSelected == false)
        {
			if(drawDisplayText.isDisplayed == true)//  display dialogue
			{	
				if(drawDisplayText.onTouch() == true)
				{
					drawDisplayText.isDisplayed = false; hsClick1 = false; hsClick2 = false; hsClick3 = false;
				}
			}
			else
			{
	        	// hotspot onTouch
	            if(room.onTouch() == true)
	            {
	                // Hotspot 0 sets hsClick1, hotspots 1 and 2 share hsClick2, and hotspot 3 sets
	                // hsClick3.
	                if(Room.hotSpotClicked[0])
	                {
	                    hsClick1 = true; Room.hotSpotClicked[0] = false;
	                }

	                if(Room.hotSpotClicked[1] || Room.hotSpotClicked[2])
	                {
	                	hsClick2 = true; Room.hotSpotClicked[1] = false; Room.hotSpotClicked[2] = false;
	                }
	                
	                if(Room.hotSpotClicked[3])
	                {
	                	hsClick3 = true; Room.hotSpotClicked[3] = false;
	                }
	            }

	            // Directions are tested in the order 1, 3, 2, and each exit returns, so only the
	            // first pressed direction in that order is taken.
	            if(D_Pad.dir[1] == true)
	            {
					// Going back clears RoomComplete[0] and has the next room built in its
					// finished state.
					RoomVariables.RoomComplete[0] = false; RoomVariables.roomConstructor = -1;
			        D_Pad.dir = new boolean[4];
			        room.dispose();
			        return;
	            }
	            
	            if(D_Pad.dir[3] == true)
	            {
            		RoomVariables.RoomComplete[1] = true; RoomVariables.HWrmComplete[0] = true;
            		RoomVariables.roomConstructor = 0;
	            	D_Pad.dir = new boolean[4];
			        room.dispose();
			        return;
	            }
	            
	            if(D_Pad.dir[2] == true)
	            {
	            	// The room on this exit is built finished (-1) when Room5.Room5_Unlocked is
	            	// set and fresh (0) otherwise.
	            	if(Room5.Room5_Unlocked == true)
	            	{
	            		RoomVariables.roomConstructor = -1;
	            	}
	            	else
	            		RoomVariables.roomConstructor = 0;
	            	RoomVariables.RoomComplete[1] = true; RoomVariables.HWrmComplete[1] = true;
	            	D_Pad.dir = new boolean[4];
			        room.dispose();
			        return;
	            }
			}
			
			// The else-if chain shows one text at a time, with hsClick1 first. The text indexes
			// are shifted: hsClick1 shows text 1, hsClick2 shows text 2 and hsClick3 shows text 0.
			if(hsClick1 == true)
			{
				drawDisplayText.isDisplayed = true;
				drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1)); 
			}
			else if(hsClick2 == true)
			{
				drawDisplayText.isDisplayed = true;
				drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(2)); 
			}
			else if(hsClick3 == true)
			{
				drawDisplayText.isDisplayed = true;
				drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
			}
        }

		D_Pad.dir = new boolean[4];
		RoomVariables.room = room;
	}
}
