/*
 * Runs one step of a three-phase room per call, chosen by the static flags demonGone and
 * viewAnagram. In the first phase, hotspot 1 shows a text, and dismissing it opens the Anagram.
 * Anagram.Draw then runs on each call until Anagram.Complete, which sets demonGone. In the last
 * phase, item tag 23 on hotspot 2 is swapped for "Holy Water" (tag 32), and tag 23 on hotspot 3
 * ends the game. Direction 1 leaves once the water is found.
 */
package com.free.fellthornmanor.rooms;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.free.fellthornmanor.Anagram;
import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Item;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

public class Room16 {
	
	/**
	 * The same flags point at different texts by phase: before the demon goes, hsClick1 and
	 * hsClick2 draw texts 0 and 1, and after it they draw texts 2 and 3.
	 */
	private static boolean 
		demonGone = false,
		hsClick1 = false,
		hsClick2 = false,
		hsClick3 = false,
		hsClick4 = false,
		viewAnagram = false,
		holyWaterFound = false;
	
	public static boolean finished = false;
	
	public static void Room16_puzzle(Resources rm, Context context) {
		
		Room room = RoomVariables.room;
		
		// -1 rebuilds the solved state, with item 0 hidden and the water already found.
		if(RoomVariables.roomConstructor == -1) {
			
			room = new Room("#Room16", 5, 1, 6);
			
			finished = true;
			demonGone = true;
			viewAnagram = false;
			holyWaterFound = true;
			
			room.items.get(0).drawable = false;
			
			RoomVariables.roomConstructor = 1;
			
		} else if(RoomVariables.roomConstructor != 1){
			
			room = new Room("#Room16", 5, 1, 6);
			
			demonGone = false;
			viewAnagram = false;
			holyWaterFound = false;
			
			// The fresh build also resets the Anagram's shared static fields so that an earlier
			// attempt does not carry over.
			Anagram.Complete = false;
			finished = false;
			Anagram.count = 0;
			Anagram.count2 = 0;
			
			RoomVariables.roomConstructor = 1;
		}
		
		room.DrawRoom(GameView.canvas, rm);
		
		if(demonGone) {
			
			if(!GameView.inventory.itemSelected) {
				
				if(drawDisplayText.isDisplayed) {
					if(drawDisplayText.onTouch()) {
						drawDisplayText.isDisplayed = false;
						hsClick1 = false;
						hsClick2 = false;
						hsClick3 = false;
						hsClick4 = false;
					}
				} else {
					
					if(room.onTouch()) {
						if(Room.hotSpotClicked[4]) {
							hsClick2 = true;
							Room.hotSpotClicked[4] = false;
						}
						// Hotspots 2 and 3 share text 4 until the water is found.
						if(Room.hotSpotClicked[2] || Room.hotSpotClicked[3]) {
							if(!holyWaterFound) {
								hsClick3 = true;
								Room.hotSpotClicked[2] = false;
								Room.hotSpotClicked[3] = false;
							}
						}
					}
					
					if(D_Pad.dir[1]) {
						if(holyWaterFound) {
							RoomVariables.RoomComplete[15] = true;
							RoomVariables.RoomComplete[2] = false;
							// Sets HWrmComplete[9], the same entry Room15 sets when the player
							// leaves it.
							RoomVariables.HWrmComplete[9] = true;
							finished = true;
							RoomVariables.roomConstructor = 0;
							D_Pad.dir = new boolean[4];
							room.dispose();
							return;
						}
						D_Pad.dir = new boolean[4];
					}
				}
				
				if(hsClick1) {
					drawDisplayText.isDisplayed = true;
					drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(2));
				}
				
				if(hsClick2) {
					drawDisplayText.isDisplayed = true;
					drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(3));
				}
				
				if(hsClick3) {
					drawDisplayText.isDisplayed = true;
					drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(4));
				}
				
				if(hsClick4) {
					drawDisplayText.isDisplayed = true;
					drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(5));
				}
				
			} else {
				if(GameView.inventory.tag == 23) {
					if(room.onTouch()) {
						if(Room.hotSpotClicked[2]) {
							if(!holyWaterFound) {
								GameView.inventory.setHide(23);
								GameView.inventory.items.add(new Item("Holy Water", 32, null, true));
								hsClick4 = true;
								holyWaterFound = true;
							}
							Room.hotSpotClicked[2] = false;
						}
						// Hotspot 3 with tag 23 ends the game at once, whether or not the water
						// was already taken.
						if(Room.hotSpotClicked[3]) {
							Death.setDeath("The chest explodes in a great ball of fire killing you instantly. As your life fades, you hear the small child whisper in your ear \"How did you like my toy chest..\"");
							Death.isDead = true;
							Menu.onNarration = false;
							GameView.isPlaying = false;
							Room.hotSpotClicked[3] = false;
						}
					}
				}
			}
		} else if(viewAnagram) {
			Anagram.Draw(rm);
			
			if(Anagram.Complete) {
				viewAnagram = false;
				demonGone = true;
				room.items.get(0).drawable = false;
				Anagram.count = 0;
				Anagram.count2 = 0;
				
				// Hotspot 0 becomes an empty rectangle, so no later touch can land on it.
				room.hotSpots.get(0).set(new Rect(1,1,1,1));
				
				// Set after demonGone, so this now draws text 2 rather than text 0.
				hsClick1 = true;
			}
			
		} else {
			if(!GameView.inventory.itemSelected) {
				
				if(drawDisplayText.isDisplayed) {
					if(drawDisplayText.onTouch()) {
						drawDisplayText.isDisplayed = false;
						// Only dismissing the hotspot 1 text opens the Anagram; dismissing text 1
						// just closes it.
						if(hsClick1) {
							hsClick1 = false;
							viewAnagram = true;
						}
						hsClick2 = false;
					}
				} else {
					
					if(room.onTouch()) {
						if(Room.hotSpotClicked[1]) {
							hsClick1 = true;
							Room.hotSpotClicked[1] = false;
						}
						if(Room.hotSpotClicked[0]) {
							hsClick2 = true;
							Room.hotSpotClicked[0] = false;
						}
					}
				}
				
				if(hsClick1) {
					drawDisplayText.isDisplayed = true;
					drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
				}
				
				if(hsClick2) {
					drawDisplayText.isDisplayed = true;
					drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1));
				}
			}
		}
		
		D_Pad.dir = new boolean[4];
		RoomVariables.room = room;
	}
}
