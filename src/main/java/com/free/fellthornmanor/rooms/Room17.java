/*
 * Runs one frame of this room on each call: it rebuilds the Room when
 * RoomVariables.roomConstructor asks for it and draws the background. It then either handles
 * touches and the D-pad or, once a hotspot has set dying, runs the ringtone death sequence. The
 * hsClick flags pick which of six display texts is drawn, and they stay set across frames until
 * the shown text is touched. With the item tagged 11 selected, hotspot 1 yields the Sword Case Key
 * (tag 34), and that key on hotspot 6 yields the sword that opens the exit.
 */
package com.free.fellthornmanor.rooms;

import android.content.Context;
import android.content.res.Resources;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Item;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

public class Room17
{
	/**
	 * Kept static so the Ringtone started on the first death frame is the same one stopped 150
	 * frames later.
	 */
	static private Uri ringtoneUri;
    /**
     * Each flag draws one display text, hsClick1 for text 0 through hsClick6 for text 5.
     */
    static private boolean hsClick1 = false, hsClick2 = false, hsClick3 = false, hsClick4 = false, hsClick5 = false, hsClick6 = false;
    public static boolean isSwordTaken = false, keyTaken = false, dying = false;
    static private int lapse = 0;
    static private Ringtone ringtone = null;
	public static void Room17_puzzle(Resources rm, Context context)
	{
		Room room = RoomVariables.room;
		// A value of -1 rebuilds the room with the key and sword already taken and item 0 hidden,
		// and any other value but 1 rebuilds it with both pickups available. A value of 1 reuses
		// the Room kept from the last frame.
		if(RoomVariables.roomConstructor == -1)
        {
            room = new Room("#Room17", 7, 1, 6);
            keyTaken = true; isSwordTaken = true; dying = false;
            room.items.get(0).drawable = false;
            RoomVariables.roomConstructor = 1;
        }
        else if(RoomVariables.roomConstructor != 1)
        {
        	room = new Room("#Room17", 7, 1, 6);
            keyTaken = false; isSwordTaken = false; dying = false;
        	RoomVariables.roomConstructor = 1;
        }

        // 1st draw background
		room.DrawRoom(GameView.canvas, rm);

		if(dying == false)
		{
			if(GameView.inventory.itemSelected == false)
	        {
	            // display text
	            if(drawDisplayText.isDisplayed == true)
	            {
	                // While a text is on screen every other touch is ignored; touching it
	                // dismisses the text and clears all six flags at once.
	                if(drawDisplayText.onTouch() == true)
	                {
	                    drawDisplayText.isDisplayed = false; hsClick1 = false; hsClick2 = false; hsClick3 = false; hsClick4 = false; hsClick5 = false; hsClick6 = false;
	                }
	            }
	            else
	            {
	                // item on touch
                    if(room.items.get(0).drawable == true && room.items.get(0).itemOnTouch() == true)
	                {
						// The picked item goes into the inventory with tag 25 and is hidden at
						// once, so the drawable check stops it being picked twice.
						GameView.inventory.items.add(new Item(room.items.get(0).getName(), 25 , null, true));
						room.items.get(0).drawable = false;
	                    hsClick1 = true;
	                }

	                // hotSpots on touch
	                if(room.onTouch() == true)
	                {
	                    if(Room.hotSpotClicked[1])
	                    {
	                        hsClick2 = true; Room.hotSpotClicked[1] = false;
	                    }

	                    // Hotspots 2, 3 and 5 all lead to the same text, index 2.
	                    if(Room.hotSpotClicked[2] || Room.hotSpotClicked[3] || Room.hotSpotClicked[5])
	                    {
	                        hsClick3 = true;
			     			Room.hotSpotClicked[2] = false; Room.hotSpotClicked[3] = false; Room.hotSpotClicked[5] = false;
	                    }

	                    // Only sets the flag; from the next call on, the dying branch replaces all
	                    // input handling until death() clears it.
	                    if(Room.hotSpotClicked[4])
	                    {
	                        // Sound and death
	                        dying = true; Room.hotSpotClicked[4] = false;
	                    }

	                    if(Room.hotSpotClicked[6])// sword case
	                    {
	                    	if(isSwordTaken == false)
	                    	{
	    						hsClick4 = true;
	                    	}
	    					Room.hotSpotClicked[6] = false;
	                    }
	                }


	                // The dir[1] exit opens only with the sword taken; it marks RoomComplete[16]
	                // and HWrmComplete[8], clears RoomComplete[2] and sets roomConstructor to -1
	                // for the next room. The early return skips the end of the method, so the
	                // direction is cleared here and RoomVariables.room is left as it was.
	                if(D_Pad.dir[1] == true)
	                {
	                    if(isSwordTaken == true)
	                    {
	                        RoomVariables.RoomComplete[16] = true; RoomVariables.RoomComplete[2] = false; RoomVariables.HWrmComplete[8] = true;
	                        RoomVariables.roomConstructor = -1;
	                        D_Pad.dir = new boolean[4];
	                        room.dispose();
	                        return;
	                    }
	                    else
	    					D_Pad.dir = new boolean[4];
	                }
	            }
	            // display lines

	            if(hsClick1 == true)
	            {
	                // Setting isDisplayed makes the next call send touches to the text instead of
	                // the room; every set flag draws its text, in flag order.
	                drawDisplayText.isDisplayed = true;
	                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
	            }
	            if(hsClick2 == true)
	            {
	            	drawDisplayText.isDisplayed = true;
	            	drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1));
	            }
	            if(hsClick3 == true)
	            {
	            	drawDisplayText.isDisplayed = true;
	            	drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(2));
	            }
	            if(hsClick4 == true)
	            {
	            	drawDisplayText.isDisplayed = true;
	            	drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(3));
	            }
	            if(hsClick5 == true)
	            {
	            	drawDisplayText.isDisplayed = true;
	            	drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(4));
	            }
	            if(hsClick6 == true)
	            {
	            	drawDisplayText.isDisplayed = true;
	            	drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(5));
	            }
	        }


	        // inventory selected
	        else
	        {

	            if(room.onTouch() == true)
	            {
	                // With an item selected only hotspot taps count, and each reward is guarded by
	                // keyTaken or isSwordTaken so it is given once.
	                if(GameView.inventory.tag == 11)
	                {
	                	if(Room.hotSpotClicked[1])
	                	{
	                		if(keyTaken == false)
	                		{
	                			hsClick5 = true;
	                			GameView.inventory.items.add(new Item("Sword Case Key", 34, null, true)); keyTaken = true;
	                		}
	                		Room.hotSpotClicked[1] = false;
	                	}
	                }
	                else if(GameView.inventory.tag == 34)// key
	                {
						if(Room.hotSpotClicked[6])// sword case
				        {
							if(isSwordTaken == false)
							{
								hsClick6 = true;
								// The key (tag 34) is hidden from the inventory and replaced by
								// "Sword (5 Uses)" with tag 33, the tag Room18 treats as the
								// sword.
								GameView.inventory.setHide(34); GameView.inventory.items.add(new Item("Sword (5 Uses)", 33 , null, true)); isSwordTaken = true;
							}
							Room.hotSpotClicked[6] = false;
				        }
	                }
	            }
	        }
		}
		else
			room = death(room, context);

		// Clearing the D-pad on every call means one press acts on one frame only.
		D_Pad.dir = new boolean[4];
		// Storing the room lets the next call reuse it while roomConstructor stays 1.
		RoomVariables.room = room;
	}

	private static Room death(Room room, Context context)
	{
		// The ringtone is fetched and started only on the first call of a death, while lapse is
		// still 0.
		if(lapse <= 0)
		{
			ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			ringtone = RingtoneManager.getRingtone(context, ringtoneUri);
			ringtone.play();
		}
		// After 150 frames the ringtone stops and the death screen is raised. dying and lapse are
		// reset, so the next ring starts again at lapse 0.
		if(lapse >= 150)
		{
			ringtone.stop();
			Death.setDeath("It's not so fun when some one messes with your phone, is it?");
			Death.isDead = true; Menu.onNarration = false; GameView.isPlaying = false;
            dying = false;
            lapse = 0;
		}
		else
			lapse++;
		return room;
	}
}
