/*
 * Lets the user write an article with a title, one image and body text, and submit it to the
 * server. A bottom-sheet dialog starts either the camera or a gallery pick. onActivityResult turns
 * the returned image into a file path, and compress writes a one-third-size JPEG copy to
 * protraitFile. uploadPhoto and uploadPic then send that copy as multipart and store the server
 * path the response returns in image. onRightClickAction requires a non-empty title, image and
 * content before publish posts them. When the "type" extra is 1, the fields are prefilled from a
 * JujiaArticalBean extra so an existing article can be republished.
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
import android.graphics.Rect;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.JujiaArticalBean;
import com.telrinix.jiancai.events.UpdateArticalEven;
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

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PublishArticalActivity extends BaseActivity {

    private static final int CROP = 200;
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Skyeye/Portrait/";
    //调用相机
    public static final int CAMERA_OK = 1;
    @BindView(R.id.artical_title)
    EditText articalTitle;
    @BindView(R.id.on_upload)
    TextView onUpload;
    @BindView(R.id.artical_content)
    EditText articalContent;
    /**
     * File the camera writes into; assigned by the public createOriImageFile during startTakePhoto
     * and read back in the CAMERA_OK branch of onActivityResult.
     */
    File out;
    /**
     * Compressed copy produced by compress; this is the file uploadPhoto sends.
     */
    private File protraitFile;
    private String protraitPath;
    JujiaArticalBean bean;
    /**
     * Server-side image path, set from the upload response or, when republishing, from the bean;
     * publishing is refused while it is empty.
     */
    String image;
    /**
     * 0 for a new article, 1 for republishing an existing one; read from the "type" extra with 0
     * as default.
     */
    int type = 0;
    @BindView(R.id.onload_view)
    TextView onloadView;

    @Override
    protected int getContentViewResId() {
        return R.layout.publish_artical_activity;
    }

    @Override
    protected void initView(View view) {

        changeColor(R.color.white, null);
        editeTitleAndColor("发表文章", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        editLeft(R.mipmap.back);
        onUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTakePhotoDialog();

            }
        });
        // The bean is only read when type is 1.
        bean = (JujiaArticalBean) getIntent().getSerializableExtra("articalBean");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            editRightColor("重新发布", R.color.blue_text2);
            if (!StringUtils.isEmpty(bean.getTitle())) {
                articalTitle.setText(bean.getTitle());
            }
            if (!StringUtils.isEmpty(bean.getImage())) {
                onUpload.setText("修改");
                onloadView.setVisibility(View.VISIBLE);
                // Keeping the stored server path lets a republish pass the image check without
                // picking a new picture.
                image = bean.getImage();

            }

            if (!StringUtils.isEmpty(bean.getContent())) {
                articalContent.setText(bean.getContent());
            }
        } else {
            editRightColor("发布", R.color.blue_text2);
        }

    }

    @Override
    protected void onRightClickAction() {

        String titleStr = articalTitle.getText().toString();
        String content = articalContent.getText().toString();
        // Both branches check title, then image, then content, and the first empty field stops
        // with its toast; they differ only in the wording of the image toast.
        if (type == 0) {
            if (StringUtils.isEmpty(titleStr)) {
                Toast.makeText(this, "请填写文章标题", Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(image)) {
                Toast.makeText(this, "上传文章图片", Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(content)) {

                Toast.makeText(this, "请填写文章内容", Toast.LENGTH_LONG).show();
            } else {
                publish(titleStr, image, content);
            }
        } else {
            if (StringUtils.isEmpty(titleStr)) {
                Toast.makeText(this, "请填写文章标题", Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(image)) {
                Toast.makeText(this, "请上传文章图片", Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(content)) {

                Toast.makeText(this, "请填写文章内容", Toast.LENGTH_LONG).show();
            } else {
                publish(titleStr, image, content);
            }
        }


    }

    /**
     * Sends the three fields as one parameter map; the same map is also passed to
     * NetUtils.getRetrofit when the client is built.
     */
    void publish(String title, String image, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("image", image);
        map.put("content", content);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        postRequest_interface.publishArtical(map).enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                BaseBean<Object> bean = NetUtils.parseDataAddCode(response, PublishArticalActivity.this, "");
                // Only a parsed body with code 0 counts as success; for anything else this
                // callback does nothing more, and the screen stays open either way.
                if (bean != null && bean.getCode() == 0) {
                    Toast.makeText(PublishArticalActivity.this, "发布成功", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(PublishArticalActivity.this, MyAriticalActivity.class);
                    startActivity(intent);
                    // Posted after the list screen is started so that subscribers to
                    // UpdateArticalEven can refresh.
                    EventBus.getDefault().post(new UpdateArticalEven());
                }

            }

            // A network failure shows a toast and leaves the screen as it was.
            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
                Toast.makeText(PublishArticalActivity.this, "发布失败，请检查网络", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Wraps protraitFile as a multipart part named "image" with type image/jpg and hands it to
     * uploadPic; called from compress after the file is written and from onActivityResult for
     * request code 0.
     */
    private void uploadPhoto() {
        if (StringUtils.isEmpty(protraitPath) || !protraitFile.exists()) {
            Toast.makeText(PublishArticalActivity.this, "图像不存在，上传失败", Toast.LENGTH_LONG).show();
        }
        List<File> files = new ArrayList<>();
        files.add(protraitFile);
        Log.d("PublishDebug", "file  path" + protraitFile.getAbsolutePath());
        //构建要上传的文件
        File file = protraitFile;
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        //MultipartBody.Part 的 partName 用 image
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        uploadPic(body);

    }

    /**
     * Uses the client from getRetrofitNoSign, which takes no parameter map. On success the new
     * path is read from the "image" key of the returned data. A non-empty path replaces image,
     * relabels the button "修改" and shows onloadView; a missing or empty path leaves all of these
     * unchanged.
     */
    void uploadPic(MultipartBody.Part file) {

        Retrofit retrofit = NetUtils.getRetrofitNoSign();
        PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        postRequest_interface.uploadShopPic(file).enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> baseBean = NetUtils.parseData(response, PublishArticalActivity.this, "上传图片");
                if (baseBean != null && baseBean.getData() != null) {
                    String path = baseBean.getData().get("image");
                    if (path != null && !path.equals("")) {
                        image = path;
                        onUpload.setText("修改");


                        onloadView.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                Toast.makeText(PublishArticalActivity.this, "上传失败", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Each choice starts its flow first and then dismisses the sheet; the results come back
     * through onActivityResult.
     */
    void showTakePhotoDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = View.inflate(this, R.layout.take_photo_dialog, null);
        TextView takePhoto = dialogView.findViewById(R.id.takephoto);
        TextView pickPhoto = dialogView.findViewById(R.id.photo_gallery);

        TextView cancleTv = dialogView.findViewById(R.id.cancle);
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startTakePhoto(PublishArticalActivity.this, PublishArticalActivity.this);
                dialog.dismiss();
            }
        });
        pickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImagePick(PublishArticalActivity.this);
                dialog.dismiss();

            }
        });
        dialog.setContentView(dialogView);

        dialog.show();
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or gallery leaves the state as it was. Both
     * image branches look up the file path in the MediaStore DATA column and pass that file to
     * compress. Any exception along the way is printed and swallowed, so no upload happens.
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
                        // The camera wrote to a plain file, so it is first mapped to a MediaStore
                        // content URI, which getImageContentUri inserts if the file is not yet
                        // indexed.
                        Uri uri = getImageContentUri(out);
                        //路径处理
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                        String picturePath;
                        try {
                            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                            // Only the first row of the query is used.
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
                // Gallery picks deliver their URI in the result intent, so data must be non-null
                // here.
                case 2:
                    try {
                        Uri uri = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                        String picturePath;
                        try {
                            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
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

                default:
                    break;
            }
        }
    }

    private Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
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
     * Before KitKat it asks for any image through ACTION_GET_CONTENT; from KitKat on it uses
     * ACTION_PICK on external images. Both are wrapped in a chooser and use request code 2.
     */
    public static void startImagePick(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
            activity.startActivityForResult(wrapperIntent, 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.
                    Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
            activity.startActivityForResult(wrapperIntent, 2);
        }
    }

    /**
     * Prepares the output file and its URI, then launches the camera with request code CAMERA_OK,
     * or asks for the permission first. If the output file cannot be created, it shows a toast and
     * stops before any intent is sent.
     */
    public void startTakePhoto(Context context, Activity activity) {

        String status = Environment.getExternalStorageState();
        String path = "";
        // Creates /cash/Camera/ under public external storage when it is mounted; the photo itself
        // goes into the app's own pictures directory below.
        if (status.equals(Environment.MEDIA_MOUNTED)) {//是否有SD卡
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cash/Camera/";
            File filePath = new File(path);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
        }
        if (path == null || path.length() == 0) {
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
        }
        try {
            out = createOriImageFile(context, "osc_", "/cash/Camera/");
            if (out != null) {
                Log.d("PublishDebug", "out path" + out.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
            return;
        }
        Uri cameraPictureUri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            cameraPictureUri = Uri.fromFile(out);
        } else {
            cameraPictureUri = FileProvider.getUriForFile(context, "com.telrinix.jiancai.fileprovider", out);
        }
        // On API 23 and above the CAMERA permission is checked at run time. If it is missing, only
        // the request is made and the camera is not launched in this call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            int hasCameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA},
                        1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPictureUri);
                // Lets the camera app access the content URI it is told to write to.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(intent, CAMERA_OK);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPictureUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, CAMERA_OK);
        }

    }

    /**
     * The file name is the prefix followed by a yyyyMMdd_HHmmss timestamp. createTempFile adds a
     * random part and ".jpg", so two calls in the same second still get distinct files. The result
     * is also stored in out.
     */
    public File createOriImageFile(Context context, String headImgName, String localCacheAddress) throws IOException {
        // Create an image file name
        String imageFileName = headImgName + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File dirFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + localCacheAddress);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                dirFile      /* directory */
        );

        out = image;
        return image;
    }

    /**
     * Same as the public overload but leaves out untouched; compress uses it so that its output
     * never replaces the camera file reference.
     */
    private File createOriImageFile(String headImgName, String localCacheAddress) throws IOException {
        // Create an image file name
        String imageFileName = headImgName + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File dirFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + localCacheAddress);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                dirFile      /* directory */
        );

    }

    /**
     * Decodes the file and draws it into a bitmap with a third of its width and height, using
     * integer division; for example 3000x4000 becomes 1000x1333. It encodes that bitmap as JPEG at
     * quality 100 in memory and writes the bytes to a new file under /Skyeye/Portrait/. It then
     * records that file as protraitFile and uploads it. I/O errors are printed and stop before the
     * upload.
     */
    public void compress(File fromFile) {

        Bitmap bitmap = BitmapFactory.decodeFile(fromFile.getAbsolutePath());
        //这两个数据是要求压缩后大小的宽，高
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap.getWidth() / 3, bitmap.getHeight() / 3, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        Rect rect = new Rect(0, 0, bitmap.getWidth() / 3, bitmap.getHeight() / 3);
        RectF rectF = new RectF(rect);

        // A null source rectangle draws the whole bitmap, scaled to fit rectF.
        canvas.drawBitmap(bitmap, null, rectF, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        File toFile = null;
        try {
            toFile = createOriImageFile("osc_crop_", "/Skyeye/Portrait/");
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(toFile);

            outputStream.write(baos.toByteArray());
            outputStream.flush();
            outputStream.close();

            // The portrait fields are set only after the write and close succeed, so uploadPhoto
            // always sends a complete file.
            protraitFile = toFile;

            protraitPath = protraitFile.getPath();

            uploadPhoto();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the ImageLoader memory cache when the screen is destroyed.
        ImageLoader.getInstance().clearMemoryCache();  //回收图片每次删除缓存
        super.onDestroy();
    }
}
