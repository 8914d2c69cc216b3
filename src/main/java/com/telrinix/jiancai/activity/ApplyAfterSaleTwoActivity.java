/*
 * Lets the user file or re-file an after-sale request (refund only, return and refund, or
 * exchange) for one ordered item, with up to six supporting photos. initView reads the order bean,
 * the type code and the isReApply flag from the launching intent, fills the product and price
 * views and wires the photo list. A photo travels from the bottom-sheet dialog to the camera or
 * gallery, back through onActivityResult, is shrunk by compress, written to a file and uploaded,
 * and the URL the server returns takes the place of the trailing empty slot in pics. The
 * right-hand button checks the inputs, copies pics into img1 to img6 through setPic, then posts
 * them with applyOrder or, when isReApply is set, with reApplyOrder.
 */
package com.telrinix.jiancai.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.AddCommentAdapter;
import com.telrinix.jiancai.bean.AfterSaleOrderBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.events.UpdateAfterSaleOrderEven;
import com.telrinix.jiancai.events.UpdateOrderEven;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.NumberUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyAfterSaleTwoActivity extends BaseActivity {

    /**
     * Serves both as the request code for camera capture and as the code passed when asking for
     * the CAMERA permission; onActivityResult handles camera results under this value.
     */
    public static final int CAMERA_OK = 0x01;
    private static final int CROP = 200;
    /**
     * File the camera app is told to write into. Set by startTakePhoto through the public
     * createOriImageFile overload and read back in the CAMERA_OK branch of onActivityResult.
     */
    File out;
    @BindView(R.id.top_tv2)
    TextView topTv2;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.typestr)
    TextView typestr;
    @BindView(R.id.productname)
    TextView productname;
    @BindView(R.id.productname2)
    TextView productname2;
    @BindView(R.id.spename)
    TextView spename;
    @BindView(R.id.numbertv)
    TextView numbertv;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.coupus_price)
    TextView coupusPrice;
    @BindView(R.id.fraight_fee)
    TextView fraightFee;
    @BindView(R.id.autal_price)
    TextView autalPrice;
    @BindView(R.id.refund_price)
    EditText refundPrice;
    @BindView(R.id.reason)
    EditText reason;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.money_layout)
    RelativeLayout moneyLayout;
    /**
     * Adapter over pics; its add and delete callbacks are wired in initView.
     */
    AddCommentAdapter adapter;
    AfterSaleOrderBean afterSaleOrderBean;
    /**
     * Type code from the intent: 0 and 2 show the title 仅退款, 1 shows 退货退款, 3 shows 换货 and hides
     * the amount row. It is sent to the server as a string.
     */
    int type = 0;
    /**
     * Filled by setPic just before a request, one field per position in pics.
     */
    String img1, img2, img3, img4, img5, img6;

    /**
     * Uploaded image URLs in order. While fewer than six URLs are held, the list ends with one
     * empty string as an extra slot, and the upload and delete handlers keep that rule, so it
     * never holds more than six URLs.
     */
    List<String> pics = new ArrayList<>();

    /**
     * Compressed photo last written by compress; uploadPhoto sends this file.
     */
    private File protraitFile;
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/Skyeye/Portrait/";
    private String protraitPath;
    /**
     * When true, submitting goes through reApplyOrder instead of applyOrder.
     */
    boolean isReApply = false;

    @Override
    protected int getContentViewResId() {
        return R.layout.apply_after_sale_two_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    /**
     * afterSaleOrderBean must be present in the intent, because setData and the amount watcher
     * both dereference it.
     */
    @Override
    protected void initView(View view) {
        afterSaleOrderBean = (AfterSaleOrderBean) getIntent().getSerializableExtra("afterSaleOrderBean");
        type = getIntent().getIntExtra("type",0);
        isReApply = getIntent().getBooleanExtra("isReApply",false);
        // A type code outside 0 to 3 keeps this default title and leaves the amount row visible.
        String titleText = "仅退款";
        if(type == 0){
            titleText = "仅退款";
        }else if(type == 1){
            titleText = "退货退款";
        }else if( type == 2){
            titleText = "仅退款";
        }else  if(type == 3){
            titleText = "换货";
        }
        if(type == 3){
            moneyLayout.setVisibility(View.GONE);
        }else{
            moneyLayout.setVisibility(View.VISIBLE);
        }
        changeColor(R.color.white,null);
        editeTitleAndColor(titleText,R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true, R.color.white);
        editLeft(R.mipmap.back);
        editRightColor("立即申请",R.color.blue_text2);
        // Seed the list with the single empty slot before the adapter is created, so the adapter
        // starts from one empty entry.
        pics.add("");
        adapter = new AddCommentAdapter(pics,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picRv.setLayoutManager(linearLayoutManager);
        picRv.setAdapter(adapter);
        setData(afterSaleOrderBean);
        refundPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence1, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Clamps the typed amount to the range 0 to the refundable amount. The setText calls
            // fire this watcher again, but the new value is already inside the range, so it stops
            // there. Example: refundable 50 and typed 80 gives setText("50.0"); the second pass
            // sees 50.0, which is not above 50, and leaves it alone.
            @Override
            public void afterTextChanged(Editable editable) {
                String moneyStr = editable.toString();
                if(!StringUtils.isEmpty(moneyStr)){
                    // Text that cannot be read as a number falls back to the 0.0 passed here,
                    // which passes both checks, so the text is left as typed.
                    Double money = NumberUtil.convertToDouble(moneyStr,0.0);
                    if(money<0){
                        refundPrice.setText("0");
                    }
                    if(money>afterSaleOrderBean.getRefundableAmount()){
                        refundPrice.setText(afterSaleOrderBean.getRefundableAmount()+"");
                    }
                }
            }
        });

        adapter.setAddPicClickListener(new AddCommentAdapter.AddPicClickListener() {
            @Override
            public void add() {
                showTakePhotoDialog();
            }
        });
        // Indexes past the end are ignored. Removing a URL from a full list of six leaves no empty
        // slot, so one is appended. Example: six URLs, delete index 2, and the list becomes five
        // URLs plus "".
        adapter.setDeletPicClickListener(new AddCommentAdapter.DeletPicClickListener() {
            @Override
            public void delet(int i) {
                if (i < pics.size()) {
                    pics.remove(i);
                    if (!pics.contains("")) {
                        pics.add("");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Types other than 3 need a positive amount. Type 3 skips that check, but refundMon is still
     * sent if the hidden field holds text. A reason is required for every type.
     */
    @Override
    protected void onRightClickAction() {
        String refundMon = refundPrice.getText().toString();
        String text = reason.getText().toString();
        double perPrice = 0;
        if (!StringUtils.isEmpty(refundMon)) {
            perPrice = NumberUtil.convertToDouble(refundMon, 0.00);
        }
        if(type != 3) {
            if (StringUtils.isEmpty(refundMon) || perPrice <= 0) {
                Toast.makeText(this, "请输入退款金额！", Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (StringUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入申请理由！", Toast.LENGTH_LONG).show();
            return;
        }
        // Must run before the request, because the img fields are passed as arguments.
        setPic();
        if(!isReApply) {
            applyOrder(afterSaleOrderBean.getId(), type + "", text, refundMon, afterSaleOrderBean.getNum() + "", img1, img2, img3, img4, img5, img6);
        }else{
            reApplyOrder(afterSaleOrderBean.getId(),type+"",text,refundMon,afterSaleOrderBean.getNum()+"",img1,img2,img3,img4,img5,img6);
        }
    }

    /**
     * Clears all six fields first, so a photo that was removed after an earlier attempt is not
     * sent again. Position i in pics fills field i+1, and the empty slot is skipped.
     */
    void setPic() {
        img1 = img2 = img3 = img4 = img5 = img6 = null;
        for (int i = 0; i < pics.size(); i++) {
            if (!StringUtils.isEmpty(pics.get(i))) {
                if (i == 0) {
                    img1 = pics.get(i);
                } else if (i == 1) {
                    img2 = pics.get(i);
                } else if (i == 2) {
                    img3 = pics.get(i);
                } else if (i == 3) {
                    img4 = pics.get(i);
                } else if (i == 4) {
                    img5 = pics.get(i);
                } else if (i == 5) {
                    img6 = pics.get(i);
                }
            }
        }
    }

    /**
     * Each text field is written only when the bean holds a non-empty value. The count and the
     * three amounts are always written, and the last one shows the refundable amount, the same cap
     * the amount watcher enforces.
     */
    void setData(AfterSaleOrderBean detailBean) {
        if (!StringUtils.isEmpty(detailBean.getSkuImg()))
            ImageLoader.getInstance().displayImage(detailBean.getSkuImg(), leftIv,
                    DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        if (!StringUtils.isEmpty(detailBean.getSupplierName())) {
            shopname.setText(detailBean.getSupplierName());
        }
        if (!StringUtils.isEmpty(detailBean.getType2()))
            typestr.setText(detailBean.getType2());
        if (!StringUtils.isEmpty(detailBean.getGoodsName())) {
            setName(detailBean.getGoodsName(), productname, productname2);
        }
        if (!StringUtils.isEmpty(detailBean.getSkuCode())) {
            spename.setText(detailBean.getSkuCode());
        }
        numbertv.setText("x" + detailBean.getNum());
        if (!StringUtils.isEmpty(detailBean.getTotalPrice())) {
            allPrice.setText("￥" + detailBean.getTotalPrice());
        }
        coupusPrice.setText("￥" + detailBean.getCouponPrice());
        fraightFee.setText("￥" + detailBean.getFreight());
        autalPrice.setText("￥" + detailBean.getRefundableAmount());
    }

    /**
     * Splits a long name across two TextViews: title shows the first laid-out line and title2
     * shows the rest. The split waits for an OnPreDrawListener because getLayout() has no line
     * data until the view has been laid out.
     */
    void setName(String titleString, TextView title, TextView title2) {
        if (titleString == null || titleString.equals("")) {
            title.setText("");
            title2.setVisibility(View.GONE);
            return;
        }
        title.setText(titleString);
        title.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed at once, so the split runs only on the first draw after setText.
                        title.getViewTreeObserver().removeOnPreDrawListener(this);
                        Layout layout = title.getLayout();
                        int start = layout.getLineStart(0);
                        int end = layout.getLineEnd(0);

                        String firstLine = "";
                        if (titleString.length() > start && titleString.length() > end) {
                            firstLine = titleString.substring(start, end);
                        }
                        String secondLine = "";
                        if (!StringUtils.isEmpty(firstLine)) {
                            // Everything after the first line becomes the second line.
                            secondLine = titleString.substring(end);
                        }
                        if (secondLine == null || secondLine.equals("")) {
                            title2.setVisibility(View.GONE);
                        } else {
                            title2.setVisibility(View.VISIBLE);
                            title2.setText(secondLine);
                        }
                        // Returning false cancels this drawing pass, so the next frame draws both
                        // views with their final text.
                        return false;
                    }
                });
    }

    /**
     * Builds the form map. orderGoodsId, type, reason and refundNum are always present, while
     * money and the image keys appear only when they are non-empty. A response code of 0 counts as
     * success: it posts UpdateOrderEven for order lists and opens MyOrdersActivity. Any other
     * result shows the server message, or 申请失败 when that message is empty.
     */
    void applyOrder(final String orderGoodsId, String type, String reason,
                    String money, String refundNum, String img1, String img2, String img3, String img4, String img5, String img6) {
        Map<String, String> map = new HashMap<>();
        map.put("orderGoodsId", orderGoodsId);
        map.put("type", type);
        map.put("reason", reason);
        map.put("refundNum", refundNum);
        if (!StringUtils.isEmpty(money)) {
            map.put("money", money);
        }
        if (!StringUtils.isEmpty(img1)) {
            map.put("img1", img1);
        }
        if (!StringUtils.isEmpty(img2)) {
            map.put("img2", img2);
        }
        if (!StringUtils.isEmpty(img3)) {
            map.put("img3", img3);
        }
        if (!StringUtils.isEmpty(img4)) {
            map.put("img4", img4);
        }
        if (!StringUtils.isEmpty(img5)) {
            map.put("img5", img5);
        }
        if (!StringUtils.isEmpty(img6)) {
            map.put("img6", img6);
        }

        Call<BaseBean<String>> call = NetUtils.getRetrofit(map).create(PostRequest_Interface.class)
                .applySale(map);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> stringBaseBean = NetUtils.parseDataAddCode(response, ApplyAfterSaleTwoActivity.this, "");
                if (stringBaseBean != null && stringBaseBean.getCode() == 0) {
                    Toast.makeText(ApplyAfterSaleTwoActivity.this, "申请成功！", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new UpdateOrderEven());
                    Intent intent = new Intent(ApplyAfterSaleTwoActivity.this, MyOrdersActivity.class);
                    startActivity(intent);
                } else {
                    String errMsg = stringBaseBean != null ? stringBaseBean.getMessage() : null;
                    if (StringUtils.isEmpty(errMsg)) {
                        errMsg = "申请失败";
                    }
                    Toast.makeText(ApplyAfterSaleTwoActivity.this, errMsg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable throwable) {
                Toast.makeText(ApplyAfterSaleTwoActivity.this, "申请失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the same map as applyOrder, but posts it to reApplySale. On success it posts
     * UpdateAfterSaleOrderEven and opens AfterSaleActivity instead of the order list.
     */
    void reApplyOrder(final String orderGoodsId, String type, String reason,
                    String money, String refundNum, String img1, String img2, String img3, String img4, String img5, String img6) {
        Map<String, String> map = new HashMap<>();
        map.put("orderGoodsId", orderGoodsId);
        map.put("type", type);
        map.put("reason", reason);
        map.put("refundNum", refundNum);
        if (!StringUtils.isEmpty(money)) {
            map.put("money", money);
        }
        if (!StringUtils.isEmpty(img1)) {
            map.put("img1", img1);
        }
        if (!StringUtils.isEmpty(img2)) {
            map.put("img2", img2);
        }
        if (!StringUtils.isEmpty(img3)) {
            map.put("img3", img3);
        }
        if (!StringUtils.isEmpty(img4)) {
            map.put("img4", img4);
        }
        if (!StringUtils.isEmpty(img5)) {
            map.put("img5", img5);
        }
        if (!StringUtils.isEmpty(img6)) {
            map.put("img6", img6);
        }

        Call<BaseBean<String>> call = NetUtils.getRetrofit(map).create(PostRequest_Interface.class)
                .reApplySale(map);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> stringBaseBean = NetUtils.parseDataAddCode(response, ApplyAfterSaleTwoActivity.this, "");
                if (stringBaseBean != null && stringBaseBean.getCode() == 0) {
                    Toast.makeText(ApplyAfterSaleTwoActivity.this, "申请成功！", Toast.LENGTH_LONG).show();
                    EventBus.getDefault().post(new UpdateAfterSaleOrderEven());
                    Intent intent = new Intent(ApplyAfterSaleTwoActivity.this, AfterSaleActivity.class);
                    startActivity(intent);
                } else {
                    String errMsg = stringBaseBean != null ? stringBaseBean.getMessage() : null;
                    if (StringUtils.isEmpty(errMsg)) {
                        errMsg = "申请失败";
                    }
                    Toast.makeText(ApplyAfterSaleTwoActivity.this, errMsg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable throwable) {
                Toast.makeText(ApplyAfterSaleTwoActivity.this, "申请失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Wraps protraitFile as a multipart part named "image" with type image/jpg and hands it to
     * uploadPic. It reads the file that compress just wrote, or that is still held from an earlier
     * run.
     */
    private void uploadPhoto() {
        if (StringUtils.isEmpty(protraitPath) || !this.protraitFile.exists()) {
            Toast.makeText(this, "图像不存在，上传失败", Toast.LENGTH_LONG).show();
        }
        List<File> files = new ArrayList<>();
        files.add(protraitFile);
        Log.d("PhotoLog", "file  path" + protraitFile.getAbsolutePath());

        RequestBody photo = RequestBody.create
                (MediaType.parse("image/jpg"), protraitFile);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("image", protraitFile.getName(), photo);
        uploadPic(part);
    }

    /**
     * Uses the retrofit instance from getRetrofitNoSign, unlike the submit calls. On success it
     * reads the URL under the "image" key of the returned map and swaps it into the trailing empty
     * slot. That step relies on the last entry being the empty slot, and it adds a new empty slot
     * only while fewer than six entries remain. Example: ["a","b",""] plus "c" becomes
     * ["a","b","c",""]. A failed request is only logged, so pics stays unchanged.
     */
    void uploadPic(MultipartBody.Part image) {
        Call<BaseBean<Map<String, String>>> call = NetUtils.getRetrofitNoSign().create(PostRequest_Interface.class)
                .uploadShopPic(image);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> mapBaseBean = NetUtils.parseData(response, ApplyAfterSaleTwoActivity.this, "上传图片");
                if (mapBaseBean != null && mapBaseBean.getData() != null) {
                    String url = mapBaseBean.getData().get("image");
                    if (url != null && !url.equals("")) {
                        pics.remove(pics.size() - 1);
                        pics.add(url);
                        if (pics.size() < 6) {
                            pics.add("");
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {
                Logger.d("Test", "上传图片" + call.toString());
            }
        });
    }

    /**
     * Each option dismisses the sheet after starting its action. The results come back through
     * onActivityResult.
     */
    void showTakePhotoDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.take_photo_dialog, null);

        TextView takePhoto = view.findViewById(R.id.takephoto);
        TextView photo_gallery = view.findViewById(R.id.photo_gallery);
        TextView cancle = view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTakePhoto(ApplyAfterSaleTwoActivity.this, ApplyAfterSaleTwoActivity.this);
                dialog.dismiss();
            }

        });

        photo_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImagePick(ApplyAfterSaleTwoActivity.this);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Results that are not RESULT_OK, such as a cancelled capture or pick, are dropped. Request
     * code 0 uploads the current protraitFile as it is, without compressing it first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                uploadPhoto();
                break;
            // Camera results land here and gallery results (request code 2) land in the next case.
            case CAMERA_OK:

                try {
                    // Turns the file the camera wrote into a MediaStore URI, then reads its DATA
                    // column to get a file path for compress.
                    Uri uri = getImageContentUri(out);
                    String[] proj = {MediaStore.Images.Media.DATA};

                    Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);

                    int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                    actualimagecursor.moveToFirst();

                    String img_path = actualimagecursor.getString(actual_image_column_index);
                    actualimagecursor.close();

                    compress(new File(img_path));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "图片处理失败", Toast.LENGTH_LONG).show();
                }
                break;
            case 2:

                try {
                    // The gallery returns a content URI in the intent data, and it is resolved to
                    // a path the same way as the camera file.
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};

                    Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);

                    int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                    actualimagecursor.moveToFirst();

                    String img_path = actualimagecursor.getString(actual_image_column_index);
                    actualimagecursor.close();

                    compress(new File(img_path));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "图片处理失败", Toast.LENGTH_LONG).show();
                }
                break;

        }
    }

    /**
     * Finds the MediaStore row whose DATA equals the file's path and builds a content URI from its
     * _ID. When there is no row but the file exists, it inserts one and returns the new URI. When
     * the file does not exist, it returns null.
     */
    private Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Both branches start a chooser with request code 2, which onActivityResult treats as a
     * gallery pick. Before KitKat it uses ACTION_GET_CONTENT; from KitKat on it uses ACTION_PICK
     * on the external images collection.
     */
    public static void startImagePick(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent,
                    "选择图片"), 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent,
                    "选择图片"), 2);
        }
    }

    /**
     * Refuses to go on when external storage is not mounted, since subfolderName stays empty then.
     * It then creates the output file in out and passes it to the camera as EXTRA_OUTPUT.
     */
    public void startTakePhoto(Context context, Activity activity) {
        String subfolderName = "";
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            subfolderName = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/cash/Camera/";
            File subfolder = new File(subfolderName);
            if (!subfolder.exists()) {
                subfolder.mkdirs();
            }

        }
        if (subfolderName == null || subfolderName.length() == 0) {
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG)
                    .show();
            return;
        }

        try {
            out = createOriImageFile(context, "osc_", "/cash/Camera/");
            if (out != null) {
                Log.d("PhotoLog", "out path" + out.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 将File对象转换为Uri并启动照相程序
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(context, "com.telrinix.jiancai.fileprovider", out);
        } else {
            uri = Uri.fromFile(out);
        }

        // Above API 22 the camera is started only when CAMERA permission is already granted.
        // Otherwise the permission is requested and nothing is launched on this tap.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_OK);

            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(intent, CAMERA_OK);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, CAMERA_OK);
        }
    }

    /**
     * Builds the name from the prefix and a yyyyMMdd_HHmmss timestamp. createTempFile then adds
     * random digits before .jpg, so two calls in the same second still get different files. The
     * directory is the app's external Pictures folder plus subPath. This overload also stores the
     * result in out.
     */
    public File createOriImageFile(Context context, String imgNamePrefix, String subPath) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = imgNamePrefix + timeStamp;
        File storageDir = new File((context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)).getAbsolutePath() + subPath);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        out = File.createTempFile(fileName, ".jpg", storageDir);
        return out;
    }

    /**
     * Same naming and directory rule as the public overload, but leaves out untouched. compress
     * uses it, so writing the compressed copy does not replace the camera file reference.
     */
    private File createOriImageFile(
            String imgNamePrefix, String subPath) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = imgNamePrefix + timeStamp;
        File storageDir = new File((getExternalFilesDir(Environment.DIRECTORY_PICTURES)).getAbsolutePath() + subPath);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return File.createTempFile(fileName, ".jpg", storageDir);
    }

    /**
     * Decodes the full image, then draws it scaled down to one third on each side into a new
     * bitmap, which is stored as a JPEG at quality 100. Example: 3000x4000 becomes 1000x1333
     * through integer division, about one ninth of the pixels. A file that cannot be decoded, or
     * an image under 3 pixels on a side, throws here, and the try block in onActivityResult
     * catches it.
     */
    public void compress(File f) {
        Bitmap beforeBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
        // 设置缩小比例
        int ratio = 3;
        Bitmap afterBitmap = Bitmap.createBitmap(beforeBitmap.getWidth()
                / ratio, beforeBitmap.getHeight() / ratio,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(afterBitmap);
        RectF dst = new RectF(0, 0, beforeBitmap.getWidth() / ratio,
                beforeBitmap.getHeight() / ratio);
        canvas.drawBitmap(beforeBitmap, null, dst, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        afterBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        FileOutputStream fos = null;
        File file = null;
        try {
            file = createOriImageFile("osc_crop_", "/Skyeye/Portrait/");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            // protraitFile and protraitPath are updated only after the bytes are flushed and the
            // stream is closed, so uploadPhoto reads a complete file.
            protraitFile = file;
            protraitPath = protraitFile.getPath();
            uploadPhoto();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the memory cache of the shared ImageLoader instance, including images loaded by
        // other screens.
        ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }
}
