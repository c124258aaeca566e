/*
 * Runs one frame of a hallway with a possible doll ambush: it builds or reuses the Room, draws it,
 * then runs the ambush or handles text boxes, D-pad exits and two hotspots. The roomConstructor
 * value on entry picks the setup. A value of -2 may start an ambush and opens the Room5 exit, -1
 * opens that exit without dolls, and any other value but 1 locks both the Room5 and hw7_9 exits.
 * During the ambush, dollsAreThere times the player with a call counter and vibration and spends
 * shells on dolls shot with the gun. It reopens Room5 when all three dolls are down and kills the
 * player after five ticks.
 */
package com.free.fellthornmanor.rooms.Hallways;

import android.content.Context;
import android.content.res.Resources;
import android.os.Vibrator;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;
import com.free.fellthornmanor.rooms.Room5;

public class hw3_5 {
    public static void Room4_hw3_5(Context context, Resources rm){
        Room room = RoomVariables.room;

        // With -2, dolls appear only if the gun holds more than 8 shells, so 9 starts the ambush
        // while 8 leaves the hallway empty. The Room5 exit is opened either way.
        if (RoomVariables.roomConstructor == -2) {
            room = new Room("#Room4_hw3_5", 5, 3, 3);
            shellsLeft = GameView.inventory.getGunAmmo();

            if(shellsLeft > 8) {
                room.items.get(0).drawable = true;
                room.items.get(1).drawable = true;
                room.items.get(2).drawable = true;
                areDollsThere = true;
            }
            else{
                room.items.get(0).drawable = false;
                room.items.get(1).drawable = false;
                room.items.get(2).drawable = false;
                areDollsThere = false;
            }

            Room5.Room5_Unlocked = true;
            RoomVariables.roomConstructor = 1;
        }

        else if (RoomVariables.roomConstructor == -1) {
            room = new Room("#Room4_hw3_5", 5, 3, 3);
            shellsLeft = GameView.inventory.getGunAmmo();
            room.items.get(0).drawable = false;
            room.items.get(1).drawable = false;
            room.items.get(2).drawable = false;
            areDollsThere = false;
            Room5.Room5_Unlocked = true;
            RoomVariables.roomConstructor = 1;
        }
        else if (RoomVariables.roomConstructor != 1) {
            room = new Room("#Room4_hw3_5", 5, 3, 3);
            shellsLeft = GameView.inventory.getGunAmmo();
            Room5.Room5_Unlocked = false;
            hw7_9.hw7_9Unlocked = false;
            areDollsThere = false;

            seconds = 0;
            lapse = 0;

            room.items.get(0).drawable = false;
            room.items.get(1).drawable = false;
            room.items.get(2).drawable = false;
            RoomVariables.roomConstructor = 1;
        }
        room.DrawRoom(GameView.canvas, rm);

        // During the ambush all touches and D-pad presses are skipped, and the presses are dropped
        // at the end of the frame.
        if(areDollsThere)
            room = dollsAreThere(room, context, rm);
        else if (!GameView.inventory.itemSelected) {
            if (drawDisplayText.isDisplayed) {
                if (drawDisplayText.onTouch()) {
                    drawDisplayText.isDisplayed = false;
                    hsClick1 = false;
                    hsClick2 = false;
                    hsClick3 = false;
                }
            } else {
                // dir[1] leaves with roomConstructor 0 after clearing RoomComplete[1]. dispose
                // comes before the early return, which skips saving the Room.
                if (D_Pad.dir[1]) {
                    RoomVariables.RoomComplete[1] = false;
                    RoomVariables.roomConstructor = 0;
                    D_Pad.dir = new boolean[4];

                    room.dispose();
                    return;
                } else if (D_Pad.dir[2]) {
                    // For room entries, -1 is passed if the target's RoomComplete flag was already
                    // set and 0 otherwise, then the flag is cleared.
                    if (RoomVariables.RoomComplete[3]) {
                        RoomVariables.roomConstructor = -1;
                    } else {
                        RoomVariables.roomConstructor = 0;
                    }

                    RoomVariables.RoomComplete[2] = true;
                    RoomVariables.RoomComplete[3] = false;
                    RoomVariables.HWrmComplete[1] = false;
                    D_Pad.dir = new boolean[4];

                    room.dispose();
                    return;
                } else if (D_Pad.dir[0]) {
                    // While Room5 is locked, the press latches text 0 instead of leaving.
                    if (Room5.Room5_Unlocked) {
                        if (RoomVariables.RoomComplete[4]) {
                            RoomVariables.roomConstructor = -1;
                        } else {
                            RoomVariables.roomConstructor = 0;
                        }

                        RoomVariables.RoomComplete[2] = true;
                        RoomVariables.RoomComplete[3] = true;
                        RoomVariables.RoomComplete[4] = false;
                        RoomVariables.HWrmComplete[1] = false;
                        D_Pad.dir = new boolean[4];

                        room.dispose();
                        return;
                    }
                    else {
                        hsClick1 = true;
                        D_Pad.dir = new boolean[4];
                    }
                } else if (D_Pad.dir[3]) {
                    // hw7_9Unlocked gates the hand-off to hw7_9 through HWrmComplete[2]; when it
                    // is false, the press is consumed with no text.
                    if(hw7_9.hw7_9Unlocked) {
                        RoomVariables.RoomComplete[2] = false;
                        RoomVariables.HWrmComplete[1] = false;
                        RoomVariables.HWrmComplete[2] = true;
                        RoomVariables.roomConstructor = 0;
                        D_Pad.dir = new boolean[4];

                        room.dispose();
                        return;
                    }
                    else {
                        D_Pad.dir = new boolean[4];
                    }
                }

                // Hotspots are read after the D-pad, so a press that leaves returns before any
                // touch is handled that frame.
                if (room.onTouch()) {
                    if (Room.hotSpotClicked[3]) {
                        hsClick2 = true;
                        Room.hotSpotClicked[3] = false;
                    }
                    if (Room.hotSpotClicked[4]) {
                        hsClick3 = true;
                        Room.hotSpotClicked[4] = false;
                    }
                }
            }
            // Each latch redraws its text every frame until a touch on the box clears all three.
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
        }
        // Cleared each frame so that one press acts only once.
        D_Pad.dir = new boolean[4];
        RoomVariables.room = room;
    }

    private static Room dollsAreThere(Room room, Context context, Resources rm){
        // The timer ticks every 55 calls with a 500 ms vibration. From lapse 0, the fifth tick,
        // and with it death, comes on call 276.
        if(lapse >= 55) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(500);
            seconds++;
            lapse = 0;
        }
        if(GameView.inventory.itemSelected) {
            // With the gun (tag 3) selected, each of the three dolls is tested separately, so
            // several can fall in one frame. Each hit decrements shellsLeft and renames the item
            // once for every tag-3 inventory item; for example, one gun at 9 shells then reads
            // "Gun (8 shells)".
            if (GameView.inventory.tag == 3) {
                if (room.items.get(0).itemOnTouch()) {
                    room.items.get(0).drawable = false;

                    for (int c = 0; c < GameView.inventory.items.size(); c++) {
                        if (GameView.inventory.items.get(c).getTag() == 3) {
                            GameView.inventory.items.get(c).setName("Gun (" + --shellsLeft + " shells)");
                            GameView.inventory.updateGunShot();
                        }
                    }
                }
                if (room.items.get(1).itemOnTouch()) {
                    room.items.get(1).drawable = false;

                    for (int c = 0; c < GameView.inventory.items.size(); c++) {
                        if (GameView.inventory.items.get(c).getTag() == 3) {
                            GameView.inventory.items.get(c).setName("Gun (" + --shellsLeft + " shells)");
                            GameView.inventory.updateGunShot();
                        }
                    }
                }
                if (room.items.get(2).itemOnTouch()) {
                    room.items.get(2).drawable = false;

                    for (int c = 0; c < GameView.inventory.items.size(); c++) {
                        if (GameView.inventory.items.get(c).getTag() == 3) {
                            GameView.inventory.items.get(c).setName("Gun (" + --shellsLeft + " shells)");
                            GameView.inventory.updateGunShot();
                        }
                    }
                }
            }
        }

        // Clearing all three dolls ends the ambush, resets seconds and reopens the Room5 exit.
        if(!room.items.get(0).drawable && !room.items.get(1).drawable && !room.items.get(2).drawable) {
            areDollsThere = false;
            seconds = 0;
            Room5.Room5_Unlocked = true;
        }

        // After five ticks the player dies: the death text is set, narration and play are stopped,
        // and the ambush state is reset.
        if(seconds > 4) {
            Death.setDeath("As the dolls devour your flesh, you hear a child's voice whisper 'Don't you like playing with my dollies......");
            Death.isDead = true;
            Menu.onNarration = false;
            GameView.isPlaying = false;

            areDollsThere = false;
            seconds = 0;
            lapse = 0;
        }

        lapse++;

        return room;
    }

    /**
     * Set on every rebuild; while it is true, the frame runs dollsAreThere instead of the
     * hallway's input handling.
     */
    private static boolean areDollsThere = false;

    private static boolean hsClick1 = false;
    private static boolean hsClick2 = false;
    private static boolean hsClick3 = false;

    private static int seconds = 0;
    private static int lapse = 0;
    /**
     * Shell count written into the gun's name; it is refreshed from the inventory on each rebuild.
     */
    private static int shellsLeft = 11;
}
