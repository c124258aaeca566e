/*
 * Plays one complete path through the manor in a single test, from a new game to FrontGate, using
 * the Player taps. The helpers below pair an inventory selection with hot spot taps, and in()
 * checks at each step that the player is alive and in the named room. Each step relies on the
 * inventory and flags left by the earlier ones, so reordering a step can break every later check.
 */
package com.free.fellthornmanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The whole manor is one walk: from a new game through every room to the last, Room20, with the data. */
public class WalkTest extends Player
{
	private void in(String name)
	{
		assertFalse("died before " + name, Death.isDead);
		assertEquals(name, room().getName());
	}

	/**
	 * The gun's name must match its current shell count, which drops by one per shot. For example,
	 * 12 becomes 11 after the Nursery doll, then 8 after three dolls in WestHall.
	 */
	private void shoot(String gun, int... dolls)
	{
		select(gun);
		for(int doll : dolls)
			spot(doll);
		deselect();
	}

	private void use(String item, int spot)
	{
		select(item);
		spot(spot);
		deselect();
	}

	/**
	 * The first item stays selected, and tapping the second row combines them. One frame lets the
	 * result reach the inventory.
	 */
	private void combine(String first, String second)
	{
		select(first);
		tapRow(second);
		host.frames(1);
	}

	@Test
	public void newGameToRoom20()
	{
		newGame();
		in("Foyer");
		spot(0);
		spot(1);
		dismiss();
		use("Old Rusted Key", 3);
		pad(UP);
		in("UpperHall");
		pad(LEFT);
		in("WestHall");
		pad(LEFT);
		in("Nursery");
		shoot("Gun (12 shells)", 0);
		pad(DOWN);
		in("WestHall");
		shoot("Gun (11 shells)", 0, 1, 2);
		pad(UP);
		in("SmokingRoom");
		spot(0);
		dismiss();
		spot(2);
		spot(1);
		take(0);
		take(0);
		// A tap at 240,400 closes the chessboard panel after the two pieces are taken.
		host.tap(240, 400);
		pad(LEFT);
		in("Library");
		spot(1);
		dismiss();
		use("Pawn", 0);
		dismiss();
		pad(DOWN);
		in("SmokingRoom");
		dismiss();
		dismiss();
		pad(DOWN);
		in("WestHall");
		pad(RIGHT);
		in("BackHall");
		pad(LEFT);
		in("DiningRoom");
		spot(0);
		spot(1);
		spot(2);
		dismiss();
		pad(DOWN);
		pad(RIGHT);
		in("Kitchen");
		spot(3);
		use("Pan", 2);
		pad(UP);
		in("Graveyard");
		spot(0);
		use("Sledgehammer", 1);
		spot(1);
		dismiss();
		pad(DOWN);
		in("Kitchen");
		pad(DOWN);
		pad(UP);
		in("ServantsHall");
		combine("Lighter", "Fragrance #26");
		pad(LEFT);
		in("GuestBedroom");
		use("Burning Incense", 0);
		dismiss();
		spot(1);
		dismiss();
		pad(UP);
		in("SummoningRoom");
		spot(0);
		dismiss();
		use("Candle 4", 1);
		use("Candle 2", 2);
		use("Candle 1", 3);
		use("Candle 3", 4);
		dismiss();
		pad(UP);
		in("Office");
		use("King", 0);
		assertTrue(holds("Whiskey") && holds("Gold Locket"));
		dismiss();
		pad(RIGHT);
		in("ServantsHall");
		pad(RIGHT);
		in("LongHall");
		pad(LEFT);
		in("MusicRoom");
		pad(DOWN);
		pad(UP);
		in("DarkHall");
		pad(UP);
		in("DollHall");
		pad(LEFT);
		in("Playroom");
		shoot("Gun (8 shells)", 0, 1, 2, 3);
		spot(4);
		dismiss();
		pad(DOWN);
		pad(UP);
		in("DrawingHall");
		pad(UP);
		in("EastHall");
		shoot("Gun (4 shells)", 0, 1, 2);
		pad(UP);
		in("Study");
		spot(0);
		dismiss();
		use("Knife", 1);
		dismiss();
		use("Sword Case Key", 6);
		dismiss();
		assertTrue(holds("Sword (5 Uses)"));
		// Five DOWN presses lead back from Study to LongHall.
		for(int hall = 0; hall < 5; hall++)
			pad(DOWN);
		in("LongHall");
		pad(LEFT);
		in("MusicRoom");
		use("Music Box Crank", 1);
		dismiss();
		assertTrue(holds("Main Bedroom Key"));
		pad(DOWN);
		pad(UP);
		pad(UP);
		pad(UP);
		in("DrawingHall");
		combine("Rag", "Whiskey");
		combine("Un-Lit Molotov", "Lighter");
		pad(LEFT);
		in("Crossing");
		pad(LEFT);
		in("ClownRoom");
		use("Lit Molotov", 0);
		dismiss();
		spot(4);
		dismiss();
		pad(DOWN);
		pad(RIGHT);
		in("Chapel");
		spot(1);
		dismiss();
		solveAnagram();
		dismiss();
		use("Gold Locket", 2);
		dismiss();
		pad(DOWN);
		pad(UP);
		in("SittingArea");
		shoot("Gun (1 shells)", 0);
		shoot("Sword (5 Uses)", 1, 2, 3, 4);
		pad(UP);
		in("MainBedroom");
		use("Teddy Bear", 1);
		dismiss();
		use("Holy Water", 0);
		dismiss();
		pad(LEFT);
		in("FrontGate");
		// Twelve shots in all (1+3+4+3+1) empty the gun, and the four sword hits leave 5-4=1 use.
		assertTrue(holds("Gun (0 shells)") && holds("Sword (1 Uses)"));
	}
}
