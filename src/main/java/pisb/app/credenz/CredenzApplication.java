package pisb.app.credenz;

import android.app.Application;

import com.pushbots.push.Pushbots;

public class CredenzApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Push broadcasts may start the process without any screen, so the context is handed
		// over here.
		Pushbots.getInstance().init(this);
	}
}
