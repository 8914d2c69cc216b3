/*
 * Second step of the shop-entry application: it collects images of the ID card front and back and
 * the business licence, plus a tax certificate image and taxpayer number when the licence type is
 * "0". Tapping an image slot sets picType and opens a sheet offering the camera (request 1) or the
 * gallery (request 2). onActivityResult resolves the chosen file through the media store, compress
 * writes a one-third-size JPEG, and uploadPhoto sends it as multipart "image". The upload callback
 * stores the server's value in the slot picked earlier. The next button validates those stored
 * values and forwards the extended shopMap and the original shopInforBean to
 * ShopApplyPartThreeActivity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.MyShopInforBean;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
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

/**
 * 商家申请入驻  第二:上传资质
 */

public class ShopApplyPartTwoActivity extends BaseActivity {
    /**
     * Camera target file. The public createOriImageFile sets it, and request code 1 in
     * onActivityResult reads it again, so a second camera launch replaces it.
     */
    File out;
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Skyeye/Portrait/";

    /**
     * Last compressed image. It is set only after compress has written the file, and uploadPhoto
     * reads it.
     */
    private File protraitFile;
    private String protraitPath;
    private static final int CROP = 200;
    /**
     * Request code passed to requestPermissions when the camera permission is missing.
     */
    public static final int CAMERA_OK = 1;
    int picType = 1;//1 idcard front, 2 idcard back, 3 business licence, 4 tax certificate
    @BindView(R.id.idcard1)
    ImageView idcard1;
    @BindView(R.id.idcard2)
    ImageView idcard2;
    @BindView(R.id.idcard3)
    ImageView idcard3;
    @BindView(R.id.idcard4)
    ImageView idcard4;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    /**
     * Values carried over from the first step and extended here. It is null if the intent lacks
     * the extra, in which case the next button creates a new map.
     */
    HashMap<String, String> shopMap;
    @BindView(R.id.tax_no_ed)
    EditText taxNoEd;
    @BindView(R.id.tax_layout)
    LinearLayout taxLayout;
    /**
     * businessLicenseType from the first step. Only the value "0" makes the tax certificate and
     * taxpayer number required.
     */
    String yinyeType;
    @BindView(R.id.tax_textview)
    TextView taxTextview;
    /**
     * Server values for the four images. Each stays null until an upload succeeds or setData
     * copies it from existing shop data. Validation checks these strings, not what the ImageViews
     * show.
     */
    String idImage1 = null;
    String idImage2 = null;
    String yingyeImage = null;
    String shuiwuImage = null;
    /**
     * Existing shop data, used to pre-fill the form and passed on unchanged to the next step.
     */
    MyShopInforBean shopInforBean;

    @Override
    protected int getContentViewResId() {
        return R.layout.shop_apply_part_two;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("商家入驻申请", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        nextBtn.setOnClickListener(this);
        idcard1.setOnClickListener(this);
        idcard2.setOnClickListener(this);
        idcard3.setOnClickListener(this);
        idcard4.setOnClickListener(this);

        // Unchecked cast: the first step must have put a HashMap of strings under "shopMap". A
        // missing extra gives null.
        shopMap = (HashMap<String, String>) getIntent().getSerializableExtra("shopMap");
        if (shopMap != null) yinyeType = shopMap.get("businessLicenseType");
        shopInforBean = (MyShopInforBean) getIntent().getSerializableExtra("shopInfor");
        // Pre-filling happens only when shop data was passed in.
        if (null != shopInforBean) {
            setData();
        }
    }

    /**
     * Copies the saved taxpayer number and the four image values into fields, so validation passes
     * without uploading again. Each non-empty image value is shown in its slot, with the slot's
     * own sendpix drawable passed to the display options.
     */
    void setData() {
        String taxpayerNO = shopInforBean.getTaxpayerNO();
        if (!StringUtils.isEmpty(taxpayerNO)) {
            taxNoEd.setText(taxpayerNO);
        }
        //身份证
        idImage1 = shopInforBean.getIdCardImgEmblem();
        idImage2 = shopInforBean.getIdCardImgPerson();
        yingyeImage = shopInforBean.getBusinessLicense();
        shuiwuImage = shopInforBean.getTaxRegistrationCertificate();
        // Empty values load nothing and leave the slot's layout image in place.
        if (!StringUtils.isEmpty(idImage1)) {
            ImageLoader.getInstance().displayImage(idImage1, idcard1, DisplayImageOptionsUtil.getDisplayNormalImageOptions(R.mipmap.sendpix1));
        }
        if (!StringUtils.isEmpty(idImage2)) {
            ImageLoader.getInstance().displayImage(idImage2, idcard2, DisplayImageOptionsUtil.getDisplayNormalImageOptions(R.mipmap.sendpix2));
        }
        if (!StringUtils.isEmpty(yingyeImage)) {
            ImageLoader.getInstance().displayImage(yingyeImage, idcard3, DisplayImageOptionsUtil.getDisplayNormalImageOptions(R.mipmap.sendpix3));
        }
        if (!StringUtils.isEmpty(shuiwuImage)) {
            ImageLoader.getInstance().displayImage(shuiwuImage, idcard4, DisplayImageOptionsUtil.getDisplayNormalImageOptions(R.mipmap.sendpix4));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click before this screen's own ids are checked.
        super.onClick(v);
        switch (v.getId()) {
            // Each slot records which of the four values the next upload fills, then offers camera
            // or gallery.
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
            case R.id.idcard4:
                picType = 4;
                showTakePhotoDialog();
                break;
            case R.id.next_btn:
                // Checks run in this order and stop at the first failure with one toast: ID front,
                // ID back, licence, then, for type "0" only, tax certificate and taxpayer number.
                // Example: type "1" with the first three images uploaded and no tax data passes.
                String taxNo = taxNoEd.getText().toString();
                if (StringUtils.isEmpty(idImage1)) {
                    Toast.makeText(ShopApplyPartTwoActivity.this, "请上传身份证正面！", Toast.LENGTH_LONG).show();
                } else if (StringUtils.isEmpty(idImage2)) {
                    Toast.makeText(ShopApplyPartTwoActivity.this, "请上传身份证反面！", Toast.LENGTH_LONG).show();
                } else if (StringUtils.isEmpty(yingyeImage)) {
                    Toast.makeText(ShopApplyPartTwoActivity.this, "请上传营业执照！", Toast.LENGTH_LONG).show();
                } else if (!StringUtils.isEmpty(yinyeType) && yinyeType.equals("0") && StringUtils.isEmpty(shuiwuImage)) {
                    Toast.makeText(ShopApplyPartTwoActivity.this, "请上传税务登记证电子版正面！", Toast.LENGTH_LONG).show();
                } else if (!StringUtils.isEmpty(yinyeType) && yinyeType.equals("0")
                        && StringUtils.isEmpty(taxNo)) {
                    Toast.makeText(ShopApplyPartTwoActivity.this, "纳税人识别号不能为空！", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(ShopApplyPartTwoActivity.this, ShopApplyPartThreeActivity.class);
                    // A map is created here if the first step supplied none, so the image values
                    // still reach the next step.
                    if (null == shopMap) {
                        shopMap = new HashMap<>();
                    }
                    shopMap.put("idCardImgEmblem", idImage1);
                    shopMap.put("idCardImgPerson", idImage2);
                    shopMap.put("businessLicense", yingyeImage);
                    // Tax keys are written only for type "0". For other types, existing tax
                    // entries in the map are neither added nor removed.
                    if (!StringUtils.isEmpty(yinyeType) && yinyeType.equals("0")) {
                        shopMap.put("taxRegistrationCertificate", shuiwuImage);
                        shopMap.put("taxpayerNO", taxNo);
                    }

                    intent.putExtra("shopMap", shopMap);
                    // shopInforBean is null when no existing shop data was passed in.
                    intent.putExtra("shopInfor", shopInforBean);
                    startActivity(intent);
                }


                break;
        }
    }

    private void uploadPhoto() {
        if (StringUtils.isEmpty(protraitPath) || !protraitFile.exists()) {
            Toast.makeText(this, "图像不存在，上传失败", Toast.LENGTH_LONG).show();
        }
        List<File> files = new ArrayList<>();
        files.add(protraitFile);

        Log.d("Licaiqiao", "file  path" + protraitFile.getAbsolutePath());
        // Sent with type image/jpg under the form field "image", using the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), protraitFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", protraitFile.getName(), requestBody);
        uploadPic(part);
    }

    /**
     * picType and the preview path are read when the request is sent. The server's
     * "image" value goes into the matching slot, while the preview shows the local compressed
     * file. A null or empty value, or a failed call, leaves every slot unchanged.
     */
    void uploadPic(MultipartBody.Part part) {

        // Uses the NoSign Retrofit instance from NetUtils.
        PostRequest_Interface postRequest_interface = NetUtils.getRetrofitNoSign().create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = postRequest_interface.uploadShopPic(part);
        final int type = picType;
        final String path = protraitPath;
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                // parseData unwraps the response with the label "上传图片". A null bean or null data
                // stores nothing.
                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, ShopApplyPartTwoActivity.this, "上传图片");
                if (null != bean && null != bean.getData()) {
                    String pic = bean.getData().get("image");
                    if (null != pic && !pic.equals("")) {
                        if (type == 1) {
                            idImage1 = pic;
                            ImageLoader.getInstance().displayImage("file://" + path, idcard1);
                        } else if (type == 2) {
                            idImage2 = pic;
                            ImageLoader.getInstance().displayImage("file://" + path, idcard2);
                        } else if (type == 3) {
                            yingyeImage = pic;
                            ImageLoader.getInstance().displayImage("file://" + path, idcard3);
                        } else if (type == 4) {
                            shuiwuImage = pic;
                            ImageLoader.getInstance().displayImage("file://" + path, idcard4);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                Toast.makeText(ShopApplyPartTwoActivity.this, "图片上传失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Bottom sheet with camera, gallery and cancel. Each choice starts its intent and then
     * dismisses the sheet; the image comes back later in onActivityResult.
     */
    void showTakePhotoDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.take_photo_dialog, null);
        TextView takePhoto = view.findViewById(R.id.takephoto);
        TextView photoGallery = view.findViewById(R.id.photo_gallery);
        TextView cancle = view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTakePhoto(ShopApplyPartTwoActivity.this, ShopApplyPartTwoActivity.this);
                dialog.dismiss();
            }
        });
        photoGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImagePick(ShopApplyPartTwoActivity.this);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than RESULT_OK, such as a cancelled camera or picker, changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 0 uploads the current protraitFile directly, without compressing.
                case 0:
                    uploadPhoto();
                    break;
                // Camera result: the capture was written to out. Its media-store URI is found, or
                // created by registering the file, and then queried for the DATA path to compress.
                case 1:
                    try {
                        Uri uri = getImageContentUri(out);
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = this.getContentResolver().query(uri, proj, null, null, null);
                        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualimagecursor.moveToFirst();
                        String img_path = actualimagecursor.getString(actual_image_column_index);
                        actualimagecursor.close();
                        compress(new File(img_path));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Gallery result: the picked content URI in data is queried for its DATA column to
                // get a file path.
                case 2:
                    try {
                        Uri uri_photo = data.getData();
                        String[] proj_photo = {MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor_photo = this.getContentResolver().query(uri_photo, proj_photo, null, null, null);
                        int actual_image_column_index_photo = actualimagecursor_photo.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualimagecursor_photo.moveToFirst();
                        String img_path_photo = actualimagecursor_photo.getString(actual_image_column_index_photo);
                        actualimagecursor_photo.close();
                        compress(new File(img_path_photo));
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
        // The cursor is closed on both the found and not-found paths.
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
                return
                        getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 打开相册
     *
     * @param activity
     */
    public static void startImagePick(Activity activity) {
        // Before KitKat the picker uses ACTION_GET_CONTENT; from KitKat on it uses ACTION_PICK on
        // the external images collection. Both are wrapped in a chooser and return under request
        // code 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        }
    }

    /**
     * Checks external storage, creates the target file in out, builds a URI for it and starts the
     * camera with EXTRA_OUTPUT under request code 1.
     */
    public void startTakePhoto(Context context, Activity activity) {
        String savePath = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // This directory serves only as the mounted check. The capture file itself goes under
            // the app's external Pictures folder through createOriImageFile.
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cash/Camera/";
            File savedir = new File(savePath);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        }
        // savePath stays empty when storage is not mounted, so the method stops here with a toast.
        if (savePath == null || savePath.length() == 0) {
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            out = this.createOriImageFile(context, "osc_", "/cash/Camera/");
            if (null != out) {
                Log.d("Licaiqiao", "out path" + out.getPath());
            }

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
            return;
        }
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, "com.telrinix.jiancai.fileprovider", out);
        } else {
            fileUri = Uri.fromFile(out);
        }
        // From Marshmallow on, the camera permission is checked at run time. When it is missing,
        // this call only requests it and returns without launching the camera.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions( activity,
                        new String[]{Manifest.permission.CAMERA},
                        CAMERA_OK);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // Lets the camera app read the URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(intent, 1);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 1);
        }
    }


    /**
     * 创建原图保存文件
     *
     * @param context   context
     * @param prefix    prefix of the file name
     * @param subfolder subfolder under Pictures directory
     * @return the empty File destination, to be written
     * @throws IOException IOException
     */

    public File createOriImageFile(Context context, String prefix, String subfolder) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is prefix plus a timestamp in yyyyMMdd_HHmmss. createTempFile adds its own
        // random digits before ".jpg", so two calls in the same second still give distinct files.
        String imageFileName = prefix + timeStamp;
        // App-specific external Pictures directory plus subfolder, created if missing.
        File path = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + subfolder);
        if (!path.exists()) {
            path.mkdirs();
        }
        // Also stored in out, which the camera result handler reads back.
        out = File.createTempFile(imageFileName, ".jpg", path);
        return out;
    }

    /**
     * 创建原图保存文件
     *
     * @param prefix    prefix of the file name
     * @param subfolder subfolder under Pictures directory
     * @return the empty File destination, to be written
     * @throws IOException IOException
     */
    private File createOriImageFile(String prefix, String subfolder) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Same naming as the public overload, but it uses this activity and leaves out untouched,
        // so compressing does not replace the camera target.
        String imageFileName = prefix + timeStamp;
        File path = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + subfolder);
        if (!path.exists()) {
            path.mkdirs();
        }
        File imageFile = File.createTempFile(
                imageFileName,
                ".jpg",
                path
        );

        return imageFile;
    }

    public void compress(File file) {
        // The decoded image is drawn at one third of each side into a new ARGB_8888 bitmap.
        // Integer division applies, so a 3000x4000 photo becomes 1000x1333.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        Bitmap targetBitmap = Bitmap.createBitmap(bitmap.getWidth() / 3, bitmap.getHeight() / 3, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, bitmap.getWidth() / 3, bitmap.getHeight() / 3), null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100, so the size reduction comes from the scaling alone.
        targetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        File targetFile = null;
        try {
            // If creating the file throws, targetFile stays null, and the stream below fails into
            // the catch, so no upload starts.
            targetFile = createOriImageFile("osc_crop_", "/Skyeye/Portrait/");
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            FileOutputStream fos = new FileOutputStream(targetFile);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();

            // Set only after the write succeeds, so uploadPhoto sends this new file. Write errors
            // are printed and skip the upload.
            protraitFile = targetFile;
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
        // ImageLoader is a shared singleton, so this clears its whole memory cache, not only this
        // screen's images.
        ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }
}
