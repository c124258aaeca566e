package com.free.fellthornmanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A new game, hot spot texts, moves and items in Room1, the foyer, with the data from rooms.ftm. */
public class FoyerTest extends Player
{
	/** Enter, the narration, and play starts in Room1 with the gun and the knife. */
	@Test
	public void newGameStartsInRoom1WithGunAndKnife()
	{
		newGame();
		assertTrue(GameView.isPlaying);
		assertEquals("Foyer", room().getName());
		assertEquals("Gun (12 shells)", GameView.inventory.displayItems.get(0).getName());
		assertEquals("Knife", GameView.inventory.displayItems.get(1).getName());
		assertEquals(2, GameView.inventory.items.size());
		// the HUD and the D-pad's up arrow are drawn below the room
		assertEquals(0xff1e1e23, host.pixel(300, 563));
		assertEquals(0xff204a5a, host.pixel(73, 622));
	}

	/** A hot spot's text opens and closes; the open door leads up to Room2 and back down. */
	@Test
	public void hotSpotTextAndMovingBetweenRooms()
	{
		newGame();
		spot(2);
		assertTrue(text().startsWith("A portrait"));
		dismiss();
		assertNull(text());

		// locked: the up arrow shows nothing new and stays
		spot(3);
		assertEquals("The door is locked. ", text());
		dismiss();
		pad(UP);
		assertEquals("Foyer", room().getName());

		spot(1);
		dismiss();
		select("Old Rusted Key");
		spot(3);
		deselect();
		pad(UP);
		assertTrue(RoomVariables.RoomComplete[0]);
		assertEquals("UpperHall", room().getName());
		pad(DOWN);
		assertFalse(RoomVariables.RoomComplete[0]);
		assertEquals("Foyer", room().getName());
		Room foyer = room();
		host.frames(1);
		assertSame(foyer, room());
		// rebuilt with the door open: up leads on again
		pad(UP);
		assertEquals("UpperHall", room().getName());
	}

	/** Take the Note, find the key, select it and use it on the door. */
	@Test
	public void takeNoteFindKeyAndOpenDoor()
	{
		newGame();
		int doorBefore = host.pixel(240, 500);
		host.tap(80, 100);
		assertTrue(holds("Note"));
		assertFalse(room().items.get(0).drawable);

		select("Note");
		assertTrue(text().startsWith("The note reads"));
		deselect();
		dismiss();
		spot(1);
		assertTrue(holds("Old Rusted Key"));
		dismiss();
		spot(1);
		assertNull(text());

		// one tap on another row selects it
		tapRow("Old Rusted Key");
		assertTrue(GameView.inventory.itemSelected);
		assertEquals(0, GameView.inventory.tag);
		spot(3);
		assertTrue(host.pixel(240, 500) != doorBefore);
		assertEquals(0xff000000, host.pixel(240, 500));
	}
}
