/*
 * Runs one frame of a hallway with a doll ambush each time it is called: it builds or reuses the
 * Room, draws it, then either runs the ambush or handles text boxes, a hotspot and D-pad exits.
 * The ambush in dollsAreThere counts calls into seconds and vibrates on each tick. It also removes
 * each doll touched while the gun (inventory tag 3) is selected, and it ends in death once seconds
 * passes 4. The static fields carry ambush, ammo and text state between frames. Setting
 * roomConstructor to anything but 1 forces a fresh Room on the next call.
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

public class hw17 {
    public static void Room4_hw17(Resources rm, Context context){
        Room room = RoomVariables.room;

        // A value of -1 rebuilds the hallway with the three doll items hidden and no ambush, and 1
        // reuses RoomVariables.room. Any other value, such as 0, rebuilds it with the dolls
        // present and reads the gun's ammo from the inventory.
        if (RoomVariables.roomConstructor == -1) {
            room = new Room("#Room4_hw17", 4, 3, 2);
            areDollsThere = false;
            seconds = 0;
            lapse = 0;
            room.items.get(0).drawable = false;
            room.items.get(1).drawable = false;
            room.items.get(2).drawable = false;
            RoomVariables.roomConstructor = 1;
        } else if (RoomVariables.roomConstructor != 1) {
            room = new Room("#Room4_hw17", 4, 3, 2);
            ammo = GameView.inventory.getGunAmmo();
            areDollsThere = true;
            seconds = 0;
            lapse = 0;
            RoomVariables.roomConstructor = 1;
        }
        room.DrawRoom(GameView.canvas, rm);

        // While the dolls are present, touches, text boxes and D-pad presses are all skipped, so
        // the player cannot leave until every doll is down or the player dies.
        if (!areDollsThere) {
            if (!GameView.inventory.itemSelected) {
                // An open text box swallows input: only a touch on it closes it and clears both
                // latches.
                if (drawDisplayText.isDisplayed) {
                    if (drawDisplayText.onTouch()) {
                        drawDisplayText.isDisplayed = false;
                        hsClick1 = false;
                        hsClick2 = false;
                    }
                } else {
                    if (room.onTouch()) {
                        if (Room.hotSpotClicked[3]) {
                            hsClick1 = true;
                            Room.hotSpotClicked[3] = false;
                        }
                    }

                    // dir[1] hands off to the hallway at HWrmComplete[7], clearing this one's [8].
                    // The early return skips saving the disposed Room, and roomConstructor 0 makes
                    // the next handler build its own.
                    if (D_Pad.dir[1]) {
                        RoomVariables.RoomComplete[2] = false;
                        RoomVariables.HWrmComplete[8] = false;
                        RoomVariables.HWrmComplete[7] = true;
                        RoomVariables.roomConstructor = 0;
                        D_Pad.dir = new boolean[4];

                        room.dispose();
                        return;
                    } else if (D_Pad.dir[3]) {
                        // A locked door: the press shows text 1 and the hallway stays.
                        hsClick2 = true;
                        D_Pad.dir = new boolean[4];
                    } else if (D_Pad.dir[0]) {
                        // Entering room 16 passes -1 if RoomComplete[16] was already set and 0
                        // otherwise, then clears the flag.
                        if (RoomVariables.RoomComplete[16]) {
                            RoomVariables.roomConstructor = -1;
                        } else {
                            RoomVariables.roomConstructor = 0;
                        }

                        RoomVariables.RoomComplete[2] = true;
                        RoomVariables.HWrmComplete[5] = false;
                        RoomVariables.RoomComplete[16] = false;
                        D_Pad.dir = new boolean[4];

                        room.dispose();
                        return;
                    }
                }
                // The latch keeps the text drawn on every frame until a touch on the box clears
                // it.
                if (hsClick1) {
                    drawDisplayText.isDisplayed = true;
                    drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
                }
                if (hsClick2) {
                    drawDisplayText.isDisplayed = true;
                    drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1));
                }
            }
        }
        else{
            room = dollsAreThere(room, context, rm);
        }
        // Input is cleared every frame so a press acts once; presses made during the ambush or
        // while text shows are dropped.
        D_Pad.dir = new boolean[4];
        RoomVariables.room = room;
    }

    private static Room dollsAreThere(Room room, Context context, Resources rm){
        // lapse counts calls, and 55 calls make one tick of seconds with a 500 ms vibration.
        // Starting from lapse 0, the first tick lands on call 56 and each later one 55 calls on.
        // The fifth tick, which trips seconds > 4, therefore comes on call 276.
        if(lapse >= 55) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(500);
            seconds++;
            lapse = 0;
        }
        if(GameView.inventory.itemSelected) {
            // ammo is checked once before the scan, and each drawable doll among the first four
            // items touched this frame costs one shell. For example, with ammo 4 a hit renames the
            // first tag-3 item to "Gun (3 shells)" and then calls updateGunShot.
            if (GameView.inventory.tag == 3 && ammo != 0) {
                for (int c = 0; c < room.items.size() && c < 4; c++) {
                    if(room.items.get(c).drawable) {
                        if (room.items.get(c).itemOnTouch()) {
                            room.items.get(c).drawable = false;

                            for (int a = 0; a < GameView.inventory.items.size(); a++) {
                                if (GameView.inventory.items.get(a).getTag() == 3) {
                                    GameView.inventory.items.get(a).setName("Gun (" + --ammo + " shells)");
                                    GameView.inventory.updateGunShot();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only the first three items count as dolls. Once all three are hidden the ambush ends and
        // the timer resets, so the next frame takes the normal path.
        if(!room.items.get(0).drawable && !room.items.get(1).drawable && !room.items.get(2).drawable) {
            areDollsThere = false;
            seconds = 0;
            lapse = 0;
        }

        // Five ticks without clearing the dolls kill the player: the death text is set, narration
        // and play are stopped, and the ambush state is reset for a later visit.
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
     * This starts true, but every rebuild sets it, so the roomConstructor value on entry decides
     * whether the ambush runs.
     */
    private static boolean areDollsThere = true;

    private static boolean hsClick1 = false;
    private static boolean hsClick2 = false;
    private static int lapse = 0;
    private static int seconds = 0;
    /**
     * Shell count shown in the gun's name; it is overwritten from the inventory whenever the
     * hallway is built with the dolls present.
     */
    private static int ammo = 4;
}
