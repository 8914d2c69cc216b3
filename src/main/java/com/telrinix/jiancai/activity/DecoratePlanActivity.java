/*
 * Shows and edits a renovation plan for one of eight stages, loading it from a server and posting
 * it back. Picking a stage in the top grid fetches that stage's dates, text and up to four picture
 * URLs, and setData puts them into the views. The right title button switches the edite flag on,
 * and a second press posts the current values. The shared images list drives the horizontal
 * picture strip; while editing, an empty string at its end is the add-picture slot. A new picture
 * goes from camera or gallery to onActivityResult, compress, uploadPhoto and uploadPic, which puts
 * the returned URL where the slot was.
 */
package com.telrinix.jiancai.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.AddCommentAdapter;
import com.telrinix.jiancai.adapter.DecorateTypeAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.DecoratePlanBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The selected stage in type and the flag edite are read by both the click handlers and the
 * network callbacks, so they describe the current screen state.
 */
public class DecoratePlanActivity extends BaseActivity {

    @BindView(R.id.catogey_rv)
    RecyclerView catogeyRv;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.start_layout)
    RelativeLayout startLayout;
    @BindView(R.id.end_layout)
    RelativeLayout endLayout;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    DecorateTypeAdapter adapter;
    /**
     * Holds the eight stage labels in display order; an item's position is the type value sent to
     * the server.
     */
    List<String> list = new ArrayList<>();
    /**
     * Holds picture URLs in the order they are sent, plus an empty string as the add slot while
     * editing. Only the first four entries are read when saving.
     */
    List<String> images = new ArrayList<>();
    AddCommentAdapter picadapter;
    /**
     * Holds the camera target file, set by createOriImageFile(Context, ...). It must keep its
     * value from launching the camera until the CAMERA_OK result reads it back.
     */
    File out;
    /**
     * Holds the reduced copy that uploadPhoto sends; compress sets it together with protraitPath
     * just before uploading.
     */
    private File protraitFile;
    private String protraitPath;//照片地址
    // 拍照识别码
    public static final int CAMERA_OK = 1;

    //相册存放路径
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Skyeye/Portrait/";
    private static final int CROP = 200;
    @BindView(R.id.write_nums)
    TextView writeNums;

    /**
     * False means view mode. True enables the text box, the date pickers and the add slot, and it
     * goes back to false only after a save returns code 0.
     */
    boolean edite = false;
    /**
     * Only read, never moved, so both date pickers open on the day this activity was created, not
     * on the date already in the field.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    @Override
    protected int getContentViewResId() {
        return R.layout.decorate_plan_edite_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    /**
     * Sets up the title bar, the stage grid, the picture strip and all listeners, then loads stage
     * 0.
     */
    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("装修计划", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        editRightColor("编辑", R.color.button_onclick_text);

        list.add("准备");
        list.add("拆改");
        list.add("水电");
        list.add("泥木");
        list.add("油漆");
        list.add("竣工");
        list.add("软装");
        list.add("入驻");


        adapter = new DecorateTypeAdapter(list, this);
        // Five columns lay the eight stages out as one row of five and one row of three.
        GridLayoutManager manager = new GridLayoutManager(this, 5);

        catogeyRv.setLayoutManager(manager);
        catogeyRv.setAdapter(adapter);

        // The adapter shares the images list, so changing images and then calling
        // notifyDataSetChanged is how the strip updates. onEditeView later passes the edit state
        // to setView.
        picadapter = new AddCommentAdapter(images, this, false);
        LinearLayoutManager imageManager = new LinearLayoutManager(this);
        imageManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRv.setLayoutManager(imageManager);
        imageRv.setAdapter(picadapter);

        // The screen opens in view mode; onEditeView enables the text box when editing starts.
        content.setEnabled(false);

        adapter.setOnItemClickListener(new DecorateTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The field is set before the request so that a later save posts the stage that is
                // currently selected; the getData parameter shadows this field.
                type = position;
                getData(position);
                adapter.setChooseId(position);
                adapter.notifyDataSetChanged();
            }
        });

        // Loads the first stage at start, which matches the initial value 0 of type.
        getData(0);

        picadapter.setAddPicClickListener(new AddCommentAdapter.AddPicClickListener() {
            @Override
            public void add() {
                showTakePhotoDialog();
            }
        });

        picadapter.setDeletPicClickListener(new AddCommentAdapter.DeletPicClickListener() {
            @Override
            public void delet(int position) {
                // Ignores a position that is out of range because the list has already shrunk.
                if (images.size() > position) {
                    images.remove(position);
                    // Brings the add slot back after a delete. For example, four URLs and no slot
                    // become three URLs plus "", so another picture can be added. The contains
                    // check stops a second slot from being added when one is already there.
                    if (!images.contains("")) {
                        images.add("");
                    }
                    picadapter.notifyDataSetChanged();
                    imageRv.scrollToPosition(position);
                }
            }
        });

        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dates can only be picked while editing. The last argument is the timeType that
                // showDatePickerDialog reads: 1 means the start field and 2 means the end field.
                if (edite)
                    showDatePickerDialog(DecoratePlanActivity.this, 0, calendar, 1);
            }
        });

        endLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edite)
                    showDatePickerDialog(DecoratePlanActivity.this, 0, calendar, 2);
            }
        });



        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Shows the length out of 400; for example, 12 characters give "12/400". This line
                // only shows the count and enforces no limit.
                writeNums.setText(text.length() + "/400");
            }
        });

    }

    /**
     * The first press enters edit mode and the second press saves. edite is not cleared here; only
     * a save response with code 0 clears it, so after a failed save the screen stays editable.
     */
    @Override
    protected void onRightClickAction() {
        if (!edite) {
            edite = true;
            onEditeView();
        } else {
            String startData = startDate.getText().toString();
            String endData = endDate.getText().toString();
            String strcontent = content.getText().toString();
            String image1 = null;
            String image2 = null;
            String image3 = null;
            String image4 = null;


            // Takes the first four entries, which may include the slot. For example, [url1, ""]
            // gives image2 = "", and refreshData leaves it out because it is empty.
            if (images != null && images.size() >= 1) {
                image1 = images.get(0);

            }
            if (images != null && images.size() >= 2) {
                image2 = images.get(1);
            }
            if (images != null && images.size() >= 3) {
                image3 = images.get(2);
            }

            if (images != null && images.size() >= 4) {
                image4 = images.get(3);
            }

            refreshData(type, startData, endData, strcontent,image1,image2,image3,image4);


        }
    }

    /**
     * Applies the current edite value to the views, so callers change the flag first. Entering
     * edit mode appends the add slot, and leaving it removes the first empty entry.
     */
    void onEditeView() {
        if (edite) {
            content.setEnabled(true);
            editRightColor("保存", R.color.button_onclick_text);
            images.add("");
            picadapter.setView(true);
            picadapter.notifyDataSetChanged();
        } else {
            content.setEnabled(false);
            editRightColor("编辑", R.color.button_onclick_text);
            images.remove("");
            picadapter.setView(false);
            picadapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds images only from non-empty image fields, so gaps close up. For example, with only
     * image1 and image3 set, the list becomes [image1, image3].
     */
    void setData() {
        String start = bean.getStartTime();
        String end = bean.getEndTime();
        String strcontent = bean.getContent();
        String image1 = bean.getImage1();
        String image2 = bean.getImage2();
        String image3 = bean.getImage3();
        String image4 = bean.getImage4();
        // The fields and pictures show this stage's plan only, empty where it has none; in edit
        // mode the add-picture slot follows them.
        startDate.setText(start);
        endDate.setText(end);
        content.setText(strcontent);
        images.clear();
        if (!StringUtils.isEmpty(image1)) {
            images.add(image1);
        }
        if (!StringUtils.isEmpty(image2)) {
            images.add(image2);
        }
        if (!StringUtils.isEmpty(image3)) {
            images.add(image3);
        }
        if (!StringUtils.isEmpty(image4)) {
            images.add(image4);
        }
        // The slot is added only with fewer than four pictures, so a full set of four shows no add
        // cell.
        if (edite && images.size() < 4) {
            images.add("");
        }
        picadapter.notifyDataSetChanged();
    }

    /**
     * Holds the plan last loaded for the current stage; each getData response replaces it.
     */
    DecoratePlanBean bean;

    /**
     * Holds the index of the selected stage, from 0 to 7, and is sent as the type parameter on
     * save.
     */
    int type = 0;

    /**
     * Fetches one stage's plan asynchronously. The response goes through NetUtils.parseData and
     * then setData, which runs in Retrofit's callback on the main thread.
     */
    void getData(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");
        NetUtils.getRetrofit(params)
                .create(GetRequest_Interface.class)
                .getDecoratePlan(params).enqueue(new Callback<BaseBean<DecoratePlanBean>>() {
            @Override
            public void onResponse(Call<BaseBean<DecoratePlanBean>> call, Response<BaseBean<DecoratePlanBean>> response) {
                BaseBean<DecoratePlanBean> baseBean = NetUtils.parseData(response, DecoratePlanActivity.this, "");
                // A response without data shows an empty plan, so the fields are cleared for this
                // stage.
                if (baseBean != null && baseBean.getData() != null) {
                    bean = baseBean.getData();
                } else {
                    bean = new DecoratePlanBean();
                }
                setData();
            }

            // A failed request changes nothing, so the views keep whatever they showed before.
            @Override
            public void onFailure(Call<BaseBean<DecoratePlanBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Sends type every time but other keys only when they are non-empty. A field cleared in the UI
     * is left out of the request rather than sent as an empty value.
     */
    void refreshData(int type, String startTime, String endTime, String strCotent,
                     String image1,String image2,String image3,String image4) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");
        if (!StringUtils.isEmpty(startTime))
            params.put("startTime", startTime);
        if (!StringUtils.isEmpty(endTime))
            params.put("endTime", endTime);
        if (!StringUtils.isEmpty(strCotent))
            params.put("content", strCotent);
        if (!StringUtils.isEmpty(image1))
            params.put("image1", image1);
        if (!StringUtils.isEmpty(image2))
            params.put("image2", image2);
        if (!StringUtils.isEmpty(image3))
            params.put("image3", image3);
        if (!StringUtils.isEmpty(image4))
            params.put("image4", image4);
        NetUtils.getRetrofit(params)
                .create(PostRequest_Interface.class)
                .refreshDecoratePlan(params).enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                BaseBean<Object> baseBean = NetUtils.parseDataAddCode(response, DecoratePlanActivity.this, "");
                // Only code 0 counts as success; it shows the toast and returns the screen to view
                // mode.
                if (baseBean != null && baseBean.getCode() == 0) {
                    Toast.makeText(DecoratePlanActivity.this, "保存成功！", Toast.LENGTH_LONG).show();
                    edite = false;
                    onEditeView();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
                Toast.makeText(DecoratePlanActivity.this, "保存失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of this activity.
        ButterKnife.bind(this);

    }

    //圖片上傳
    private void uploadPhoto() {
        // protraitPath and protraitFile are set together in compress. Testing the path first means
        // exists() is never called when no file has been made yet.
        if (StringUtils.isEmpty(protraitPath) || !protraitFile.exists()) {
            Toast.makeText(this, "图像不存在，上传失败", Toast.LENGTH_LONG).show();
            return;
        }
        List<File> list = new ArrayList<>();
        list.add(protraitFile);

        Log.d("Zhaoming", "file  path" + protraitFile.getAbsolutePath());

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), protraitFile);
        // Sends the file as a multipart form field named "image" under the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", protraitFile.getName(), requestFile);

        uploadPic(part);
    }

    /**
     * Uploads without signing. On success the returned "image" URL replaces the last entry, which
     * is expected to be the add slot, and a new slot is appended while there are fewer than four.
     * For example, [a, ""] becomes [a, url, ""], and [a, b, c, ""] becomes [a, b, c, url] with no
     * slot.
     */
    void uploadPic(MultipartBody.Part part) {
            NetUtils.getRetrofitNoSign()
                    .create(PostRequest_Interface.class)
                    .uploadShopPic(part).enqueue(new Callback<BaseBean<Map<String, String>>>() {
                @Override
                public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                    BaseBean<Map<String, String>> mapBaseBean = NetUtils.parseData(response, DecoratePlanActivity.this, "上传图片");
                    if (mapBaseBean != null && mapBaseBean.getData() != null) {
                        Map<String, String> data = mapBaseBean.getData();
                        String url = data.get("image");

                        if (url != null && !url.equals("")) {

                            int listSize = images.size();
                            images.remove(listSize - 1);
                            images.add(url);
                            if (images.size() < 4) {
                                images.add("");
                            }

                            picadapter.notifyDataSetChanged();
                        }

                    }
                }

                @Override
                public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                    Logger.d("Test", "上传图片" + call.toString());
                    Toast.makeText(DecoratePlanActivity.this, "上传失败", Toast.LENGTH_LONG).show();
                }
            });
        }

    /**
     * Offers camera, gallery or cancel in a bottom sheet; each choice closes the sheet after
     * starting its action.
     */
    void showTakePhotoDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = View.inflate(this, R.layout.take_photo_dialog, null);
        TextView tv_takephoto = dialogView.findViewById(R.id.takephoto);
        TextView tv_photo_gallery = dialogView.findViewById(R.id.photo_gallery);
        TextView tv_cancle = dialogView.findViewById(R.id.cancle);
        //取消
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //拍照
        tv_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTakePhoto(DecoratePlanActivity.this, DecoratePlanActivity.this);
                dialog.dismiss();
            }
        });
        //打开图库
        tv_photo_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImagePick(DecoratePlanActivity.this);
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 0 uploads whatever protraitFile already holds. CAMERA_OK comes from
                // startTakePhoto, and code 2 comes from startImagePick.
                case 0:
                    uploadPhoto();
                    break;
                case CAMERA_OK://拍照
                    try {
                        // Maps the camera file to a MediaStore content Uri so that its DATA column
                        // can be queried for a file path, then reduces and uploads that file.
                        Uri uri = getImageContentUri(out);

                        String[] proj = {MediaStore.Images.Media.DATA};

                        Cursor actualImageCursor = DecoratePlanActivity.this.getContentResolver().query(uri, proj, null, null, null);

                        int actual_image_column_index = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualImageCursor.moveToFirst();

                        String img_path = actualImageCursor.getString(actual_image_column_index);
                        actualImageCursor.close();
                        File file = new File(img_path);
                        compress(file);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2: //打开相册

                    try {
                        // Reads the file path of the picked image from the DATA column of the
                        // returned Uri, then reduces and uploads it like a camera photo.
                        Uri uri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};

                        Cursor actualImageCursor = DecoratePlanActivity.this.getContentResolver().query(uri, proj, null, null, null);
                        int actual_image_column_index = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualImageCursor.moveToFirst();
                        String img_path = actualImageCursor.getString(actual_image_column_index);
                        actualImageCursor.close();
                        File file = new File(img_path);
                        compress(file);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }

    /**
     * Looks up an existing MediaStore image row by file path and builds its content Uri from the
     * row id. With no row, it inserts a new one when the file exists, and returns null when the
     * file does not exist.
     */
    private Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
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
     * Below KitKat it uses ACTION_GET_CONTENT; otherwise it uses ACTION_PICK on external images.
     * Both use request code 2, which onActivityResult handles as the gallery case.
     */
    public static void startImagePick(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        } else {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        }
    }

    public void startTakePhoto(Context context, Activity activity) {
        //如果sdcard已经被挂载(用于存储图片)
        String path = "";

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/cash/Camera/";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();// 创建文件夹
            }
        }
        // Only warns. The method goes on, because the photo is actually written under the app's
        // own external files directory and not under this path.
        if (path == null || path.length() == 0) {

            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();

        }
        Uri uri;
        try {
            // Also stores the file in out, and onActivityResult needs that value for CAMERA_OK.
            out = createOriImageFile(context, "osc_", "/cash/Camera/");
            if (out != null) {
                Log.d("Zhaoming", "out path" + out.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            uri = FileProvider.getUriForFile(context, "com.telrinix.jiancai.fileprovider", out);

        } else {
            uri = Uri.fromFile(out);
        }

        // From Marshmallow on, a missing camera permission makes this call only request it, with
        // code CAMERA_OK, without launching the camera.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
            } else {
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(intent,
                        CAMERA_OK);
            }
        } else {


            {
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(intent,
                        CAMERA_OK);
            }
        }
    }


    /**
     * Builds a name from the prefix and a second-precision timestamp. createTempFile adds random
     * characters, so two calls in the same second still give different files. It also stores the
     * result in out.
     */
    public File createOriImageFile(Context context, String prefix, String subFile) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = prefix + timeStamp;
        File storageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + subFile);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        out = image;
        return image;
    }

    /**
     * 创建图片文件
     *
     * @param prefix 前缀eg:osc_
     * @return 原图
     * @throws IOException
     */
    private File createOriImageFile(String prefix, String subFile) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Names files the same way as the public overload but leaves out unchanged, so the reduced
        // copy made by compress never replaces the camera target.
        String imageFileName = prefix + timeStamp;
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + subFile);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Decodes the whole image, draws it into a bitmap a third as wide and tall, writes it as JPEG
     * at quality 100 to a new file, and then uploads it.
     */
    public void compress(final File f) {

        final String img_path = f.getAbsolutePath();
        Bitmap bitmap = BitmapFactory.decodeFile(img_path);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Integer division scales each side down; for example, 3000 by 4000 pixels becomes 1000 by
        // 1333.
        Bitmap result = Bitmap.createBitmap(width / 3, height / 3, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        RectF rectF = new RectF(0, 0, width / 3, height / 3);
        canvas.drawBitmap(bitmap, null, rectF, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        result.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        File file = null;
        try {
            file = createOriImageFile("osc_crop_", "/Skyeye/Portrait/");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
            // Sets these only after a successful write, so uploadPhoto always reads a complete
            // file.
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
        // Clears the image loader's memory cache before the activity is destroyed.
        ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }

    /**
     * Formats the chosen date as yyyy-MM-dd, for example, and checks it against the other field
     * before showing it.
     */
    public void showDatePickerDialog(Activity activity, int themeResId, Calendar
            calendar, final int
            timeType) {
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(activity, themeResId,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePickerDialog,
                                                  int year, int month, int dayOfMonth) {
                                // DatePicker months start at 0, so 1 is added. Both parts are
                                // zero-padded; for example, month index 2 and day 5 become "03"
                                // and "05".
                                month = month + 1;
                                String monthStr = month + "";
                                if (month < 10) {
                                    monthStr = "0" + monthStr;
                                }
                                String dayStr = dayOfMonth + "";
                                if (dayOfMonth < 10) {
                                    dayStr = "0" + dayStr;
                                }

                                String date = year + "-" + monthStr + "-" + dayStr;
                                // A start date is accepted only if it is strictly before the end
                                // date already set. A date equal to the end date is refused
                                // because before is strict.
                                if (timeType == 1) {
                                    String ends = endDate.getText().toString();
                                    if (!StringUtils.isEmpty(ends)) {
                                        boolean before = before(date, ends);
                                        if (before) {
                                            startDate.setText(date);
                                        } else {
                                            Toast.makeText(DecoratePlanActivity.this, "请选择结束时间之前的时间", Toast.LENGTH_LONG).show();
                                        }

                                    } else {
                                        startDate.setText(date);
                                    }
                                } else {
                                    String starts = startDate.getText().toString();
                                    if (!StringUtils.isEmpty(starts)) {
                                        boolean before = before(starts, date);
                                        if (before) {
                                            endDate.setText(date);
                                        } else {
                                            Toast.makeText(DecoratePlanActivity.this, "请选择开始时间之后的时间", Toast.LENGTH_LONG).show();
                                        }

                                    } else {
                                        endDate.setText(date);
                                    }

                                }
                            }
                        }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Parses both strings as yyyy-MM-dd and returns true only if the first is strictly earlier. If
     * either string cannot be parsed, it returns false, so an unparseable value in the other field
     * blocks the choice.
     */
    boolean before(String starts, String stops) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;//开始时间
        Date endDate = null;//结束时间

        try {
            startDate = sdf.parse(starts);
            endDate = sdf.parse(stops);
            if (startDate.before(endDate)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
