/*
 * Runs one step of a doll puzzle per call in three modes set by static flags. dollIsThere runs
 * while the dolls are alive, deathScreen once dying is set, and a room search once dollsDead is
 * true. Touching the room with item tag 31 burns the dolls. Touching it with any other selected
 * item, or letting the tick count pass 12, sets dying. After the burn, hotspot 4 gives the
 * "Engraving" (tag 30), and direction 1 leaves once it is found.
 */
package com.free.fellthornmanor.rooms;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Vibrator;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Item;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

import java.io.InputStream;

public class Room15 {
	
	/**
	 * Public so other code can read this room's outcome.
	 */
	public static boolean 
		dollsDead = false,
		engravingFound = false;
	
	private static boolean  
		hsClick1 = false,
		hsClick2 = false,
		dying = false;
	
	private static int 
		seconds = 0, 
		lapse = 0,
		count = 0;
	
	public static void Room15_puzzle(Resources rm, Context context) {
		
		Room room = RoomVariables.room;
		
		// -1 rebuilds the burned state. The flags are set inside the try, so they change only if
		// the burned image loads.
		if(RoomVariables.roomConstructor == -1) {
			
			room = new Room("#Room15", 5, 4, 2);
			
			try {
				InputStream ims = GameView.context.getAssets().open("Room15/FellThorn_clownRoom_burned.png");
				Room.image = BitmapFactory.decodeStream(ims);
				ims.close();
				for(int c = 0; c < 4; c++) {
					room.items.get(c).drawable = false;
				}
				lapse = 0;
				seconds = 0;
				dying = false;
				dollsDead = true;
				engravingFound = true;
			} catch(Exception ex) {}
			
			RoomVariables.roomConstructor = 1;
			
		} else if(RoomVariables.roomConstructor != 1){
			
			room = new Room("#Room15", 5, 4, 2);
			
			lapse = 0;
			count = 0;
			dying = false;
			dollsDead = false;
			engravingFound = false;
			
			RoomVariables.roomConstructor = 1;
		}
		
		room.DrawRoom(GameView.canvas, rm);
		
		// dying is checked first, so the death sequence plays whatever dollsDead holds.
		if(!dying) {
			if(dollsDead) {
				
				if(!GameView.inventory.itemSelected) {
					
					if(drawDisplayText.isDisplayed) {
						if(drawDisplayText.onTouch()) {
							drawDisplayText.isDisplayed = false;
							hsClick1 = false;
							hsClick2 = false;
						}
					} else {
						
						if(room.onTouch()) {
							if(Room.hotSpotClicked[4]) {
								if(!engravingFound) {
									hsClick1 = true;
									GameView.inventory.items.add(new Item("Engraving", 30, null, true));
									engravingFound = true;
								}
							}
						}
						
						if(D_Pad.dir[1]) {
							if(engravingFound) {
								RoomVariables.RoomComplete[14] = true;
								RoomVariables.RoomComplete[2] = false;
								RoomVariables.HWrmComplete[9] = true;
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
						drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
					}
					
					// The burn in dollIsThere sets hsClick2, so text 1 shows on the first call
					// after the dolls die.
					if(hsClick2) {
						drawDisplayText.isDisplayed = true;
						drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1));
					}
				}
			} else {
				room = dollIsThere(room, context);
			}
		} else {
			room = deathScreen(room, context);
		}
		
		D_Pad.dir = new boolean[4];
		RoomVariables.room = room;
	}
	
	private static Room dollIsThere(Room room, Context context) 
	{	
		// Same clock as the other doll room: the first tick comes on call 56 and each later tick
		// every 55 calls, with a 500 ms vibration on each.
		if(lapse >= 55) {
			((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
			seconds++;
			lapse = 0;
		}
		
		if(seconds%2 == 0) {
			
			if(seconds > 0 && count == 0) {
				try {
					InputStream ims = GameView.context.getAssets().open("Allblackcutscreen.png");
					Room.image = BitmapFactory.decodeStream(ims);
					ims.close();
					
					// Even ticks after zero hide all four items. count keeps this from repeating
					// on every call within the tick.
					for(int c = 0; c < 4; c++) {
						room.items.get(c).drawable = false;
						if(c < 3) {
							// Items 0 to 2 move down a fixed 20 px on each blackout.
							room.items.get(c).pos.top += 20;
							room.items.get(c).pos.bottom += 20; 
						}
					}
				} catch(Exception ex) {}
				count = 1;
			}
		} else {
			
			if(count == 1) {
				try {
					InputStream ims = GameView.context.getAssets().open("Room15/FellThorn_clownRoom.png");
					Room.image = BitmapFactory.decodeStream(ims);
					ims.close();
					
					// Unlike Room14, this shows all four items again, since none can be killed one
					// at a time here.
					for(int c = 0; c < 4; c++) {
						room.items.get(c).drawable = true;
					}
				} catch(Exception ex) {}
				count = 0;
			}
		}
		
		// Any touch on the room counts, with no hotspot check, so a wrong item kills the player
		// wherever they tap.
		if(GameView.inventory.itemSelected) {
			if(GameView.inventory.tag == 31) {
				if(room.onTouch()) {
					try {
						InputStream ims = GameView.context.getAssets().open("Room15/FellThorn_clownRoom_burned.png");
						Room.image = BitmapFactory.decodeStream(ims);
						ims.close();
						GameView.inventory.setHide(31);
						hsClick2 = true;
						for(int c = 0; c < 4; c++) {
							room.items.get(c).drawable = false;
						}
						lapse = 0;
						seconds = 0;
						dollsDead = true;
					} catch(Exception ex) {}
				}
			} else {
				if(room.onTouch()) {
					dying = true;
					lapse = 0;
					seconds = 0;
				}
			}
		}
		
		// Tick 13 arrives on call 716 (56 + 12 × 55), and dying is set then if the dolls have not
		// burned.
		if(seconds > 12) {
			dying = true;
			lapse = 0;
			seconds = 0;
		} else {
			lapse++;
		}
		return room;
	}
	
	private static Room deathScreen(Room room, Context context) 
	{	
		// seconds is reused as a once-only flag, with 0 meaning the blackout has not been drawn
		// yet.
		if(seconds == 0) {
			try {
				InputStream ims = GameView.context.getAssets().open("Allblackcutscreen.png");
				Room.image = BitmapFactory.decodeStream(ims);
				ims.close();
				
				for(int c = 0; c < 4; c++) {
					room.items.get(c).drawable = false;
				}
			} catch(Exception ex) {}
			seconds = 1;
		}
		// lapse was zeroed when dying was set, so the kill image appears 15 calls into the
		// sequence and the game ends at call 45.
		if(lapse == 15) {
			try {
				InputStream ims = GameView.context.getAssets().open("Room15/clown_kill_screen.png");
				Room.image = BitmapFactory.decodeStream(ims);
				ims.close();
				((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
			} catch(Exception ex) {}
		}
		
		if(lapse >= 45) {
			Death.setDeath("The dolls advanced toward you. Their BURNING speed was way to fast.");
			Death.isDead = true;
			Menu.onNarration = false;
			GameView.isPlaying = false;
			lapse = 0;
			seconds = 0;
			dollsDead = false;
		}
		
		lapse++;
		
		return room;
	}
}
