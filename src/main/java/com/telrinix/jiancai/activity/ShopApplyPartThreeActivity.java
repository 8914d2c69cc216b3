/*
 * Collects the third page of a shop application (logo, name, service phone,
 * province/city/district, detailed address and agreement consent), then adds these fields to the
 * map handed over by the previous page and submits it. If a "shopInfor" extra is present, the form
 * is prefilled from it and submitted through the modify endpoint; otherwise it goes through the
 * add endpoint. The logo passes through a chain of activity results: camera (request 1) or gallery
 * (request 2), then system crop (request 0) into protraitFile, then upload, which stores the
 * returned server path in shopLogo. The address popup and setData both fill the three AddrBean
 * fields that submission checks.
 */
package com.telrinix.jiancai.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.AddrBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.MyShopInforBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.addresschoose.AddressPickerView;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopApplyPartThreeActivity extends BaseActivity {
    @BindView(R.id.faname)
    TextView faname;//法定代表人
    @BindView(R.id.idcard_no)
    TextView idcardNo;//身份证
    @BindView(R.id.sname)
    TextView sname;//负责人姓名

    /**
     * Shows the shop logo, either from the prefilled shop data or from a fresh upload.
     */
    @BindView(R.id.shop_iv)
    ImageView shopIv;
    @BindView(R.id.shop_name)
    EditText shopName;
    @BindView(R.id.shop_tel)
    EditText shopTel;
    /**
     * Tapping this row dims the window and opens the address picker popup.
     */
    @BindView(R.id.area_layout)
    LinearLayout areaLayout;
    @BindView(R.id.choose_area)
    TextView chooseArea;
    @BindView(R.id.shop_detail_address)
    EditText shopDetailAddress;
    /**
     * Agreement consent; submission is refused until it is checked.
     */
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.next_btn)
    TextView nextBtn; //完成


    @Override
    protected int getContentViewResId() {
        return R.layout.shop_apply_part_three;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("商家入驻申请", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        editLeft(R.mipmap.back);

        // These clicks, like the two below, are routed to this activity's onClick switch.
        nextBtn.setOnClickListener(this);
        areaLayout.setOnClickListener(this);

        // The map of fields from the previous page; onClick adds the final keys to this same map
        // and sends it.
        shopMap = (HashMap<String, String>) getIntent().getSerializableExtra("shopMap");
        // A non-null shop bean puts the page in edit mode, which prefills the fields here and
        // later uses modifyShopInfor instead of addShopInfor.
        shopInforBean=(MyShopInforBean) getIntent().getSerializableExtra("shopInfor");
        if (shopInforBean!=null){
            setData();
        }

        shopIvLayout.setOnClickListener(this);
        schemLayout.setOnClickListener(this);
    }

  /**
   * Copies an existing shop into the form. Setting shopLogo here lets a resubmission pass
   * validation without uploading a new image. An AddrBean is created for a level only when that
   * level's ID is non-empty, and names are appended with no separator. For example, province "P",
   * city "C" and district "D" display as "PCD", whereas the picker popup shows "P C D".
   */
  void setData(){
      shopLogo=shopInforBean.getLogo();
      if(!StringUtils.isEmpty(shopLogo)){
          ImageLoader.getInstance().displayImage(shopLogo, shopIv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
      }
      String sName=shopInforBean.getName();
      if(!StringUtils.isEmpty(sName)){
          shopName.setText(sName);
      }
      String sTel=shopInforBean.getServicePhone();
      if(!StringUtils.isEmpty(sTel)){
          shopTel.setText(sTel);
      }
      String shopAddress=shopInforBean.getAddress();
      if(!StringUtils.isEmpty(shopAddress)){
          shopDetailAddress.setText(shopAddress);
      }
      StringBuilder areaName=new StringBuilder();
      // A level that has an ID but no name still counts as chosen for validation, but it adds
      // nothing to the displayed area text.
      if(!StringUtils.isEmpty(shopInforBean.getShengId())){
          chooseProvince=new AddrBean();
          chooseProvince.setId(shopInforBean.getShengId());
          if(!StringUtils.isEmpty(shopInforBean.getSheng())){
              chooseProvince.setName(shopInforBean.getSheng());
              areaName.append(shopInforBean.getSheng());
          }
      }
      if(!StringUtils.isEmpty(shopInforBean.getShiId())){
          choosecCity=new AddrBean();
          choosecCity.setId(shopInforBean.getShiId());
          if(!StringUtils.isEmpty(shopInforBean.getShi())){
              choosecCity.setName(shopInforBean.getShi());
              areaName.append(shopInforBean.getShi());
          }
      }
      if(!StringUtils.isEmpty(shopInforBean.getQuId())){
          chooseDistrict=new AddrBean();
          chooseDistrict.setId(shopInforBean.getQuId());
          if(!StringUtils.isEmpty(shopInforBean.getQu())){
              chooseDistrict.setName(shopInforBean.getQu());
              areaName.append(shopInforBean.getQu());
          }
      }
      // The area text is recoloured only when at least one name was appended; otherwise the
      // placeholder styling stays.
      if(!StringUtils.isEmpty(areaName.toString())){
          chooseArea.setText(areaName.toString());
          chooseArea.setTextColor(getResources().getColor(R.color.button_onclick_text));
      }

  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding resolves every @BindView field, including shopIvLayout, schemLayout and
        // shopiconNext declared further down.
        ButterKnife.bind(this);
    }

    /**
     * Null means the level is not chosen, and submission stops at the first null level. Only the
     * district's ID is sent, as "areaId".
     */
    AddrBean chooseProvince;
    AddrBean choosecCity;
    AddrBean chooseDistrict;
    HashMap<String, String> shopMap;
    MyShopInforBean shopInforBean;
    /**
     * Lets the base class see the click first, then dispatches on the view id.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.shop_iv_layout:
                showTakePhotoDialog();
                break;
            case R.id.schem_layout:
                getHtmContent("supplierSettledAgreement");
                break;

            case R.id.next_btn://完成

                String name=shopName.getText().toString();
                String servicePhone=shopTel.getText().toString();
                String shopAddress=shopDetailAddress.getText().toString();

                // Checks run in a fixed order, and only the first failure is reported. For
                // example, with a logo and name but an empty phone, only the phone toast appears.
                if(StringUtils.isEmpty(shopLogo)){
                    Toast.makeText(ShopApplyPartThreeActivity.this,"请选择店铺头像",Toast.LENGTH_LONG).show();
                }else if(StringUtils.isEmpty(name)){
                    Toast.makeText(ShopApplyPartThreeActivity.this,"请输入店铺名称",Toast.LENGTH_LONG).show();
                }else if(StringUtils.isEmpty(servicePhone)){
                    Toast.makeText(ShopApplyPartThreeActivity.this,"请输入店铺服务电话",Toast.LENGTH_LONG).show();
                }else if(chooseProvince==null){
                    Toast.makeText(ShopApplyPartThreeActivity.this,"请选择省份",Toast.LENGTH_LONG).show();
                }else if(choosecCity==null){
                    Toast.makeText(ShopApplyPartThreeActivity.this,"请选择城市",Toast.LENGTH_LONG).show();
                }else if(chooseDistrict==null){
                    Toast.makeText(ShopApplyPartThreeActivity.this,"请选择区县",Toast.LENGTH_LONG).show();
                }else if(StringUtils.isEmpty(shopAddress)){
                    Toast.makeText(ShopApplyPartThreeActivity.this,"请输入店铺详细地址",Toast.LENGTH_LONG).show();
                }else if(!checkBox.isChecked()){
                    Toast.makeText(ShopApplyPartThreeActivity.this,"请同意示例商城入驻服务协议",Toast.LENGTH_LONG).show();
                }else{

                    // HashMap.put replaces any value the previous page already stored under one of
                    // these five keys.
                    shopMap.put("logo",shopLogo);
                    shopMap.put("name",name);
                    shopMap.put("servicePhone",servicePhone);
                    shopMap.put("areaId",chooseDistrict.getId());
                    shopMap.put("address",shopAddress);
                    if(shopInforBean==null){
                        addShopInfor(shopMap);
                    }else{
                        modifyShopInfor(shopMap);
                    }

                }

                break;
            case R.id.area_layout:
                // The matching bgAlpha(1.0f) runs from the popup's dismiss listener.
                bgAlpha(0.5f);
                showAddressPickerPop();
                break;
        }
    }
    //获取入驻服务协议
    void getHtmContent(String keyName) {
        Map<String, String> map = new HashMap<>();
        map.put("keyName", keyName);
        GetRequest_Interface getRequest_interface = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        retrofit2.Call<BaseBean<Map<String, String>>> call = getRequest_interface.getHtmlContent(keyName);
        call.enqueue(new retrofit2.Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> bean = NetUtils.parseDataAddCode(response, ShopApplyPartThreeActivity.this, "");
                if (bean.getCode() == 0 && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    String htmlCotent = data.get("value");
                    if(!StringUtils.isEmpty(htmlCotent)){
                        Intent xieyiIntent = new Intent(ShopApplyPartThreeActivity.this, MyWebViewActivity.class);
                        // Type 1 with "htmlCotent" tells the web view to render the HTML string
                        // passed here.
                        xieyiIntent.putExtra("type", 1);
                        xieyiIntent.putExtra("htmlCotent", htmlCotent);
                        xieyiIntent.putExtra("title", "入驻服务协议");
                        startActivity(xieyiIntent);
                    }
                }

            }

            @Override
            public void onFailure(retrofit2.Call<BaseBean<Map<String, String>>> call, Throwable t) {
            }
        });
    }
    /**
     * Shows a full-screen address picker. Confirming builds the display text from the non-empty
     * names, separated by spaces; for example, province "P", no city and district "D" give "P D".
     * It then stores all three beans as given, so a null level clears an earlier choice and
     * submission will ask for it again.
     */
    private void showAddressPickerPop() {
        final PopupWindow popupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null, false);
        AddressPickerView addressPickerView = view.findViewById(R.id.apvAddress);
        addressPickerView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(AddrBean province, AddrBean city, AddrBean district) {
                String address = "";
                if (province != null && province.getName() != null && !province.getName().equals("")) {
                    address = province.getName();
                }

                if (city != null && city.getName() != null && !city.getName().equals("")) {
                    address += " " + city.getName();
                }

                if (district != null && district.getName() != null && !district.getName().equals("")) {
                    address += " " + district.getName();
                }
                chooseArea.setText(address);
                chooseArea.setTextColor(getResources().getColor(R.color.button_onclick_text));
                chooseProvince = province;
                choosecCity = city;
                chooseDistrict = district;

                popupWindow.dismiss();
            }
        });
        // Closing through the delete control keeps the previously chosen area untouched.
        addressPickerView.setmOnDeleteListener(new AddressPickerView.onDeleteListener() {
            @Override
            public void onDelete() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);

        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_text_tran)));
        // Runs on every dismissal, whether through confirm or delete, so the dimming is always
        // undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1.0f);
            }
        });


        // Anchored below the area text; the match-parent size makes it cover the screen.
        popupWindow.showAsDropDown(chooseArea);

    }

    /**
     *
     * 功能：设置PopupWindow是否显示显示背景（覆盖在主页面最上面的背景）
     * ＠param alpha：（0～1）
     *
     */

    private void bgAlpha(float alpha) {
        // Values other than exactly 1 add the dim-behind flag and 1 clears it. Callers pass 0.5f
        // to dim and 1.0f to restore.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.alpha = alpha; //0.0-1.0

        if (alpha == 1) {

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        } else {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        }

        getWindow().setAttributes(layoutParams);

    }


    //提交店铺信息
    void addShopInfor(HashMap<String, String> shopMap) {
        PostRequest_Interface postRequest_interface = NetUtils.getRetrofit(shopMap).create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = postRequest_interface.addShopInfor(shopMap);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseData(response, ShopApplyPartThreeActivity.this, "提交店铺信息");
                if (bean != null) {
                    Intent intent=new Intent(ShopApplyPartThreeActivity.this,ShopApplyStatusActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // Only transport failures reach this branch; server-side errors are handled inside
                // parseData.
                Toast.makeText(ShopApplyPartThreeActivity.this, "提交失败，请检查网络", Toast.LENGTH_LONG).show();
            }
        });
    }

    //修改店铺信息
  void modifyShopInfor(HashMap<String, String> shopMap) {
        PostRequest_Interface postRequest_interface = NetUtils.getRetrofit(shopMap).create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = postRequest_interface.modifyMyShopInfor(shopMap);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseData(response, ShopApplyPartThreeActivity.this, "提交店铺信息");
                if (bean != null) {
                    Intent intent=new Intent(ShopApplyPartThreeActivity.this,ShopApplyStatusActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
            }
        });
    }

    /**
     * Bottom sheet with camera, gallery and cancel. Each choice dismisses the sheet after
     * launching its intent, and the result returns through onActivityResult.
     */
    void showTakePhotoDialog() {
        final BottomSheetDialog mCameraDialog = new BottomSheetDialog(ShopApplyPartThreeActivity.this);
        View root = View.inflate(ShopApplyPartThreeActivity.this, R.layout.take_photo_dialog, null);
        TextView takePhotoView = root.findViewById(R.id.takephoto);
        TextView photoView = root.findViewById(R.id.photo_gallery);
        TextView cancleView = root.findViewById(R.id.cancle);
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCameraDialog.dismiss();
            }
        });
        //拍照
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTakePhoto(ShopApplyPartThreeActivity.this, ShopApplyPartThreeActivity.this);//打开系统照相机
                mCameraDialog.dismiss();
            }
        });
        //选择相册
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startImagePick(ShopApplyPartThreeActivity.this);//打开相册
                mCameraDialog.dismiss();
            }
        });

        mCameraDialog.setContentView(root);
        mCameraDialog.show();
    }

    //头像上传逻辑区
    public static final int CAMERA_OK = 1;
    /**
     * Side length in pixels of the square image the crop step outputs.
     */
    private static final int CROP = 200;
    private static final String FILE_SAVEPATH = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/Skyeye/Portrait/";
    /**
     * Target file of the crop step. It is set in startActionCrop before cropping starts and read
     * by uploadPhoto when request 0 returns.
     */
    private File protraitFile;//裁切头像的文件
    private String protraitPath;
    /**
     * Camera output file. createOriImageFile reassigns it on every call, including the call made
     * for the crop file.
     */
    File out;
    @BindView(R.id.shop_iv_layout)
    RelativeLayout shopIvLayout;

    @BindView(R.id.schem_layout)
    TextView schemLayout;
    @BindView(R.id.shopicon_next)
    TextView shopiconNext;
    /**
     * Server path of the logo. It stays null until setData or a successful upload sets it, and
     * submission requires it.
     */
    String shopLogo=null;

    /**
     * Uploads the cropped file as a multipart part named "image" with type image/jpg. It stops
     * with a toast when no crop target was recorded or the file was not written.
     */
    private void uploadPhoto() {//上传文件至服务器
        if (StringUtils.isEmpty(protraitPath) || !protraitFile.exists()) {
            Toast.makeText(this, "图像不存在，上传失败", Toast.LENGTH_LONG).show();
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(protraitFile);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), protraitFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", protraitFile.getName(), body);
        uploadPic(part);
    }

    /**
     * Uses the unsigned Retrofit client. Only a non-empty "image" entry in the response replaces
     * shopLogo and refreshes the preview; otherwise the previous logo stays.
     */
    void uploadPic(MultipartBody.Part part) {
        PostRequest_Interface postRequest_interface_noSign = NetUtils.getRetrofitNoSign().create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = postRequest_interface_noSign.uploadShopPic(part);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, ShopApplyPartThreeActivity.this, "上传图片");
                if (bean != null) {
                    if (bean.getData() != null) {
                        String imgPath = bean.getData().get("image");
                        if (imgPath != null && !imgPath.equals("")) {
                           shopLogo=imgPath;
                            ImageLoader.getInstance().displayImage(shopLogo, shopIv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the chain stops at whatever step the user
        // backed out of.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0://返回，上传到服务器
                    uploadPhoto();
                    break;
                case 1://拍照返回
                    // The camera wrote to out, so its content URI is looked up or created before
                    // cropping.
                    startActionCrop(ShopApplyPartThreeActivity.this, ShopApplyPartThreeActivity.this, getImageContentUri(this, out));
                    break;
                case 2://选择图片
                    startActionCrop(ShopApplyPartThreeActivity.this, ShopApplyPartThreeActivity.this, data.getData());
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Finds the MediaStore row whose DATA column equals the file's absolute path. If it exists,
     * the method returns the media URI with that row ID appended; for example, ID 42 gives
     * ".../images/media/42". Otherwise it inserts a new row when the file exists, or returns null
     * when it does not.
     */
    public static Uri getImageContentUri(Activity activity, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = activity.getContentResolver().query(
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
                return activity.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 打开系统相册
     */
    public static void startImagePick(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"),
                    2);
        } else {
            intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"),
                    2);
        }
    }

    /**
     * 打开系统相机
     */
    public void startTakePhoto(Context context, Activity activity) {
        String photopath = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            photopath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/cash/Camera/";
            File file = new File(photopath);

            if (!file.exists()) {
                file.mkdirs();
            }
        }
        if (photopath == null || photopath.length() == 0) {
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!",
                    Toast.LENGTH_LONG).show();
            return;
        }
        try {
            out = createOriImageFile(context, "osc_", "/cash/Camera/");
            if (out != null) {
                Log.d("Licaiqiao", "out path" + out.getPath());
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!",
                    Toast.LENGTH_LONG).show();
            return;
        }
        Uri photoUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N, the camera app must receive a FileProvider content URI under this
            // authority, not a file URI.
            photoUri = FileProvider.getUriForFile(context, "com.telrinix.jiancai.fileprovider", out);
        } else {
            photoUri = Uri.fromFile(out);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat
                        .requestPermissions(
                                activity,
                                new String[]{Manifest.permission.CAMERA},
                                CAMERA_OK);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Grants the camera app access to the provider URI it writes into.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(intent, 1);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, 1);
        }
    }

    /**
     * 创建调用系统相机待存入的文件
     */
    public File createOriImageFile(Context context, String prefix,
                                   String sufix) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String imageFileName = prefix + timeStamp;
        File storageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + sufix);

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        );
        out = image;
        return image;
    }


    /**
     * 裁剪相片
     */

    public void startActionCrop(Activity activity, Context context, Uri data) {
        Intent intent = new Intent("com.android.camera.action.CROP");//打开系统自带的裁剪图片的intent
        intent.setDataAndType(data, "image/*");
        File imageFile = null;

        try {
            imageFile = createOriImageFile(context, "osc_crop_", "/Skyeye/Portrait/");
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "无法保存照片，请检查SD卡是否挂载!",
                    Toast.LENGTH_LONG).show();
            return;
        }
        protraitFile = imageFile;
        protraitPath = protraitFile.getAbsolutePath();
        // The crop result is read from this file, not from the returned intent.
        intent.putExtra("output",
                Uri.fromFile(imageFile));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP);// 输出图片大小
        intent.putExtra("outputY", CROP);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onDestroy() {
        // Frees the image loader's in-memory bitmaps held for this page before the base teardown.
        ImageLoader.getInstance().clearMemoryCache();//适当的内存回收
        super.onDestroy();
    }
}
