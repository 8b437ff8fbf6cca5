/*
 * Draws a full-screen flashing light display that animates itself. Each onDraw clears to black,
 * then draws either a splash frame or one step of the chosen light pattern, updates a tap counter,
 * sleeps for mDelay milliseconds and calls invalidate to request the next frame. The pattern
 * methods share lightCount as their step counter and set mDelay to say how long their step stays
 * shown, and drawRoundRect turns a side code into a screen region. Screen width and height start
 * at 0, so shapes have no size until the setters are called. Any touch ends the splash screen.
 */
package bat.com.policelight2021;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class MyView extends View implements View.OnTouchListener  {
	public Paint paint;
    public Image imgCar1,imgCar2,imgDoNot,imgPoliceText;
    /**
     * Picks which car image the next splash frame draws; spalashScreen flips it after each frame
     * so the two images alternate.
     */
    public boolean carChange = true;

    /** DEFAULT VARIABLES **/
    public int mDelay = 50;
    public int mScreenH = 0,mScreenW = 0,mSaundType = 0,mLightType = 0;
    /**
     * Step of the current pattern, shared by light_0, light_1, light_2, light_3 and light_6 and
     * kept when the light type changes, so a newly chosen pattern can start mid-cycle; a pattern
     * whose switch has no case for the value resets it to 0.
     */
    private int lightCount = 0;
    /** DEFAULT VARIABLES **/

    int onceSize = 100;
    /**
     * lineSize is how far the moving band of light_4 has climbed from the bottom, growing by
     * onceSize each frame; colorCount picks the band colour each time the band wraps.
     */
    int lineSize = 0;
    int colorCount = 0 ;
	/**
	 * Starts true, so the splash shows until the first touch.
	 */
	public boolean mSpalshScreen = true;
	
	/**Chnage colors**/
	int[] mMascolors = new int[12]; 
	/**
	 * Frames counted since a tap was registered; after more than 10 frames the tap count and
	 * confirm_dialog are cleared.
	 */
	public int display_tap_count_interval = 0;
	public int display_tap_count = 0;//must be one when click
	public boolean confirm_dialog = false;
	
	/**Chnage colors**/
	Context context;
		public MyView(Context context) {
			super(context);
			this.context = context;
			// One Paint is reused by every drawing method, so its colour is whatever the last step
			// set, and light_4 draws its first band in that colour.
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(Color.BLACK);
			paint.setStyle(Style.FILL);
			
			/** Images View **/
			imgCar1 = new Image(getResources().getDrawable(R.drawable.car1));
			imgCar2 = new Image(getResources().getDrawable(R.drawable.car2));
			imgDoNot = new Image(getResources().getDrawable(R.drawable.donot));
			imgPoliceText = new Image(getResources().getDrawable(R.drawable.policetext));
			
			// Registers the view as its own touch listener so a touch can end the splash screen.
			setOnTouchListener(this);
			// Fills mMascolors, which light_6 draws random colours from.
			creatColors();
			System.out.println("ONCE SIZE "+onceSize);
		}
		
		@Override
		protected void onDraw(Canvas cnv) {	
			// Because every frame is cleared to black first, a step that draws nothing, such as a
			// counter reset, shows a black screen.
			cnv.drawColor(Color.BLACK);
			if(ismSpalshScreen())spalashScreen(cnv);
			else
			playLight(getmLightType(), cnv);
			
			
			/** Calculate the Taps **/
			if (display_tap_count > 0) {
				Log.e("TAP", "TAP1");
				display_tap_count_interval++;
				// With frames of 40 ms, the window of 11 frames lasts at least 440 ms; a count of
				// exactly 1 inside it sets confirm_dialog, which stays set until the window runs
				// out.
				if (display_tap_count_interval > 10) {
					display_tap_count = 0;
					display_tap_count_interval = 0;
					confirm_dialog = false;
				} else if( display_tap_count == 1 ) {
					confirm_dialog = true;
				}

			}
			 
			  // Holds the finished frame for mDelay ms on the drawing thread; invalidate then
			  // schedules the next onDraw, so the view keeps animating without a separate timer.
			  try {Thread.sleep(mDelay);} catch (InterruptedException e) {}
			  invalidate();
		}	

	    
	    /**Choose light Method **/
	    public void playLight(int lType,Canvas cavn){
	    	// Any light type other than 0 to 6 draws nothing, leaving the black background.
	    	if(lType == 0){light_0(cavn, paint);}
	    	else if(lType == 1){light_1(cavn, paint);}
	    	else if(lType == 2){light_2(cavn, paint);}
	    	else if(lType == 3){light_3(cavn, paint);}
	    	else if(lType == 4){light_4(cavn, paint);}
	    	else if(lType == 5){light_5(cavn, paint);}
	    	else if(lType == 6){light_6(cavn, paint);}
	    }
		
		
	    /**Light Draw function **/
	    public void light_0(Canvas cavn,Paint paint) {
			   // Steps 1 to 8 flash blue on the top half three times, hold black for 200 ms and
			   // flash white; steps 9 to 16 do the same in red on the bottom half. Call 17 hits
			   // default, resets lightCount to 0, draws nothing and keeps the previous mDelay, so
			   // the next call starts again at step 1.
			   switch (++lightCount) {
		        case 1:drawRoundRect(cavn, paint, 0, Color.BLACK);mDelay = 40;break;
		        case 2:drawRoundRect(cavn, paint,0,Color.BLUE);mDelay = 40;break;
		        case 3:drawRoundRect(cavn, paint, 0, Color.BLACK);mDelay = 40;break;
		        case 4:drawRoundRect(cavn, paint,0,Color.BLUE);mDelay = 40;break;
		        case 5:drawRoundRect(cavn, paint, 0, Color.BLACK);mDelay = 40;break;
		        case 6:drawRoundRect(cavn, paint,0,Color.BLUE);mDelay = 40;break;
		        case 7:drawRoundRect(cavn, paint, 0, Color.BLACK);mDelay = 200;break;   
		        case 8:drawRoundRect(cavn, paint,0,Color.WHITE);mDelay = 40;break;
		        case 9:drawRoundRect(cavn, paint,1,Color.BLACK);mDelay = 40;break;
		        case 10:drawRoundRect(cavn, paint,1,Color.RED);mDelay = 40;break;
		        case 11:drawRoundRect(cavn, paint,1,Color.BLACK );mDelay = 40;break;
		        case 12:drawRoundRect(cavn, paint, 1, Color.RED);mDelay = 40;break;
		        case 13:drawRoundRect(cavn, paint, 1, Color.BLACK);mDelay = 40;break;
		        case 14:drawRoundRect(cavn, paint, 1, Color.RED);mDelay = 40;break;
		        case 15:drawRoundRect(cavn, paint, 1, Color.BLACK);mDelay = 200;break;
		        case 16:drawRoundRect(cavn, paint,1,Color.WHITE);mDelay = 40;break;
		        default:lightCount = 0;break;
		        }
	    }
		
	    public void light_1(Canvas cavn,Paint paint) {
			   // Same 16-step timing as light_0, with blue on the left half (side 2) and red on
			   // the right half (side 3).
			   switch (++lightCount) {
		        case 1:drawRoundRect(cavn, paint,2, Color.BLACK);mDelay = 40;break;
		        case 2:drawRoundRect(cavn, paint,2 ,Color.BLUE);mDelay = 40;break;
		        case 3:drawRoundRect(cavn, paint, 2 , Color.BLACK);mDelay = 40;break;
		        case 4:drawRoundRect(cavn, paint,2 ,Color.BLUE);mDelay = 40;break;
		        case 5:drawRoundRect(cavn, paint, 2 , Color.BLACK);mDelay = 40;break;
		        case 6:drawRoundRect(cavn, paint,2 ,Color.BLUE);mDelay = 40;break;
		        case 7:drawRoundRect(cavn, paint, 2 , Color.BLACK);mDelay = 200;break;   
		        case 8:drawRoundRect(cavn, paint,2 ,Color.WHITE);mDelay = 40;break;
		        case 9:drawRoundRect(cavn, paint,3,Color.BLACK);mDelay = 40;break;
		        case 10:drawRoundRect(cavn, paint,3,Color.RED);mDelay = 40;break;
		        case 11:drawRoundRect(cavn, paint,3,Color.BLACK );mDelay = 40;break;
		        case 12:drawRoundRect(cavn, paint, 3, Color.RED);mDelay = 40;break;
		        case 13:drawRoundRect(cavn, paint, 3, Color.BLACK);mDelay = 40;break;
		        case 14:drawRoundRect(cavn, paint, 3, Color.RED);mDelay = 40;break;
		        case 15:drawRoundRect(cavn, paint, 3, Color.BLACK);mDelay = 200;break;
		        case 16:drawRoundRect(cavn, paint,3,Color.WHITE);mDelay = 40;break;
		        default:lightCount = 0;break;
		        }
	    }
	    public void light_2(Canvas cavn,Paint paint) {
			   // Same sequence with both colours on the whole screen (side 4); the last white step
			   // sets mDelay to 50 rather than 40.
			   switch (++lightCount) {
		        case 1:drawRoundRect(cavn, paint,4, Color.BLACK);mDelay = 40;break;
		        case 2:drawRoundRect(cavn, paint,4,Color.BLUE);mDelay = 40;break;
		        case 3:drawRoundRect(cavn, paint, 4, Color.BLACK);mDelay = 40;break;
		        case 4:drawRoundRect(cavn, paint,4,Color.BLUE);mDelay = 40;break;
		        case 5:drawRoundRect(cavn, paint, 4, Color.BLACK);mDelay = 40;break;
		        case 6:drawRoundRect(cavn, paint,4,Color.BLUE);mDelay = 40;break;
		        case 7:drawRoundRect(cavn, paint, 4, Color.BLACK);mDelay = 200;break;   
		        case 8:drawRoundRect(cavn, paint,4,Color.WHITE);mDelay = 40;break;
		        case 9:drawRoundRect(cavn, paint,4,Color.BLACK);mDelay = 40;break;
		        case 10:drawRoundRect(cavn, paint,4,Color.RED);mDelay = 40;break;
		        case 11:drawRoundRect(cavn, paint,4,Color.BLACK );mDelay = 40;break;
		        case 12:drawRoundRect(cavn, paint, 4, Color.RED);mDelay = 40;break;
		        case 13:drawRoundRect(cavn, paint, 4, Color.BLACK);mDelay = 40;break;
		        case 14:drawRoundRect(cavn, paint, 4, Color.RED);mDelay = 40;break;
		        case 15:drawRoundRect(cavn, paint, 4, Color.BLACK);mDelay = 200;break;
		        case 16:drawRoundRect(cavn, paint,4,Color.WHITE);mDelay = 50;break;
		        default:lightCount = 0;break;
		        }
	    }
	    
	    public void light_3(Canvas cavn,Paint paint) {
			   // Six steps: black for 200 ms, then three 40 ms blue flashes on the whole screen;
			   // the seventh call resets the counter.
			   switch (++lightCount) {
		        case 1:drawRoundRect(cavn, paint,4, Color.BLACK);mDelay = 200;break;
		        case 2:drawRoundRect(cavn, paint,4,Color.BLUE);mDelay = 40;break;
		        case 3:drawRoundRect(cavn, paint, 4, Color.BLACK);mDelay = 40;break;
		        case 4:drawRoundRect(cavn, paint,4,Color.BLUE);mDelay = 40;break;
		        case 5:drawRoundRect(cavn, paint, 4, Color.BLACK);mDelay = 40;break;
		        case 6:drawRoundRect(cavn, paint,4,Color.BLUE);mDelay = 40;break;
		        default:lightCount = 0;break;
		        }
	    }
	    
	    
	    
	    /** Moving band Draw function **/    
		private void light_4(Canvas cavn,Paint paint) {
				// A 3 ms delay makes the band climb quickly.
				mDelay = 3;
				
				// The band wraps only after it has passed the top. With height 1000 and onceSize
				// 100, lineSize reaches 1000 on frame 10 (band at y 0 to 100). Frame 11 draws at
				// -100 to 0, off screen, and frame 12 finds 1100 > 1000, advances the colour and
				// restarts at the bottom.
				if (lineSize > getmScreenH()) {
					colorCount++;
					// Colours cycle red, black, blue, black, then colorCount returns to 0 so the
					// next wrap is red again.
					if(colorCount == 1)paint.setColor( Color.RED);
					else if(colorCount == 2)paint.setColor( Color.BLACK);
					else if(colorCount == 3)paint.setColor( Color.BLUE);
					else if(colorCount == 4){
						paint.setColor( Color.BLACK);
						colorCount = 0;
					}
					lineSize = 0;
				}
				lineSize += onceSize;
				cavn.drawRoundRect(new RectF(0,getmScreenH()-lineSize, getmScreenW(), getmScreenH()-lineSize+onceSize), 2, 2, paint);
		}
		


	 	 private void light_5(Canvas cavn,Paint paint) {
	 	   // randInt returns 0 to 3, so any of patterns 0 to 3 is picked. Each frame can also hand
	 	   // the shared lightCount to a different pattern.
	 	   int index = randInt();
	 	   if(index == 0)light_0(cavn, paint);
	 	   else  if(index == 1)light_1(cavn, paint);
	 	   else  if(index == 2)light_2(cavn, paint);
	 	   else  if(index == 3)light_3(cavn, paint);
	 		 
	 	  }
		 
	 	 private void light_6(Canvas cavn,Paint paint){
	 		 // Alternates a random colour from mMascolors on the whole screen with black, 40 ms
	 		 // each; when the TRANSPARENT entry is drawn, the black background shows through, so
	 		 // that step looks black.
	 		 switch (++lightCount) {
		       case 1:drawRoundRect(cavn, paint, 4, mMascolors[randColor()]);mDelay = 40;break;
		       case 2:drawRoundRect(cavn, paint,4,Color.BLACK);mDelay = 40;break;
		       default:lightCount = 0;break;
		     }		 
	    }
	 	 
	    /***
	     * Rect Draw
	     * @param cavn
	     * @param paint
	     * @param side
	     * @param color
	     */
	    private void drawRoundRect(Canvas cavn, Paint paint,int side,int color) {
			paint.setColor(color);
			// Side codes: 0 top half, 1 bottom half, 2 left half, 3 right half, 4 whole screen, 5
			// a 16 by 16 square at the centre; any other code yields null.
			RectF rect =  side == 0 ? new RectF(0, 0, getmScreenW(), getmScreenH()/2):
					side == 1 ? new RectF(0, getmScreenH()/2, getmScreenW(), getmScreenH()) :
						side == 2 ? new RectF(0, 0, getmScreenW()/2, getmScreenH()) : 
						side == 3 ? new RectF(getmScreenW()/2, 0, getmScreenW(), getmScreenH()) :
							side == 4 ? new RectF(0, 0, getmScreenW(), getmScreenH()) : 
								side == 5 ? new RectF(getmScreenW()/2 -  8,getmScreenH()/2 - 8,getmScreenW()/2 +  8 ,getmScreenH()/2 + 8): null;
			cavn.drawRoundRect(rect, 5, 5, paint);
		}
	    
	    /**
	     * Draw Splash Screen
	     * @param cavn
	     */
	    public void spalashScreen(Canvas cavn){
	    	// Draws one centred car image per frame, so the splash alternates between the two at
	    	// the frame rate.
	    	if(carChange){
	    		imgCar1.onDraw(cavn, getmScreenW() / 2 - imgCar1.getW()/2, getmScreenH() / 2 -imgCar1.getH() / 2);
	    		carChange = false;
	    	}else{
	    		imgCar2.onDraw(cavn, getmScreenW() / 2 - imgCar2.getW()/2, getmScreenH() / 2 -imgCar2.getH() / 2);
	    		carChange = true;
	    	}
	    	
	    	// The text image sits 20 px from the left, centred vertically on a fifth of the
	    	// height; the next image is centred 100 px below the screen centre.
	    	imgPoliceText.onDraw(cavn, 20, getmScreenH() / 5 -imgPoliceText.getH() / 2);
	    	imgDoNot.onDraw(cavn, getmScreenW() / 2 - imgDoNot.getW()/2, getmScreenH() / 2 -imgDoNot.getH() / 2 + 100);
	    }
	 
	    public int randInt(){           //return random int from 0 to 3
	    	return (int) (Math.random()*4);
	    }
	    
	    public int randColor(){           //return random int from 0 to mMascolors.length - 1
	    	return (int) (Math.random()*mMascolors.length);
	    }
	    
		public int getmScreenH() {
			return mScreenH;
		}

		public void setmScreenH(int mScreenH) {
			this.mScreenH = mScreenH;
		}

		public int getmScreenW() {
			return mScreenW;
		}

		public void setmScreenW(int mScreenW) {
			this.mScreenW = mScreenW;
		}

		public int getmDelay() {	return mDelay;	}
		public void setmDelay(int mDelay) {		this.mDelay = mDelay;	}

		public boolean ismSpalshScreen() {	return mSpalshScreen;	}

		public void setmSpalshScreen(boolean mSpalshScreen) {
			this.mSpalshScreen = mSpalshScreen;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Any touch ends the splash; returning false leaves the event unconsumed.
			setmSpalshScreen(false);
			return false;
		}

		public int getOnceSize() {
			return onceSize;
		}

		public void setOnceSize(int onceSize) {
			this.onceSize = onceSize;
		}

		public int getmSaundType() {
			return mSaundType;
		}

		public void setmSaundType(int mSaundType) {
			this.mSaundType = mSaundType;
		}

		public int getmLightType() {
			return mLightType;
		}

		public void setmLightType(int mLightType) {
			this.mLightType = mLightType;
		}
		
		/** all colors **/
		public void creatColors(){
			// Twelve entries fill the whole array, so every index randColor returns holds a set
			// colour.
			mMascolors[0] = Color.BLACK;
			mMascolors[1] = Color.BLUE;
			mMascolors[2] = Color.CYAN;
			mMascolors[3] = Color.DKGRAY;
			mMascolors[4] = Color.GRAY;
			mMascolors[5] = Color.GREEN;
			mMascolors[6] = Color.LTGRAY;
			mMascolors[7] = Color.MAGENTA;
			mMascolors[8] = Color.RED;
			mMascolors[9] = Color.TRANSPARENT;
			mMascolors[10] = Color.WHITE;
			mMascolors[11] = Color.YELLOW;
		}
	  
}
