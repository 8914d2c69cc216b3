package com.telrinix.jiancai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.BaseAppManager;

/**
 * Base of the app's screens. It puts the layout of getContentViewResId under an optional title bar
 * (back on the left, title, a right button and a "more" button that opens the navigation
 * overlay), binds the views and then calls initView with the content view. Title bar taps reach
 * onLeftClickAction, onRightClickAction and onShareAction through onClick, so subclasses that
 * override onClick call super.onClick first.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext;
    View statusLayout;
    View titleLayout;
    ImageView titleLeftIv;
    TextView title;
    TextView titleRightTv;
    ImageView titleMoreIv;
    View navigationLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BaseAppManager.getInstance().addActivity(this);
        setContentView(R.layout.base_activity_layout);
        statusLayout = findViewById(R.id.base_status_layout);
        titleLayout = findViewById(R.id.base_title_layout);
        titleLeftIv = findViewById(R.id.set_back);
        title = findViewById(R.id.base_title_tv);
        titleRightTv = findViewById(R.id.base_right_tv);
        titleMoreIv = findViewById(R.id.navi_more);
        navigationLayout = findViewById(R.id.base_navigation_layout);
        titleMoreIv.setVisibility(isNeedMoreBtn() ? View.VISIBLE : View.GONE);
        int[] clickable = {R.id.set_back, R.id.base_right_tv, R.id.navi_more, R.id.base_navigation_layout,
                R.id.base_navi_home, R.id.base_navi_me, R.id.base_navi_share};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        if (!isNeedTitle()) {
            // Out of the tree, so that a content layout's own set_back or navi_more is the one found.
            ((ViewGroup) titleLayout.getParent()).removeView(titleLayout);
        }
        ViewGroup contentLayout = findViewById(R.id.base_content_layout);
        View contentView = getLayoutInflater().inflate(getContentViewResId(), contentLayout, false);
        contentLayout.addView(contentView);
        ButterKnife.bind(this);
        initView(contentView);
    }

    @Override
    protected void onDestroy() {
        BaseAppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getContentViewResId();

    /** Called at the end of onCreate, with the views bound. */
    protected abstract void initView(View view);

    protected boolean isNeedTitle() {
        return true;
    }

    protected boolean isNeedMoreBtn() {
        return false;
    }

    protected void editeTitle(String text) {
        title.setText(text);
    }

    protected void editeTitleAndColor(String text, int colorId) {
        title.setText(text);
        title.setTextColor(ContextCompat.getColor(this, colorId));
    }

    protected void editLeft(int iconId) {
        titleLeftIv.setImageResource(iconId);
    }

    /** Shows the right button with the text and, when iconId is not null, that icon before it. */
    protected void editRight(String text, Integer iconId) {
        titleRightTv.setText(text);
        titleRightTv.setCompoundDrawablesWithIntrinsicBounds(iconId == null ? 0 : iconId, 0, 0, 0);
        titleRightTv.setVisibility(View.VISIBLE);
    }

    protected void editRightColor(String text, int colorId) {
        editRight(text, null);
        titleRightTv.setTextColor(ContextCompat.getColor(this, colorId));
    }

    protected void editeMoreIcon(int iconId) {
        titleMoreIv.setImageResource(iconId);
    }

    /**
     * Sets the background of the title bar and of the space kept for the status bar: the drawable
     * when it is not null, else the colour or drawable resource.
     */
    protected void changeColor(int backgroundId, Drawable drawable) {
        setBackground(titleLayout, backgroundId, drawable);
        setBackground(statusLayout, backgroundId, drawable);
    }

    /** Like changeColor, for the space kept for the status bar alone. */
    protected void changeStatusLayoutBg(int backgroundId, Drawable drawable) {
        setBackground(statusLayout, backgroundId, drawable);
    }

    private static void setBackground(View view, int backgroundId, Drawable drawable) {
        if (drawable != null) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundResource(backgroundId);
        }
    }

    /**
     * true: the window reaches under a transparent status bar, and a screen with a title bar keeps
     * the status bar's height above it, painted like the title bar; false: the usual status bar.
     */
    protected void setisTranslucentStatus(boolean translucent) {
        setTranslucentMove(translucent);
        if (translucent && isNeedTitle()) {
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusLayout.getLayoutParams().height = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
            statusLayout.setVisibility(View.VISIBLE);
        } else {
            statusLayout.setVisibility(View.GONE);
        }
    }

    /** true: the content moves up under a transparent status bar; false: it stays below the bar. */
    protected void setTranslucentMove(boolean move) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        View decor = window.getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (move) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | layoutFlags);
        } else {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~layoutFlags);
        }
    }

    /** The back button: closes the screen. */
    protected void onLeftClickAction() {
        finish();
    }

    protected void onRightClickAction() {
    }

    /** The share entry of the navigation overlay. */
    protected void onShareAction() {
    }

    void gotoLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.set_back) {
            onLeftClickAction();
        } else if (id == R.id.base_right_tv) {
            onRightClickAction();
        } else if (id == R.id.navi_more) {
            navigationLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.base_navigation_layout) {
            navigationLayout.setVisibility(View.GONE);
        } else if (id == R.id.base_navi_home || id == R.id.base_navi_me) {
            navigationLayout.setVisibility(View.GONE);
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("indexType", id == R.id.base_navi_home ? 0 : 4);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.base_navi_share) {
            navigationLayout.setVisibility(View.GONE);
            onShareAction();
        }
    }
}
