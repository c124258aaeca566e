/*
 * Runs one step of a room puzzle per call, keeping progress in static fields and the built Room in
 * RoomVariables.room between calls. The player picks up item 0 (inventory tag 18) and uses it on
 * hotspot 1 to swap in the skeleton image. Tapping hotspot 1 again then gives "Candle 4" (tag 19).
 * Direction 1 leaves only after the candle is given, and marks the room so the next entry rebuilds
 * it already solved.
 */
package com.free.fellthornmanor.rooms;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Item;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

import java.io.InputStream;

public class Room13 {
	
	/**
	 * Static, so these survive between calls, and only the two build branches below reset them;
	 * hsClick1 and hsClick2 pick which of the room's two texts is drawn.
	 */
	private static boolean 
		sledgeTaken = false, 
		bonesShown = false,
		hsClick1 = false,
		hsClick2;
	
	private static int 
		count = 0;
	
	public static void Room13_puzzle(Resources rm) {
		
		Room room = RoomVariables.room;
		
		// A value of -1 rebuilds the solved state: skeleton image loaded, item 0 hidden and the
		// candle counted as given. Setting 1 afterwards keeps both branches from running again.
		if(RoomVariables.roomConstructor == -1) {
			
			room = new Room("#Room13", 2, 1, 2);
			
			sledgeTaken = true;
			bonesShown = true;
			count = 1;
			
			try {
				InputStream ims = GameView.context.getAssets().open("Room13/FellThorn_Graveyard_skeleton.png");
				Room.image = BitmapFactory.decodeStream(ims);
				ims.close();
			} catch(Exception ex) {}
			
			room.items.get(0).drawable = false;
			
			RoomVariables.roomConstructor = 1;
			
		} else if(RoomVariables.roomConstructor != 1){
			
			room = new Room("#Room13", 2, 1, 2);
			
			sledgeTaken = false;
			bonesShown = false;
			count = 0;
			
			room.items.get(0).drawable = true;
			
			RoomVariables.roomConstructor = 1;
		}
		
		room.DrawRoom(GameView.canvas, rm);
		
		if(!GameView.inventory.itemSelected) {
			
			// While a text is shown, a touch only dismisses it, and no item, hotspot or direction
			// is handled in that call.
			if(drawDisplayText.isDisplayed) {
				if(drawDisplayText.onTouch()) {
					drawDisplayText.isDisplayed = false;
					hsClick1 = false;
					if(hsClick2) {
						hsClick2 = false;
					}
				}
			} else {
				
				if(room.items.get(0).drawable) {
					if(room.items.get(0).itemOnTouch()) {
						if(!sledgeTaken) {
							room.items.get(0).drawable = false;
							GameView.inventory.items.add(new Item(room.items.get(0).getName(), 18, null, true));
							sledgeTaken = true;
						}
					}
				}
				
				if(room.onTouch()) {
					if(Room.hotSpotClicked[1]) {
						if(!bonesShown) {
							hsClick1 = true;
							Room.hotSpotClicked[1] = false;
						} else {
							hsClick2 = true;
							// count is both the once-only guard for the candle and the exit
							// condition checked below.
							if(count == 0) {
								GameView.inventory.items.add(new Item("Candle 4", 19, null, true));
								count = 1;
							}
						}
					}
				}
				
				if(D_Pad.dir[1]) {
					if(count == 1) {
						RoomVariables.RoomComplete[8] = false;
						RoomVariables.RoomComplete[12] = true;
						// -1 sends the next entry through the solved-state branch above.
						RoomVariables.roomConstructor = -1;
						D_Pad.dir = new boolean[4];
						room.dispose();
						return;
					}
					D_Pad.dir = new boolean[4];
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
			
		} else {
			if(room.onTouch()) {
				if(Room.hotSpotClicked[1]) {
					// Only tag 18 reveals the bones; with any other selected item the hotspot flag
					// is just cleared.
					if(GameView.inventory.tag == 18) {
						try {
							InputStream ims = GameView.context.getAssets().open("Room13/FellThorn_Graveyard_skeleton.png");
							Room.image = BitmapFactory.decodeStream(ims);
							ims.close();
							GameView.inventory.setHide(18);
							bonesShown = true;
						} catch(Exception ex) {}
					}
					Room.hotSpotClicked[1] = false;
				}
			}
		}

		// Cleared on every call so that a single press is acted on only once.
		D_Pad.dir = new boolean[4];
		RoomVariables.room = room;
	}
}
