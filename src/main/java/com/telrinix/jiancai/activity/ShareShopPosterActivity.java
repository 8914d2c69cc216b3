/*
 * Shows a QR code that encodes a link chosen by the type extra, and lets the user share the
 * on-screen poster as an image. initView reads distributorId and type from the Intent, then
 * setLogoToBitmap encodes the link and puts the result in barcode. Tapping shareBtn opens a bottom
 * dialog. Its two options capture shareFrameLayout into bitmap on first use and pass it to
 * ShareManager with a first argument of 0 or 1.
 */
package com.telrinix.jiancai.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.BarCodeLogoUtils;
import com.telrinix.jiancai.utils.ImageUtils;
import com.telrinix.jiancai.utils.ShareManager;
import com.telrinix.jiancai.utils.StatusBarUtil;

/**
 * 店铺海报，下载工具
 * **/
public class ShareShopPosterActivity extends BaseActivity {
    @BindView(R.id.barcode)
    ImageView barcode;
    @BindView(R.id.share_btn)
    TextView shareBtn;
    @BindView(R.id.share_framelayout)
    FrameLayout shareFrameLayout;


    Bitmap myBarcodeMap = null;
    /**
     * Read from the Intent in initView; setLogoToBitmap uses it only when type is 1, as the id
     * parameter of the link.
     */
    String distributorId = null;//链接中的参数

    /**
     * 0 下载app
     * 1 跳转商铺
     * */
    int type = 0;

    @Override
    protected int getContentViewResId() {
        return R.layout.share_shop_poster;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isNeedTitle() {
        return true;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View v) {
        changeColor(R.color.white,null);
        editeTitleAndColor("专属海报",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        editLeft(R.mipmap.back);

        shareBtn.setOnClickListener(this);
        distributorId = getIntent().getStringExtra("distributorId");
        // A missing extra yields 0, which selects the download link in setLogoToBitmap.
        type = getIntent().getIntExtra("type",0);
        setLogoToBitmap();
    }

    void setLogoToBitmap(){
        String url = "";
        // Only type 1 builds the shop link with distributorId; every other value encodes the fixed
        // download link.
        if(type == 1){
            url = "posterapp://shop-house.example:8888/SplitShop?id="+distributorId;//跳转

        }else{
            //下载app
            url = "https://api.shop.example/androidDownload";
        }
        // When createQRCode returns null, barcode is left unchanged.
        myBarcodeMap = BarCodeLogoUtils.createQRCode(url);
        if(myBarcodeMap != null){
            barcode.setImageBitmap(myBarcodeMap);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.share_btn:
                shareView();
                break;
        }
    }

    /**
     * Snapshot of shareFrameLayout shared by both dialog options and by every dialog opened later;
     * once taken it is reused, so later changes to the layout don't reach a share.
     */
    Bitmap bitmap;
    void shareView(){
        // A fresh dialog and ShareManager are created on every tap of shareBtn.
        final Dialog myDialog = new Dialog(ShareShopPosterActivity.this);
        View main = getLayoutInflater().inflate(R.layout.share_shop_poster_view, null);


        LinearLayout weixinFriendLayout = main.findViewById(R.id.weixin_friend_layout);
        LinearLayout weixinCircleLayout = main.findViewById(R.id.weixin_circle_layout);
        myDialog.setContentView(main);
        Window window = myDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        // A transparent window background and a full-width layout let the inflated view fill the
        // bottom edge of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        myDialog.show();

        final ShareManager shareManager = new ShareManager(ShareShopPosterActivity.this);
        weixinFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The capture happens at tap time, after the poster layout has been drawn on
                // screen.
                if(bitmap == null){
                    bitmap = ImageUtils.loadBitmapFromView(shareFrameLayout);
                    shareManager.setShareImageFromBitmap(0, bitmap,"","wchat");
                }else{
                    shareManager.setShareImageFromBitmap(0, bitmap,"","wchat");
                }
                myDialog.dismiss();
            }
        });
        weixinCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bitmap == null){
                    bitmap = ImageUtils.loadBitmapFromView(shareFrameLayout);
                    shareManager.setShareImageFromBitmap(1, bitmap,"","wchat");
                }else{
                    shareManager.setShareImageFromBitmap(1, bitmap,"","wchat");
                }
                myDialog.dismiss();
            }
        });
    }

}
