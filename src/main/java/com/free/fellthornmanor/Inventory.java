package com.free.fellthornmanor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * items holds everything. displayItems holds up to four copies whose tag is the index into items,
 * not the item's own tag.
 */
public class Inventory {
	private Bitmap upArrow,downArrow,text_backdrop;
	public List<Item> items;					//list of all items inside inventory
	public List<Item> displayItems;			 	//items to be displayed in inventory
	public boolean itemSelected = false;		//is an item selected
	private Rect upArrow_Rect,downArrow_Rect;	//location of inventory arrows
	public int itemsDown = 0;
	public int count = 0;						//should set it to 0 first before adding to displayItems
	private String clickedName;					//the name of the item clicked on
	public int tag;								//the tag of the item
	public int lastTag;							//last clicked item tag
	public int inventorySize;					//size of inventory
	public int numItemables;					//how many items in inventory used to be
	
	public Inventory(Bitmap UpA, Bitmap DwnA, Bitmap textBackdrop){
		upArrow = UpA;
		downArrow = DwnA;
		this.text_backdrop = textBackdrop;
		items = new ArrayList<Item>();
		displayItems = new ArrayList<Item>();
		lastTag = 0;
		inventorySize = 0;
		numItemables = 0;
	}
	
	public void Draw(Resources rm){
			//calculate rect
			Double x1 = .8854166666666666 * GameView.canvas.getWidth();
			// On 1920x1080 the arrows span x 1700 to 1860, up arrow y 864 to 911, down arrow y
			// 1012 to 1059.
			Double x2 = .96875  * GameView.canvas.getWidth();
			Double y1 = .9375  * GameView.canvas.getHeight();
			Double y2 = .98125  * GameView.canvas.getHeight();
			Double yup1 = .8  * GameView.canvas.getHeight();
			Double yup2 = .84375  * GameView.canvas.getHeight();
			
			//set Rects
			upArrow_Rect = new Rect(x1.intValue(),yup1.intValue(),x2.intValue(),yup2.intValue());
			downArrow_Rect = new Rect(x1.intValue(),y1.intValue(),x2.intValue(),y2.intValue());
			
			//draw to screen
			GameView.canvas.drawBitmap(upArrow, null, upArrow_Rect, null);
			GameView.canvas.drawBitmap(downArrow, null, downArrow_Rect, null);
			
			Paint pnt = new Paint();
			pnt.setColor(Color.WHITE);
			pnt.setTextSize(35);
			pnt.setTypeface(Typeface.create("Century", Typeface.NORMAL));
	        GameView.canvas.drawLine(upArrow_Rect.left-10, upArrow_Rect.top-5, upArrow_Rect.left-10, downArrow_Rect.bottom+1, pnt);
			
			//recheck if size changed or not
			sizeChanged();
			
			//draw text of items vertically
			//calculate where to draw item.....................
			Double yItem = (upArrow_Rect.centerY()) + (.0125  * GameView.canvas.getHeight()); //originate item location
			
			Double nextDownY = RoomVariables.fontSize + (.01578  * GameView.canvas.getWidth());//offset value for next item down
			Double offsetUp = .03125  * GameView.canvas.getHeight(); //top of item y position
			Double offsetDwn = .01 * GameView.canvas.getHeight(); //bottom of item y position
			Double offsetRight = .025 * GameView.canvas.getWidth();
			
			
			for(int c = 0; c < displayItems.size();c++)
			{
			    // Midway between the item column's left edge and the divider line; at width 1920
			    // with arrow left 1700 this is (1690+800)/2 = 1245.
			    Double xItem = ((upArrow_Rect.left-10) + (0.4166666666666667 * GameView.canvas.getWidth()))/2; //center of text
				Double xPos = (0 + (0.4166666666666667 * GameView.canvas.getWidth())) ; //originate position
				
			    //set item color
			    Paint paint = new Paint();
			    paint.setColor(Color.rgb(255, 241, 180));
			    paint.setTextAlign(Paint.Align.CENTER);
			    paint.setTextSize(RoomVariables.inventSize2);
			    paint.setTypeface(Typeface.create("Century", Typeface.NORMAL));
			    
			    //set item
				GameView.canvas.drawText(displayItems.get(c).getName(), xItem.intValue(), yItem.intValue(), paint);
				
				//set rect
				displayItems.get(c).pos = new Rect(xPos.intValue() , yItem.intValue() - offsetUp.intValue(),
						 						upArrow_Rect.left - offsetRight.intValue(), yItem.intValue() + offsetDwn.intValue());
				
				//increment position
				yItem += nextDownY;
			}
			
			//check for touches
			if(EventHandler.getDown() && !dwnArrow_Touch() && !upArrow_Touch())inventory_touch();
			
			
			//check to see if item was clicked on
			if(itemSelected)GameView.canvas.drawBitmap(text_backdrop, null, displayItems.get(lastTag).pos, null);
	}
	
	public void sizeChanged()
	{
		// Only growth triggers a rebuild; a shrink leaves inventorySize and the shown rows as they
		// are.
		if(inventorySize<items.size())
		{
			resetItemStart();
			itemSelected = false;
			displayItems = new ArrayList<Item>();
			int elseCount = 4;
			inventorySize = items.size();
			count = 0;
			// The window starts at the last four entries. Each time it hits a hidden entry it
			// restarts one slot earlier (the loop's c++ follows the reset), so it settles on the
			// last four itemable entries in a row; with fewer than four, the run from index 0 holds
			// them all and stands.
			if(inventorySize > 4)
			{
				for(int c = items.size() - elseCount; c < items.size();c++)
				{
					if(items.get(c).getItemable())
					{
						System.out.println(items.get(c).getName());
						displayItems.add(new Item(items.get(c).getName(), c, null,true));
						count++;
						if(count==4){c = items.size();}
					}
					else
					{
						if(elseCount > items.size()) break;
						elseCount++;
						c = items.size() - elseCount;
						count = 0;
						displayItems = new ArrayList<Item>();
					}
				}
			}
			else
			{
				for(int c = 0; c < items.size();c++)
				{
					if(items.get(c).getItemable())
					{
						displayItems.add(new Item(items.get(c).getName(), c, null,true));
						count++;
						if(count==4){c = items.size();}
					}
				}
			}
			
		}
	}
	
	private boolean inventory_touch()
	{
		//get values from eventhandler
		int Ex = (int)EventHandler.getX();
		int Ey = (int)EventHandler.getY();
		
		//check which item currently equals that touch location
		for(int c = 0; c < displayItems.size() && displayItems.get(c) != null; c++)
		{
			if(Ex>=displayItems.get(c).pos.left && Ex < displayItems.get(c).pos.right)
			{
				if(Ey >= displayItems.get(c).pos.top && Ey < displayItems.get(c).pos.bottom)
				{
					//check to cross reference with another item in the inventory
					if(clickedName!= null)
					{
						//check for lighter & fragrance
						if(checkClick(items.get(displayItems.get(c).getTag()).getName(),"Lighter","Fragrance #26"))
						{
							// Only the fragrance is hidden; the lighter stays.
							setHide("Fragrance #26");
							// Adding grows items past inventorySize, so the next sizeChanged
							// rebuilds the rows.
							items.add(new Item("Burning Incense",20, null,true));
						}
						//check for rag & whiskey molotove
						else if(checkClick(items.get(displayItems.get(c).getTag()).getName(),"Rag","Whiskey"))
						{
							setHide("Rag");
							setHide("Whiskey");
							items.add(new Item("Un-Lit Molotov",29, null,true));
						}
						//check for lighter & un-lit molotov
						else if(checkClick(items.get(displayItems.get(c).getTag()).getName(),"Un-Lit Molotov","Lighter"))
						{
							setHide("Un-Lit Molotov");
							items.add(new Item("Lit Molotov",31, null,true));
						}	
						// A combination uses up the pair and rebuilds the rows, so this tap selects no
						// row.
						if(items.size() > inventorySize)
						{
							clickedName = null;
							EventHandler.setDown(false);
							return true;
						}
					}
					
					// Clicking the row already chosen toggles the highlight; a different row is
					// selected.
					if(lastTag == c)
					{
						if(itemSelected==false)itemSelected = true;
						else itemSelected = false;
					}
					else itemSelected = true;
						
					lastTag = c;
					// tag is the item's own tag, read through the index held in the display copy.
					tag = items.get(displayItems.get(c).getTag()).getTag();//one item selected 
					// Only combinable names are remembered; any other click clears clickedName, so
					// no pair spans it.
					if(items.get(displayItems.get(c).getTag()).getName().equalsIgnoreCase("Lighter") || 
							items.get(displayItems.get(c).getTag()).getName().equalsIgnoreCase("Fragrance #26") ||
							items.get(displayItems.get(c).getTag()).getName().equalsIgnoreCase("Rag") ||
							items.get(displayItems.get(c).getTag()).getName().equalsIgnoreCase("Whiskey") ||
							items.get(displayItems.get(c).getTag()).getName().equalsIgnoreCase("Un-Lit Molotov") ||
							items.get(displayItems.get(c).getTag()).getName().equalsIgnoreCase("Lighter") ) clickedName = items.get(displayItems.get(c).getTag()).getName();
					else clickedName = null;
					
					
					EventHandler.setDown(false);
					return true;//item was clicked on
					
				}
			}
		}
		
		
		//item wasn't clicked
		return false;
	}

	//returns if up arrow was touched
	private boolean upArrow_Touch()
	{
		int Ex = (int)EventHandler.getX();//x value of user touch
		int Ey = (int)EventHandler.getY();//y value of user touch
		
		// The hit box reaches 5 px past the arrow above, below and to its left, and runs to the
		// right edge of the canvas.
		if(Ex>= upArrow_Rect.left-5 && Ex < GameView.canvas.getWidth())
		{
			if(Ey>= upArrow_Rect.top-5 && Ey < upArrow_Rect.bottom+5)
			{
				//scrolled up
				setDisplayItems(1);
				EventHandler.setDown(false);
				itemSelected = false;
				return true;
			}
		}
		return false;
	}
	
	//returns if down arrow was touched
	private boolean dwnArrow_Touch()
	{
		int Ex = (int)EventHandler.getX();//x value of user touch
		int Ey = (int)EventHandler.getY();//y value of user touch
		
		if(Ex>= downArrow_Rect.left-5 && Ex < GameView.canvas.getWidth())
		{
			if(Ey>= downArrow_Rect.top-5 && Ey < downArrow_Rect.bottom+5)
			{
				//scrolled down
				setDisplayItems(0);
				EventHandler.setDown(false);
				itemSelected = false;
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 0 scrolls down and 1 scrolls up by one row; other values, four or fewer items, or fewer
	 * than four rows (every itemable item shown) do nothing on the way down.
	 */
	private void setDisplayItems(int UorD)
	{
		if(items.size()>4)
		{
			if(UorD==0)//if down
			{
				if(displayItems.size() == 4 && displayItems.get(3).getTag()!= items.size()-1)
				{
					int firstTag = displayItems.get(0).getTag();
					int elseCount = 0;
					displayItems = new ArrayList<Item>();
					count = 0;
					for(int c = firstTag+1; c < items.size();c++)
					{
						if(items.get(c).getItemable())
						{
							displayItems.add(new Item(items.get(c).getName(), c, null,true));
							count++;
							if(count==4){c = items.size();}
						}
						else
						{
							elseCount++;
							c = firstTag - elseCount;
							count = 0;
							displayItems = new ArrayList<Item>();
						}
					}
				}
			}
			else//if up
			{
				if(UorD ==1)if(displayItems.get(0).getTag()!=0 )
				{
					int firstTag = displayItems.get(0).getTag();
					displayItems = new ArrayList<Item>();
					count = 0;
					for(int c = firstTag-1; c < items.size();c++)
					{
						if(items.get(c).getItemable())
						{
							displayItems.add(new Item(items.get(c).getName(), c, null,true));
							count++;
							if(count==4){c = items.size();}
						}
					}
				}
			}
		}
	}
	
	//checks if combination is passed or not
	private boolean checkClick(String name, String chName1, String chName2 )
	{
		// Order does not matter: with pair ("Rag","Whiskey"), clickedName "whiskey" and name "Rag"
		// gives true. clickedName must not be null.
		if(clickedName.equalsIgnoreCase(chName1)) //if name of item is one of the pair
		{
			if (name.equalsIgnoreCase(chName2)) return true;//if they are actually a pair
		}
		else if(clickedName.equalsIgnoreCase(chName2)) //if name of item is one of the pair
		{
			if (name.equalsIgnoreCase(chName1))return true;//if they are actually a pair
		}
		return false;
	}
	
	/**
	 * Rows hold name copies taken at build time, so a renamed item shows its new name only after
	 * this rebuild, which keeps the current first row.
	 */
	public void updateGunShot()
	{
		int FirstTag = displayItems.get(0).getTag();
		displayItems = new ArrayList<Item>();
		count = 0;
		for(int c = FirstTag; c < items.size();c++)
		{
			if(items.get(c).getItemable())
			{
				displayItems.add(new Item(items.get(c).getName(), c, null,true));
				count++;
				if(count==4){c = items.size();}
			}
		}
	}
	
	/**
	 * Moves itemable entries to the front in their old order, with hidden ones after. Indices
	 * change, so the rows and the selection are rebuilt.
	 */
	public void resetItemStart()//resetting the order of the items in inventory
	{
		itemSelected = false;
		count = 0;
		List<Item> temp = new ArrayList<Item>();
		
		for(int c = 0; c < items.size();c++)
		{
			if(items.get(c).getItemable())
			{
				temp.add(items.get(c));
				items.remove(c);
				// Step back because remove shifts the next entry into slot c.
				c--;
			}
		}
		
		for(int a = 0; a < items.size(); a++)
		{
			temp.add(items.get(a));
		}
		items = new ArrayList<Item>();
		items.addAll(temp);
		displayItems = new ArrayList<Item>();
		int elseCount = 0;
		for(int b = 0 + elseCount; b<items.size();b++)
		{
			if(items.get(b).getItemable())
			{
				displayItems.add(new Item(items.get(b).getName(), b, null,true));
				count++;
				if(count==4){b = items.size();}
			}
			else
			{
				// The hidden entries stand after every itemable one, so the rows are complete.
				elseCount++;
				b = items.size() - elseCount;
			}
		}
	}
	
	/**
	 * Only the first name match is hidden; numItemables counts every call that finds one, even on
	 * an already hidden item.
	 */
	public void setHide(String itemName) //hide the item from display and from itemables
	{
		for(int c = 0; c < items.size(); c++)
		{
			if(items.get(c).getName().equalsIgnoreCase(itemName))
			{
				items.get(c).setItemable(false);
				resetItemStart();
				numItemables++;
				break;
			}
		}
	}
	
	/**
	 * Matches the item's own tag, not its index.
	 */
	public void setHide(int itemTag) //hide the item from display and from itemables
	{
		for(int c = 0; c < items.size(); c++)
		{
			if(items.get(c).getTag()== itemTag)
			{
				items.get(c).setItemable(false);
				resetItemStart();
				numItemables++;
				break;
			}
		}
	}
	
	public int getGunAmmo()
	{
		int gunIndex = 0;
		for(int i =0 ; i < items.size(); i++)
		{
			if(items.get(i).getTag() == 3)
			{
				gunIndex = i;
				break;
			}
		}
		// Takes the first item with tag 3, or index 0 if none, and strips non-digits, so "x 12"
		// gives 12; a name without digits throws NumberFormatException.
		return Integer.parseInt(items.get(gunIndex).getName().replaceAll("[^0-9]+", "").trim());
	}

}
