/*
 * Lets the user ask for a refund of a service order's deposit. The screen shows the order's
 * details and takes a reason, a refund amount and pictures, then posts them. The order comes as a
 * serialized bean in the launching intent; if it is absent, getData fetches it by the intent's
 * order id and setData fills the views. Pictures come from the camera or gallery through
 * showTakePhotoDialog, then onActivityResult, compress, uploadPhoto and uploadPic, which appends
 * the returned URL to pics. pics is shared with AddCommentAdapter and holds uploaded URLs plus a
 * trailing empty add slot; apply posts them as img1..img6 and, on code 0, posts an update event
 * and finishes.
 */
package com.telrinix.jiancai.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.AddCommentAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ServerOrderDetailBean;
import com.telrinix.jiancai.events.UpdateServerOrderEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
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

public class ApplyAfterServerOrderActivity extends BaseActivity {
    /**
     * The last compressed image written by compress and read by uploadPhoto; protraitPath is that
     * file's path and doubles as the "an image exists" check.
     */
    private File protraitFile;
    private String protraitPath;
    private static final String FILE_SAVEPATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Skyeye/Portrait/";
    private static final int CROP = 200;
    @BindView(R.id.reason)
    EditText reason;
    @BindView(R.id.refund_price)
    EditText refundPrice;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.server_order_no)
    TextView serverOrderNo;
    @BindView(R.id.server_order_company)
    TextView serverOrderCompany;
    @BindView(R.id.server_order_type)
    TextView serverOrderType;
    @BindView(R.id.server_order_content)
    TextView serverOrderContent;
    @BindView(R.id.server_order_address)
    TextView serverOrderAddress;
    @BindView(R.id.server_order_time)
    TextView serverOrderTime;
    @BindView(R.id.server_order_money)
    TextView serverOrderMoney;
    @BindView(R.id.server_order_pay_no1)
    TextView serverOrderPayNo1;
    @BindView(R.id.server_order_pay_time1)
    TextView serverOrderPayTime1;
    @BindView(R.id.server_order_pay_type1)
    TextView serverOrderPayType1;
    @BindView(R.id.server_order_pay_money1)
    TextView serverOrderPayMoney1;
    @BindView(R.id.money_layout)
    RelativeLayout moneyLayout;
    @BindView(R.id.weikuan_layout1)
    LinearLayout weikuanLayout1;
    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    @BindView(R.id.trade_detail_layout)
    LinearLayout tradeDetailLayout;

    @BindView(R.id.top_tv2)
    TextView topTv2;
    /**
     * File the camera is asked to write into; set by startTakePhoto (through the public
     * createOriImageFile) and read back in onActivityResult under CAMERA_OK, so it must survive
     * between the capture request and its result.
     */
    File out;
    String orderId;
    ServerOrderDetailBean orderDetailBean;
    @Override
    protected int getContentViewResId() {
        return R.layout.apply_after_server_order_activity;
    }
    /**
     * List backing AddCommentAdapter: uploaded image URLs in display order, followed by a single
     * "" entry that the adapter treats as the add-picture slot.
     */
    List<String> pics =new ArrayList<String>();
    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("申请退还定金",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true,R.color.white);
        editLeft(R.mipmap.back);
        editRightColor("立即申请",R.color.blue_text2);
        // A bean passed by the caller is shown at once; otherwise only the id is known and the
        // details arrive asynchronously through getData, so orderDetailBean may still be null when
        // the user taps apply.
        orderDetailBean = (ServerOrderDetailBean) getIntent().getSerializableExtra("orderDetailBean");
        orderId =  getIntent().getStringExtra("orderId");
        if(orderDetailBean!=null) {
            setData();
        }else{
            getData(orderId);
        }
        // Seeds the list with just the add slot, so an empty form shows one add button and no
        // pictures.
        pics.add("");
        adapter =new AddCommentAdapter(pics,this);
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picRv.setLayoutManager(layoutManager);
        picRv.setAdapter(adapter);
        // Tapping the add slot opens the camera/gallery chooser; the chosen image reaches pics
        // only after a successful upload.
        adapter.setAddPicClickListener(new AddCommentAdapter.AddPicClickListener() {
            @Override
            public void add() {
                showTakePhotoDialog();
            }
        });
        adapter.setDeletPicClickListener(new AddCommentAdapter.DeletPicClickListener() {
            @Override
            public void delet(int position) {
                // Removes the tapped picture and then restores the trailing "" slot if it is
                // missing. For example, with six URLs and no slot, deleting one leaves five URLs
                // and appends "", so adding becomes possible again.
                if(position<pics.size()){
                    pics.remove(position);
                    if(pics.isEmpty()||!pics.get(pics.size()-1).equals("")) pics.add("");
                    adapter.notifyDataSetChanged();
                }
            }
        });
        refundPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clamps the typed refund amount to the range 0..refundable amount. setText re-enters
            // this watcher, but the replaced text already lies in range, so the second pass
            // changes nothing. For example, with a refundable amount of 50, typing 80 replaces the
            // text with the string form of 50.
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if(!StringUtils.isEmpty(str)){
                    double num = NumberUtil.convertToDouble(str,0.0);
                    if(num<0){
                        refundPrice.setText("0");
                    }
                    // The upper bound can only be applied once the order details have been loaded;
                    // before that, any non-negative amount is kept.
                    if(orderDetailBean!=null){
                        if(num>orderDetailBean.getRefundableAmount()){
                            refundPrice.setText(orderDetailBean.getRefundableAmount()+"");
                        }
                    }
                }
            }
        });

    }

    /**
     * Copies the order and deposit-payment fields into the views. An empty field leaves its view
     * as the layout defines it rather than blanking it.
     */
    void setData(){
        String num = orderDetailBean.getOrderNo();
        String company = orderDetailBean.getServiceName();
        String type = orderDetailBean.getServiceType();
        String content = orderDetailBean.getServiceContent();
        String address = orderDetailBean.getServiceAddress();
        String money = orderDetailBean.getServiceOriginalPrice();
        String time = orderDetailBean.getServiceTime();
        String payType1 =  orderDetailBean.getTradingTypeByDeposit();
        String payNo1 =  orderDetailBean.getTradingNoByDeposit();
        String payMoney1 =  orderDetailBean.getTradingMoneyByDeposit();
        String payTime1 =  orderDetailBean.getTradingTimeByDeposit();

        if(!StringUtils.isEmpty(num)) serverOrderNo.setText(num);
        if(!StringUtils.isEmpty(company)) serverOrderCompany.setText(company);
        if(!StringUtils.isEmpty(type)) serverOrderType.setText(type);
        if(!StringUtils.isEmpty(content)) serverOrderContent.setText(content);
        if(!StringUtils.isEmpty(address)) serverOrderAddress.setText(address);
        if(!StringUtils.isEmpty(money)) serverOrderMoney.setText(money);
        if(!StringUtils.isEmpty(time)) serverOrderTime.setText(time);
        if(!StringUtils.isEmpty(payType1)) serverOrderPayType1.setText(payType1);
        if(!StringUtils.isEmpty(payNo1)) serverOrderPayNo1.setText(payNo1);
        if(!StringUtils.isEmpty(payMoney1)) serverOrderPayMoney1.setText(payMoney1);
        // The deposit payment block is shown only when a payment time exists, and is hidden
        // otherwise.
        if(!StringUtils.isEmpty(payTime1)){
            weikuanLayout1.setVisibility(View.VISIBLE);
            serverOrderPayTime1.setText(payTime1);
        }else{
            weikuanLayout1.setVisibility(View.GONE);
        }
    }

    AddCommentAdapter adapter;
    String img1;
    String img2;
    String img3;
    String img4;
    String img5;
    String img6;

    /**
     * Checks the form in order: reason first, then amount. When both are present but the order has
     * not loaded yet, this tap only starts another load, and the user must tap again to submit.
     */
    @Override
    protected void onRightClickAction() {
        super.onRightClickAction();
        String apply_reason = reason.getText().toString();
        String money = refundPrice.getText().toString();
        if(StringUtils.isEmpty(apply_reason)){
            Toast.makeText(this,"请输入申请理由",Toast.LENGTH_LONG).show();
        }else if(StringUtils.isEmpty(money)){
            Toast.makeText(this,"请输入退款金额",Toast.LENGTH_LONG).show();
        }else if(orderDetailBean==null){
            getData(orderId);
        }else{
            apply(orderDetailBean.getId(),apply_reason,money);
        }

    }

    /**
     * Sends the refund request for order id with the reason and amount as string parameters.
     */
    void apply(String id,String reason,String money){
        Map<String,String> params = new HashMap<String,String>();
        params.put("orderId",id);
        params.put("reason",reason);
        params.put("money",money);
        // The uploaded pictures, in the order shown, go out as img1..img6; the add slot "" is left out.
        for (int i = 0; i < pics.size(); i++) {
            if (!StringUtils.isEmpty(pics.get(i))) params.put("img" + (i + 1), pics.get(i));
        }

        // The img1..img6 fields, when non-empty, overwrite any value of the same key put by the
        // loop above.
        if(!StringUtils.isEmpty(img1)){
            params.put("img1",img1);
        }
        if(!StringUtils.isEmpty(img2)){
            params.put("img2",img2);
        }
        if(!StringUtils.isEmpty(img3)){
            params.put("img3",img3);
        }
        if(!StringUtils.isEmpty(img4)){
            params.put("img4",img4);
        }
        if(!StringUtils.isEmpty(img5)){
            params.put("img5",img5);
        }
        if(!StringUtils.isEmpty(img6)){
            params.put("img6",img6);
        }
        // On a parsed response with code 0, other screens are told through EventBus to refresh
        // their service orders, and this screen closes. Other codes leave the form open.
        NetUtils.getRetrofit(params).create(PostRequest_Interface.class).applyAfterOrder(params).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = NetUtils.parseDataAddCode(response,ApplyAfterServerOrderActivity.this,"");
                if(baseBean!=null&&baseBean.getCode()==0){
                    EventBus.getDefault().post(new UpdateServerOrderEven());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(ApplyAfterServerOrderActivity.this,"申请失败",Toast.LENGTH_LONG).show();
            }
        });
    }
    public static final int CAMERA_OK = 1;

    /**
     * Wraps protraitFile as an "image/jpg" multipart part under the form name "image", using the
     * file's own name, and hands it to uploadPic.
     */
    private void uploadPhoto() {
        if(StringUtils.isEmpty(protraitPath)||!this.protraitFile.exists())
            Toast.makeText(this,"图像不存在，上传失败",Toast.LENGTH_LONG).show();
            List<File> files = new ArrayList<>();

            files.add(protraitFile);
            Log.d("Licaiqiao","file  path"+protraitFile.getAbsolutePath());
            RequestBody photo = RequestBody.create(MediaType.parse("image/jpg"), protraitFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", protraitFile.getName(), photo);
            uploadPic(part);


    }

    /**
     * Uploads one image part. The response's data map carries the stored image's URL under the key
     * "image".
     */
    void uploadPic(MultipartBody.Part image){
        NetUtils.getRetrofitNoSign().create(PostRequest_Interface.class).uploadShopPic(image).enqueue(
                new Callback<BaseBean<Map<String, String>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                        BaseBean<Map<String, String>> mapBaseBean = NetUtils.parseData(response, ApplyAfterServerOrderActivity.this, "上传图片");
                        if (mapBaseBean != null) {

                            if (mapBaseBean.getData() != null) {
                                String url = mapBaseBean.getData().get("image");
                                if(url!=null&&!url.equals("")){

                                    // Replaces the trailing add slot with the new URL, then
                                    // re-adds a slot only while fewer than six entries exist. For
                                    // example, ["a",""] becomes ["a","b",""]; when the sixth URL
                                    // arrives the list ends with six URLs and no slot, which caps
                                    // the pictures at six.
                                    pics.remove(pics.size()-1);
                                    pics.add(url);
                                    if(pics.size()<6) pics.add("");
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                        Logger.d("Test","上传图片"+call.toString());
                        Toast.makeText(ApplyAfterServerOrderActivity.this,"上传失败",Toast.LENGTH_LONG).show();
                    }
                }
        );
            }
    /**
     * Bottom sheet with three choices: take a photo, pick from the gallery, or cancel. Each choice
     * dismisses the sheet after starting its action.
     */
    void showTakePhotoDialog(){

        // Request codes used by the two sources: 1 (CAMERA_OK) for the camera and 2 for the
        // gallery. onActivityResult also accepts 0, which re-uploads the current protraitFile.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.take_photo_dialog, null);
        TextView takephoto = view.findViewById(R.id.takephoto);
        TextView photo_gallery  = view.findViewById(R.id.photo_gallery);
        TextView cancle = view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTakePhoto(ApplyAfterServerOrderActivity.this,ApplyAfterServerOrderActivity.this);
                dialog.dismiss();
            }
        });
        photo_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImagePick(ApplyAfterServerOrderActivity.this);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Turns an OK result into an upload. Code 0 re-sends the existing compressed file. The camera
     * and gallery codes first resolve a file-system path through the MediaStore DATA column, then
     * pass that file to compress. Any exception along the way is printed, and no upload happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    uploadPhoto();
                    break;
                case CAMERA_OK: // 照相
                    try {
                        // The camera wrote into out, which is looked up (or registered) in
                        // MediaStore so that its DATA path can be read the same way as for a
                        // gallery pick.
                        Uri uri = getImageContentUri(out);
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        String imgPath = cursor.getString(column_index);
                        cursor.close();
                        File file = new File(imgPath);
                        compress(file);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2: // 读取相册
                    try {
                        // The gallery returns a content URI in the result intent; its DATA column
                        // gives the real file path.
                        Uri uri = data.getData();
                        String[] proj2 = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, proj2, null, null, null);
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        String imgPath = cursor.getString(column_index);
                        cursor.close();
                        File file = new File(imgPath);
                        compress(file);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        }
    }
    private Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
    public static void startImagePick(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        }
    }
    /**
     * Starts the camera with request code CAMERA_OK, writing into a new temp file stored in out.
     * When external storage is not mounted, path stays "" and the method stops with a toast. The
     * URI is a FileProvider content URI from Android N on, and a plain file URI before that.
     */
    public void startTakePhoto(Context context , Activity activity) {
        String state = Environment.getExternalStorageState();
        String path = "";
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/cash/Camera/";
            File f = new File(path);
            if (!f.exists()) {
                f.mkdirs();
            }
        }

        if (path == null || path.length() == 0) {
            Toast.makeText(context,
                    "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // The file actually lives under the app's own external Pictures directory plus
            // /cash/Camera/; the directory created above under the storage root is only used as
            // the mounted-storage check.
            out = createOriImageFile(context, "osc_", "/cash/Camera/");
            if (out != null) {
                Log.d("Licaiqiao","out path"+out.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context,
                    "com.telrinix.jiancai.fileprovider", out);
        } else {
            uri = Uri.fromFile(out);
        }
        // Above Lollipop MR1 the camera permission is checked at run time. When it is not granted,
        // only the permission request (code CAMERA_OK) is made here, and no capture intent is
        // started on this tap.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(context,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
            }else{
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(intent, CAMERA_OK);
            }
        }else{
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, CAMERA_OK);
        }
    }
    /**
     * Creates an empty .jpg in the app's external Pictures directory plus path, named prefix + a
     * yyyyMMdd_HHmmss timestamp. File.createTempFile appends a unique part, so two calls in the
     * same second still get distinct files. Also stores the result in out.
     */
    public File createOriImageFile(Context context , String prefix ,String path ) throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = prefix + timeStamp;
        File storageDir = new File(context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES).getAbsolutePath() + path);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        out = File.createTempFile(imageFileName, ".jpg",
                storageDir);
        return out;
    }
    /**
     * Same naming and directory rules as the public overload, but it uses this activity as the
     * context and leaves out untouched.
     */
    private File createOriImageFile( String prefix ,String path ) throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = prefix + timeStamp;
        File storageDir = new File(getExternalFilesDir(
                Environment.DIRECTORY_PICTURES).getAbsolutePath() + path);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return File.createTempFile(imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir      /* directory */
        );
    }
    /**
     * Downscales the image to one third of its width and height using integer division, so
     * 4000x3000 becomes 1333x1000. It draws the image into a new bitmap of that size and encodes
     * it as JPEG at quality 100. The bytes go to a fresh osc_crop_ temp file under
     * /Skyeye/Portrait/ in the app's Pictures directory. After a successful write, that file
     * becomes protraitFile and is uploaded.
     */
    public void compress(File file) {
        Bitmap src = BitmapFactory.decodeFile(file.getAbsolutePath());
        Bitmap bmp = Bitmap.createBitmap(src.getWidth()/3, src.getHeight()/3, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(src, null, new RectF(0, 0, src.getWidth()/3, src.getHeight()/3), null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);

        File outFile = null;
        try {
            outFile = createOriImageFile("osc_crop_",
                    "/Skyeye/Portrait/");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            FileOutputStream fout = new FileOutputStream(outFile);
            fout.write(out.toByteArray());
            fout.flush();
            fout.close();
            // protraitFile and protraitPath are set only after the bytes are written and the
            // stream closed, so uploadPhoto never sees a half-written file from this path.
            protraitFile = outFile;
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
        // Frees the image loader's in-memory cache when this screen goes away.
        ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Loads the service order detail by id. When data comes back, it replaces orderDetailBean and
     * refreshes the views, which also enables the refund-amount cap. A response without data
     * changes nothing, and a network failure shows a toast.
     */
    void getData(String id){
        Map<String,String> params =new HashMap<String,String>();
        params.put("id",id);
        NetUtils.getRetrofit(params).create(GetRequest_Interface.class).getServiceOrderDetail(params).enqueue(new Callback<BaseBean<ServerOrderDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ServerOrderDetailBean>> call, Response<BaseBean<ServerOrderDetailBean>> response) {
                BaseBean<ServerOrderDetailBean> orderDetailBeanBaseBean = NetUtils.parseData(response,ApplyAfterServerOrderActivity.this,"");
                if(orderDetailBeanBaseBean!=null&&orderDetailBeanBaseBean.getData()!=null){
                    orderDetailBean = orderDetailBeanBaseBean.getData();
                    setData();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ServerOrderDetailBean>> call, Throwable t) {
                Toast.makeText(ApplyAfterServerOrderActivity.this,"加载失败",Toast.LENGTH_LONG).show();
            }
        });
    }
}
