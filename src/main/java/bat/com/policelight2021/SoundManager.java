/*
 * Plays short sound resources through one SoundPool that holds at most 10 streams on the music
 * stream. addSound loads a resource and appends its sample ID, so a sound's index is the order in
 * which it was added. The play methods look the sample up by that index and record the returned
 * stream ID, which stopSound and stopAllSound use. After release no other method may be called.
 */
package bat.com.policelight2021;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.ArrayList;

public class SoundManager {
  private SoundPool mSoundPool;
  public  ArrayList<Integer> mSoundPoolMap;
  // The stream ID that the last play of each index returned, which stop takes.
  private SparseIntArray mStreamIds = new SparseIntArray();
  private AudioManager  mAudioManager;
  private Context       mContext;


  public SoundManager(Context ctx) {
    mContext = ctx;
    mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    mSoundPoolMap = new ArrayList<Integer>();
    mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
  }

  public void addSound(int SoundID) {
    mSoundPoolMap.add(mSoundPool.load(mContext, SoundID, 1));
  }

  public int getSound(int index){
	  return mSoundPoolMap.get(index);
  }
  
  /**
   * Takes a sample ID returned by load, not a list index.
   */
  public void removeSound(int sampleID) {
	    mSoundPool.unload(sampleID);
  }
  
  
  public void removeAllSound(){
	  for(int i = 0; i < mSoundPoolMap.size(); i++){
		  removeSound(getSound(i));
	  }
	  // Clearing the list makes the next addSound index 0 again.
	  mSoundPoolMap.clear();
  }

  public void playSound(int index) {
	    float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	    // Loop 0 plays once; the looped variants pass -1 to repeat until stopped.
	    mStreamIds.put(index, mSoundPool.play(getSound(index), streamVolume, streamVolume, 1, 0, 1f));
  }
  

  public void playLoopedSound(int index) {
		    float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		    mStreamIds.put(index, mSoundPool.play(getSound(index), streamVolume, streamVolume, 1, -1, 1f));
  }

  public void stopSound(int index){
	 // An index never played gives stream ID 0 from the SparseIntArray; each play of an index
	 // replaces its stored ID, so only its newest stream can be stopped.
	 mSoundPool.stop(mStreamIds.get(index));
  }
  
  
  public void stopAllSound(){
	  for(int i = 0; i < mSoundPoolMap.size(); i++){
		  stopSound(i);
	  }
  }

  public void playUnLimitedLoopSound(int index) {
		    float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		    // Priority 0 lets SoundPool stop this stream before priority 1 streams when all 10 are
		    // busy.
		    mStreamIds.put(index, mSoundPool.play(getSound(index), streamVolume, streamVolume, 0, -1, 1f));
  }

  // Release the sound pool
  public void release() {
    mSoundPool.release();
    mSoundPool = null;
  }
}
