/*
 * Runs the third step of a service-entry application: it collects ID card photos, a business
 * licence for merchants, and agreement consent, then submits them with the fields from earlier
 * steps. Tapping an image slot sets picType and opens a camera-or-gallery sheet. The result comes
 * back through onActivityResult, which resolves a file path and hands it to compress; compress
 * writes a one-third-size JPEG and starts uploadPhoto and uploadPic. uploadPic stores the returned
 * URL in idImage1, idImage2 or yingyeImage. The next button checks those URLs and the checkbox,
 * adds them to dataMap, and calls personApply or companyApply depending on type.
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
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ServerApplyThreeActivity extends BaseActivity {
    @BindView(R.id.idcard1)
    ImageView idcard1;
    @BindView(R.id.idcard2)
    ImageView idcard2;
    @BindView(R.id.idcard3)
    ImageView idcard3;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.company_view_layout)
    LinearLayout companyViewLayout;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.schem_layout)
    TextView schemLayout;
    /**
     * Form fields from earlier steps. initView replaces this map with the "dataMap" intent extra,
     * and the next button adds the image URLs to it just before submitting.
     */
    HashMap<String,String> dataMap = new HashMap<>();
    /**
     * 1 means personal; any other value means merchant. It decides whether the licence section is
     * shown, whether a licence is required, and which submit endpoint is called.
     */
    int type = 1;
    /**
     * Slot the next upload fills: 1 is the ID card front, 2 the back, 3 the licence. It is read
     * when the request is sent, so a later tap does not redirect an upload in flight.
     */
    int picType = 1;
    /**
     * Server URLs returned by uploadPic for each slot. They stay null until an upload succeeds,
     * and the next button checks them with StringUtils.isEmpty.
     */
    String idImage1 = null;
    String idImage2 = null;
    String yingyeImage = null;

    @Override
    protected int getContentViewResId() {
        return R.layout.server_apply_three_activity;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("服务入驻", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // Defaults to 1 (personal) when the caller passes no "type" extra.
        type = getIntent().getIntExtra("type",1);
        dataMap = (HashMap<String, String>) getIntent().getSerializableExtra("dataMap");
        if(type == 1){//个人
            companyViewLayout.setVisibility(View.GONE);
        }else {//商户
            companyViewLayout.setVisibility(View.VISIBLE);
        }
        nextBtn.setOnClickListener(this);
        idcard1.setOnClickListener(this);
        idcard2.setOnClickListener(this);
        idcard3.setOnClickListener(this);
        schemLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // For next_btn the checks run in a fixed order: front photo, back photo, agreement, then
        // the licence for merchants. The first check that fails shows its toast and nothing is
        // sent, so only one missing item is reported per tap.
        switch (v.getId()){
            case R.id.next_btn:
                if(StringUtils.isEmpty(idImage1)){
                    Toast.makeText(this,"请上传身份证正面照片！",Toast.LENGTH_LONG).show();
                }else if(StringUtils.isEmpty(idImage2)){
                    Toast.makeText(this,"请上传身份证背面照片！",Toast.LENGTH_LONG).show();
                }else if(!checkBox.isChecked()){
                    Toast.makeText(this,"请同意服务入驻协议！",Toast.LENGTH_LONG).show();
                }else{
                    if(type == 1){
                        dataMap.put("idCardImgEmblem",idImage1);
                        dataMap.put("idCardImgPerson",idImage2);
                        personApply();
                    }else{
                        if(StringUtils.isEmpty(yingyeImage)){
                            Toast.makeText(this,"请上传营业执照",Toast.LENGTH_LONG).show();
                        }else{
                            dataMap.put("idCardImgEmblem",idImage1);
                            dataMap.put("idCardImgPerson",idImage2);
                            dataMap.put("businessLicense",yingyeImage);
                            companyApply();
                        }



                    }
                }
                break;
            // The slot is set before the dialog opens so that the later upload result lands in the
            // matching field and ImageView.
            case R.id.idcard1:
                picType = 1;
                showTakePhotoDialog();
                break;
            case R.id.idcard2:
                picType = 2;
                showTakePhotoDialog();
                break;
            case R.id.idcard3:
                picType = 3;
                showTakePhotoDialog();
                break;
            case R.id.schem_layout:
                getHtmContent("YBQServiceEntryAgreement","示例商城服务入驻协议");

                break;
        }
    }

    /**
     * Fetches the agreement HTML by key and opens it in MyWebViewActivity. It opens only when the
     * code is 0 and the "value" entry is non-empty. Network failures show a message.
     */
    void getHtmContent(String keyName,String title){
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("keyName", keyName);
        // paramsMap is only used to build the Retrofit instance; the call itself takes keyName
        // directly.
        Retrofit retrofit = NetUtils.getRetrofit(paramsMap);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = getRequest_interface.getHtmlContent(keyName);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                // Only code 0 with a non-null data map goes on. Any other parsed result opens
                // nothing here.
                BaseBean<Map<String, String>> bean = NetUtils.parseDataAddCode(response, ServerApplyThreeActivity.this, "");
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    String htmlCotent = data.get("value");
                    if (!StringUtils.isEmpty(htmlCotent)) {
                        Intent intent = new Intent(ServerApplyThreeActivity.this, MyWebViewActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("htmlCotent",htmlCotent);
                        intent.putExtra("title",title);
                        startActivity(intent);
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                Toast.makeText(ServerApplyThreeActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * dataMap both builds the Retrofit instance and forms the request body. Code 0 opens
     * ServerApplyActivity. Any other parsed result, and a transport failure, shows a failure toast.
     */
    void personApply(){
        Retrofit retrofit = NetUtils.getRetrofit(dataMap);
        PostRequest_Interface request_interface = retrofit.create(PostRequest_Interface.class);
        //对发送请求进行封装
        Call<BaseBean<String>> call = request_interface.applyPersonServer(dataMap);
        //发送POST请求，并注册监听回调
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseDataAddCode(response, ServerApplyThreeActivity.this, "");
                if(bean!=null && bean.getCode() == 0){//成功
                    Toast.makeText(ServerApplyThreeActivity.this,"提交成功!",Toast.LENGTH_LONG).show();

                    Intent intent = new Intent(ServerApplyThreeActivity.this,ServerApplyActivity.class);
                    startActivity(intent);
                }else {//失败

                    Toast.makeText(ServerApplyThreeActivity.this,"提交失败!",Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // 请求失败时候的回调
                Toast.makeText(ServerApplyThreeActivity.this,"提交失败!",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same flow as personApply but posts to applyCompanyServer. By this point dataMap also carries
     * businessLicense, which the personal path never adds.
     */
    void companyApply(){
        Retrofit retrofit = NetUtils.getRetrofit(dataMap);
        PostRequest_Interface request_interface = retrofit.create(PostRequest_Interface.class);
        //对发送请求进行封装
        Call<BaseBean<String>> call = request_interface.applyCompanyServer(dataMap);
        //发送POST请求，并注册监听回调
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseDataAddCode(response, ServerApplyThreeActivity.this, "");
                if(bean!=null && bean.getCode() == 0){//成功
                    Toast.makeText(ServerApplyThreeActivity.this,"提交成功!",Toast.LENGTH_LONG).show();

                    Intent intent = new Intent(ServerApplyThreeActivity.this,ServerApplyActivity.class);
                    startActivity(intent);
                }else {//失败

                    Toast.makeText(ServerApplyThreeActivity.this,"提交失败!",Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // 请求失败时候的回调
                Toast.makeText(ServerApplyThreeActivity.this,"提交失败!",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 调用相机拍摄和相册的代码　START
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Request code for camera capture. The gallery uses 2, and onActivityResult switches on these
     * values.
     */
    public static final int CAMERA_OK = 0x01;
    private static final int CROP = 200;
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Skyeye/Portrait/";  //拍照路径
    /**
     * protraitPath and protraitFile are set together by compress to the reduced copy, and
     * uploadPhoto reads both.
     */
    private String protraitPath;   //照片所在路径
    private File protraitFile;

    private void uploadPhoto() {
        // A non-empty path and a file that still exists on disk are both required. Otherwise the
        // user gets a toast and nothing is sent.
        if (!(!StringUtils.isEmpty(protraitPath) && protraitFile.exists())) {
            Toast.makeText(this,"图像不存在，上传失败",Toast.LENGTH_LONG).show();
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(protraitFile);

        Log.d("DemoTag", "file  path" + protraitFile.getAbsolutePath());
        // The file is sent as the multipart part named "image", with its own file name and media
        // type image/jpg.
        RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), protraitFile);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", protraitFile.getName(), image);
        uploadPic(imagePart);
    }

    void uploadPic(MultipartBody.Part image){
        // Uploads use the unsigned Retrofit instance, whereas the submit calls build theirs from
        // the parameter map.
        Retrofit retrofit = NetUtils.getRetrofitNoSign();
        PostRequest_Interface request_interface = retrofit.create(PostRequest_Interface.class);
        //对发送请求进行封装
        Call<BaseBean<Map<String,String>>> call = request_interface.uploadShopPic(image);
        final int type = picType;
        // The path is captured with the slot so the preview shows the file that was actually sent,
        // even if a later photo replaces protraitPath first.
        final String path = protraitPath;
        //发送POST请求，并注册监听回调
        call.enqueue(new Callback<BaseBean<Map<String,String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String,String>>> call, Response<BaseBean<Map<String,String>>> response) {
                BaseBean<Map<String,String>> bean = NetUtils.parseData(response, ServerApplyThreeActivity.this, "上传图片");
                if(bean!=null && bean.getData() != null ){
                    //上传成功
                    Map<String, String> data = bean.getData();
                    String imageUrl = data.get("image");
                    if(imageUrl!=null && !imageUrl.equals("")){
                        if(type == 1){
                            idImage1 = imageUrl;

                            ImageLoader.getInstance().displayImage("file://" + path, idcard1);
                        }else if(type == 2){
                            idImage2 = imageUrl;
                            ImageLoader.getInstance().displayImage("file://" + path, idcard2);
                        }else if(type == 3){
                            yingyeImage = imageUrl;
                            ImageLoader.getInstance().displayImage("file://" + path, idcard3);
                        }


                    }



                }

            }

            @Override
            public void onFailure(Call<BaseBean<Map<String,String>>> call, Throwable t) {
                // 请求失败时候的回调
                Toast.makeText(ServerApplyThreeActivity.this, "上传图片失败", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * 显示选择对话框
     */
    void showTakePhotoDialog() {
        // Bottom sheet with camera, gallery and cancel buttons. Each button dismisses the sheet
        // after starting its action.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View inflate = View.inflate(this, R.layout.take_photo_dialog, null);
        TextView takePhotoBtn = inflate.findViewById(R.id.takephoto);
        TextView galleryBtn = inflate.findViewById(R.id.photo_gallery);
        TextView cancelBtn = inflate.findViewById(R.id.cancle);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        takePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTakePhoto(ServerApplyThreeActivity.this,ServerApplyThreeActivity.this);
                dialog.dismiss();
            }
        });
        galleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImagePick(ServerApplyThreeActivity.this);
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled capture or pick does nothing. Request 0
        // re-uploads the current protraitFile as it stands. Both the camera and gallery branches
        // turn a content URI into a filesystem path through the DATA column before compressing.
        // Any exception in those branches is printed and dropped without a toast.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    uploadPhoto();
                    break;
                case CAMERA_OK://拍照
                    try {
                        // The camera wrote into the file held in out, so that file is first mapped
                        // to a MediaStore URI.
                        Uri uri = getImageContentUri(out);
                        String[] imgs = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, imgs, null, null, null);
                        int photoIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        String path = cursor.getString(photoIndex);
                        cursor.close();
                        compress(new File(path));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://相册
                    try {
                        Uri uri = data.getData();

                        String[] imgs = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, imgs, null, null, null);
                        int photoIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        String path = cursor.getString(photoIndex);
                        cursor.close();
                        compress(new File(path));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


    /**
     * Before KitKat this uses ACTION_GET_CONTENT; from KitKat on it uses ACTION_PICK on external
     * images. Both go through a chooser with request code 2, so onActivityResult takes the gallery
     * branch.
     */
    public static void startImagePick(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        }
    }

    /**
     * Written by startTakePhoto and by the context overload of createOriImageFile, then read in
     * the CAMERA_OK branch to find the captured image.
     */
    File out;//拍照临时变量
    public void startTakePhoto(Context context, Activity activity) {
        String path = "";
        // Without mounted storage capture stops at the toast. The camera output file is made by
        // createOriImageFile in the app's own external files folder.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cash/Camera/";
            File tempFile = new File(path);
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }
        }

        if (path == null || path.length() == 0) {
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
            return;
        }
        Uri uri = null;
        try {
            out = createOriImageFile(context, "osc_", "/cash/Camera/");
            if (out != null) {
                Log.d("DemoTag", "out path" + out.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.telrinix.jiancai.fileprovider", out);
        } else {
            uri = Uri.fromFile(out);
        }


        // From API 23 the camera permission is checked at runtime. If it is not granted, this call
        // only requests it with code 1 and does not launch the camera.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Lets the camera app read the output URI. setFlags replaces any flags already on
                // the intent.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                activity.startActivityForResult(intent, CAMERA_OK);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //指定拍照输出的文件
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, CAMERA_OK);
        }
    }

    /**
     * Builds a name from the prefix plus a yyyyMMdd_HHmmss timestamp, for example "osc_" followed
     * by the time. createTempFile then adds random characters and ".jpg" so names stay unique
     * within one second. The file goes in the app-specific Pictures directory plus folder, which
     * is created if missing. This overload also stores the result in out.
     */
    public File createOriImageFile(Context context, String filePrefix, String folder) throws IOException {
        File image = null;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = filePrefix + timeStamp;
        String storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + folder;
        File folderFile = new File(storageDir);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                folderFile      /* directory */
        );

        out = image;
        return image;
    }

    /**
     * Same naming and location as the context overload, but it leaves out untouched. compress can
     * therefore make its copy without losing the reference to the captured photo.
     */
    private File createOriImageFile(String filePrefix, String folder) throws IOException {
        File image = null;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = filePrefix + timeStamp;
        String storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + folder;
        File folderFile = new File(storageDir);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                folderFile      /* directory */
        );
        return image;
    }

    /**
     * 将图片缩小为原尺寸的三分之一后保存并上传
     */
    public void compress(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // Integer division sets the size, so a 4000×3000 source becomes 1333×1000. The new
        // ARGB_8888 bitmap is the drawing target.
        Bitmap mutableBitmap = Bitmap.createBitmap(bitmap.getWidth() / 3, bitmap.getHeight() / 3, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        RectF rectF = new RectF(0, 0, bitmap.getWidth() / 3, bitmap.getHeight() / 3);
        // With a null source rectangle the whole original is scaled into rectF, which performs the
        // reduction.
        canvas.drawBitmap(bitmap, null, rectF, null);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100 into memory first, so the bytes can be written to the new file in
        // one call.
        mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        File temp= null;
        try {

            temp = createOriImageFile("osc_crop_", "/Skyeye/Portrait/");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(temp);


            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();

            // protraitFile and protraitPath are only replaced, and the upload only started, after
            // the write finishes. An IOException while writing leaves the previous values in
            // place.
            protraitFile = temp;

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
        // ImageLoader is a shared singleton, so this clears cached bitmaps for every screen, not
        // only this one's previews.
        ImageLoader.getInstance().clearMemoryCache();

        super.onDestroy();
    }

    /**
     * 调用相机拍摄和相册的代码　END
     */


    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }


}
