/*
 * Collects the real name and ID number for real-name verification, pairs them with the two ID-card
 * image strings passed in the launching Intent, and submits all four to the server. initView reads
 * the image extras and styles the title bar. A click on the confirm button checks the four values
 * and calls inputIsRealInfor only when none is empty. The Retrofit callback records the
 * verification flag in shared preferences, then opens either the result screen or the retry screen
 * depending on the response code.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateRenzhengEven;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RenZhengPartTwoActivity extends BaseActivity {

    @BindView(R.id.confirm_renzheng_btn)
    TextView confirmRenZhengBtn;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idcardnum)
    EditText idcardnum;

    /**
     * Both image fields are read from Intent extras in initView and checked in onClick before any
     * request is sent; they are never changed after that.
     */
    String idCardImgPerson;//身份证正面图片
    String idCardImgEmblem;//身份证背面图片


    @Override
    protected int getContentViewResId() {
        return R.layout.renzheng_part_two_activity;
    }

    @Override
    protected void initView(View view) {
        idCardImgPerson = getIntent().getStringExtra("idCardImgPerson");
        idCardImgEmblem = getIntent().getStringExtra("idCardImgEmblem");

        changeColor(R.color.white, null);
        editeTitleAndColor("实名认证", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // The activity itself is the listener. onClick runs super.onClick for every click and then
        // filters by view id.
        confirmRenZhengBtn.setOnClickListener(this);

    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three @BindView fields through RenZhengPartTwoActivity_ViewBinding, using the
        // window's decor view as the root.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The checks run in a fixed order and stop at the first failure, so only one toast shows:
        // front image, back image, ID number, then name. Both image checks show the same message,
        // and the typed text is read as entered, without trimming.
        if (v.getId() == R.id.confirm_renzheng_btn) {
            String idCardNo = idcardnum.getText().toString();
            String realName = name.getText().toString();
            if (StringUtils.isEmpty(idCardImgPerson)) {
                Toast.makeText(RenZhengPartTwoActivity.this, "请重新上传身份证照片", Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(idCardImgEmblem)) {
                Toast.makeText(RenZhengPartTwoActivity.this, "请重新上传身份证照片", Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(idCardNo)) {
                Toast.makeText(RenZhengPartTwoActivity.this, "请填写身份证号码", Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(realName)) {
                Toast.makeText(RenZhengPartTwoActivity.this, "请填写真实姓名", Toast.LENGTH_LONG).show();
            } else {
                inputIsRealInfor(idCardImgPerson, idCardImgEmblem, idCardNo, realName);

            }

        }
    }

    /**
     * One map is given both to NetUtils.getRetrofit and to realNameVerfication. The call is
     * enqueued, so this method returns at once and navigation happens later in the callback.
     * Retrofit delivers Android callbacks on the main thread, which is why the callback can start
     * activities and show toasts.
     */
    void inputIsRealInfor(String idCardImgPerson, String idCardImgEmblem, String idCardNo, String realName) {
        Map<String, String> para = new HashMap<String, String>();
        para.put("idCardImgPerson", idCardImgPerson);
        para.put("idCardImgEmblem", idCardImgEmblem);
        para.put("idCardNo", idCardNo);
        para.put("realName", realName);
        Retrofit retrofit = NetUtils.getRetrofit(para);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> verifyCall = request.realNameVerfication(para);
        verifyCall.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // parseDataAddCode may return null. Each branch below checks for null before
                // reading the code, so a null bean falls through to the last branch.
                BaseBean<String> stringBaseBean = NetUtils.parseDataAddCode(response, RenZhengPartTwoActivity.this, "");

                // Code 0 stores "1" under ISREALNAME and forwards all four values to
                // RenZhengResultActivity, so that screen can show them without another request. It
                // then posts UpdateRenzhengEven on the default EventBus.
                if (stringBaseBean != null && stringBaseBean.getCode() == 0) {//实名认证成功
                    SharedPreferencesUtil.getInstance(RenZhengPartTwoActivity.this).putString(SharedPreferencesUtil.ISREALNAME, "1");
                    Intent intent = new Intent(RenZhengPartTwoActivity.this, RenZhengResultActivity.class);
                    intent.putExtra("idCardImgPerson", idCardImgPerson);
                    intent.putExtra("idCardImgEmblem", idCardImgEmblem);
                    intent.putExtra("idCardNo", idCardNo);
                    intent.putExtra("realName", realName);
                    startActivity(intent);
                    EventBus.getDefault().post(new UpdateRenzhengEven());

                } else if (stringBaseBean != null && stringBaseBean.getCode() == 1060) {//使用服务器返回的错误信息，重新认证
                    // Code 1060 passes the server's message as errorMsg. Any other code, or a null
                    // bean, sends a fixed failure text instead. Both cases reset ISREALNAME to "0"
                    // and open RenZhengPartThreeActivity.
                    SharedPreferencesUtil.getInstance(RenZhengPartTwoActivity.this).putString(SharedPreferencesUtil.ISREALNAME, "0");
                    Intent intent = new Intent(RenZhengPartTwoActivity.this, RenZhengPartThreeActivity.class);
                    intent.putExtra("errorMsg", stringBaseBean.getMessage());
                    startActivity(intent);
                } else {//认证失败，重新认证
                    SharedPreferencesUtil.getInstance(RenZhengPartTwoActivity.this).putString(SharedPreferencesUtil.ISREALNAME, "0");
                    Intent intent = new Intent(RenZhengPartTwoActivity.this, RenZhengPartThreeActivity.class);
                    intent.putExtra("errorMsg", "认证失败");
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // A network failure leaves ISREALNAME untouched and keeps this screen open, so the
                // user can tap confirm again.
                Toast.makeText(RenZhengPartTwoActivity.this, "网络连接失败，请重试", Toast.LENGTH_LONG).show();
            }
        });
    }


}
