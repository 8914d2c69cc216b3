/*
 * Builds an about screen with a version label, a QR code carrying a download address, three rows
 * that fetch HTML text from the server, and a share action that saves the QR image. initView wires
 * the click listeners, fills the version text and generates the QR bitmap into myBarcodeMap.
 * onClick routes each tap by view id: the three rows call getHtmContent, and the share text hands
 * myBarcodeMap to savePic. View fields are injected by ButterKnife in onCreate.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.BarCodeLogoUtils;
import com.telrinix.jiancai.utils.CommonUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingAboutActivity extends BaseActivity{


    @BindView(R.id.privacy_layout)
    RelativeLayout privacyLayout;
    @BindView(R.id.server_agreement_layout)
    RelativeLayout serverAgreementLayout;
    @BindView(R.id.help_center_layout)
    RelativeLayout helpCenterLayout;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.share_tv)
    TextView shareTv;

    @Override
    protected int getContentViewResId() {
        return R.layout.setting_about_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    /**
     * Sets up the title bar and status bar, then the listeners, version label and QR code; every
     * click listener is this activity, so all taps arrive in onClick.
     */
    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("关于晨木", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        privacyLayout.setOnClickListener(this);
        serverAgreementLayout.setOnClickListener(this);
        helpCenterLayout.setOnClickListener(this);

        // The label is set only when a non-empty version name comes back; otherwise the layout's
        // own text stays.
        String localVersionname = CommonUtil.getCurrentVersionName(this);
        if (!StringUtils.isEmpty(localVersionname)){
            versionName.setText("版本号：v"+localVersionname);
        }

        // The QR code is generated here once, and its bitmap is kept in myBarcodeMap for the share
        // action.
        setLogoToBitmap("https://api.app.example/androidDownload");

        shareTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the tap first, then the switch acts only on the four ids bound in
        // this class.
        super.onClick(v);
        switch (v.getId()){
            case R.id.privacy_layout:
                getHtmContent("privacyPolicy", "隐私条款");
                break;
            case R.id.server_agreement_layout:
                getHtmContent("servicePolicy", "服务协议");
                break;
            case R.id.help_center_layout:
                getHtmContent("helpCenter", "帮助中心");
                break;
            case R.id.share_tv:
                // Share saves only when QR generation left a non-null bitmap; otherwise the tap
                // does nothing.
                if (myBarcodeMap != null){
                    savePic(myBarcodeMap);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through SettingAboutActivity_ViewBinding, which looks each
        // view up under the window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * Each row sends its key ("privacyPolicy", "servicePolicy" or "helpCenter") and passes its own
     * title through to the page that is opened.
     */
    void getHtmContent(final String keyName, final String title){
        Map<String, String> map = new HashMap<>();
        map.put("keyName", keyName);
        // keyName goes both into the map given to NetUtils.getRetrofit and in as the argument of
        // getHtmlContent.
        NetUtils.getRetrofit(map).create(GetRequest_Interface.class).getHtmlContent(keyName)
                .enqueue(new Callback<BaseBean<Map<String, String>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                        BaseBean<Map<String, String>> bean = NetUtils.parseDataAddCode(response, SettingAboutActivity.this, "");
                        // The web view opens only when the reply code is 0 and the data map has a
                        // non-empty "value" entry; otherwise the tap ends quietly.
                        if (bean.getCode() == 0 && bean.getData() != null){
                            String value = bean.getData().get("value");
                            if(!StringUtils.isEmpty(value)) {
                                Intent intent = new Intent(SettingAboutActivity.this, MyWebViewActivity.class);
                                // MyWebViewActivity receives the HTML itself under "htmlCotent",
                                // together with type 1 and the row's title.
                                intent.putExtra("type", 1);
                                intent.putExtra("htmlCotent", value);
                                intent.putExtra("title", title);
                                startActivity(intent);
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {

                    }
                });
    }

    /**
     * Stays null until setLogoToBitmap runs, and is read by the share branch of onClick.
     */
    Bitmap myBarcodeMap = null;

    void setLogoToBitmap(String content) {// 生成二维码图片显示在界面上
        // The logo is decoded from the app's own resources and handed to BarCodeLogoUtils together
        // with the text to encode.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.logoicon);
        myBarcodeMap = BarCodeLogoUtils.createQRCodeWithLogo(content, logoBitmap);// 根据字符串生成带logo的二维码图片
        logoIv.setImageBitmap(myBarcodeMap);
    }

    /** Drawable转换成Bitmap
     * @param drawable
     * @return
     */
    @SuppressWarnings("deprecation")
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        //取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        // Both sizes must be positive, because Bitmap.createBitmap rejects zero or negative sizes,
        // and drawables without an intrinsic size report -1.
        int h = drawable.getIntrinsicHeight();
        //取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        //建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        //建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // A new Drawable has empty bounds, so without this call nothing would be drawn into the
        // bitmap.
        drawable.setBounds(0, 0, w, h);
        //把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片到SDCard
     *
     * @param bmp
     *            要保存的图片
     */
    private void savePic(Bitmap bmp) {
        // Writes to the root of the external storage directory, not to an app-specific folder.
        String saveDir =Environment.getExternalStorageDirectory().toString();
        Date date = new Date(System.currentTimeMillis());
        // Names the file with a 14-digit timestamp (year, month, day, hour, minute, second), so
        // two saves in the same second write to the same file.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = simpleDateFormat.format(date);//生成文件名
        File filePic = new File(saveDir, fileName + ".JPEG");
        try {
            OutputStream os = new FileOutputStream(filePic);
            boolean saved;
            try {
                // Quality 100 is the highest JPEG setting; compress returns false when encoding
                // fails, and that gives the failure toast below.
                saved = bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
            } finally {
                // Closing in finally releases the file even when compress throws; the outer catch
                // then reports errors from opening, writing or closing.
                os.close();
            }
            Toast.makeText(SettingAboutActivity.this, saved ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(SettingAboutActivity.this, "保存失败"+e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

}
