/*
 * Runs Task.produce on a new thread and passes its result to Callback.onResult through a Handler
 * created on the calling thread, so the caller needs a Looper.
 */
package apps.util;

import android.os.Handler;
import android.os.Message;

public class AsyncUtils {

	public static interface Task{
		public Object produce();
	}
	
	public static interface Callback{
		public void onResult(Object result);
	}
	
	public static void runInBackground(final Task task, final Callback callback){
		final Handler handler = new Handler(){
			public void handleMessage(Message msg){
				if(callback != null){
					callback.onResult(msg.obj);
				}
			}
		};
		Thread th = new Thread(){
			public void run(){
				Message msg = new Message();
				try{
					// If produce throws, the message is still sent with a null obj, so the
					// callback receives null.
					msg.obj = task.produce();
				}catch(Exception exc){
					exc.printStackTrace();
				}
				handler.sendMessage(msg);
			}
		};
		th.start();
	}
	
}
