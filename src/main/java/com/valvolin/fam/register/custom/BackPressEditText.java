package com.valvolin.fam.register.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * EditText that reports Back pressed while it is being edited (the key that closes the keyboard).
 */
public class BackPressEditText extends EditText {

    public static final String TAG = BackPressEditText.class.getCanonicalName();

    private OnBackPressListener mOnBackPressListener;

    public interface OnBackPressListener {
        void onBackPress();
    }

    public BackPressEditText(Context context) {
        super(context);
    }

    public BackPressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackPressEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBackPressListener(OnBackPressListener listener) {
        mOnBackPressListener = listener;
    }

    /**
     * Back reaches the view before the keyboard handles it. The event is not consumed, so the
     * keyboard still closes.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mOnBackPressListener != null) {
                mOnBackPressListener.onBackPress();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
