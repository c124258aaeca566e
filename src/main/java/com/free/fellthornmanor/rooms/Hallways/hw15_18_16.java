/*
 * Runs one frame of a hallway junction with no hotspots or texts. The top arrow goes back, and
 * each of the other three arrows enters a room only after a flag set by another room:
 * Room17.isSwordTaken for dir[2], Room15.engravingFound for dir[3] and Room16.finished for dir[0].
 * Entering a room sets RoomComplete[2], clears HWrmComplete[9] and clears that room's RoomComplete
 * entry. If the entry was already true, the room is built with roomConstructor -1; otherwise it is
 * built with 0.
 */
package com.free.fellthornmanor.rooms.Hallways;

import android.content.res.Resources;

import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.rooms.Room15;
import com.free.fellthornmanor.rooms.Room16;
import com.free.fellthornmanor.rooms.Room17;

import static com.free.fellthornmanor.D_Pad.dir;
import static com.free.fellthornmanor.RoomVariables.HWrmComplete;
import static com.free.fellthornmanor.RoomVariables.RoomComplete;

public class hw15_18_16 {
    public static void Room4_hw15_18_16(Resources rm) {
        Room room = RoomVariables.room;
        if (RoomVariables.roomConstructor != 1) {
            room = new Room("#Room4_hw15_18_16", 0, 0, 0);

            RoomVariables.roomConstructor = 1;
        }

        room.DrawRoom(GameView.canvas, rm);
        // While an inventory item is selected, arrow presses are ignored and cleared at the end of
        // the frame.
        if (!GameView.inventory.itemSelected) {
            // Going back hands the hallway flag from HWrmComplete[9] to HWrmComplete[7] and forces
            // a fresh build.
            if (dir[1]) {
                RoomComplete[2] = false;
                HWrmComplete[9] = false;
                HWrmComplete[7] = true;
                RoomVariables.roomConstructor = 0;

                dir = new boolean[4];
                room.dispose();
                return;
            }else if (dir[2]) {
                // Example: with isSwordTaken true and RoomComplete[14] true, roomConstructor
                // becomes -1 and RoomComplete[14] becomes false. With RoomComplete[14] false,
                // roomConstructor becomes 0.
                if(Room17.isSwordTaken){
                    if (RoomComplete[14]) {
                        RoomVariables.roomConstructor = -1;
                    } else {
                        RoomVariables.roomConstructor = 0;
                    }

                    RoomComplete[2] = true;
                    HWrmComplete[9] = false;
                    RoomComplete[14] = false;

                    dir = new boolean[4];
                    room.dispose();
                    return;
                }else{
                    // A locked exit only drops the press; nothing is shown to the player.
                    dir = new boolean[4];
                }
            }else if (dir[3]) {
                // Same pattern as the exit above, gated on Room15.engravingFound and keyed on
                // RoomComplete[15].
                if(Room15.engravingFound){
                    if (RoomComplete[15]) {
                        RoomVariables.roomConstructor = -1;
                    } else {
                        RoomVariables.roomConstructor = 0;
                    }

                    RoomComplete[2] = true;
                    HWrmComplete[9] = false;
                    RoomComplete[15] = false;

                    dir = new boolean[4];
                    room.dispose();
                    return;
                }else{
                    dir = new boolean[4];
                }
            }else if (dir[0]) {
                // Same pattern again, gated on Room16.finished and keyed on RoomComplete[17].
                if(Room16.finished){
                    if (RoomComplete[17]) {
                        RoomVariables.roomConstructor = -1;
                    } else {
                        RoomVariables.roomConstructor = 0;
                    }

                    RoomComplete[2] = true;
                    HWrmComplete[9] = false;
                    RoomComplete[17] = false;

                    dir = new boolean[4];
                    room.dispose();
                    return;
                }else{
                    dir = new boolean[4];
                }
            }
        }

        // Frames that stay here keep the room in RoomVariables.room, so the next call reuses it
        // instead of rebuilding.
        dir = new boolean[4];
        RoomVariables.room = room;
    }
}
