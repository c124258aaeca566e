package com.free.fellthornmanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Return visits: a room rebuilt from the inventory (-1) still offers what the player left in it. */
public class RevisitTest extends Player
{
	@Test
	public void candle3WaitsAfterTheDemonIsGone()
	{
		newGame();
		resume(0, upTo(6, 8, 12), new int[0], item("Burning Incense", 20));
		assertEquals("GuestBedroom", room().getName());
		select("Burning Incense");
		spot(0);
		// the incense is used up; the rows keep the rest
		assertEquals("[Gun (12 shells)/true,Knife/true,]", names(GameView.inventory.displayItems));
		dismiss();
		pad(DOWN);
		assertEquals("ServantsHall", room().getName());
		pad(LEFT);
		assertEquals("GuestBedroom", room().getName());
		spot(1);
		assertTrue(holds("Candle 3"));
	}

	@Test
	public void room6StartsOverInANewGame()
	{
		newGame();
		resume(0, upTo(4), new int[0], item("Pawn", 6));
		assertEquals("Library", room().getName());
		spot(1);
		dismiss();
		select("Pawn");
		spot(0);
		assertTrue(holds("Candle 2") && holds("Rag"));
		dismiss();
		host.surfaceDestroyed();

		newGame();
		resume(-1, upTo(4), new int[0]);
		spot(1);
		assertTrue(holds("Rag"));
		dismiss();
		spot(0);
		assertTrue(text().startsWith("A candle stands"));
	}
}
