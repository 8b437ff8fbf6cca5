package bat.com.policelight2021;

import android.content.Context;
import android.media.MediaPlayer;

public class Sounds {
	 int[] sounds;
	 Context context;
	 MediaPlayer mp = null;
	public Sounds(Context context){
		sounds = new int[5];
		this.context = context;
		sounds[0] = R.raw.siren1;
		sounds[1] = R.raw.siren2;
		sounds[2] = R.raw.siren3;
		sounds[3] = R.raw.siren4;
		sounds[4] = R.raw.siren5;   
	}
	

	
	public void stopSounds(){
		// If the player is paused or already finished it is kept, not set to null, and a later
		// playSound releases it before replacing it.
		if(mp != null)
		if(mp.isPlaying()){
			mp.stop();
			mp.release();
			mp = null;
		}
	}
	
	public void playSound(int index){
		destroySounds();
		// The index must be 0 to 4. Any earlier playing sound is stopped first, so only one siren
		// loops at a time.
		mp = MediaPlayer.create(context, sounds[index]);
		mp.start();
		mp.setLooping(true);
		
	}
	
	public void destroySounds(){
		if(mp != null){
			mp.stop();
			mp.release();
			mp = null;
		}
	}
}
