package bat.com.policelight2021;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class MainActivity extends Activity {
	MyView view;
	Sounds sounds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new MyView(this);
		// The screen size comes from the display metrics and is set before the view is laid out.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		view.setmScreenW(metrics.widthPixels);
		view.setmScreenH(metrics.heightPixels);
		sounds = new Sounds(this);
		// MyView counts the frames after a tap and sets confirm_dialog while a second tap may come.
		view.setOnClickListener(v -> {
			if (view.confirm_dialog) showChooser();
			else view.display_tap_count = 1;
		});
		setContentView(view);
	}

	/** Items 0 to 6 are the light patterns, 7 to 11 the sirens and 12 turns the siren off. **/
	void showChooser() {
		new AlertDialog.Builder(this).setItems(R.array.chooser, (dialog, which) -> {
			// Siren items 7 to 11 become siren types 0 to 4, so item 10 becomes type 3.
			if (which < 7) view.setmLightType(which);
			else if (which < 12) {
				view.setmSaundType(which - 7);
				sounds.playSound(view.getmSaundType());
			} else sounds.stopSounds();
		}).show();
	}

	@Override
	protected void onDestroy() {
		// Releasing the sounds here stops a looping siren when the activity is destroyed.
		sounds.destroySounds();
		super.onDestroy();
	}
}
