/*
 * Runs one step of a timed shooting puzzle per call, then a chest search. Until all four dolls are
 * killed, dollIsThere runs a clock built from call counts and blacks out the screen on even ticks.
 * In that time the selected gun (tag 3) can shoot the visible dolls, and the game ends if time
 * runs out. allDead sets dollsDead once every entry of dollsKilled is true. After that, hotspot 4
 * opens the chest for the "Teddy Bear" (tag 27), and direction 1 leaves once the chest is open.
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

// Kids Playroom
public class Room14 {
	
	private static boolean 
		dollsDead = false,
		chestOpened = false,
		blacked = false,
		hsClick1 = false,
		hsClick2 = false;
	
	/**
	 * lapse counts calls and seconds counts ticks of about 55 calls. ammo is read from the
	 * inventory on every build and lowered by one per shot.
	 */
	private static int 
		seconds = 0, 
		lapse = 0,
		ammo = 7,
		count = 0;
	
	/**
	 * One flag per doll, matching items 0 to 3 by index.
	 */
	private static boolean 
		dollsKilled[];
	
	public static boolean finished = false;
	
	public static void Room14_puzzle(Resources rm, Context context) {
		
		Room room = RoomVariables.room;
		
		// -1 rebuilds the solved state: all four dolls hidden and marked killed, the chest open
		// and the clock zeroed.
		if(RoomVariables.roomConstructor == -1) {
			
			room = new Room("#Room14", 6, 4, 2);
			ammo = GameView.inventory.getGunAmmo();
			dollsKilled = new boolean[4];
			chestOpened = true;
			dollsDead = true;
			finished = true;
			blacked = false;
			seconds = 0;
			lapse = 0;
			
			room.items.get(0).drawable = false;
			dollsKilled[0] = true;
			room.items.get(1).drawable = false;
			dollsKilled[1] = true;
			room.items.get(2).drawable = false;
			dollsKilled[2] = true;
			room.items.get(3).drawable = false;
			dollsKilled[3] = true;
			
			RoomVariables.roomConstructor = 1;
			
		} else if(RoomVariables.roomConstructor != 1){
			
			room = new Room("#Room14", 6, 4, 2);
			ammo = GameView.inventory.getGunAmmo();
			dollsKilled = new boolean[4];
			dollsDead = false;
			chestOpened = false;
			finished = false;
			blacked = false;
			seconds = 0;
			lapse = 0;
			count = 0;
			
			RoomVariables.roomConstructor = 1;
		}
		
		room.DrawRoom(GameView.canvas, rm);
		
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
							if(!chestOpened) {
								hsClick1 = true;
								chestOpened = true;
								GameView.inventory.items.add(new Item("Teddy Bear", 27, null, true));
							}
							Room.hotSpotClicked[4] = false;
						}
						if(Room.hotSpotClicked[5]) {
							hsClick2 = true;
							Room.hotSpotClicked[5] = false;
						}
					}
					
					if(D_Pad.dir[1]) {
						if(chestOpened) {
							RoomVariables.RoomComplete[13] = true;
							RoomVariables.RoomComplete[2] = false;
							RoomVariables.HWrmComplete[6] = true;
							// With 0, the next call here takes the fresh-build branch, because
							// only -1 and 1 are handled separately.
							RoomVariables.roomConstructor = 0;
							finished = true;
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
			}
		} else {
			room = dollIsThere(room, context);
		}
		
		D_Pad.dir = new boolean[4];
		RoomVariables.room = room;
	}
	
	private static Room dollIsThere(Room room, Context context) 
	{	
		// lapse rises by one per call, so the first tick comes on call 56 and each later tick
		// every 55 calls. Each tick vibrates the device for 500 ms.
		if(lapse >= 55) {
			((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
			seconds++;
			lapse = 0;
		}
		
		// Even ticks after zero (2, 4, 6) black out the screen. count makes each swap happen once
		// per tick rather than on every call. At tick 0 the dolls stay as built.
		if(seconds%2 == 0) {
			
			if(seconds > 0 && count == 0) {
				try {
					InputStream ims = GameView.context.getAssets().open("Allblackcutscreen.png");
					Room.image = BitmapFactory.decodeStream(ims);
					ims.close();
					
					blacked = true;
					
					// Items 0 to 2 move down by 3/60 of the canvas height on each blackout, e.g.
					// 60 px on a 1200 px canvas; item 3 keeps its place.
					Double increase = (3.0/60.0)*GameView.canvas.getHeight();
					
					for(int c = 0; c < 4; c++) {
						room.items.get(c).drawable = false;
						if(c < 3) {
							room.items.get(c).pos.top += increase.intValue();
							room.items.get(c).pos.bottom += increase.intValue(); 
						}
					}
				} catch(Exception ex) {}
				count = 1;
			}
		} else {
			
			if(count == 1) {
				try {
					InputStream ims = GameView.context.getAssets().open("Room14/FellThorn_kidsPlayroom.png");
					Room.image = BitmapFactory.decodeStream(ims);
					ims.close();
					
					blacked = false;
					
					for(int c = 0; c < 4; c++) {
						// Dolls that have already been shot stay hidden when the room image
						// returns.
						if(!dollsKilled[c]) {
							room.items.get(c).drawable = true;
						}
					}
				} catch(Exception ex) {}
				count = 0;
			}
		}
		
		// Shots count only while the room is visible, never during a blackout.
		if(!blacked) {
			if(GameView.inventory.itemSelected) {
				if(GameView.inventory.tag == 3) {
					if(ammo != 0) {
						// The c < 4 bound keeps the loop on the dolls, which are items 0 to 3.
						for(int c = 0; ((c < room.items.size()) && (c < 4)); c++) {
							if(room.items.get(c).drawable) {
								if(room.items.get(c).itemOnTouch()) {
									room.items.get(c).drawable = false;
									dollsKilled[c] = true;
									for(int a = 0; a < GameView.inventory.items.size(); a++) {
										if(GameView.inventory.items.get(a).getTag() == 3) {
											// Only the first inventory item with tag 3 is renamed.
											// ammo is lowered before it is written, so 7 becomes
											// "Gun (6 shells)".
											GameView.inventory.items.get(a).setName("Gun ("+(--ammo)+" shells)");
											GameView.inventory.updateGunShot();
											break;
										}
									}
								}
							}
						}
					}
				}
				allDead();
			}
		}
		
		// seconds reaches 7 on call 386 (56 + 6 × 55), which ends the game unless allDead fired
		// first. Setting dollsDead keeps the puzzle method from coming back here.
		if(seconds > 6) {
			Death.setDeath("The dolls jump on you, biting and ripping. You hear a small child's voice chant in your ear 'Dolly dolly, eat away. Dolly dolly make them pay'.....");
			Death.isDead = true;
			Menu.onNarration = false;
			GameView.isPlaying = false;
			lapse = 0;
			seconds = 0;
			dollsDead = true;
		} else {
			lapse++;
		}
		return room;
	}
	
	private static void allDead() {
		if(dollsKilled[0] == true && dollsKilled[1] == true
			&& dollsKilled[2] == true && dollsKilled[3] == true) {
			
			dollsDead = true;
		}
	}
}
