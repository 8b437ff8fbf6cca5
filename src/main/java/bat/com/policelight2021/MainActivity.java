package bat.com.policelight2021;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class MainActivity extends Activity {
	MyView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new MyView(this);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		view.setmScreenW(metrics.widthPixels);
		view.setmScreenH(metrics.heightPixels);
		setContentView(view);
	}
}
