/*
 * Runs one frame of a room puzzle in which the player picks up the pan and uses it on hotspot 2.
 * Item 3 is the pan and goes into the inventory as tag 16. Using it loads the pan-rack and
 * open-fridge images and sets isFridgeOpen, which is the only thing that unlocks both exits. Using
 * any selected item on hotspot 0 instead opens the pantry image, vibrates and starts demonJump, a
 * frame countdown that ends in death. With no item selected, hotspot 0, hotspot 1 (only while the
 * fridge is shut) and hotspot 4 show texts 0, 1 and 2.
 */
package com.free.fellthornmanor.rooms;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Vibrator;

import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Item;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

import java.io.InputStream;

import static com.free.fellthornmanor.D_Pad.dir;
import static com.free.fellthornmanor.Room.hotSpotClicked;
import static com.free.fellthornmanor.RoomVariables.HWrmComplete;
import static com.free.fellthornmanor.RoomVariables.RoomComplete;

public class Room9 {
    /**
     * The hsClick flags pick display texts 0 to 2. isFridgeOpen unlocks the exits, isPanTaken
     * blocks a second pickup, and demonJump diverts item-selected frames into the death countdown.
     */
    private static boolean hsClick1 = false, hsClick2 = false, hsClick3 = false, demonJump = false,
            isPanTaken = false, isFridgeOpen = false;
    /**
     * lapse counts frames and seconds counts finished 30-frame periods of the demonJump countdown.
     */
    private static int seconds = 0, lapse = 0;

    public static void Room9_puzzle(Resources rm, Context context) {
        Room room = RoomVariables.room;
        // The -1 rebuild puts the room straight into its solved look: the pan hangs on the rack,
        // item 3 is hidden and the fridge is open.
        if (RoomVariables.roomConstructor == -1) {
            room = new Room("#Room9", 5, 4, 3);
            try {
                InputStream ims = GameView.context.getAssets().open("Room9/panRackWithPan.png");
                room.items.get(2).image = BitmapFactory.decodeStream(ims);
                ims.close();
                room.items.get(3).drawable = false;

                ims = GameView.context.getAssets().open("Room9/refridgerator_open.png");
                room.items.get(1).image = BitmapFactory.decodeStream(ims);
                ims.close();

                // This flag is set last inside the try, so it stays unchanged if either asset
                // fails to load.
                isFridgeOpen = true;
            } catch (Exception ex) {
            }

            RoomVariables.roomConstructor = 1;
        } else if (RoomVariables.roomConstructor != 1) {
            // A fresh build resets every puzzle flag and both timers, so the pan can be picked up
            // again.
            room = new Room("#Room9", 5, 4, 3);
            demonJump = false;
            isPanTaken = false;
            isFridgeOpen = false;
            seconds = 0;
            lapse = 0;

            RoomVariables.roomConstructor = 1;
        }

        room.DrawRoom(GameView.canvas, rm);
        if (!GameView.inventory.itemSelected) {//if user is not using an item from the inventory
            if (drawDisplayText.isDisplayed) {
                if (drawDisplayText.onTouch()) {
                    drawDisplayText.isDisplayed = false;
                    hsClick1 = false;
                    hsClick2 = false;
                    hsClick3 = false;
                }
            } else {
                // Picks up the pan as inventory tag 16. isPanTaken stops a second copy from being
                // added.
                if (room.items.get(3).drawable && room.items.get(3).itemOnTouch() && !isPanTaken) {
                    room.items.get(3).drawable = false;
                    GameView.inventory.items.add(new Item(room.items.get(3).getName(), 16, null, true));
                    isPanTaken = true;
                }

                if (room.onTouch()) {
                    if (hotSpotClicked[0]) {
                        hsClick1 = true;
                        hotSpotClicked[0] = false;
                    }

                    // Hotspot 1 shows its text only while the fridge is still shut.
                    if (hotSpotClicked[1] && !isFridgeOpen) {
                        hsClick2 = true;
                        hotSpotClicked[1] = false;
                    }

                    if (hotSpotClicked[4]) {
                        hsClick3 = true;
                        hotSpotClicked[4] = false;
                    }
                }

                // Both exits check isFridgeOpen, so the room cannot be left until the pan has been
                // used on hotspot 2.
                if (dir[1]) {//if user selected top arrow
                    if (isFridgeOpen) {
                        RoomComplete[2] = false;
                        HWrmComplete[2] = true;
                        RoomComplete[8] = true;

                        RoomVariables.roomConstructor = -1;
                        dir = new boolean[4];
                        room.dispose();
                        return;
                    } else {//if the room it not ready to leave any other action
                        dir = new boolean[4];
                    }
                }

                if (dir[0]) {
                    if (isFridgeOpen) {
                        // RoomComplete[12] is read before it is cleared, so its old value picks -1
                        // or 0 for the next build.
                        if (RoomComplete[12]) {
                            RoomVariables.roomConstructor = -1;
                        } else {
                            RoomVariables.roomConstructor = 0;
                        }

                        RoomComplete[8] = true;
                        RoomComplete[12] = false;
                        dir = new boolean[4];

                        room.dispose();
                        return;
                    } else {//if the room it not ready to leave any other action
                        dir = new boolean[4];
                    }
                }
            }

            if (hsClick1) {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
            }

            if (hsClick2) {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1));
            }

            if (hsClick3) {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(2));
            }
        } else {
            // The countdown runs only on frames where an inventory item is still selected, because
            // it sits in this branch. Trace from zero: frame 31 makes seconds 1, and frame 61
            // makes seconds 2, which passes the check and sets death.
            if (demonJump) {
                if (lapse >= 30) {
                    seconds++;
                    lapse = 0;
                }

                if (seconds > 1) {
                    Death.setDeath("You unlock the door and are suddenly attacked by a demon. As it rips away at your flesh you hear a child's voice whisper " +
                            "\"Father doesn't like it when you steal food...\"");
                    Death.isDead = true;
                    Menu.onNarration = false;
                    GameView.isPlaying = false;

                    lapse = 0;
                    seconds = 0;
                } else {
                    lapse++;
                }
            } else {
                // Until demonJump starts, touches with a selected item are read here. Hotspot 0
                // does not check the tag, so any item triggers it.
                if (room.onTouch()) {
                    if (hotSpotClicked[0]) {
                        try {
                            InputStream ims = GameView.context.getAssets().open("Room9/pantryOpened.png");
                            room.items.get(0).image = BitmapFactory.decodeStream(ims);
                            ims.close();
                        } catch (Exception ex) {
                        }

                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(1000);
                        demonJump = true;
                        hotSpotClicked[0] = false;
                    }

                    // Tag 16 is the pan picked up above. This is the step that makes both exits
                    // usable.
                    if (hotSpotClicked[2] && GameView.inventory.tag == 16) {
                        try {
                            InputStream ims = GameView.context.getAssets().open("Room9/panRackWithPan.png");
                            room.items.get(2).image = BitmapFactory.decodeStream(ims);
                            ims.close();

                            ims = GameView.context.getAssets().open("Room9/refridgerator_open.png");
                            room.items.get(1).image = BitmapFactory.decodeStream(ims);
                            ims.close();

                            isFridgeOpen = true;
                            // setHide is called last in the try, so the pan is not hidden if an
                            // image fails to load.
                            GameView.inventory.setHide(16);
                        } catch (Exception ex) {
                        }

                        hotSpotClicked[2] = false;
                    }
                }
            }
        }

        // Frames that stay here keep the room in RoomVariables.room, so the next call reuses it.
        dir = new boolean[4];
        RoomVariables.room = room;
    }
}
