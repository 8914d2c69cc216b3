/*
 * Shows a barcode image and lets the user save it as a JPEG in the root of external storage.
 * initView registers this activity as the click listener of both the save text and the image. The
 * switch here handles only the save id: it takes the bitmap behind the image view and passes it to
 * savePic. savePic names the file by the current time and reports the outcome with a toast.
 */
package com.telrinix.jiancai.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @name 微信绑定
 * @package com.telrinix.jiancai.activity
 */

public class WeixinBindActivity extends BaseActivity {


    @BindView(R.id.xiaochengxu_barcode)
    ImageView xiaochengxuBarcode;
    @BindView(R.id.save_tv)
    TextView saveTv;

    @Override
    protected void initView(View base) {
        changeColor(R.color.white, null);
        editeTitleAndColor("微信绑定", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        saveTv.setOnClickListener(this);
        xiaochengxuBarcode.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.weixin_bind_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.save_tv:
                // This requires the image view to hold a BitmapDrawable, because the drawable is
                // cast and dereferenced with no check.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) (xiaochengxuBarcode.getDrawable());
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null) savePic(bitmap);
                break;
        }
    }

    /**
     * 保存图片至外部存储根目录，以时间为图片名
     *
     * @param bitmap 要保存的图片
     */
    private void savePic(Bitmap bitmap) {
        String sdCardPath = Environment.getExternalStorageDirectory().toString();// 获取外部存储根目录
        Date nowTime = new Date(System.currentTimeMillis());//获取当前时间
        // The pattern yields fourteen digits, from year to second. Two saves within the same
        // second use the same name, and the second save replaces the first file.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");//文件名中不能用"/"分割
        String fileName = format.format(nowTime);

        File file = new File(sdCardPath, fileName + ".JPEG");
        try {
            OutputStream outputStream = new FileOutputStream(file);
            boolean saved;
            try {
                // Quality 100 is the highest JPEG setting. compress returns false when encoding
                // fails, and that value selects the failure toast below.
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } finally {
                // Closing in finally releases the file even when compress throws. The outer catch
                // then reports the error.
                outputStream.close();
            }
            Toast.makeText(this, saved ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
            // The bitmap is still drawn by the image view, so it is not recycled here.
        } catch (Exception e) {
            // Any exception, including a file that cannot be opened for writing, shows the failure
            // text followed by the exception message.
            Toast.makeText(this, "保存失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }
}
