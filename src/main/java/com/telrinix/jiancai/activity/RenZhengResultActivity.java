/*
 * Shows the ID-card images, ID number and name after verification. Each of the four values comes
 * from its own Intent extra; when that extra is empty, the value is taken from a RealNameInfoBean
 * passed under "realNameInfoBean". RenZhengPartTwoActivity supplies all four strings directly.
 * Both image views are sized from the screen width before loading. The back arrow and the hardware
 * back key both open SettingAccountSaveActivity instead of returning.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.RealNameInfoBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

public class RenZhengResultActivity extends BaseActivity {

    @BindView(R.id.idcard1)
    ImageView idcard1;
    @BindView(R.id.idcard2)
    ImageView idcard2;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.idcardnum)
    TextView idcardnum;

    String idCardImgPerson;
    String idCardImgEmblem;
    String idCardNo;
    String realName;
    RealNameInfoBean realNameInfoBean;

    @Override
    protected int getContentViewResId() {
        return R.layout.renzheng_result_activity;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("实名认证", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        idCardImgPerson = getIntent().getStringExtra("idCardImgPerson");
        idCardImgEmblem = getIntent().getStringExtra("idCardImgEmblem");
        idCardNo = getIntent().getStringExtra("idCardNo");
        realName = getIntent().getStringExtra("realName");
        // The bean is read every time but used only as a fallback. When all four strings arrive as
        // extras, its values are never used.
        realNameInfoBean = (RealNameInfoBean) getIntent().getSerializableExtra("realNameInfoBean");
        if (StringUtils.isEmpty(idCardImgPerson)) {
            idCardImgPerson = realNameInfoBean.getIdCardImgPerson();
        }
        if (StringUtils.isEmpty(idCardImgEmblem)) {
            idCardImgEmblem = realNameInfoBean.getIdCardImgEmblem();
        }
        if (StringUtils.isEmpty(idCardNo)) {
            idCardNo = realNameInfoBean.getIdCardNo();
        }
        if (StringUtils.isEmpty(realName)) {
            realName = realNameInfoBean.getRealName();
        }

        setImagewSize(idcard1);
        setImagewSize(idcard2);
        // An empty value skips its view and leaves the layout's default in place. The front and
        // back images each pass their own drawable to DisplayImageOptionsUtil.
        if (!StringUtils.isEmpty(idCardImgPerson)) {
            ImageLoader.getInstance().displayImage(idCardImgPerson, idcard1, DisplayImageOptionsUtil.getDisplayNormalImageOptions(R.mipmap.sendpix1));
        }
        if (!StringUtils.isEmpty(idCardImgEmblem)) {
            ImageLoader.getInstance().displayImage(idCardImgEmblem, idcard2, DisplayImageOptionsUtil.getDisplayNormalImageOptions(R.mipmap.sendpix2));
        }

        if (!StringUtils.isEmpty(idCardNo)) {
            idcardnum.setText(idCardNo);
        }
        if (!StringUtils.isEmpty(realName)) {
            name.setText(realName);
        }

    }

    /**
     * Sets the width to the full screen width in pixels and the height to width*387/707.
     * Multiplying before dividing keeps integer precision. On a 1080-pixel screen: 1080*387 =
     * 417960, and 417960/707 = 591. The max width and max height (here 540) are set as well.
     */
    void setImagewSize(ImageView imageView) {
        //获取屏幕的宽度
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）

        //设置宽高
        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = width;
        linearParams.height = width * 387 / 707;

        // The params object is edited in place, then assigned back so the view lays out again with
        // the new size.
        imageView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        imageView.setMaxWidth(width);
        imageView.setMaxHeight(width / 2);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void onLeftClickAction() {
        startActivity(new Intent(RenZhengResultActivity.this, SettingAccountSaveActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // 重写返回键事件
        // The back key does the same as the arrow. Returning true for the back key means the default
        // back handling never finishes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Holding the key produces repeat events with a count above 0. This check makes one
            // press open one settings screen.
            if (event.getRepeatCount() == 0) {
                startActivity(new Intent(RenZhengResultActivity.this, SettingAccountSaveActivity.class));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
