/*
 * Builds a vertical meter control: a plus button, a ruler, a minus button and a label sit in one
 * column, and a second column of transparent, taller hit areas is overlaid on the same spot.
 * Touches on either set of buttons go through one touch listener per direction, which tracks press
 * and release and feeds a GestureDetector. The shared scroll callback then takes one step on a tap
 * or starts a repeating step on a long press. Repeats run on a Handler that reposts itself every
 * 250 ms until a release removes the pending message. setup must run before use: it sets the
 * ruler's range and step and resets the value to its minimum.
 */
package com.landatia.shell.treadmillv2.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.core.gesture.VerticalScrollCallback;
import apps.core.gesture.VerticalScrollListener;
import apps.util.AppUtils;
import apps.util.DisplayUtils;
import apps.views.AutofitTextView;

import com.landatia.shell.treadmillv2.R;
import com.landatia.shell.treadmillv2.TreadmillManager;

@SuppressLint("NewApi")
public class AppsISMeterView extends RelativeLayout implements OnTouchListener, VerticalScrollCallback, AppsISMeterRulerView.RulerListener {

	private Context context;
	/**
	 * Public so setup and callers can write the ruler's range fields directly; every value change
	 * is made by the ruler's stepUp and stepDown.
	 */
	public AppsISMeterRulerView ruler;
	private int labelResId = -1;
	private TextView label;
	/**
	 * The secondary pair are transparent buttons in the overlay column that act as larger hit
	 * areas for the same increase and decrease actions.
	 */
	private Button increaseButton, decreaseButton, increaseSecondaryButton, decreaseSecondaryButton;
	public ValueListener listener;

	private GestureDetector increaseGestureDetector;
	private GestureDetector decreaseGestureDetector;
	private VerticalScrollListener increaseScrollListener;
	private VerticalScrollListener decreaseScrollListener;
	
	/**
	 * Set true on a press or long press, and cleared on a release of a matching button or after a
	 * tap.
	 */
	public boolean touching = false;
	/**
	 * When false, presses, taps and long presses are ignored, but releases are still handled so a
	 * running repeat can stop.
	 */
	public boolean enabled = true;
	
	/**
	 * Both listeners are kept in fields so setButtonsVisible can detach them and later reattach
	 * the same instances.
	 */
	private OnTouchListener decreaseTouchListener = null;
	private OnTouchListener increaseTouchListener = null;

	public AppsISMeterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
    
    public AppsISMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    
    public void setListener(ValueListener listener) {
    	this.listener = listener;
    }

    /**
     * bySystem is 1 for steps from the repeat loop, and 0 for a tap or the first step of a long
     * press.
     */
    public static interface ValueListener {
    	public void onValueChanged(AppsISMeterView sender, double value, int bySystem);
    }
    
    // Repeats a step every 250 ms while a button is held
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 11111 drives increase and 22222 drives decrease; each repeat call posts the same
            // code again, so the loop runs until stopIncrement or stopDecrement removes it.
            if (msg.what == 11111) {
            	repeatIncrement();
            } else if (msg.what == 22222) {
            	repeatDecrement();
            }
        }
    };
	
	/**
	 * Phone heights: primary column 50 + 5 + 250 + 5 + 10 + 50 dp before the label; secondary
	 * column 70 + 210 + 70 dp before its blank label.
	 */
	private void initViews(Context context) {

		this.context = context;

		LinearLayout layout1 = new LinearLayout(context);
		RelativeLayout.LayoutParams layout1Params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.addView(layout1, layout1Params);

		layout1.setOrientation(LinearLayout.VERTICAL);
		layout1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		// 添加“plus”按钮
		layout1.setBackgroundColor(context.getResources().getColor(R.color.fullAlpha));
		increaseButton = new Button(context);

		increaseButton.setBackgroundResource(R.drawable.pad_btn_plus);
		LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(
				(int) DisplayUtils.dpToPx(context, 50),
				(int) DisplayUtils.dpToPx(context, 50));
		layout1.addView(increaseButton, btnLayoutParams);

		// 添加中间方条
		boolean knownTablet = AppUtils.isKnownTabletDevice(this.context);
		boolean nexus9 = AppUtils.isNexus9();
		ruler = new AppsISMeterRulerView(context);

		// Extra ruler height on known tablets (130 dp) or a Nexus 9 (100 dp), so a tablet ruler is
		// 250 + 130 = 380 dp tall.
		int adjustFirstView = 0;
		if (knownTablet) {
			adjustFirstView = 130;
		} else if(nexus9) {
			adjustFirstView = 100;
		}
		
		LinearLayout.LayoutParams tempLayoutParams = new LinearLayout.LayoutParams((int) (DisplayUtils.dpToPx(context, 80)),
				(int) (DisplayUtils.dpToPx(context, 250 + adjustFirstView)));
		tempLayoutParams.topMargin = (int) (DisplayUtils.dpToPx(context, 5));
		tempLayoutParams.bottomMargin = (int) (DisplayUtils.dpToPx(context, 5));

		// Clipping is off on both this view and its column, so children can draw outside their
		// bounds.
		layout1.setClipChildren(false);
		this.setClipChildren(false);
		layout1.addView(ruler, tempLayoutParams);
		// The ruler reports its own value changes back through onRulerValueChanged.
		ruler.setListener(this);

		// 添加“minus”按钮
		decreaseButton = new Button(context);
		decreaseButton.setBackgroundResource(R.drawable.pad_btn_minus);
		btnLayoutParams = new LinearLayout.LayoutParams((int) (DisplayUtils.dpToPx(context, 50)),
				(int) (DisplayUtils.dpToPx(context, 50)));
		btnLayoutParams.topMargin = (int) (DisplayUtils.dpToPx(context, 10));
		layout1.addView(decreaseButton, btnLayoutParams);

		// 先留一个位置作标签
		label = new AutofitTextView(context);
		label.setTextColor(context.getResources().getColor(R.color.white));
		label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		label.setTextSize(14);
		label.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		label.setSingleLine();
		tempLayoutParams = new LinearLayout.LayoutParams((int) (DisplayUtils.dpToPx(context, 80)),
				LayoutParams.WRAP_CONTENT);
		tempLayoutParams.topMargin = (int) (DisplayUtils.dpToPx(context, 5));
		layout1.addView(label, tempLayoutParams);

		// 添加第二套按钮
		LinearLayout layout2 = new LinearLayout(context);
		RelativeLayout.LayoutParams layout2Params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.addView(layout2, layout2Params);

		layout2.setOrientation(LinearLayout.VERTICAL);
		layout2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		// 添加“plus”按钮
		layout2.setBackgroundColor(context.getResources().getColor(R.color.fullAlpha));

		increaseSecondaryButton = new Button(context);
		btnLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				(int) DisplayUtils.dpToPx(context, 70));
		layout2.addView(increaseSecondaryButton, btnLayoutParams);
		// A null background leaves only the touch area visible, with nothing drawn.
		increaseSecondaryButton.setBackgroundDrawable(null);
		
		// 添加中间填补空白
		LinearLayout center = new LinearLayout(context);

		// Same device adjustment as the ruler, so the filler between the hit areas grows with the
		// ruler.
		int adjustSecondView = 0;
		if (knownTablet) {
			adjustSecondView = 130;
		} else if(nexus9) {
			adjustSecondView = 100;
		}
		
		LinearLayout.LayoutParams centerLayoutParams = new LinearLayout.LayoutParams((int) (DisplayUtils.dpToPx(context, 80)),
				(int) (DisplayUtils.dpToPx(context, 210 + adjustSecondView)));
		layout2.addView(center, centerLayoutParams);

		decreaseSecondaryButton = new Button(context);
		btnLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				(int) DisplayUtils.dpToPx(context, 70));
		layout2.addView(decreaseSecondaryButton, btnLayoutParams);
		decreaseSecondaryButton.setBackgroundDrawable(null);
		
		// 先留一个位置作标签
		TextView label1 = new TextView(context);
		label1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		label1.setTextSize(14);
		label1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		label1.setSingleLine();
		tempLayoutParams = new LinearLayout.LayoutParams((int) (DisplayUtils.dpToPx(context, 80)),
				LayoutParams.WRAP_CONTENT);
		layout2.addView(label1, tempLayoutParams);

		// Each direction has its own scroll listener, so onTap and onLongPress can tell which
		// button fired by comparing listener identity.
		increaseScrollListener = new VerticalScrollListener(this);
		increaseGestureDetector = new GestureDetector(this.context, increaseScrollListener);
		// Long press is enabled so that holding a button reaches onLongPress, which starts the
		// repeat loop.
		increaseGestureDetector.setIsLongpressEnabled(true);

		// 鼠标和加号绑定的手势检测器
		increaseTouchListener = new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                // A release is handled even while disabled, so a running repeat loop stops.
                if (enabled || event.getAction() != MotionEvent.ACTION_DOWN) {
    				if (event.getAction() == MotionEvent.ACTION_DOWN) {
    					touching = true;
    				} else if (event.getAction() == MotionEvent.ACTION_UP
    						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
    					if (v == AppsISMeterView.this.increaseButton || v == AppsISMeterView.this.increaseSecondaryButton) {
                            stopIncrement();
                            touching = false;
    					}
    				}
                }

                // Every event reaches the detector, even while disabled; onTap and onLongPress
                // check enabled themselves.
                return AppsISMeterView.this.increaseGestureDetector.onTouchEvent(event);
			}
		};
		increaseButton.setOnTouchListener(increaseTouchListener);
		increaseSecondaryButton.setOnTouchListener(increaseTouchListener);

		// 鼠标和减号绑定的手势检测器
		decreaseScrollListener = new VerticalScrollListener(this);
		decreaseGestureDetector = new GestureDetector(this.context, decreaseScrollListener);
		decreaseGestureDetector.setIsLongpressEnabled(true);
		decreaseTouchListener = new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                // Mirrors the increase listener: presses are skipped while disabled, and releases
                // stop the decrease repeat.
                if (enabled || event.getAction() != MotionEvent.ACTION_DOWN) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						touching = true;
					} else if (event.getAction() == MotionEvent.ACTION_UP
							|| event.getAction() == MotionEvent.ACTION_CANCEL) {
						if (v == AppsISMeterView.this.decreaseButton || v == AppsISMeterView.this.decreaseSecondaryButton) {
                            stopDecrement();
                            touching = false;
						}
					}
                }

				return AppsISMeterView.this.decreaseGestureDetector.onTouchEvent(event);
			}
		};
		decreaseButton.setOnTouchListener(decreaseTouchListener);
		decreaseSecondaryButton.setOnTouchListener(decreaseTouchListener);
				
	}
	
	/**
	 * Only redraws when the flag is true; onRulerValueChanged passes false, so its call does no
	 * drawing.
	 */
	private void refreshRuler(boolean updateFullView) {
		if (updateFullView)
			ruler.refresh();
    }

	/**
	 * Mode 0 gives 0 to 20 in whole steps for compKind 5, otherwise 0 to 15 in 0.5 steps (2 per
	 * unit). Mode 1 gives 0 up to the treadmill's max speed in 0.1 steps, with a minimum of 0.8
	 * for unit type 1 and 0.5 otherwise. Mode 2 gives 1 to 20 in whole steps.
	 */
	public void setup(int labelResId, int current, int compKind, int firstZoneMode) {
		this.labelResId = labelResId;
		label.setText(context.getResources().getText(labelResId));

		// Defaults of 1 remain for any other zone mode; lowerLimit is not set here, so it keeps
		// whatever it held before.
		ruler.minMark = 1;
		ruler.maxMark = 1;
		ruler.markCount = 1;
		ruler.step = 1;
		ruler.minValue = 1;
		ruler.stepsPerUnit = 1;
		ruler.zoneMode = firstZoneMode;
		if(firstZoneMode == 0) {
			if(compKind == 5) {
                ruler.markCount = 20;
                ruler.minMark = 0;
                ruler.maxMark = 20;
                ruler.step = 1;
                ruler.minValue = 0;
                ruler.lowerLimit = 0;
                ruler.stepsPerUnit = 1;
			} else {
                ruler.markCount = 15;
                ruler.minMark = 0;
                ruler.maxMark = 15;
                ruler.step = 0.5f;
                ruler.minValue = 0;
                ruler.lowerLimit = 0;
                ruler.stepsPerUnit = 2;
			}
		} else if(firstZoneMode == 1) {
			ruler.markCount = TreadmillManager.getInstance(this.context).getMaxSpeed();
			ruler.minMark = 0;
			ruler.maxMark = TreadmillManager.getInstance(this.context).getMaxSpeed();
			ruler.step = 0.1f;
            ruler.stepsPerUnit = 10;
			if(TreadmillManager.getInstance(this.context).getUnitType() == 1) {
                ruler.minValue = 0.8f;
                ruler.lowerLimit = 0.8f;
			} else {
                ruler.minValue = 0.5f;
                ruler.lowerLimit = 0.5f;
			}
		} else if(firstZoneMode == 2) {
            ruler.markCount = 20;
            ruler.minMark = 1;
            ruler.maxMark = 20;
            ruler.step = 1;
            ruler.minValue = 1;
            ruler.lowerLimit = 1;
            ruler.stepsPerUnit = 1;
		}

		// The value is reset to minValue on every setup, so a caller wanting another starting
		// value must call setValue afterwards.
		resetRuler();
	}
	
	@Override
	public void onLongPress(double position,
			@SuppressWarnings("rawtypes") VerticalScrollListener verticalScrollListener) {
        if (!enabled) return;
        
		// A long press takes one step reported with flag 0, then schedules the repeat loop to
		// begin 250 ms later.
		if (verticalScrollListener == increaseScrollListener) {
			touching = true;
			increment();
		} else if (verticalScrollListener == decreaseScrollListener) {
			touching = true;
			decrement();
		}
	}
	
	/**
	 * The pending message is removed before posting, so each direction has at most one pending
	 * message and a second call cannot double the rate; holding for one second after the first
	 * step adds about four steps.
	 */
	public void repeatIncrement() {
		ruler.stepUp();
		if(listener != null) {
			listener.onValueChanged(this, ruler.getValue(), 1);
		}
		
		handler.removeMessages(11111);
		Message message = new Message();
		message.what = 11111;
		handler.sendMessageDelayed(message, 250);
	}

	public void repeatDecrement() {
		ruler.stepDown();
		if(listener != null) {
			listener.onValueChanged(this, ruler.getValue(), 1);
		}
		
		handler.removeMessages(22222);
		Message message = new Message();
		message.what = 22222;
		handler.sendMessageDelayed(message, 250);
	}

	/**
	 * Same as repeatIncrement except that the step is reported with flag 0; it still starts the
	 * repeat loop.
	 */
	public void increment() {
		ruler.stepUp();
		if(listener != null) {
			listener.onValueChanged(this, ruler.getValue(), 0);
		}
		
		handler.removeMessages(11111);
		Message message = new Message();
		message.what = 11111;
		handler.sendMessageDelayed(message, 250);
	}

	public void decrement() {
		ruler.stepDown();
		if(listener != null) {
			listener.onValueChanged(this, ruler.getValue(), 0);
		}
		
		handler.removeMessages(22222);
		Message message = new Message();
		message.what = 22222;
		handler.sendMessageDelayed(message, 250);
	}
	
	
	public void stopIncrement() {
		handler.removeMessages(11111);		
	}

	public void stopDecrement() {
		handler.removeMessages(22222);		
	}

	/**
	 * A tap takes exactly one step and cancels any pending repeat in that direction, so the loop
	 * does not continue after a quick press.
	 */
	@Override
	public void onTap(double position,
			@SuppressWarnings("rawtypes") VerticalScrollListener verticalScrollListener) {
        if (!enabled) return;
        
		if (verticalScrollListener == increaseScrollListener) {
			ruler.stepUp();
			if(listener != null) {
				listener.onValueChanged(this, ruler.getValue(), 0);
			}
			stopIncrement();
		} else if (verticalScrollListener == decreaseScrollListener) {
			ruler.stepDown();
			if(listener != null) {
				listener.onValueChanged(this, ruler.getValue(), 0);
			}
			stopDecrement();
		} else
			return;

		touching = false;
	}

	/**
	 * Left empty, so vertical drags on the buttons never change the value.
	 */
	@Override
	public void onScroll(double position, boolean down) {
	}
	
	/**
	 * Unlike the per-button listeners, a press here starts repeating at once, without waiting for
	 * a long press. The braceless if covers the whole press and release chain, and the event is
	 * always consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // When disabled, only a press is skipped; a release still stops a repeat already running.
        if (enabled || event.getAction() != MotionEvent.ACTION_DOWN)
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (v == increaseButton || v == increaseSecondaryButton) {
				touching = true;
				repeatIncrement();
			} else if (v == decreaseButton || v == decreaseSecondaryButton) {
				touching = true;
				repeatDecrement();
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (v == increaseButton || v == increaseSecondaryButton) {
                stopIncrement();
                touching = false;
			} else if (v == decreaseButton || v == decreaseSecondaryButton) {
                stopDecrement();
                touching = false;
			}
		}

		return true;
	}
	
	public void updateLabel() {
		label.setText(context.getResources().getText(labelResId));
	}
	
	/**
	 * Passing true hides all four buttons and detaches their touch listeners; passing false shows
	 * them again and reattaches the stored listeners.
	 */
	public void setButtonsVisible(boolean visible) {
		if(visible) {
            increaseButton.setVisibility(View.INVISIBLE);
            decreaseButton.setVisibility(View.INVISIBLE);
            increaseButton.setOnTouchListener(null);
            decreaseButton.setOnTouchListener(null);

            increaseSecondaryButton.setVisibility(View.INVISIBLE);
            decreaseSecondaryButton.setVisibility(View.INVISIBLE);
            increaseSecondaryButton.setOnTouchListener(null);
            decreaseSecondaryButton.setOnTouchListener(null);
		} else {
            increaseButton.setVisibility(View.VISIBLE);
            decreaseButton.setVisibility(View.VISIBLE);
            increaseButton.setOnTouchListener(increaseTouchListener);
            decreaseButton.setOnTouchListener(decreaseTouchListener);

            increaseSecondaryButton.setVisibility(View.VISIBLE);
            decreaseSecondaryButton.setVisibility(View.VISIBLE);
            increaseSecondaryButton.setOnTouchListener(increaseTouchListener);
            decreaseSecondaryButton.setOnTouchListener(decreaseTouchListener);
		}
	}

	public double getValue() {
		return ruler.getValue();
	}

	/**
	 * Writes currentValue directly instead of going through setValue, then forces a full ruler
	 * redraw.
	 */
	private void resetRuler() {
        ruler.currentValue = ruler.minValue;
		refreshRuler(true);
	}

	public void setValue(double value) {
		ruler.setValue(value);
	}

	/**
	 * Called by the ruler on its own changes; the false flag means no redraw is requested here.
	 */
	@Override
	public void onRulerValueChanged(AppsISMeterRulerView sender, double value) {
		refreshRuler(false);
	}

}
