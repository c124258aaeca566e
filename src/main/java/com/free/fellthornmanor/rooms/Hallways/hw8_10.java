/*
 * Runs one frame of a hallway with four D-pad exits and no hotspots or text. A Room is built when
 * roomConstructor is not 1; each exit disposes it and sets roomConstructor for the next screen.
 * The exit into room 9 opens only when Room8.room_open is set, and the hand-off through
 * HWrmComplete[4] only when Room10.room_open is set.
 */
package com.free.fellthornmanor.rooms.Hallways;

import android.content.res.Resources;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.rooms.Room10;
import com.free.fellthornmanor.rooms.Room8;

public class hw8_10 {
    public static void Room4_hw8_10(Resources rm){
        Room room = RoomVariables.room;

        if (RoomVariables.roomConstructor != 1) {
            room = new Room("#Room4_hw8_10", 0, 0, 0);
            RoomVariables.roomConstructor = 1;
        }
        room.DrawRoom(GameView.canvas, rm);

        // All D-pad input is ignored while an inventory item is selected.
        if(!GameView.inventory.itemSelected) {
            if (D_Pad.dir[1]) {
                // Back to hw7_9: the reverse of its up arrow.
                RoomVariables.RoomComplete[2] = false;
                RoomVariables.HWrmComplete[3] = false;
                RoomVariables.HWrmComplete[2] = true;
                RoomVariables.roomConstructor = 0;
                D_Pad.dir = new boolean[4];

                room.dispose();
                return;
            }
            else if (D_Pad.dir[2]) {
                // Passes -1 if RoomComplete[7] was set and 0 otherwise; the flag is cleared on
                // entry.
                if (RoomVariables.RoomComplete[7]) {
                    RoomVariables.roomConstructor = -1;
                } else {
                    RoomVariables.roomConstructor = 0;
                }

                RoomVariables.RoomComplete[2] = true;
                RoomVariables.RoomComplete[7] = false;
                D_Pad.dir = new boolean[4];

                room.dispose();
                return;
            }
            else if (D_Pad.dir[0]) {
                // A press while Room8.room_open is false does nothing and is dropped at the end of
                // the frame.
                if(Room8.room_open) {
                    if (RoomVariables.RoomComplete[9]) {
                        RoomVariables.roomConstructor = -1;
                    } else {
                        RoomVariables.roomConstructor = 0;
                    }

                    RoomVariables.RoomComplete[2] = true;
                    RoomVariables.RoomComplete[9] = false;
                    D_Pad.dir = new boolean[4];

                    room.dispose();
                    return;
                }
            }
            else if (D_Pad.dir[3]) {
                // Hand-off through HWrmComplete[4], gated by Room10.room_open.
                if(Room10.room_open) {
                    RoomVariables.RoomComplete[2] = false;
                    RoomVariables.HWrmComplete[3] = false;
                    RoomVariables.HWrmComplete[4] = true;
                    RoomVariables.roomConstructor = 0;
                    D_Pad.dir = new boolean[4];

                    room.dispose();
                    return;
                }
                else{
                    D_Pad.dir = new boolean[4];
                }
            }
        }
        // Clearing input here means a press on a locked exit does not repeat on later frames.
        D_Pad.dir = new boolean[4];
        RoomVariables.room = room;
    }
}
