/*
 * Runs the first step of real-name verification. The user taps one of two ID-card image slots and
 * picks a photo from the camera or the gallery in a bottom sheet. The result comes back through
 * onActivityResult by request code: CAMERA_OK for a capture, 2 for a gallery pick. Each image is
 * shrunk by compress to a third of its size, written to a new JPEG and posted as a multipart
 * upload. The returned server URL fills idCardImgPerson or idCardImgEmblem, and the next button
 * refuses to go to RenZhengPartTwoActivity until both are set.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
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
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenZhengPartOneActivity extends BaseActivity {

    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Skyeye/Portrait/";
    /**
     * The compressed JPEG most recently written by compress; uploadPhoto sends this file, so
     * compress must have run before any upload.
     */
    private File protraitFile;
    /**
     * Path of protraitFile, set together with it; uploadPhoto checks this for emptiness before it
     * touches protraitFile.
     */
    private String protraitPath;

    @BindView(R.id.idcard1)
    ImageView idcard1;
    @BindView(R.id.idcard2)
    ImageView idcard2;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    /**
     * Selects the slot the next upload fills: 1 means idcard1 and idCardImgPerson; any other value
     * means idcard2 and idCardImgEmblem. It is read when the upload starts, not when the upload
     * response arrives.
     */
    int onClickType = 1;

    /**
     * Remote URLs returned by the upload for slot 1 and the other slot. They are only ever
     * assigned in onResponse, so a later failed upload leaves the earlier URL in place.
     */
    String idCardImgPerson;
    String idCardImgEmblem;

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("实名认证", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        nextBtn.setOnClickListener(this);
        idcard1.setOnClickListener(this);
        idcard2.setOnClickListener(this);
        // Both slots are sized from the screen width before any image is loaded, so an empty slot
        // already has the card's proportions.
        setImagewSize(idcard1);
        setImagewSize(idcard2);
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
    protected int getContentViewResId() {
        return R.layout.renzheng_part_one_activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each image tap records its slot before opening the picker, because the upload started
        // after the picker returns reads onClickType to decide which slot it fills.
        switch (v.getId()) {
            case R.id.idcard1:
                onClickType = 1;
                showTakePhotoDialog();
                break;

            case R.id.idcard2:
                onClickType = 2;
                showTakePhotoDialog();
                break;

            case R.id.next_btn:
                // The two URLs are checked separately but give the same toast; the extras carry
                // remote URLs, not local file paths.
                if (StringUtils.isEmpty(idCardImgPerson)) {
                    Toast.makeText(RenZhengPartOneActivity.this, "请重新上传身份证照片", Toast.LENGTH_LONG).show();
                    break;
                }
                if (StringUtils.isEmpty(idCardImgEmblem)) {
                    Toast.makeText(RenZhengPartOneActivity.this, "请重新上传身份证照片", Toast.LENGTH_LONG).show();
                    break;
                }
                Intent intent = new Intent(RenZhengPartOneActivity.this, RenZhengPartTwoActivity.class);
                intent.putExtra("idCardImgPerson", idCardImgPerson);
                intent.putExtra("idCardImgEmblem", idCardImgEmblem);
                startActivity(intent);
                break;
        }
    }

    private void uploadPhoto() {
        // protraitPath is checked first, so protraitFile is only dereferenced once compress has
        // recorded a path; a deleted file also stops here with a toast.
        if (StringUtils.isEmpty(protraitPath) || !protraitFile.exists()) {
            Toast.makeText(RenZhengPartOneActivity.this, "图像不存在，上传失败", Toast.LENGTH_LONG).show();
            return;
        }

        List<File> fileList = new ArrayList<File>();
        fileList.add(protraitFile);
        Log.d("Licaiqiao", "file  path" + protraitFile.getAbsolutePath());
        // The file goes in form field "image" under its own name with an image/jpg media type, and
        // onResponse reads the URL back from the same "image" key.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), protraitFile);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", protraitFile.getName(), requestFile);

        uploadPic(body);
    }

    /**
     * 上传图片，成功后加载到图片框中
     */
    void uploadPic(MultipartBody.Part body) {


        // Uses the unsigned Retrofit client from NetUtils and sends uploadShopPic asynchronously,
        // so the callbacks run after this method returns.
        PostRequest_Interface request = NetUtils.getRetrofitNoSign().create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = request.uploadShopPic(body);
        // The slot and local path are copied now so that tapping the other card while the upload
        // is in flight cannot send this result to the wrong slot or show the wrong picture.
        final int slot = onClickType;
        final String path = protraitPath;

        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {


            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                // A null bean, a null data map, or a missing or empty "image" URL ends the
                // callback without touching either slot.
                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, RenZhengPartOneActivity.this, "上传图片");
                if (bean == null || bean.getData() == null) {
                    return;
                }

                String imageUrl = bean.getData().get("image");
                if (imageUrl == null || imageUrl.equals("")) {
                    return;
                }
                if (slot == 1) {
                    ImageLoader.getInstance().displayImage("file://" + path, idcard1);
                    idCardImgPerson = imageUrl;
                } else {
                    ImageLoader.getInstance().displayImage("file://" + path, idcard2);
                    idCardImgEmblem = imageUrl;
                }

            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                // A network failure only shows a toast; the slot keeps its earlier picture and
                // URL.
                Toast.makeText(RenZhengPartOneActivity.this, "上传图片失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sets the view to the full screen width with a 707:387 card ratio in integer math. On a 1080
     * px wide screen the height is 1080*387/707 = 591 px, and the max height is 1080/2 = 540 px.
     */
    void setImagewSize(ImageView imageView) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = screenWidth;
        lp.height = screenWidth * 387 / 707;
        imageView.setLayoutParams(lp);
        imageView.setMaxWidth(screenWidth);
        imageView.setMaxHeight(screenWidth / 2);
    }

    /**
     * Builds a new bottom sheet on each call. Camera and gallery start their activity first and
     * then dismiss the sheet, and cancel only dismisses it.
     */
    void showTakePhotoDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(RenZhengPartOneActivity.this);
        View dialogView = View.inflate(RenZhengPartOneActivity.this, R.layout.take_photo_dialog, null);
        final TextView takePhotoView = dialogView.findViewById(R.id.takephoto);
        final TextView selectPhoto = dialogView.findViewById(R.id.photo_gallery);
        TextView cancle = dialogView.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTakePhoto(RenZhengPartOneActivity.this, RenZhengPartOneActivity.this);
                dialog.dismiss();
            }
        });
        selectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImagePick(RenZhengPartOneActivity.this);
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();

    }

    private static final int CROP = 200;
    public static final int CAMERA_OK = 1;

    /**
     * Only RESULT_OK is handled, so a cancelled camera or gallery leaves the slot unchanged.
     * Request code 0 uploads whatever protraitFile holds without compressing, while CAMERA_OK and
     * 2 resolve a file path and pass it to compress, which then uploads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    uploadPhoto();
                    break;
                case CAMERA_OK:
                    try {
                        // The camera wrote to out. Its path is turned into a media-store Uri,
                        // found or newly inserted, and the DATA column is read back to get the
                        // path to compress. Any exception, such as a null cursor, is only printed,
                        // so the user sees no message.
                        Uri uri = getImageContentUri(out);
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                        String filePath;
                        try {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            filePath = cursor.getString(column_index);
                        } finally {
                            cursor.close();
                        }
                        File file = new File(filePath);
                        compress(file);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:


                    try {
                        // The gallery returns a content Uri whose DATA column gives the file path.
                        // A null data intent, or a provider without that column, throws, and the
                        // exception is only printed.
                        Uri selectImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectImage, filePathColumn, null, null,
                                null);
                        String picturePath;
                        try {
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            picturePath = cursor.getString(columnIndex);
                        } finally {
                            cursor.close();
                        }
                        File file = new File(picturePath);
                        compress(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }


    }

    /**
     * 根据文件路径在媒体库中查找或插入图片，返回对应的content Uri
     */
    private Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        // The cursor is closed on both branches before anything is returned.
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
     * 选择相册中的图片
     */
    public static void startImagePick(Activity activity) {
        // Both branches use request code 2, which onActivityResult treats as a gallery pick.
        // Before KitKat a generic image content chooser is used; from KitKat on, ACTION_PICK is
        // used against the external images table.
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

    // 拍照上传
    File out;

    public void startTakePhoto(Context context, Activity activity) {
        String dir = "";
        // Without mounted storage capture stops at the toast. The real output file comes from
        // createOriImageFile in the app's own pictures folder.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/cash/Camera/";
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        }
        if (dir != null && dir.length() != 0) {

        } else {
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // The public createOriImageFile also assigns out itself, so the file returned here is
            // the one onActivityResult later reads for CAMERA_OK.
            out = createOriImageFile(context, "osc_", "/cash/Camera/");
            if (out != null) {
                Log.d("Licaiqiao", "out path" + out.getPath());
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (out == null) {
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
            return;
        }
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.telrinix.jiancai.fileprovider", out);
        } else {
            uri = Uri.fromFile(out);
        }
        //检查运行时权限--相机
        int sdkVersion = Build.VERSION.SDK_INT;//6.0以上需要的动态获取相机权限

        // Above LOLLIPOP_MR1, a missing camera permission only triggers the permission request,
        // and this call ends without starting the camera.
        if (sdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {


                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                        1);

            } else {//运行时权限已经授权了

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera write the full-size image into out rather than
                // return a small bitmap in the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(intent, CAMERA_OK);
            }
        } else {
            //6.0之前不需要检查相机动态权限
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, CAMERA_OK);
        }


    }

    /**
     * Names the file preName plus the current time to the second in yyyyMMdd_HHmmss form.
     * createTempFile appends random digits and .jpg, so two calls in the same second still get
     * distinct files. The folder is path under the app-specific external pictures directory and is
     * created if missing; unlike the private overload, this one also assigns out.
     */
    public File createOriImageFile(Context context, String preName, String path) throws IOException {
        // 创建一个图片名称
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = preName + timeStamp; // 相机默认用文件名称

        File storageDir = new File(context.getExternalFilesDir(android.os.Environment
                .DIRECTORY_PICTURES).getAbsolutePath() + path);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        out = File.createTempFile(imageFileName,  /* 前缀 */
                ".jpg",         /* 后缀 */
                storageDir      /* 文件夹 */
        );
        // 保存一个文件地址，用于后面去发现它
        return out;
    }


    /**
     * 创建本地图片保存地址
     */
    private File createOriImageFile(String preName, String path) throws IOException {
        // 创建一个图片名称
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = preName + timeStamp; // 相机默认用文件名称

        // Same naming and folder rule as the public overload, but it uses this activity as the
        // context and leaves out untouched; compress uses it for the shrunk copy.
        File storageDir = new File(getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).getAbsolutePath() + path);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return File.createTempFile(imageFileName,  /* 前缀 */
                ".jpg",         /* 后缀 */
                storageDir      /* 文件夹 */
        );
    }

    /**
     * Decodes the full image and draws it scaled into a bitmap a third as wide and high, using
     * integer division: 4000x3000 becomes 1333x1000. That bitmap is then encoded as quality-100
     * JPEG in memory and written to a new file under /Skyeye/Portrait/ in the app's pictures
     * folder.
     */
    public void compress(File imgFile) {
        Bitmap inputBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth() / 3, inputBitmap.getHeight() / 3, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(outputBitmap);
        canvas.drawBitmap(inputBitmap, null, new RectF(0, 0, inputBitmap.getWidth() / 3, inputBitmap.getHeight() / 3), null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        outputBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        File protraitFile = null;
        try {
            protraitFile = createOriImageFile("osc_crop_", "/Skyeye/Portrait/");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            FileOutputStream fos = new FileOutputStream(protraitFile);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
            // The local protraitFile shadows the field. The fields are set only after the bytes
            // are written and the stream closed, so uploadPhoto never sees a half-written file,
            // and a failed write uploads nothing.
            this.protraitFile = protraitFile;
            this.protraitPath = this.protraitFile.getPath();
            uploadPhoto();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // ImageLoader is a shared singleton, so this also drops in-memory bitmaps loaded by other
        // screens.
        ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }
}
