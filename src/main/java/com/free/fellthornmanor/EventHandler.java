/*
 * Holds the single pending tap GameView records on finger lift; handlers check getDown and consume
 * it with setDown(false), resetting coordinates to -1.
 */
package com.free.fellthornmanor;

public class EventHandler
{
	private static float xPos, yPos;

	private static boolean isDown = false;

	public static void setXpos(float Xpos)
	{
		xPos = Xpos;
	}

	public static float getX()
	{
		return xPos;
	}

	public static void setYpos(float Ypos)
	{
		yPos = Ypos;
	}

	public static float getY()
	{
		return yPos;
	}

	public static void setDown(boolean down)
	{
		isDown = down;
		if(!isDown)
		{
			xPos = -1;
			yPos = -1;
		}
	}

	public static boolean getDown()
	{
		return isDown;
	}


}
