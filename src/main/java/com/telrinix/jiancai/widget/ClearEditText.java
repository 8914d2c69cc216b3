/*
 * Text field with a clear icon at its right end: the icon shows only while the field has focus and
 * holds text, and lifting a finger on it empties the field. Focus changes and text edits both feed
 * setClearIconVisible, which swaps the right compound drawable between the stored icon and null
 * and keeps the other three. It also offers a horizontal shake animation.
 */
package com.telrinix.jiancai.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.telrinix.jiancai.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    public TextOnChangeCallBack textOnChangeCallBack;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Index 2 is the right compound drawable, so a right drawable already set on the view is
        // used before the R.mipmap.dete_ic fallback.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.dete_ic);
        }
        // Bounds are needed because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // draws with the bounds already on the drawable.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        this.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is showing; touches are left alone otherwise.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 抬起位置落在右侧清除图标范围内时清空文字
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                // Example: width 300, paddingRight 10 and icon width 40 give a hit band of 250 < x
                // < 290; the event still goes to super so normal touch handling continues.
                if (touchable) {
                    this.setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus shows the icon only if text is present; losing focus always hides it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }


    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including setText("") from an icon tap, which therefore hides the
        // icon again.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    public static Animation shakeAnimation(int counts) {
        // The interpolated fraction from CycleInterpolator runs between -1 and 1, so the view
        // swings between -10 and 10 px on x, counts times within 1000 ms; with 5, each swing takes
        // 200 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * Drops the stored icon; later visible requests then pass null, so the icon stays hidden and
     * onTouchEvent finds no right drawable.
     */
    public void setClearIconVisible() {
        this.mClearDrawable = null;
        this.setClearIconVisible(false);
    }


    public TextOnChangeCallBack getTextOnChangeCallBack() {
        return textOnChangeCallBack;
    }

    public void setTextOnChangeCallBack(TextOnChangeCallBack textOnChangeCallBack) {
        this.textOnChangeCallBack = textOnChangeCallBack;
    }

    /**
     * doPaste returns a String; this class only stores and exposes the callback.
     */
    public interface TextOnChangeCallBack {

        String doPaste();

    }

}
