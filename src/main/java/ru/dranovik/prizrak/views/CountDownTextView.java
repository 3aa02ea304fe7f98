/*
 * A text view that counts down a set duration, redrawing its text every interval from a format
 * string and switching to a done string at the end. The constructor starts the timer, changing the
 * duration or interval restarts it, and detaching cancels it. While counting, the view can be
 * disabled; onFinish enables it again.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ru.dranovik.black.R;

public class CountDownTextView extends AppCompatTextView {

    /**
     * Used when no attributes are given; the attribute defaults below match these values.
     */
    private int millisInFuture = 5*60*1000; // 5 minutes
    private int countDownInterval = 1000;
    private Integer countDownTextRes;
    private Integer doneTextRes;
    private CountDownTimer timer;
    private boolean disableWhileCounting = true;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        restartTimer();
    }

    private void startTimer(long millisInFuture, long countDownInterval, int countDownTextRes, int doneTextRes) {
        cancelTimer();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the remaining whole intervals. Example: 125000 ms left with a 1000 ms
                // interval passes 125 to the format string.
                setText( getContext().getString( countDownTextRes, millisUntilFinished / countDownInterval ) );
            }

            @Override
            public void onFinish() {
                setText( doneTextRes );
                setEnabled( true );
            }
        }.start();

        // Once disabled here, the view stays disabled until onFinish, or until some other code
        // enables it.
        if(disableWhileCounting) {
            setEnabled(false);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        if(attrs!=null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CountDownTextView,
                    0, 0);

            try {
                millisInFuture = a.getInteger(4, 300000);
                countDownInterval = a.getInteger(0, 1000);

                countDownTextRes = a.getResourceId(1, R.string.countDownStringDefault);

                doneTextRes = a.getResourceId(3, R.string.doneStringDefault);
                disableWhileCounting = a.getBoolean(2, true);
            } finally {
                a.recycle();
            }
        }
    }

    public void cancelTimer() {
        if(timer!=null) {
            timer.cancel();
        }
    }

    public void restartTimer() {
        startTimer(millisInFuture, countDownInterval, countDownTextRes, doneTextRes);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops any later onTick or onFinish, so the text and enabled state stay as
        // they were. restartTimer is needed to count again.
        cancelTimer();
    }

    public void setCountDownInterval(int interval) {
        if (countDownInterval != interval) {
            countDownInterval = interval;
            restartTimer();
        }
    }

    public void setMillisInFuture(int in) {
        if (millisInFuture != in) {
            millisInFuture = in;
            restartTimer();
        }
    }
}
