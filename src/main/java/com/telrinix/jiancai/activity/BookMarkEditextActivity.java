/*
 * Runs the screen for adding, editing or deleting one bookkeeping entry; the mode comes from the
 * "type" intent extra, where 1 adds and 2 edits the entry passed as the "bookMarkBean" extra.
 * initView reads the extras, writes today's date into the date view, then setView picks the title,
 * the right-hand action and the field contents for that mode. In add mode the right-hand action
 * checks all six fields and sends them through add(); in edit mode it deletes through delte(), and
 * the bottom button sends the non-empty fields through update(). Each request that comes back with
 * code 0 posts UpdateBookMarkEven on EventBus, which makes the list screen reload, and then closes
 * this screen.
 */
package com.telrinix.jiancai.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.BookMarkBean;
import com.telrinix.jiancai.events.UpdateBookMarkEven;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookMarkEditextActivity extends  BaseActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, using the matching ids in
     * the layout.
     */
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.brand_name)
    EditText brandName;
    @BindView(R.id.product_num)
    EditText productNum;
    @BindView(R.id.consume_money)
    EditText consumeMoney;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.remark_num)
    TextView remarkNum;
    /**
     * Mode flag: 1 means add and 2 means edit. It defaults to 1 when the extra is missing. setView
     * and onClick test for 1 and 2 only, while onRightClickAction treats any value other than 1 as
     * the delete path.
     */
    int type=1;
    /**
     * This is the entry being edited. It is null when the list screen opens this screen in add
     * mode, because that intent carries only "type".
     */
    BookMarkBean bookMarkBean;
    /**
     * Supplies the year, month and day the date picker opens on. Only showDatePickerDialog reads
     * it, and picking a date never changes it, so the picker always opens on the date this screen
     * was created.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    @Override
    protected int getContentViewResId() {
        return R.layout.book_mark_editext_activity;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // getSerializableExtra returns null when the extra is absent, which is the add-mode case.
        bookMarkBean =(BookMarkBean) getIntent().getSerializableExtra("bookMarkBean");
        type=getIntent().getIntExtra("type",1);
        // initDate runs before setView, so in edit mode a stored consumption time replaces today's
        // date.
        initDate();
        setView();
        nextBtn.setOnClickListener(this);
        date.setOnClickListener(this);
        // Keeps the counter under the remark box in step with the remark's length. For example, 12
        // characters shows "12/200".
        remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.toString().length();
                remarkNum.setText(len + "/200");
            }
        });
    }

    /**
     * 以 yyyy-MM-dd 格式显示当天日期。
     */
    void initDate() {
        // The Time object is given the "GMT+8" zone, so the date is worked out in that zone and
        // not in the device's zone.
        Time t = new Time("GMT+8"); // 加上Time Zone资料。
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        // Time.month counts from 0, so for example 2 becomes 3, and the padding below turns it
        // into "03". A day of 5 is padded the same way to "05".
        int month = t.month + 1;
        int day = t.monthDay;
        String monthStr = month + "";
        if (month < 10) {
            monthStr = "0" + month;
        }
        String dateStr = day + "";
        if (day < 10) {
            dateStr = "0" + day;
        }
        String dateString = year + "-" + monthStr + "-" + dateStr;
        BookMarkEditextActivity.this.date.setText(dateString);
    }


    /**
     * Sets the title and the text of the right-hand action for the mode. Add mode hides the bottom
     * button. Edit mode shows it and fills in the fields from bookMarkBean, skipping empty strings
     * so those fields are left as they are.
     */
    void setView(){
        String title="新增账单";
        if(type==1){
            title="新增账单";
            editRightColor("保存", R.color.button_onclick_text);
            nextBtn.setVisibility(View.GONE);
        }else if(type==2){
            title="编辑账单";
            editRightColor("删除", R.color.button_onclick_text);
            nextBtn.setVisibility(View.VISIBLE);
            if(bookMarkBean!=null){
                if(!StringUtils.isEmpty(bookMarkBean.getGoodsName())){
                    name.setText(bookMarkBean.getGoodsName());
                }
                if(!StringUtils.isEmpty(bookMarkBean.getBrandName())){
                    brandName.setText(bookMarkBean.getBrandName());
                }
                if(!StringUtils.isEmpty(bookMarkBean.getGoodsNum())){
                    productNum.setText(bookMarkBean.getGoodsNum());
                }
                // Unlike the other fields, the amount is written without an emptiness check.
                // Joining it with "" turns it into text whatever its type.
                consumeMoney.setText(bookMarkBean.getConsumptionAmount()+"");
                if(!StringUtils.isEmpty(bookMarkBean.getRemark())){
                    remark.setText(bookMarkBean.getRemark());
                }
                if(!StringUtils.isEmpty(bookMarkBean.getConsumptionTime())){
                    date.setText(bookMarkBean.getConsumptionTime());
                }
            }
        }
        // For a type other than 1 or 2, the default add title stays and no right-hand action text
        // is set.
        editeTitleAndColor(title, R.color.button_onclick_text);
    }

    /**
     * In add mode, checks the fields in the order name, brand, quantity, amount, remark, date. It
     * shows a toast for the first empty one and stops there, and only when all six are filled does
     * it call add(). In any other mode, it deletes the entry only when the entry exists and has a
     * non-empty id; otherwise the tap does nothing.
     */
    @Override
    protected void onRightClickAction() {
        if(type==1){
            String nameS = name.getText().toString();
            String brandNameS = brandName.getText().toString();
            String productNumS = productNum.getText().toString();
            String consumeMoneyS = consumeMoney.getText().toString();
            String remarkS = remark.getText().toString();
            String dateS = date.getText().toString();
            if (StringUtils.isEmpty(nameS)) {
                Toast.makeText(this, "请输入商品名称", Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils.isEmpty(brandNameS)) {
                Toast.makeText(this, "请输入品牌名称", Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils.isEmpty(productNumS)) {
                Toast.makeText(this, "请输入商品数量", Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils.isEmpty(consumeMoneyS)) {
                Toast.makeText(this, "请输入消费金额", Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils.isEmpty(remarkS)) {
                Toast.makeText(this, "请输入备注信息", Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils.isEmpty(dateS)) {
                Toast.makeText(this, "请输入消费日期", Toast.LENGTH_LONG).show();
                return;
            }
            add(nameS,brandNameS,productNumS,consumeMoneyS,remarkS,dateS);
        }else{
            if (bookMarkBean != null) {
                if(!StringUtils.isEmpty(bookMarkBean.getId())){
                    delte();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // BaseActivity handles the click first, and then the view ids of this screen are checked.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.date:
                showDatePickerDialog(this, 0, calendar);
                break;
            case R.id.next_btn:
                // The bottom button acts only in edit mode, and only for an entry that has an id.
                // The raw field text is handed over, and update() drops any field that is empty.
                if (type == 2) {
                    String nameS = name.getText().toString();
                    String brandNameS = brandName.getText().toString();
                    String productNumS = productNum.getText().toString();
                    String consumeMoneyS = consumeMoney.getText().toString();
                    String remarkS = remark.getText().toString();
                    String dateS = date.getText().toString();
                    if (bookMarkBean != null) {
                        if(!StringUtils.isEmpty(bookMarkBean.getId())){
                            update(nameS,brandNameS,productNumS,consumeMoneyS,remarkS,dateS);
                        }
                    }
                }

                break;

        }
    }

    /**
     * In edit mode, leaving always asks for confirmation first, whether or not a field was
     * changed. In add mode the screen closes at once.
     */
    @Override
    protected void onLeftClickAction() {
        if (type == 2) {
            setDialog();
        } else {
            finish();
        }
    }

    /**
     * Sends all six fields as strings under the keys the server reads. The amount and quantity are
     * not turned into numbers here. The same map is given both to getRetrofit and to the request.
     */
    void add(String nameS,String brandNameS,String productNumS,String consumeMoneyS,String remarkS,String dateS) {
        Map map = new HashMap();
        map.put("goodsName", nameS);
        map.put("brandName", brandNameS);
        map.put("goodsNum", productNumS);
        map.put("consumptionAmount", consumeMoneyS);
        map.put("remark", remarkS);
        map.put("time", dateS);
        NetUtils.getRetrofit(map).create(PostRequest_Interface.class).addBookMark(map).enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                BaseBean<Map<String, String>> bean = NetUtils.parseDataAddCode(response, BookMarkEditextActivity.this, "");
                // The response counts as success only when parsing gives a bean with code 0. Any
                // other result leaves the screen open with what was typed.
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        Toast.makeText(BookMarkEditextActivity.this, "添加成功!", Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(new UpdateBookMarkEven());
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {
                // A network failure keeps the screen open, so the user can tap save again.
                Toast.makeText(BookMarkEditextActivity.this, "网络异常，保存失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the entry id under the key "ids". On success it shows a toast, posts the event and
     * closes, the same way add does.
     */
    void delte(){
        Map map = new HashMap();
        map.put("ids", bookMarkBean.getId());
        NetUtils.getRetrofit(map).create(PostRequest_Interface.class).deletBookMark(map).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean=NetUtils.parseDataAddCode(response, BookMarkEditextActivity.this,"");
                if(bean!=null){
                    if(bean.getCode()==0){
                        Toast.makeText(BookMarkEditextActivity.this,"删除成功!",Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(new UpdateBookMarkEven());
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(BookMarkEditextActivity.this, "网络异常，删除失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only non-empty fields go into the map, so a cleared field is left out instead of being sent
     * as blank, while "id" is always added. For example, clearing only the remark sends six keys:
     * five fields plus id.
     */
    void update(String nameS,String brandNameS,String productNumS,String consumeMoneyS,String remarkS,String dateS) {
        Map map = new HashMap();
        if (!StringUtils.isEmpty(nameS)) {
            map.put("goodsName", nameS);
        }
        if (!StringUtils.isEmpty(brandNameS)) {
            map.put("brandName", brandNameS);
        }
        if (!StringUtils.isEmpty(productNumS)) {
            map.put("goodsNum", productNumS);
        }
        if (!StringUtils.isEmpty(consumeMoneyS)) {
            map.put("consumptionAmount", consumeMoneyS);
        }
        if (!StringUtils.isEmpty(remarkS)) {
            map.put("remark", remarkS);
        }
        if (!StringUtils.isEmpty(dateS)) {
            map.put("time", dateS);
        }
        map.put("id", bookMarkBean.getId());
        // On code 0, shows a toast, posts UpdateBookMarkEven so the list reloads from page 1, and
        // closes the screen.
        NetUtils.getRetrofit(map).create(PostRequest_Interface.class).updateBookMark(map).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseDataAddCode(response, BookMarkEditextActivity.this, "");
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        Toast.makeText(BookMarkEditextActivity.this, "修改成功!", Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(new UpdateBookMarkEven());
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(BookMarkEditextActivity.this, "网络异常，修改失败", Toast.LENGTH_LONG).show();
            }
        });
    }


    public void showDatePickerDialog(Activity activity, int themeResId, Calendar calendar) {
        // DatePickerDialog takes a month that counts from 0, which is what Calendar.MONTH gives,
        // so the opening values need no adjustment.
        DatePickerDialog dataPicker = new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker v, int year, int month, int dayOfMonth) {
                // The picker reports a month that counts from 0; adding 1 and padding writes the
                // same yyyy-MM-dd form that initDate uses.
                month = month + 1;
                String monthStr = month + "";
                if (month < 10) {
                    monthStr = "0" + month;
                }
                String dateStr = dayOfMonth + "";
                if (dayOfMonth < 10) {
                    dateStr = "0" + dayOfMonth;
                }
                String dateString = year + "-" + monthStr + "-" + dateStr;
                date.setText(dateString);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));// 后两个参数分别表示月，日
        dataPicker.show();
    }


    /**
     * Shows a small confirmation dialog, sized to its content, before leaving edit mode. Cancel
     * only closes the dialog, while confirm closes the screen.
     */
    void setDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.confirm_order_dialog, null);
        TextView cancelBtn = dialogView.findViewById(R.id.cancle_btn);
        TextView sureBtn = dialogView.findViewById(R.id.sure_btn);
        TextView dialogText=dialogView.findViewById(R.id.dialog_text);
        dialogText.setText("确认放弃已修改的内容");
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules the activity to close, so the dismiss call after it
                // still runs while the dialog window is attached.
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
