package com.free.fellthornmanor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.free.fellthornmanor.rooms.Hallways.BlockedHW_StackedFurniture;
import com.free.fellthornmanor.rooms.Hallways.hw12;
import com.free.fellthornmanor.rooms.Hallways.hw14;
import com.free.fellthornmanor.rooms.Hallways.hw15_18_16;
import com.free.fellthornmanor.rooms.Hallways.hw17;
import com.free.fellthornmanor.rooms.Hallways.hw3_5;
import com.free.fellthornmanor.rooms.Hallways.hw7_9;
import com.free.fellthornmanor.rooms.Hallways.hw8_10;
import com.free.fellthornmanor.rooms.Hallways.hw_After14;
import com.free.fellthornmanor.rooms.Hallways.hw_Before14;
import com.free.fellthornmanor.rooms.Room1;
import com.free.fellthornmanor.rooms.Room10;
import com.free.fellthornmanor.rooms.Room11;
import com.free.fellthornmanor.rooms.Room12;
import com.free.fellthornmanor.rooms.Room13;
import com.free.fellthornmanor.rooms.Room14;
import com.free.fellthornmanor.rooms.Room15;
import com.free.fellthornmanor.rooms.Room16;
import com.free.fellthornmanor.rooms.Room17;
import com.free.fellthornmanor.rooms.Room18;
import com.free.fellthornmanor.rooms.Room19;
import com.free.fellthornmanor.rooms.Room2;
import com.free.fellthornmanor.rooms.Room20;
import com.free.fellthornmanor.rooms.Room3;
import com.free.fellthornmanor.rooms.Room5;
import com.free.fellthornmanor.rooms.Room6;
import com.free.fellthornmanor.rooms.Room7;
import com.free.fellthornmanor.rooms.Room8;
import com.free.fellthornmanor.rooms.Room9;
import com.google.android.gms.ads.AdView;

/**
 * Each onDraw runs one frame of the whole game. Canvas, context and tap state live in static
 * fields that the room and screen classes read directly.
 */
@SuppressLint({"DrawAllocation","ViewConstructor"})
public class GameView extends SurfaceView
{
	private SurfaceHolder holder = getHolder();

	private Menu menu;
	private HeadsUpDisplay hud;
	public D_Pad d_pad;
	public static Inventory inventory;
	public static String rooms;

	public static boolean isPlaying = false;
	public static int bgColor = Color.BLACK, count = 0;
	public static Canvas canvas;
	public static Context context;
	public MainThread thread;

	private AdView adView;

	private Saver saver;

	public GameView(Context context, String gameRooms)
	{
		super(context);

		//Sets the view up to receive information about the surface
		holder.addCallback(new SurfaceHolder.Callback()
		{			
			public void surfaceDestroyed(SurfaceHolder holder)
			{
				boolean retry = true;

				//Tell the thread that the activity has been stopped and is shutting down
				thread.setRunning(false);

				//Need to make sure the thread is shutdown completely or else an error will occur 
				//Can't start the thread back up if its already been started
				while(retry)
				{
					try
					{
						thread.join();
						retry = false;
					}
					catch(InterruptedException e){}
				}
			}

			public void surfaceCreated(SurfaceHolder holder)
			{
				// Reopening the surface starts again at the logo.
				Menu.showLogo = true;

				//Makes a new thread and starts it.  Also sets running to true, basically turning it on
				makeThread();
				thread.start();
				thread.setRunning(true);
			}

			public void surfaceChanged(SurfaceHolder holder, int format,int width, int height){}
		});

		//Lets the view receive focus
		setFocusable(true);

		//Gets the current context of the view
		GameView.context = context;

		//Stores the rooms string passed in
		rooms = gameRooms;

	}

	//Makes a new thread to use
	private void makeThread()
	{
		thread = new MainThread(this);
	}

	//Sets the view back to its original state
	public void resetGame()
	{
		//Declaring each class
		menu = new Menu(getResources());
		hud = new HeadsUpDisplay(getResources());
		// A new D_Pad clears the shared direction flags.
		d_pad = new D_Pad(getResources());
		saver = new Saver(getResources());
		inventory = new Inventory(BitmapFactory.decodeResource(getResources(),R.drawable.up_arrow), 
				BitmapFactory.decodeResource(getResources(),R.drawable.dwn_arrow), 
				BitmapFactory.decodeResource(getResources(), R.drawable.text_backdrop_red));

		// With isPlaying false, the next frame draws the menu.
		isPlaying = false;
	}

	//Tells the thread to stop running
	public void StopView()
	{
		// thread exists only after the surface has been created.
		if(thread != null)
		{
			thread.setRunning(false);
		}
	}

	//Function which takes in touch events from the android device
	public boolean onTouchEvent(MotionEvent ev)
	{
		//Gets the kind of action that was done by the user
		switch(ev.getAction())
		{
		//When user is no longer touching the screen this gets called
		case MotionEvent.ACTION_UP:

			//Sets the down boolean to true and captures the x and y cord that were touched
			EventHandler.setDown(true);
			// Only ACTION_UP is recorded, so a tap counts on lift, at the lift point; down and
			// move events are ignored.
			EventHandler.setXpos(ev.getX());
			EventHandler.setYpos(ev.getY());

			break;
		}

		// Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
		// coming, so ACTION_UP arrives.
		return true;
	}


	// Plays the first room in the chain whose RoomComplete flag is false. The chain is not in
	// index order (after 6 it goes 8, 12, 7, 10, 9, 11, 13, 16, 14, 15), and index 2 is the
	// hallway stage while Room3 uses index 3, so go by index when reordering. HUD, pad and
	// inventory draw after the room, on top of it, and the room sees a tap before the pad can
	// consume it.
	public void onDraw(Canvas canvas)
	{
		//Basically an extra procedure getting the current canvas the game is being played on
		GameView.canvas = canvas;

		//Runs the setup calls once
		if(count == 0)
		{
			// Runs whenever count is 0: at start, and after Death sets it back following a reset.
			resetGame();
			RoomVariables.setInventoryFontSize2();
			RoomVariables.setInventoryFontSize();
			RoomVariables.setFontSize();
			count = 1;
		}

		//Check to see if game player has died yet
		if(!Death.isDead)
		{
			//Checks to see if the credits screen is being shown
			if(!Credits.creditsShown)
			{
				//Sets the background color to the value of bgColor
				canvas.drawColor(bgColor);

				//Checks to see if the player has entered the game yet or not
				if(!isPlaying)
				{
					//Calls the resetGame method after 1 cycle of the ondraw method
					if(count == 1)
					{
						// Runs in the same frame as the setup above, since count is 1 by then;
						// resetting Credits.count makes the credits reload the next time they are
						// shown.
						resetGame();
						count = 2;
						Credits.count = 0;
					}
					//Draws the menu
					menu.Draw(getResources(), context);

				}

				//Game has started
				else
				{
					//Check to see if the room has been already completed.
					//If not then call the method specified to play through that room
					if(!RoomVariables.RoomComplete[0])
						Room1.Room1_Puzzle(getResources());
					else if(!RoomVariables.RoomComplete[1])
						Room2.Room2_puzzle(getResources());
					else if(!RoomVariables.RoomComplete[2])
					{
						// The first set HWrmComplete flag picks the hallway scene, and only
						// indices 0 to 9 are checked. With none set, this frame draws no scene,
						// only the overlays.
						if(RoomVariables.HWrmComplete[0])
							BlockedHW_StackedFurniture.Room4_Blockedhw_StackedFurniture(getResources());

						else if(RoomVariables.HWrmComplete[1])
							hw3_5.Room4_hw3_5(context, getResources());

						else if(RoomVariables.HWrmComplete[2])
							hw7_9.Room4_hw7_9(getResources());

						else if(RoomVariables.HWrmComplete[3])
							hw8_10.Room4_hw8_10(getResources());

						else if(RoomVariables.HWrmComplete[4])
							hw12.Room4_hw12(getResources());

						else if(RoomVariables.HWrmComplete[5])
							hw_Before14.Room4_Before14(getResources());

						else if(RoomVariables.HWrmComplete[6])
							hw14.Room4_hw14(getResources(), context);

						else if(RoomVariables.HWrmComplete[7])
							hw_After14.Room4_After14(getResources());

						else if(RoomVariables.HWrmComplete[8])
							hw17.Room4_hw17(getResources(), context);

						else if(RoomVariables.HWrmComplete[9])
							hw15_18_16.Room4_hw15_18_16(getResources());
					}
					else if(!RoomVariables.RoomComplete[3])
						Room3.Room3_puzzle(getResources(), context);
					else if(!RoomVariables.RoomComplete[4])
						Room5.Room5_puzzle(getResources());
					else if(!RoomVariables.RoomComplete[5])
						Room6.Room6_puzzle(getResources());
					else if(!RoomVariables.RoomComplete[6])
						Room7.Room7_puzzle(getResources());
					else if(!RoomVariables.RoomComplete[8])
						Room9.Room9_puzzle(getResources(), context);
					else if(!RoomVariables.RoomComplete[12])
						Room13.Room13_puzzle(getResources());
					else if(!RoomVariables.RoomComplete[7])
						Room8.Room8_puzzle(getResources());
					else if(!RoomVariables.RoomComplete[10])
						Room11.Room11_puzzle(getResources(), context);
					else if(!RoomVariables.RoomComplete[9])
						Room10.Room10_puzzle(getResources());
					else if(!RoomVariables.RoomComplete[11])
						Room12.Room12_puzzle(getResources());
					else if(!RoomVariables.RoomComplete[13])
						Room14.Room14_puzzle(getResources(), context);
					else if(!RoomVariables.RoomComplete[16])
						Room17.Room17_puzzle(getResources(), context);
					else if(!RoomVariables.RoomComplete[14])
						Room15.Room15_puzzle(getResources(), context);
					else if(!RoomVariables.RoomComplete[15])
						Room16.Room16_puzzle(getResources(), context);
					else if(!RoomVariables.RoomComplete[17])
						Room18.Room18_puzzle(getResources(), context);
					else if(!RoomVariables.RoomComplete[18])
						Room19.Room19_puzzle(getResources());
					else if(!RoomVariables.RoomComplete[19])
						Room20.Room20_puzzle(getResources(), context);

					//Draw the HUD
					hud.Draw();

					//Draw the Save button below the room view
					saver.Draw(context);

					//Draw the directional arrows
					d_pad.Draw();

					//Draw the inventory
					inventory.Draw(getResources());
				}
			}

			//Credits screen being shown
			else
			{
				Credits.draw(getResources());
			}
		}

		//Game player has died....
		else
		{
			// Once the fade ends and isDead is set, only Death draws and reads taps.
			Death.died(getResources(), context);
		}
	}


}
