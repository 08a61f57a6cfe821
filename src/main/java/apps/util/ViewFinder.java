package apps.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Class handles retrieving views such as buttons and
 * textviews by their id from an activity or a parent view
 *
 */

public class ViewFinder {
	
	private static ViewFinder instance;
	
	/**
	 * Stateless; the singleton exists only for call-site convenience.
	 */
	private ViewFinder(){
		
	}
    
	/**
	 * Gets singleton class of ViewFinder
	 * @return ViewFinder instance
	 */
    public static ViewFinder getInstance() {
        if (instance == null) {
            instance = new ViewFinder();
        }
        return instance;
    }
    
    /**
     * Gets button widget instance by id
     * @param context
     * @param id button id
     * @return form button
     */
    public Button findButton(Context context, int id){
    	Button result = null;
    	// The context must be an Activity. The cast throws ClassCastException on a type mismatch,
    	// and the result is null if the id is absent.
    	result = (Button)(((Activity)context).findViewById(id));
    	return result;
    }
    
    /**
     * Gets button widget instance by id & attaches touch listener to it
     * @param context
     * @param id button id
     * @param listener touch listener to attach
     * @return button found
     */
    public Button findButtonWithListener(Context context, int id, View.OnTouchListener listener){
    	Button result = null;
    	result = (Button)(((Activity)context).findViewById(id));
    	// Throws NullPointerException when no view has this id.
    	result.setOnTouchListener(listener);
    	return result;
    }
    
    public LinearLayout findLinearLayoutIn(View parentView, int id){
    	LinearLayout result = null;
    	// Searches only within parentView's subtree.
    	result = (LinearLayout)(parentView.findViewById(id));
    	return result;
    }
    
    /**
     * Finds linear layout instance by id
     * @param context
     * @param id resource id
     * @return linear layout instance
     */
    public LinearLayout findLinearLayout(Context context, int id){
    	LinearLayout result = null;
    	result = (LinearLayout)(((Activity)context).findViewById(id));
    	return result;
    }
    
    /**
     * Finds linear layout instance by id & attaches to it touch listener
     * @param context
     * @param id resource id
     * @param listener touch listener to attach
     * @return linear layout instance with touch listener attached
     */
    public LinearLayout findLinearLayoutWithListener(Context context, int id, View.OnTouchListener listener){
    	LinearLayout result = null;
    	result = (LinearLayout)(((Activity)context).findViewById(id));
    	// Throws NullPointerException when no view has this id.
    	result.setOnTouchListener(listener);
    	return result;
    }
    
    public RelativeLayout findRelativeLayoutIn(View parentView, int id){
    	RelativeLayout result = null;
    	result = (RelativeLayout)(parentView.findViewById(id));
    	return result;
    }
    
    /**
     * Finds relative layout instance by id
     * @param context
     * @param id resource id
     * @return relative layout instance
     */
    public RelativeLayout findRelativeLayout(Context context, int id){
    	RelativeLayout result = null;
    	result = (RelativeLayout)(((Activity)context).findViewById(id));
    	return result;
    }
    
    /**
     * Finds relative layout instance by id & attaches to it touch listener
     * @param context
     * @param id resource id
     * @param listener touch listener to attach
     * @return relative layout instance with touch listener attached
     */
    public RelativeLayout findRelativeLayoutWithListener(Context context, int id, View.OnTouchListener listener){
    	RelativeLayout result = null;
    	result = (RelativeLayout)(((Activity)context).findViewById(id));
    	// Throws NullPointerException when no view has this id.
    	result.setOnTouchListener(listener);
    	return result;
    }
    
    /**
     * Finds textview instance within view by resource id
     * @param parentView
     * @param id TextView resource id
     * @return TextView instance
     */
    public TextView findTextViewIn(View parentView, int id){
    	TextView result = null;
    	result = (TextView)parentView.findViewById(id);
    	return result;
    }
    
    public View findViewIn(View parentView, int id){
    	View result = null;
    	result = parentView.findViewById(id);
    	return result;
    }
    
    /**
     * Find image button instance by resource id & attach touch listener
     * @param context
     * @param id resource id of image button
     * @param listener touch listener to attach
     * @return image button instance with touch listener attached
     */
    public ImageButton findImageButtonWithListener(Context context, int id, View.OnTouchListener listener){
    	ImageButton result = null;
    	result = (ImageButton)(((Activity)context).findViewById(id));
    	// Throws NullPointerException when no view has this id.
    	result.setOnTouchListener(listener);
    	return result;
    }

    /**
     * Find image view instance by resource id
     * @param context
     * @param id resource id of image view
     * @return image view instance
     */
	public ImageView findImageView(Context context, int id) {
		ImageView result = null;
		result = (ImageView)(((Activity)context).findViewById(id));
		return result;
	}

	/**
	 * Find text view instance by resource id
	 * @param context
	 * @param id resource id of text view
	 * @return text view instance
	 */
	public TextView findTextView(Context context, int id) {
		TextView result = null;
		result = (TextView)(((Activity)context).findViewById(id));
		return result;
	}
	
	/**
	 * Find edit text instance by id
	 * @param context
	 * @param id resource id of edit text
	 * @return EditText instance
	 */
	public EditText findEditText(Context context, int id){
		EditText result = null;
		result = (EditText)(((Activity)context).findViewById(id));
		return result;
	}
	
	/**
	 * Find View instance by id. 
	 * @param context
	 * @param id resource id of view
	 * @return View instance
	 */
	public View findView(Context context, int id){
		View result = null;
		result = (View)(((Activity)context).findViewById(id));
		return result;
	}
	
	/**
	 * Find ScrollView instance by id. 
	 * @param context
	 * @param id resource id of ScrollView
	 * @return ScrollView instance
	 */
	public ScrollView findScrollView(Context context, int id){
		ScrollView result = null;
		result = (ScrollView)(((Activity)context).findViewById(id));
		return result;
	}

}
