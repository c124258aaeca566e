/*
 * Runs one frame of a hallway with one hotspot and three exits. While a display text is up, a
 * touch only dismisses it. Otherwise, room touches and arrow presses are read. The down arrow
 * enters a side room. The up arrow moves on to the next hallway flag, but only once
 * Room12.finished is set. All state lives in static fields and in RoomVariables, so each call
 * picks up where the last frame left off.
 */
package com.free.fellthornmanor.rooms.Hallways;

import android.content.res.Resources;

import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;
import com.free.fellthornmanor.rooms.Room12;

import static com.free.fellthornmanor.D_Pad.dir;
import static com.free.fellthornmanor.Room.hotSpotClicked;
import static com.free.fellthornmanor.RoomVariables.HWrmComplete;
import static com.free.fellthornmanor.RoomVariables.RoomComplete;

public class hw12 {
    /**
     * Raised by hotspot 0 and held until the text is dismissed. While it is set, display text 0 is
     * redrawn on every frame.
     */
    private static boolean hsClick1 = false;

    public static void Room4_hw12(Resources rm) {
        Room room = RoomVariables.room;
        if (RoomVariables.roomConstructor != 1) {
            room = new Room("#Room4_hw12", 1, 0, 1);
            RoomVariables.roomConstructor = 1;
        }

        room.DrawRoom(GameView.canvas, rm);
        // While an inventory item is selected, this hallway reads no input and draws no text. It
        // only draws the room and clears dir.
        if (!GameView.inventory.itemSelected) {
            if (drawDisplayText.isDisplayed) {
                if (drawDisplayText.onTouch()) {
                    drawDisplayText.isDisplayed = false;
                    hsClick1 = false;
                }
            } else {
                if (room.onTouch()) {
                    // Clearing the hotspot flag here makes each tap count once.
                    if (hotSpotClicked[0]) {
                        hsClick1 = true;
                        hotSpotClicked[0] = false;
                    }
                }

                // Going back to hw8_10 moves the flag from this hallway's HWrmComplete[4] to [3].
                if (dir[1]) {
                    RoomComplete[2] = false;
                    HWrmComplete[4] = false;
                    HWrmComplete[3] = true;
                    RoomVariables.roomConstructor = 0;
                    dir = new boolean[4];
                    room.dispose();
                    return;
                } else if (dir[2]) {
                    // RoomComplete[11] is read before it is cleared below, so its old value
                    // decides the build mode. If it was true, roomConstructor becomes -1; if it
                    // was false, it becomes 0.
                    if (RoomComplete[11]) {
                        RoomVariables.roomConstructor = -1;
                    } else {
                        RoomVariables.roomConstructor = 0;
                    }

                    RoomComplete[2] = true;
                    RoomComplete[11] = false;
                    dir = new boolean[4];

                    room.dispose();
                    return;
                } else if (dir[0]) {
                    // Until Room12.finished is set, the press is dropped and the player stays in
                    // this hallway.
                    if (Room12.finished) {
                        RoomComplete[2] = false;
                        HWrmComplete[4] = false;
                        HWrmComplete[5] = true;
                        RoomVariables.roomConstructor = 0;

                        dir = new boolean[4];
                        room.dispose();
                        return;
                    } else {
                        dir = new boolean[4];
                    }
                }
            }

            // isDisplayed is set here so that on the next frame a touch goes to dismissing the
            // text rather than to the room's hotspots.
            if (hsClick1) {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
            }
        }

        // This runs on every path that stays in the room, including frames with an item selected,
        // so no arrow press carries over.
        dir = new boolean[4];
        RoomVariables.room = room;
    }
}
