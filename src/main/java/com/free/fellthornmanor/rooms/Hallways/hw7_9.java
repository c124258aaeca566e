/*
 * Runs one frame of a hallway with four D-pad exits, two of them gated by room flags, and one text
 * box shown when a locked exit is pressed. A Room is built whenever roomConstructor is not 1 and
 * reused otherwise. Each exit disposes the Room and sets roomConstructor so the next handler
 * builds its own.
 */
package com.free.fellthornmanor.rooms.Hallways;

import android.content.res.Resources;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

public class hw7_9 {
    public static void Room4_hw7_9(Resources rm){
        Room room = RoomVariables.room;
        if (RoomVariables.roomConstructor != 1) {
            room = new Room("#Room4_hw7_9", 0, 0, 1);
            RoomVariables.roomConstructor = 1;
        }
        room.DrawRoom(GameView.canvas, rm);

        if(!GameView.inventory.itemSelected) {
            if (drawDisplayText.isDisplayed) {
                if (drawDisplayText.onTouch()) {
                    drawDisplayText.isDisplayed = false;
                    hsClick1 = false;
                }
            } else {
                // dir[1] returns to hw3_5 by setting HWrmComplete[1] with roomConstructor -1,
                // which hw3_5 builds without dolls and with its Room5 exit open.
                if (D_Pad.dir[1]) {
                    RoomVariables.RoomComplete[2] = false;
                    RoomVariables.HWrmComplete[1] = true;
                    RoomVariables.HWrmComplete[2] = false;
                    RoomVariables.roomConstructor = -1;
                    D_Pad.dir = new boolean[4];

                    room.dispose();
                    return;
                }
                else if (D_Pad.dir[2]) {
                    // Passes -1 if RoomComplete[6] was already set and 0 otherwise; the flag is
                    // then cleared on entry.
                    if(RoomVariables.RoomComplete[6]) {
                        RoomVariables.roomConstructor = -1;
                    }
                    else{
                        RoomVariables.roomConstructor = 0;
                    }

                    RoomVariables.RoomComplete[2] = true;
                    RoomVariables.RoomComplete[6] = false;
                    D_Pad.dir = new boolean[4];

                    room.dispose();
                    return;
                }
                else if (D_Pad.dir[0]) {
                    // The hand-off to hw8_10 through HWrmComplete[3] needs RoomComplete[12];
                    // otherwise text 0 is latched.
                    if(RoomVariables.RoomComplete[12]) {
                        RoomVariables.RoomComplete[2] = false;
                        RoomVariables.HWrmComplete[2] = false;
                        RoomVariables.HWrmComplete[3] = true;
                        RoomVariables.roomConstructor = 0;
                        D_Pad.dir = new boolean[4];

                        room.dispose();
                        return;
                    }
                    else{
                        hsClick1 = true;
                        D_Pad.dir = new boolean[4];
                    }
                } else if (D_Pad.dir[3]) {
                    // This exit needs RoomComplete[6] and enters room 8, passing -1 or 0 from
                    // RoomComplete[8] like the other room exits. When it is locked, it shows text
                    // 0 as well.
                    if(RoomVariables.RoomComplete[6]) {
                        if(RoomVariables.RoomComplete[8]) {
                            RoomVariables.roomConstructor = -1;
                        }
                        else{
                            RoomVariables.roomConstructor = 0;
                        }

                        RoomVariables.RoomComplete[2] = true;
                        RoomVariables.RoomComplete[8] = false;
                        RoomVariables.HWrmComplete[2] = false;
                        D_Pad.dir = new boolean[4];

                        room.dispose();
                        return;
                    }
                    else{
                        hsClick1 = true;
                        D_Pad.dir = new boolean[4];
                    }
                }
            }
            // Drawn each frame until a touch on the box clears the latch.
            if (hsClick1) {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
            }
        }
        D_Pad.dir = new boolean[4];
        RoomVariables.room = room;
    }

    /**
     * hw3_5 reads this to open its dir[3] exit into this hallway, and resets it to false when it
     * rebuilds with a value other than -2, -1 or 1.
     */
    public static boolean hw7_9Unlocked = false;
    public static boolean hsClick1 = false;
}
