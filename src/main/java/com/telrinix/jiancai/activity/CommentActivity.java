/*
 * Collects a review for each good of one order (text, four star ratings, anonymity and photos) and
 * submits them all in one JSON request. initView builds list from the order in the intent, and the
 * adapter shares that list while its listeners write edits back into it. To add a photo, the row
 * index is saved in current. The camera or gallery result then comes back through
 * onActivityResult, compress shrinks it, and uploadPhoto/uploadPic upload it and put the returned
 * URL into that row's pics. The title bar's right button runs setPic to copy those URLs into img
 * fields, then addComment posts everything.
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
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.AddProductCommentAdapter;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.OderBean;
import com.telrinix.jiancai.bean.OrderGoodBean;
import com.telrinix.jiancai.bean.ProductCommentBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateOrderEven;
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
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CommentActivity extends BaseActivity {

    /**
     * Request code for both the camera intent and the camera permission request; onActivityResult
     * treats it as the case for a taken photo.
     */
    public static final int CAMERA_OK = 0x01;
    @BindView(R.id.product_comment_rv)
    RecyclerView productCommentRv;


    /**
     * Holds one entry per good in the order, and the adapter is given this same list, so listener
     * edits here show up after its notify calls. In each entry's pics, an empty string is the
     * trailing placeholder that an upload replaces.
     */
    List<ProductCommentBean> list = new ArrayList<>();
    AddProductCommentAdapter adapter;
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Skyeye/Portrait/";
    private static final int CROP = 200;
    /**
     * Row index the next uploaded image belongs to. It is set when a row asks to add a photo and
     * read when the upload response arrives.
     */
    int current = 0;
    OderBean orderBean;
    String token;

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("发表评价", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(CommentActivity.this, true, R.color.white);
        editRightColor("发布", R.color.button_onclick);
        editLeft(R.mipmap.back);
        // The order comes as a Serializable extra under the key "order"; if it is absent or has no
        // goods, list stays empty.
        orderBean = (OderBean) getIntent().getSerializableExtra("order");
        if (orderBean != null) {
            List<OrderGoodBean> goodssList = orderBean.getGoodss();
            if (goodssList != null && goodssList.size() > 0) {
                for (int i = 0; i < goodssList.size(); i++) {
                    ProductCommentBean productCommentBean = new ProductCommentBean();
                    OrderGoodBean goodAdd = goodssList.get(i);
                    productCommentBean.setGoodsId(goodAdd.getGoodsId());
                    productCommentBean.setGoodsName(goodAdd.getGoodsName());
                    productCommentBean.setSkuCode(goodAdd.getSkuCode());
                    productCommentBean.setSkuId(goodAdd.getSkuId());
                    productCommentBean.setImage0(goodAdd.getImage0());
                    productCommentBean.setSkuImg(goodAdd.getSkuImg());
                    // Every row starts with pics = [""], a single placeholder, and all four
                    // ratings set to 5.
                    List<String> picList = new ArrayList<>();
                    picList.add("");
                    productCommentBean.setPics(picList);
                    productCommentBean.setStarNum(5);
                    productCommentBean.setAfterSaleServiceStarNum(5);
                    productCommentBean.setExpressStarNum(5);
                    productCommentBean.setServiceStarNum(5);
                    list.add(productCommentBean);
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(CommentActivity.this);
        productCommentRv.setLayoutManager(layoutManager);
        adapter = new AddProductCommentAdapter(list, CommentActivity.this);
        productCommentRv.setAdapter(adapter);
        adapter.setAddPicListener(new AddProductCommentAdapter.AddPicListener() {
            @Override
            public void add(int position) {
                // Remembers which row the picture is for before the photo sheet opens; uploadPic
                // later appends to list.get(current).
                current = position;
                showTakePhotoDialog();
            }
        });
        adapter.setDeletPicListner(new AddProductCommentAdapter.DeletPicListner() {
            @Override
            public void delet(int position, int p) {
                // Removes picture p of that row and restores the placeholder if none is left, then
                // redraws and scrolls back to the row. For example, [a, b, c, d] minus index 1
                // gives [a, c, d, ""]. An index past the end is ignored.
                if (list.get(position).getPics().size() > p) {
                    list.get(position).getPics().remove(p);
                    if (!list.get(position).getPics().contains("")) {
                        list.get(position).getPics().add("");
                    }
                    adapter.notifyDataSetChanged();
                    productCommentRv.scrollToPosition(position);
                }
            }
        });

        // Text is written straight into the row's content without a redraw, unlike rating changes.
        adapter.setEditClistener(new AddProductCommentAdapter.EditClistener() {
            @Override
            public void edite(int position, String content) {
                list.get(position).setContent(content);
            }
        });
        adapter.setAnonymousListner(new AddProductCommentAdapter.AnonymousListner() {
            @Override
            public void isAnony(int position, boolean isAnonymous) {
                // Anonymity is stored as 1 or 0 rather than as a boolean.
                if (isAnonymous) {
                    list.get(position).setIsAnonymous(1);
                } else {
                    list.get(position).setIsAnonymous(0);
                }
            }
        });
        adapter.setOnClickStatListner(new AddProductCommentAdapter.OnClickStatListner() {
            @Override
            public void onStart(int position, int state, int starNum) {
                // state picks the rating to change: 1 product, 2 service, 3 express, 4 after-sale
                // service. Any other value changes nothing, but the row is still redrawn.
                if (state == 1) {
                    list.get(position).setStarNum(starNum);
                } else if (state == 2) {
                    list.get(position).setServiceStarNum(starNum);
                } else if (state == 3) {
                    list.get(position).setExpressStarNum(starNum);
                } else if (state == 4) {
                    list.get(position).setAfterSaleServiceStarNum(starNum);
                }
                adapter.notifyItemChanged(position);
            }
        });


    }

    /**
     * The right title button ("发布") submits. Image URLs are copied into the img fields first, then
     * the token read from shared preferences, the order id and the whole list go out in one
     * request.
     */
    @Override
    protected void onRightClickAction() {
        super.onRightClickAction();
        setPic();
        CommentInforBean commentInforBean = new CommentInforBean();
        token = SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
        commentInforBean.setToken(token);
        commentInforBean.setOrderId(orderBean.getOrderId());
        commentInforBean.setGoodsStars(list);
        addComment(commentInforBean);
    }

    void setPic() {
        // Resets img1–img6 on every row and refills them by position from pics, skipping empty
        // strings and positions past 5. Rows with fewer than two entries are skipped, because a
        // one-entry pics here holds only the placeholder. Example: pics [u1, u2, ""] gives img1 =
        // u1, img2 = u2, and img3 to img6 null.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setImg1(null);
            list.get(i).setImg2(null);
            list.get(i).setImg3(null);
            list.get(i).setImg4(null);
            list.get(i).setImg5(null);
            list.get(i).setImg6(null);
            if (list.get(i).getPics().size() >= 2) {
                for (int p = 0; p < list.get(i).getPics().size(); p++) {
                    if (!StringUtils.isEmpty(list.get(i).getPics().get(p))) {
                        if (p == 0) {
                            list.get(i).setImg1(list.get(i).getPics().get(p));
                        } else if (p == 1) {
                            list.get(i).setImg2(list.get(i).getPics().get(p));
                        } else if (p == 2) {
                            list.get(i).setImg3(list.get(i).getPics().get(p));
                        } else if (p == 3) {
                            list.get(i).setImg4(list.get(i).getPics().get(p));
                        } else if (p == 4) {
                            list.get(i).setImg5(list.get(i).getPics().get(p));
                        } else if (p == 5) {
                            list.get(i).setImg6(list.get(i).getPics().get(p));
                        }
                    }
                }
            }
        }
    }

    void addComment(CommentInforBean commentInforBean) {
        // The full bean, token included, becomes the request body.
        Gson gson = new Gson();
        String json = gson.toJson(commentInforBean);
        // log only the goods ratings, the request body carries the user token
        Logger.d("Test", "comment input " + gson.toJson(commentInforBean.getGoodsStars()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<BaseBean<String>> call = NetUtils.getRetrofitNoSign().create(PostRequest_Interface.class).addComment(body);
        call.enqueue(new retrofit2.Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // Only a non-null result from parseData counts as success.
                BaseBean bean = NetUtils.parseData(response, CommentActivity.this, "添加评论");
                if (bean != null) {
                    Toast.makeText(CommentActivity.this, "添加评论成功！", Toast.LENGTH_LONG).show();
                    // After success the screen closes and an UpdateOrderEven is posted on the
                    // default EventBus for its subscribers.
                    finish();
                    EventBus.getDefault().post(new UpdateOrderEven());
                }

            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(CommentActivity.this, "添加评论失败，请检查网络", Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Request payload. Gson writes its fields as the JSON keys token, orderId and goodsStars, and
     * goodsStars is the same list the adapter edits.
     */
    class CommentInforBean {
        String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        List<ProductCommentBean> goodsStars;

        public List<ProductCommentBean> getGoodsStars() {
            return goodsStars;
        }

        public void setGoodsStars(List<ProductCommentBean> goodsStars) {
            this.goodsStars = goodsStars;
        }
    }

    /**
     * The last compressed image file and its path. compress sets both before calling uploadPhoto,
     * and a request-code-0 result uploads whatever they hold.
     */
    private File protraitFile;
    private String protraitPath;

    private void uploadPhoto() {

        // An empty path also covers the state before any photo has been compressed.
        if (StringUtils.isEmpty(protraitPath) || !protraitFile.exists()) {
            Toast.makeText(CommentActivity.this, "图像不存在，上传失败", Toast.LENGTH_LONG).show();
            return;
        }
        final List<File> picFiles = new ArrayList<File>();
        picFiles.add(protraitFile);
        Log.d("DevTag", "file  path" + protraitFile.getAbsolutePath());
        // The file is sent as one multipart part named "image", with type image/jpg and the file's
        // own name.
        RequestBody picBody = RequestBody.create(MediaType.parse("image/jpg"), protraitFile);// 使用MediaType解析图片文件
        MultipartBody.Part picPart = MultipartBody.Part.createFormData("image", protraitFile.getName(), picBody);

        uploadPic(picPart);

    }

    void uploadPic(MultipartBody.Part picPart) {

        // The reply carries a map whose "image" entry is put into the row.
        Call<BaseBean<Map<String, String>>> call = NetUtils.getRetrofitNoSign().create(PostRequest_Interface.class).uploadShopPic(picPart);
        call.enqueue(new retrofit2.Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> mapBaseBean = NetUtils.parseData(response, CommentActivity.this, "上传图片");
                if (mapBaseBean != null) {
                    if (mapBaseBean.getData() != null) {
                        String pic = mapBaseBean.getData().get("image");
                        // An empty or missing image value leaves the row unchanged.
                        if (pic != null && !pic.equals("")) {
                            // Replaces the trailing placeholder with the new URL, then adds a
                            // fresh placeholder while the row has fewer than four entries. Traced:
                            // [""] becomes [u1, ""], and [u1, u2, u3, ""] becomes [u1, u2, u3, u4]
                            // with no placeholder, so adds stop at four photos.
                            list.get(current).getPics().remove(list.get(current).getPics().size() - 1);
                            list.get(current).getPics().add(pic);
                            if (list.get(current).getPics().size() < 4) {
                                list.get(current).getPics().add("");
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                }
            }

            // A failed upload is only logged, and the row keeps its placeholder.
            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                Logger.d("Test", "上传图片" + call.toString());
            }
        });
    }

    /**
     * Bottom sheet offering camera, gallery or cancel; each choice also dismisses the sheet.
     */
    void showTakePhotoDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = View.inflate(this, R.layout.take_photo_dialog, null);
        TextView takePhoto = dialogView.findViewById(R.id.takephoto);
        TextView photoGallery = dialogView.findViewById(R.id.photo_gallery);
        TextView cancle = dialogView.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startTakePhoto(CommentActivity.this, CommentActivity.this);
                dialog.dismiss();
            }
        });
        photoGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startImagePick(CommentActivity.this);
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();

    }

    /**
     * 打开相册
     *
     * @param activity
     */
    public static void startImagePick(Activity activity) {
        // Before KitKat the generic content picker is used; from KitKat on, the media store's
        // image picker. Both are wrapped in a chooser and use request code 2, which
        // onActivityResult reads as a gallery pick.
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
     * Camera output file. createOriImageFile(Context, ...) writes it, and onActivityResult later
     * resolves it to find the photo.
     */
    File out;

    /**
     * 拍照
     *
     * @param context  上下文对象
     * @param activity 上下文activity对象
     */
    public void startTakePhoto(Context context, Activity activity) {
        // Checks that external storage is mounted and creates /cash/Camera/ under its root. If
        // storage is not mounted, path stays empty and the method stops with a toast. The photo
        // file itself is created under the app's external Pictures directory.
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断外部存储是否被挂载
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cash/Camera/";
            File file = new File(path);
            if (!file.exists()) {//判断文件目录是否存在
                file.mkdirs();
            }
        }
        if (path == null || path.length() == 0) {
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            out = createOriImageFile(context, "osc_", "/cash/Camera/");
            if (out != null) {
                Log.d("DevTag", "out path" + out.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri uri;
        // From Android N on, the camera gets a content Uri from the FileProvider with authority
        // com.telrinix.jiancai.fileprovider; earlier versions pass a file Uri directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.telrinix.jiancai.fileprovider", out);
        } else {
            uri = Uri.fromFile(out);
        }
        // 拍照
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            if (PackageManager.PERMISSION_GRANTED != permission) {
                ActivityCompat.requestPermissions(activity
                        , new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
            } else {
                Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                getImageByCamera.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(getImageByCamera, CAMERA_OK);
            }

        } else {
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            getImageByCamera.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(getImageByCamera, CAMERA_OK);
        }

    }

    public File createOriImageFile(Context context, String pre, String outPath) throws IOException {
        // The name is the prefix plus a timestamp to the second. createTempFile adds extra
        // characters before ".jpg", so two files made in the same second stay distinct. The result
        // is also stored in out for the camera branch.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = pre + timeStamp;
        String path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + outPath;
        File storageDir = new File(path);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File file = File.createTempFile(imageFileName, ".jpg", storageDir);
        out = file;
        return out;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Request code 0 uploads the current protraitFile without compressing it
                    // again.
                    uploadPhoto();

                    break;

                case CAMERA_OK: // 取出拍照保存的原图
                    try {
                        // The camera wrote to out. Its path is turned into a MediaStore Uri, and
                        // the DATA column of that row gives the file path that compress reads. Any
                        // exception is printed and the photo dropped.
                        Uri uri = getImageContentUri(out);
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = CommentActivity.this.getContentResolver().query(uri, proj, null, null, null);
                        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualimagecursor.moveToFirst();
                        String img_path = actualimagecursor.getString(actual_image_column_index);
                        actualimagecursor.close();
                        File file = new File(img_path);
                        compress(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 2: // 取出所选图片
                    try {
                        // The picker's Uri is queried for its DATA column to get a file path. If
                        // the provider lacks that column, getColumnIndexOrThrow throws and the
                        // catch drops the pick.
                        Uri uri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = CommentActivity.this.getContentResolver().query(uri, proj, null, null, null);
                        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualimagecursor.moveToFirst();
                        String img_path = actualimagecursor.getString(actual_image_column_index);
                        actualimagecursor.close();
                        File file = new File(img_path);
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
     * Uses the same naming as the public createOriImageFile but leaves out untouched, so
     * compressing does not replace the camera file reference.
     */
    private File createOriImageFile(String pre, String outPath) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = pre + timeStamp;
        String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + outPath;
        File storageDir = new File(path);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Shrinks the image to a third of each side, e.g. 3000×4000 becomes 1000×1333 by integer
     * division. It then encodes it as JPEG at quality 100 and writes it to a new "osc_crop_" file
     * under the app Pictures directory plus /Skyeye/Portrait/. Only after the write succeeds does
     * it set protraitFile and start the upload.
     */
    public void compress(File file) {
        String srcPath = file.getAbsolutePath();
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 缩小为原图的三分之一
        Bitmap targetBmp = Bitmap.createBitmap(width / 3
                , height / 3, Bitmap.Config.ARGB_8888);
        Canvas targetCanvas = new Canvas(targetBmp);
        // A null source rect draws the whole original into the smaller destination rect, which
        // does the scaling.
        targetCanvas.drawBitmap(bitmap, null, new RectF(0, 0
                , width / 3, height / 3), null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        targetBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 转换为文件保存
        File compressedFile = null;
        try {
            compressedFile = createOriImageFile("osc_crop_", "/Skyeye/Portrait/");
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(compressedFile);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            protraitFile = compressedFile;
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
        // Clears Universal Image Loader's memory cache when this screen is destroyed.
        ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView field productCommentRv through CommentActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        // Layout resource reported to the base class for this screen.
        return R.layout.comment_add_activity;
    }


}
