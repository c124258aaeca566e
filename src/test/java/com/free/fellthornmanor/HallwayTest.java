/*
 * Builds single hallways from a fresh hallway-completion array and checks where the D-pad arrows
 * lead and which completion flags they set or clear.
 */
package com.free.fellthornmanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.free.fellthornmanor.rooms.Room14;

import org.junit.Test;

/** The hallways: back arrows lead back, blocked arrows leave the game in the hallway. */
public class HallwayTest extends Player
{
	private void inHallway(int roomConstructor, int hallway)
	{
		// A new array drops flags from the previous step, so before the room is built only this
		// hallway and rooms 0 and 1 count as complete.
		RoomVariables.HWrmComplete = new boolean[12];
		resume(roomConstructor, upTo(1), new int[] {hallway});
	}

	@Test
	public void hallwayArrows()
	{
		newGame();

		inHallway(0, 3);
		assertEquals("ServantsHall", room().getName());
		pad(DOWN);
		assertEquals("BackHall", room().getName());
		assertTrue(RoomVariables.HWrmComplete[2] && !RoomVariables.HWrmComplete[3]);

		inHallway(0, 4);
		assertEquals("LongHall", room().getName());
		pad(DOWN);
		assertEquals("ServantsHall", room().getName());
		assertFalse(RoomVariables.HWrmComplete[4]);

		// The flag is static and outlives earlier steps, so it is reset before the right-then-up
		// walk.
		Room14.finished = false;
		inHallway(0, 6);
		pad(RIGHT);
		pad(UP);
		host.frames(3);
		assertEquals("DollHall", room().getName());
		assertTrue(RoomVariables.HWrmComplete[6]);

		// A blocked arrow shows its text, and three frames later play is still in the same
		// hallway.
		inHallway(-1, 8);
		pad(RIGHT);
		assertEquals("That door will not open. ", text());
		host.frames(3);
		assertEquals("EastHall", room().getName());
	}
}
