/*
 * Second step of a service sign-up form: it collects a service type, an avatar image, name, phone,
 * region and address, contact details and, for applicant types 2 and 3, legal-person and
 * business-licence fields, then hands everything to ServerApplyThreeActivity as a HashMap plus the
 * type. The avatar goes through a chain of activity results: the bottom sheet launches the camera
 * (request 1) or gallery (request 2), onActivityResult sends the image to the crop action (request
 * 0), and the crop result is uploaded as multipart. The server's image URL then lands in avatar,
 * which the Next validation requires. The fields out, protraitFile, protraitPath, avatar, areaId,
 * serviceType and yingyeType carry state between these callbacks.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ShopTypeAdapter;
import com.telrinix.jiancai.bean.AddrBean;
import com.telrinix.jiancai.bean.BaseBean;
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

public class ServerApplyTwoActivity extends BaseActivity {

    /**
     * Used as the request code for the camera permission request, which is separate from the
     * activity-result request code 1 used for the camera capture itself.
     */
    public static final int CAMERA_OK=1;


    @BindView(R.id.compay_name)
    EditText compayName;
    @BindView(R.id.server_tel)
    EditText serverTel;
    @BindView(R.id.area_layout)
    LinearLayout areaLayout;
    @BindView(R.id.shopicon_next)
    TextView shopiconNext;
    @BindView(R.id.shop_iv)
    ImageView shopIv;
    @BindView(R.id.shop_iv_layout)
    RelativeLayout shopIvLayout;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.type_name)
    TextView typeName;
    @BindView(R.id.compay_address)
    EditText compayAddress;
    @BindView(R.id.contact_name)
    TextView contactName;
    @BindView(R.id.cont_name)
    EditText contName;
    @BindView(R.id.contact_phone)
    TextView contactPhone;
    @BindView(R.id.cont_phone)
    EditText contPhone;
    @BindView(R.id.sname)
    TextView sname;
    @BindView(R.id.sphone)
    TextView sphone;
    @BindView(R.id.faname)
    TextView faname;
    @BindView(R.id.farenname)
    EditText farenname;
    @BindView(R.id.idcard)
    EditText idcard;
    @BindView(R.id.idcard_no)
    TextView idcardNo;
    @BindView(R.id.yingye)
    TextView yingye;
    @BindView(R.id.yingye_no)
    EditText yingyeNo;
    @BindView(R.id.choose_yingye_type)
    RelativeLayout chooseYingyeType;
    @BindView(R.id.company_view_layout)
    LinearLayout companyViewLayout;
    @BindView(R.id.choose_area)
    TextView chooseArea;
    @BindView(R.id.shop_type_tv)
    TextView shopTypeTv;
    @BindView(R.id.shop_type_choose)
    RelativeLayout shopTypeChoose;
    @BindView(R.id.yingye_type_tv)
    TextView yingyeTypeTv;

    /**
     * Target file of the crop action; uploadPhoto reads it after the crop returns with request
     * code 0.
     */
    private File protraitFile;
    // 照片的Url
    private String protraitPath;
    /**
     * The three picks confirmed in the address popup are stored here, but only the district's id
     * feeds the submitted data.
     */
    AddrBean chooseProvince;
    AddrBean choosecCity;
    AddrBean chooseDistrict;
    // 1：个人，2：个体工商，3：企业
    int type = 1;

    /**
     * Index into types of the chosen service; -1 means nothing chosen yet and blocks Next.
     */
    int serviceType = -1;
    /**
     * Id of the confirmed district; stays null until the address picker is confirmed, which fails
     * the region check.
     */
    String areaId = null;

    /**
     * Server URL of the uploaded avatar, set only by a successful upload response that carries a
     * non-empty "image" value.
     */
    String avatar = null;


    /**
     * Labels shown in the service-type sheet; a label's position in this list is the value sent as
     * serviceType.
     */
    List<String> types = new ArrayList<>();

    /**
     * Reused across Next clicks; every put overwrites the same keys, so the map always reflects
     * the latest form values.
     */
    HashMap<String, String> dataMap = new HashMap<>();


    /**
     * Chosen licence kind: 0 for an ordinary licence, 1 for a three-in-one licence, -1 until
     * picked.
     */
    int yingyeType = -1;


    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("服务入驻", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // Applicant kind comes from the launching intent and defaults to 1 (individual) when
        // absent.
        type = getIntent().getIntExtra("type",1);
        shopTypeChoose.setOnClickListener(this);
        shopIvLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        chooseYingyeType.setOnClickListener(this);
        // Individuals hide the company section holding the legal-person and licence inputs, which
        // matches onClick skipping those checks when type is 1; types 2 and 3 show it. Both
        // branches load the same five service labels.
        if (type == 1){
            typeName.setText("个人");
            companyViewLayout.setVisibility(View.GONE);
            types.add("装修设计");
            types.add("装修施工");
            types.add("维修服务");
            types.add("家居保洁");
            types.add("搬家拉货");
        }else {
            if (type == 2){
                typeName.setText("个体工商");
            }else if (type == 3){
                typeName.setText("企业");
            }

            types.add("装修设计");
            types.add("装修施工");
            types.add("维修服务");
            types.add("家居保洁");
            types.add("搬家拉货");
            companyViewLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Bottom sheet listing types; picking a row shows its label, marks it in the active text
     * colour and stores the row index.
     */
    void showShopType(){
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.choose_shop_type, null);
        ListView typeLv = view.findViewById(R.id.type_lv);
        TextView cancle = view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        typeLv.setAdapter(new ShopTypeAdapter(types,this));
        typeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shopTypeTv.setText(types.get(position));
                shopTypeTv.setTextColor(getResources().getColor(R.color.button_onclick_text));
                // Example: tapping the third row stores 2, which onClick later sends as the string
                // "2".
                serviceType = position;
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base class has run its onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.server_apply_two_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    /**
     * Routes clicks from the listeners registered in initView; Next runs a validation chain and
     * then forwards the form.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.area_layout:
                // Dims the window to half opacity while the address popup shows; the popup's
                // dismiss listener restores it to full.
                bgAlpha(0.5f);
                showAddressPickerPop();
                break;
            case R.id.choose_yingye_type:
                showYingyeType();
                break;
            case R.id.next_btn:
                String compName = compayName.getText().toString();
                String servicePhone = serverTel.getText().toString();
                String cAddress = compayAddress.getText().toString();
                String legalPersonName = farenname.getText().toString();
                String legalPersonIdCard = idcard.getText().toString();
                String businessLicenseNo = yingyeNo.getText().toString();
                String cName = contName.getText().toString();
                String cPhnoe = contPhone.getText().toString();

                // Checks run in a fixed order and stop at the first failure with one toast:
                // service type, avatar, name, service phone, region, address, then the
                // company-only fields, then contact name and phone.
                if (serviceType == -1){

                    Toast.makeText(this, "请选择服务类型！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (StringUtils.isEmpty(avatar)){

                    Toast.makeText(this, "请上传头像！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (StringUtils.isEmpty(compName)){

                    Toast.makeText(this, "请输入名称！", Toast.LENGTH_LONG).show();
                    return;
                }

                if (StringUtils.isEmpty(servicePhone)){

                    Toast.makeText(this, "请输入服务电话！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (StringUtils.isEmpty(areaId)){

                    Toast.makeText(this, "请选择地区！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (StringUtils.isEmpty(cAddress)){

                    Toast.makeText(this, "请输入详细地址！", Toast.LENGTH_LONG).show();
                    return;
                }

                // The four company-only checks apply only when type is 2 or 3, because those
                // inputs are hidden for individuals.
                if (type!= 1 && StringUtils.isEmpty(legalPersonName)){

                    Toast.makeText(this, "请输入法人姓名!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (type!= 1 && StringUtils.isEmpty(legalPersonIdCard)){

                    Toast.makeText(this, "请输入法人身份证号!", Toast.LENGTH_LONG).show();
                    return;
                }

                if (type!= 1 && yingyeType == -1){

                    Toast.makeText(this, "请选择营业执照类型!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (type!= 1 && StringUtils.isEmpty(businessLicenseNo)){

                    Toast.makeText(this, "请输入营业执照号!", Toast.LENGTH_LONG).show();
                    return;
                }

                if (StringUtils.isEmpty(cName)){

                    Toast.makeText(this, "请输入姓名！", Toast.LENGTH_LONG).show();
                    return;
                }

                if (StringUtils.isEmpty(cPhnoe)){

                    Toast.makeText(this, "请选择手机号！", Toast.LENGTH_LONG).show();
                    return;
                }
                // Individuals send only the eight common keys; the else branch sends those plus a
                // type key and three legal-person and licence keys.
                if (type == 1){

                    dataMap.put("serviceType",serviceType+"");
                    dataMap.put("name",compName);
                    dataMap.put("servicePhone",servicePhone);
                    dataMap.put("address",cAddress);
                    dataMap.put("contactName",cName);
                    dataMap.put("contactPhone",cPhnoe);
                    dataMap.put("avatar",avatar);
                    dataMap.put("areaId",areaId);

                    Intent intent = new Intent(ServerApplyTwoActivity.this, ServerApplyThreeActivity.class);
                    intent.putExtra("dataMap",dataMap);
                    intent.putExtra("type",type);
                    startActivity(intent);
                }else {


                    dataMap.put("serviceType",serviceType+"");
                    dataMap.put("name",compName);
                    dataMap.put("servicePhone",servicePhone);
                    dataMap.put("address",cAddress);
                    dataMap.put("contactName",cName);
                    dataMap.put("contactPhone",cPhnoe);
                    dataMap.put("avatar",avatar);
                    dataMap.put("areaId",areaId);

                    // The server type value differs from the local one: type 2 sends "2" and type
                    // 3 sends "1".
                    if (type == 2){

                        dataMap.put("type",type+"");
                    }else if (type == 3){

                        dataMap.put("type","1");
                    }


                    dataMap.put("legalPersonName",legalPersonName);
                    dataMap.put("legalPersonIdCard",legalPersonIdCard);
                    dataMap.put("businessLicenseNo",businessLicenseNo);

                    // The map travels as a Serializable extra, and the local type goes along so
                    // the next step can tell the applicant kind.
                    Intent intent = new Intent(ServerApplyTwoActivity.this, ServerApplyThreeActivity.class);
                    intent.putExtra("dataMap",dataMap);
                    intent.putExtra("type",type);
                    startActivity(intent);
                }
                break;

            case R.id.shop_type_choose:
                showShopType();
                break;
            case R.id.shop_iv_layout:
                showTakePhotoDialog();
                break;
        }
    }


    /**
     * Licence-kind sheet with two fixed options; each sets yingyeType, updates the label and
     * closes the sheet.
     */
    void showYingyeType(){
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.choose_yingye_type, null);
        TextView puView = view.findViewById(R.id.pu_yingye);
        TextView sanView = view.findViewById(R.id.san_yingye);
        TextView cancle = view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        puView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yingyeType = 0;
                yingyeTypeTv.setText("普通营业执照");
                yingyeTypeTv.setTextColor(getResources().getColor(R.color.button_onclick_text));

                dialog.dismiss();
            }
        });

        sanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yingyeType = 1;
                yingyeTypeTv.setText("三合一营业执照");
                yingyeTypeTv.setTextColor(getResources().getColor(R.color.button_onclick_text));

                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Full-screen popup holding the address picker, anchored below the area text view; confirming
     * fills the region label and areaId.
     */
    private void showAddressPickerPop(){
        PopupWindow mPopWindow = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null,false);
        AddressPickerView addressPickerView = contentView.findViewById(R.id.apvAddress);
        addressPickerView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(AddrBean province, AddrBean city, AddrBean area) {
                // Builds the label from the non-empty parts joined by single spaces; e.g. province
                // "A", no city, district "C" gives "A C".
                String addressName = "";
                if (province != null && province.getName() != null && !province.getName().equals("")) {
                    addressName += province.getName();
                }
                if (city != null && city.getName() != null && !city.getName().equals("")) {
                    addressName += " "+city.getName();
                }
                if (area != null && area.getName() != null && !area.getName().equals("")) {
                    addressName += " "+area.getName();
                }

                chooseArea.setText(addressName);
                chooseArea.setTextColor(getResources().getColor(R.color.button_onclick_text));
                chooseProvince = province;
                choosecCity = city;
                chooseDistrict = area;
                // Only the district's id is kept as the region, so the region check in onClick
                // depends on a district being confirmed.
                areaId = area.getId();

                mPopWindow.dismiss();

            }
        });
        addressPickerView.setmOnDeleteListener(new AddressPickerView.onDeleteListener() {
            @Override
            public void onDelete() {
                mPopWindow.dismiss();
            }
        });

        mPopWindow.setContentView(contentView);
        //设置宽度
        mPopWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置高度
        mPopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹窗外可点击
        mPopWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.gray_text_tran)));

        // Restores full opacity however the popup closes, whether by confirm, the picker's delete
        // action or a touch outside.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        mPopWindow.showAsDropDown(chooseArea);
    }

    /**
     * Sets the whole window's alpha; exactly 1.0 clears the dim-behind flag, and any other value
     * sets it, as in 0.5 while the popup is open.
     */
    private void bgAlpha(float v) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = v;
        if (v==1.0f){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Bottom sheet offering camera capture or gallery pick; both start an activity for result and
     * close the sheet straight away.
     */
    void showTakePhotoDialog(){
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.take_photo_dialog, null);
        TextView takephotoView = view.findViewById(R.id.takephoto);
        TextView photoGallery = view.findViewById(R.id.photo_gallery);
        TextView cancle = view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        takephotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTakePhoto(ServerApplyTwoActivity.this,ServerApplyTwoActivity.this);
                dialog.dismiss();
            }
        });

        photoGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImagePick(ServerApplyTwoActivity.this);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 上传照片
     */
    private void uploadPhoto() {
        // 如果文件对象为空，表示无图片
        if (StringUtils.isEmpty(protraitPath) || !protraitFile.exists()) {
            // Reached after the crop returns when no crop target was set or the crop did not write
            // its output file.
            Toast.makeText(this, "图像不存在，上传失败", Toast.LENGTH_LONG).show();
            return;
        }

        List<File> files = new ArrayList<>();
        files.add(protraitFile);

        File file = protraitFile;
        // Sends the cropped file as a multipart part named "image" with the file's own name and an
        // image/jpg type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("image", file.getName(), requestBody);

        uploadPic(part);
    }

    /**
     * Posts the part through the unsigned Retrofit client; on success it shows the returned URL in
     * the avatar view and records it in avatar.
     */
    void uploadPic(MultipartBody.Part part){

        PostRequest_Interface requestInterface = NetUtils.getRetrofitNoSign().create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = requestInterface.uploadShopPic(part);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                // parseData returns null when it rejects the response, and then nothing changes,
                // so avatar keeps its previous value.
                BaseBean<Map<String, String>> bean = NetUtils.parseData(
                        response, ServerApplyTwoActivity.this, "上传图片");
                if (bean!=null){
                    if (bean.getData()!=null){
                        String imageUrl = bean.getData().get("image");
                        // A missing or empty "image" value also leaves avatar untouched, so the
                        // avatar check on Next still fails until an upload succeeds.
                        if (imageUrl != null && !imageUrl.equals("")){

                            avatar = imageUrl;
                            ImageLoader.getInstance().displayImage(avatar,shopIv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
                        }
                    }
                }
            }

            // Network failure only shows a toast; the user can pick a photo again to retry.
            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                Toast.makeText(ServerApplyTwoActivity.this, "上传图片失败，请检查网络", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Request codes match the launches in this file: 0 is the crop, 1 the camera and 2 the
     * gallery. Any result other than RESULT_OK, such as a cancel, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode) {
                case 0:
                    // The crop wrote to protraitFile, which startActionCrop set before launching.
                    uploadPhoto();
                    break;
                case 1: {
                    //照完照片后的回调
                    startActionCrop(ServerApplyTwoActivity.this,ServerApplyTwoActivity.this,getImageContentUri(ServerApplyTwoActivity.this,out));
                }
                 break;
                // The gallery returns the picked image's URI in data, and that URI goes straight
                // to the crop.
                case 2:
                    //选择图库中的图片后回调
                    startActionCrop(ServerApplyTwoActivity.this,ServerApplyTwoActivity.this,data.getData());
                    break;
            }
        }
    }

    /**
     * Maps a file path to a MediaStore content URI. If a row with that path exists, its _ID is
     * appended to the external images base, e.g. id 57 gives ".../images/media/57". Otherwise a
     * new row is inserted for an existing file, or null is returned for a missing one.
     */
    public static Uri getImageContentUri(Activity context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        // The cursor is closed on both branches before returning.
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
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            return null;
        }
    }

    /**
     * 开启图库
     *
     * @param activity
     */
    public static void startImagePick(Activity activity) {
        // Before KitKat the generic get-content action is used; later versions pick straight from
        // the external images collection. Both use request code 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"),2);
        } else {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"),2);
        }

    }



    /**
     * Prepares an output file and a URI for it, then starts the camera with request code 1. The
     * camera starts only when the permission is already granted or is not checked at runtime. When
     * a request has to be made, this call returns without launching, so the user must tap again.
     */
    public void startTakePhoto(Context context, Activity activity) {
        // 初始化保存照片的文件夹
        String savePath = "";
        // Without mounted storage capture stops at the warning toast. The photo file itself goes
        // under the app's external pictures directory through createOriImageFile.
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            // SD卡已装入
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/cash/Camera/";
            File saveFile = new File(savePath);
            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }
        }
        // savePath stays empty when external storage is not mounted, so this check serves as the
        // mount test.
        if (savePath == null || savePath.length() == 0) {
            Toast.makeText(context,
                    "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
            return;
        }

        try{

            // Stores the capture target in out, which onActivityResult case 1 converts to a
            // content URI for cropping.
            out = createOriImageFile(context, "osc_", "/cash/Camera/");
            if (out != null)
                Log.d("Licaiqiao", "out path" + out.getPath());
        }catch (IOException e){
            e.printStackTrace();
            Toast.makeText(context,
                    "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
            return;
        }

        final Uri uriForFile;
        // From Android N on, the camera gets a FileProvider URI under this app's authority;
        // earlier versions take a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 第二参数是在manifest.xml定义 provider的authorities属性
            uriForFile = FileProvider.getUriForFile(context, "com.telrinix.jiancai.fileprovider", out);
        }else {
            uriForFile = Uri.fromFile(out);
        }
        // Runtime permission is checked only above Lollipop MR1, that is from Android 6.0 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 申请相机权限
                ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.CAMERA},
                        CAMERA_OK);
            } else {
                // EXTRA_OUTPUT makes the camera write the full photo to out, so no image data
                // comes back in the result intent.
                Intent takePicIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                takePicIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(takePicIntent,
                        1);
            }
        } else {//Android 6.0以下的版本
            Intent takePicIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            takePicIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(takePicIntent,
                    1);
        }
    }

    /**
     * Creates an empty uniquely named .jpg in the app's external pictures directory plus
     * pathPrefix, creating that directory if needed. It also stores the file in out, so the crop
     * call moves out from the camera file to the crop file.
     */
    public File createOriImageFile(Context context, String filePrefix, String pathPrefix) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String imageFileName = filePrefix + timeStamp;
        // pathPrefix is appended as is, so it must start and end with a slash, as in
        // "/cash/Camera/".
        File saveFile = new File(context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES).getAbsolutePath() + pathPrefix);
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        // createTempFile adds generated digits between the prefix and ".jpg", so two calls within
        // the same second still get different names.
        out = File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                saveFile /* directory */
                );
        return out;
    }

    /**
     * Side length in pixels of the square crop output, used for both outputX and outputY.
     */
    private static final int CROP = 200;

    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/"+ "Skyeye"+"/"+"Portrait"+"/";
    /**
     * Capture target from startTakePhoto, read back when the camera returns.
     */
    File out;
    /**
     * 裁剪图片
     *
     * @param activity
     * @param context
     * @param uri
     */
    public void startActionCrop(Activity activity, Context context,Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        File tempFile = null;
        try {
            // The crop output file is created before launching; if that fails, nothing is launched
            // and protraitFile keeps its earlier value.
            tempFile = createOriImageFile(context, "osc_crop_", "/Skyeye/Portrait/");
           } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context,
                    "无法保存照片，请检查SD卡是否挂载!", Toast.LENGTH_LONG).show();
            return;
        }
        // Set before launching so that uploadPhoto finds the target when the crop returns with
        // request code 0.
        protraitFile = tempFile;
        protraitPath = protraitFile.getAbsolutePath();

        // The crop writes its result to this file URI, not into the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(protraitFile));
        intent.putExtra("crop", "true");

        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY : 裁剪图片宽高
        intent.putExtra("outputX", CROP);
        intent.putExtra("outputY", CROP);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // Request code 0 routes the finished crop to uploadPhoto in onActivityResult.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onDestroy() {
        // Frees the image loader's in-memory bitmaps, including the avatar preview, before the
        // activity is torn down.
        ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }
}
