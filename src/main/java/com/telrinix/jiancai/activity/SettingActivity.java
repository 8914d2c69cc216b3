/*
 * Settings screen that shows the stored avatar and nickname, sends each row tap to another screen
 * or a request, and handles avatar change and logout. Avatar change is a chain of results: the
 * bottom sheet starts the camera (request 1) or the gallery (request 2). onActivityResult passes
 * either image to a crop intent (request 0). The crop's file, kept in protraitFile and
 * protraitPath, is uploaded as multipart, and the returned path is then saved to the profile.
 * Field out carries the camera file from startTakePhoto to onActivityResult, and the activity
 * stays registered on EventBus from initView until onDestroy so that UpdateUserEven refreshes the
 * header.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.InvoiceBean;
import com.telrinix.jiancai.bean.UserBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.ClearUserDataEven;
import com.telrinix.jiancai.events.UpdateUserEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.BaseAppManager;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.ImageUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.io.File;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.nick_tv)
    TextView nickTv;
    @BindView(R.id.user_infor_layout)
    RelativeLayout userInforLayout;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.save_layout)
    RelativeLayout saveLayout;
    @BindView(R.id.pay_layout)
    RelativeLayout payLayout;
    @BindView(R.id.coupos_layout)
    RelativeLayout couposLayout;
    @BindView(R.id.ordinary_layout)
    RelativeLayout ordinaryLayout;
    @BindView(R.id.about_layout)
    RelativeLayout aboutLayout;
    @BindView(R.id.login_out_btn)
    TextView loginOutBtn;
    @BindView(R.id.online_server)
    RelativeLayout onlineServer;
    @BindView(R.id.bug_input_layout)
    RelativeLayout bugInputLayout;

    /**
     * EventBus registration here pairs with the unregister in onDestroy; a second register call
     * for the same instance would make EventBus throw, so this must run once per activity.
     */
    @Override  //在这里编辑颜色和标题，视图初始化
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        changeColor(R.color.white, null);
        editeTitleAndColor("设置", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        // All eleven clickable views route to the single onClick below, whose switch has a case
        // for each of these ids.
        iv.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        couposLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        ordinaryLayout.setOnClickListener(this);
        loginOutBtn.setOnClickListener(this);
        userInforLayout.setOnClickListener(this);
        onlineServer.setOnClickListener(this);
        bugInputLayout.setOnClickListener(this);

        // Avatar and nickname are shown only when non-empty, so after logout, when clear() has
        // written empty strings, the layout's defaults stay visible.
        String uriPath = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.MYPHOTO);
        if (uriPath != null && !uriPath.equals("")) {
            ImageLoader.getInstance().displayImage(uriPath, iv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        }

        String nick = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.NICKNAME);
        if (nick != null && !nick.equals("")) {
            nickTv.setText(nick);
        }
    }

    @Override  //在这里实现点击事件
    public void onClick(View v) {
        // The base class sees the click first; the switch then handles only this screen's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_infor_layout:
                startActivity(new Intent(SettingActivity.this, SettingUserInforActivity.class));
                break;
            case R.id.save_layout:
                startActivity(new Intent(SettingActivity.this, SettingAccountSaveActivity.class));
                break;
            case R.id.address_layout:
                startActivity(new Intent(SettingActivity.this, SettingAddressActivity.class));
                break;
            case R.id.pay_layout:
                startActivity(new Intent(SettingActivity.this, SettingPayActivity.class));
                break;
            // This row opens no screen directly; which screen opens depends on the server reply
            // handled in getInvoiceDeatail.
            case R.id.coupos_layout:
                getInvoiceDeatail();
                break;

            case R.id.ordinary_layout:
                startActivity(new Intent(SettingActivity.this, SettingOrdinaryActivity.class));
                break;
            case R.id.about_layout:
                startActivity(new Intent(SettingActivity.this, SettingAboutActivity.class));
                break;
            case R.id.iv:
                showTakePhotoDialog();
                break;
            case R.id.login_out_btn:
                loginOut();
                break;
            // Both of these rows only show the not-yet-available toast.
            case R.id.online_server:
                toastMsg();
                break;
            case R.id.bug_input_layout:
                toastMsg();
                break;
        }
    }

    void toastMsg() {
        Toast.makeText(SettingActivity.this, "功能优化中，暂未开放!", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through SettingActivity_ViewBinding, which looks each id up
        // in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.setting_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }


   /**
     * 获得发票信息（验证发票类型）
     */
    void getInvoiceDeatail() {
        // The reply code picks the screen. Code 0 opens ViewCoupsActivity, adding the InvoiceBean
        // as extra "invoiceBean" only when data is present, and code 1059 opens
        // SettingCoupsActivity. Any other code, a null parse result or a network failure opens
        // nothing.
        GetRequest_Interface service = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<InvoiceBean>> call = service.getInvoiceDetail();
        call.enqueue(new retrofit2.Callback<BaseBean<InvoiceBean>>() {
            @Override
            public void onResponse(Call<BaseBean<InvoiceBean>> call, Response<BaseBean<InvoiceBean>> response) {
                BaseBean<InvoiceBean> tBaseBean = NetUtils.parseDataAddCode(response, SettingActivity.this, "");
                if (tBaseBean != null && tBaseBean.getCode() == 0) {
                    Intent intent = new Intent(SettingActivity.this, ViewCoupsActivity.class);
                    if (tBaseBean.getData() != null) {
                        intent.putExtra("invoiceBean", tBaseBean.getData());
                    }
                    startActivity(intent);
                } else if (tBaseBean != null && tBaseBean.getCode() == 1059) {
                    Intent intent = new Intent(SettingActivity.this, SettingCoupsActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InvoiceBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Uri handed to the camera as its output; set in startTakePhoto for both SDK branches.
     */
    private Uri origUri;

    /**
     * Crop output file, set in startActionCrop before the crop starts and checked by uploadPhoto
     * when request 0 returns; protraitPath holds its absolute path.
     */
    private File protraitFile;
    /**
     * Set in uploadPhoto to a 200x200 thumbnail of the cropped file.
     */
    private Bitmap protraitBitmap;
    private String protraitPath;
    private Uri cropUri;

    /**
     * Built once when the class loads, from the external storage root.
     */
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Skyeye/Portrait/";
    /**
     * Request code passed with the runtime camera permission prompt in startTakePhoto.
     */
    public final static int CAMERA_OK = 1;
    private static final int CROP = 200;

    /**
     * Each option dismisses the sheet right after starting its flow. Results come back to
     * onActivityResult as request 1 (camera) or 2 (gallery); on newer SDKs without camera
     * permission, the camera option only shows the permission prompt.
     */
    void showTakePhotoDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.take_photo_dialog, null);
        TextView takePhoto = view.findViewById(R.id.takephoto);
        TextView photoGallery = view.findViewById(R.id.photo_gallery);
        TextView cancleTV = view.findViewById(R.id.cancle);
        cancleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTakePhoto(SettingActivity.this, SettingActivity.this);
                dialog.dismiss();
            }
        });
        photoGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImagePick(SettingActivity.this);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void uploadPhoto() {

        // Needs startActionCrop to have set protraitPath and protraitFile; with an empty path or a
        // missing file it toasts and stops before any request.
        if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {
            protraitBitmap = ImageUtils.loadImgThumbnail(protraitPath, 200, 200);
        } else {
            Toast.makeText(SettingActivity.this, "图像不存在，上传失败", Toast.LENGTH_LONG).show();
            return;
        }

        List<File> files = new ArrayList<File>();
        files.add(protraitFile);
        Log.d("Licaiqiao", "file  path" + protraitFile.getAbsolutePath());
        // The file goes out as a single form part named "avatar" with type image/jpg and the
        // file's own name.
        RequestBody multiBodyFile = RequestBody.create(MediaType.parse("image/jpg"), protraitFile);
        //创建MultipartBody.Part
        MultipartBody.Part file = MultipartBody.Part.createFormData("avatar", protraitFile.getName(), multiBodyFile);
        modifyUserIcon(file);
    }

    /**
     * 修改用户头像
     */
    void modifyUserIcon(MultipartBody.Part file) {
        // Uses the unsigned Retrofit instance for the multipart upload. Only a reply whose data
        // map holds a non-empty "avatar" value continues to modifyUserInfor; anything else,
        // including a failure, ends the chain silently.
        PostRequest_Interface service = NetUtils.getRetrofitNoSign().create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = service.getCallIcon(file);
        call.enqueue(new retrofit2.Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> tBaseBean = NetUtils.parseData(response, SettingActivity.this, "退出");
                if (tBaseBean != null && tBaseBean.getData() != null) {
                    String path = tBaseBean.getData().get("avatar");
                    if (path != null && !path.equals("")) {
                        modifyUserInfor(path);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
            }
        });
    }

    /**
     * Second step of the avatar change: saves the uploaded path to the user profile.
     */
    void modifyUserInfor(final String photoUri) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("avatar", photoUri);
        // The same path goes both into the map used to build the Retrofit instance and, as the
        // third argument, into the call itself.
        PostRequest_Interface service = NetUtils.getRetrofit(params).create(PostRequest_Interface.class);
        Call<BaseBean<UserBean>> call = service.modifyUserInfor(null, null, photoUri, null);
        call.enqueue(new retrofit2.Callback<BaseBean<UserBean>>() {
            @Override
            public void onResponse(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response) {
                BaseBean<UserBean> result = NetUtils.parseData(response, SettingActivity.this, "修改用户信息");
                // Only a reply carrying data stores the path under MYPHOTO, shows it and posts
                // UpdateUserEven. This activity also receives that event, so updateUserInfor
                // redraws the header from the returned UserBean.
                if (result != null && result.getData() != null) {
                    Toast.makeText(SettingActivity.this, "修改成功！", Toast.LENGTH_LONG).show();
                    SharedPreferencesUtil.getInstance(SettingActivity.this).putString(SharedPreferencesUtil.MYPHOTO, photoUri);
                    ImageLoader.getInstance().displayImage(photoUri, iv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
                    UpdateUserEven even = new UpdateUserEven(result.getData());
                    EventBus.getDefault().post(even);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<UserBean>> call, Throwable t) {
                Toast.makeText(SettingActivity.this, "修改失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /*
    * 用户退出
    * */
    void loginOut() {
        // Local data is cleared only when the server answers code 0. A non-zero code, a null parse
        // or a network failure keeps the stored user data and shows the failure toast.
        GetRequest_Interface service = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<String>> call = service.loginOut();
        call.enqueue(new retrofit2.Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> tBaseBean = NetUtils.parseDataAddCode(response, SettingActivity.this, "退出");
                if (tBaseBean != null && tBaseBean.getCode() == 0) {
                    Toast.makeText(SettingActivity.this, "退出成功！", Toast.LENGTH_LONG).show();
                    // Stored fields are blanked and ClearUserDataEven is posted before the app
                    // manager is reset and MainActivity is started.
                    clear();
                    BaseAppManager.getInstance().clear();
                    Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(SettingActivity.this, "退出失败！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(SettingActivity.this, "退出失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 退出成功，清除相关数据
     */
    void clear() {
        // Keys are set to empty strings rather than removed; the readers in this screen treat
        // empty like absent, as the checks in initView show.
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.TOKEN, "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.NICKNAME, "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYPHOTO, "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYBIRTHDAY, "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.MYSEX, "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.PHONE, "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ISREALNAME, "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ADDRESSID, "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ADDRESS, "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.ISSUPPLIER, "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.SUPPLIER_FOLLOW_NUM, "");
        SharedPreferencesUtil.getInstance(this).putString(SharedPreferencesUtil.GOODS_FOLLOW_NUM, "");
        // Posted after every key is blanked, so a subscriber that reads these preferences already
        // sees the empty values.
        EventBus.getDefault().post(new ClearUserDataEven());
    }

    /**
     * Camera output file read when request 1 returns. createOriImageFile assigns it on every call,
     * including the one in startActionCrop, so it always points at the most recently created file.
     */
    File out;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result: the file in out is first turned into a MediaStore content uri,
                // then cropped.
                case 1:
                    Uri inputUri = getImageContentUri(this, out);
                    startActionCrop(this, SettingActivity.this, inputUri);
                    break;
                // Gallery result: the picked uri is cropped as it is.
                case 2:
                    startActionCrop(this, SettingActivity.this, data.getData());
                    break;
                // Crop result: the cropped file is uploaded.
                case 0:
                    uploadPhoto();
                    break;
            }
        }
    }

    /**
     * Holds the camera folder path plus the "osc_" prefix; set in startTakePhoto.
     */
    private String theLarge;

    /**
     * 将图片文件转换为媒体库中的content类型URI
     */
    public static Uri getImageContentUri(Activity context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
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
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 根据SDK版本选取图片
     * @param activity
     */
    public static void startImagePick(Activity activity) {
        // Before KitKat the picker uses ACTION_GET_CONTENT, otherwise ACTION_PICK on the external
        // images table. Both go through a chooser and return as request 2.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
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

    public void startTakePhoto(Context context, Activity activity) {
        // 封装文件路径
        String path = "";
        // path stays empty when external storage is not mounted, which leads to the toast below;
        // the camera file itself is created under the app's external Pictures folder either way.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cash/Camera/";
            File pathFile = new File(path);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
        }
        if (path == null || path.length() == 0) {
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
        }
        // 封装源文件信息
        String theCamera = path + "osc_";
        try {
            out = createOriImageFile(context, "osc_", "/cash/Camera/");
            if (out != null)
                Log.d("Licaiqiao", "out path" + out.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 封装目标文件信息
        final Uri outputUri;
        // 判断版本获取文件路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputUri = FileProvider.getUriForFile(context, "com.telrinix.jiancai.fileprovider", out);
            origUri = outputUri;
        } else {
            outputUri = Uri.fromFile(out);
            origUri = outputUri;
        }
        theLarge = theCamera;
        // From API 23, camera permission is checked at runtime. When it is missing, this call only
        // shows the permission prompt with request CAMERA_OK and does not start the camera.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
            } else {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                camera.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(camera, 1);
            }
        } else {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定图片输出地址
            camera.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            camera.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 启动拍照应用程序，等待结果回调
            activity.startActivityForResult(camera, 1);
        }
    }

    /**
     * The name is the prefix plus a yyyyMMdd_HHmmss timestamp, e.g. "osc_" gives
     * "osc_yyyyMMdd_HHmmss"; createTempFile then adds random digits before ".jpg", so two calls in
     * the same second still get distinct files.
     */
    public File createOriImageFile(Context context, String prefix, String path) throws IOException {
        // 文件名：提供的前缀+时间戳，后缀名为.jpg
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = prefix + timeStamp;
        // 封装文件路径
        File storageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + path);
        // 判断路径文件夹是否存在
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // Assigns out as a side effect, which also replaces the camera file reference when the
        // crop calls this.
        out = File.createTempFile(imageFileName, ".jpg", storageDir);
        return out;
    }


    /*
     * 剪切图片
     */
    public void startActionCrop(Activity activity, Context context, Uri uri) {//裁剪图片方法实现
        // The output file is recorded in protraitFile and protraitPath before the intent starts,
        // so uploadPhoto can find it when request 0 returns.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        File file = null;
        try {
            file = createOriImageFile(context, "osc_crop_", "/Skyeye/Portrait/");
        } catch (IOException e) {
            e.printStackTrace();
        }
        protraitFile = file;
        protraitPath = protraitFile.getAbsolutePath();

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra("crop", "true");
        // Requests a 1:1 crop scaled to 200x200, the same size as the thumbnail made in
        // uploadPhoto.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onDestroy() {
        // Drops decoded images held by ImageLoader in memory, then unregisters from EventBus to
        // pair with the register in initView.
        ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views; an empty avatar or nickname in the event
     * leaves the current display unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfor(UpdateUserEven event) {
        if (event != null && event.getUserBean() != null) {
            String uriPath = event.getUserBean().getAvatar();
            if (uriPath != null && !uriPath.equals("")) {
                ImageLoader.getInstance().displayImage(uriPath, iv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
            }

            String nick = event.getUserBean().getNick();
            if (nick != null && !nick.equals("")) {
                nickTv.setText(nick);
            }
        }
    }

}
