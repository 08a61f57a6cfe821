package apps.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;

/**
 * Class handles retrieving drawable resources by their id
 *
 */

public class FileManager {
	
	/**
	 * Lazily created singleton, not thread-safe.
	 */
	private static FileManager instance;
	private static String path = "";
	
	private FileManager(){
		// path is static, yet it is set on first construction.
		path = Environment.getExternalStorageDirectory()+"/";
	}
    
	/**
	 * Gets singleton class of FileManager
	 * @return FileManager instance
	 */
    public static FileManager getInstance() {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }
    
    public Drawable getDrawableById(Context context, int id){
    	// Resources.getDrawable(int) without a theme is deprecated in newer APIs.
    	return context.getResources().getDrawable(id);
    }
    
}
