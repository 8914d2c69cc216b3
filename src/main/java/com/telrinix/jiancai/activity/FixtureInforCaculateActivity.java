/*
 * Runs a calculator screen for six kinds of material, chosen by the integer "type" intent extra
 * that initView reads. setImageView uses that type to pick the header image and unit label, to
 * show the input rows the calculation needs and to relabel some of them. A click on the calculate
 * view makes onClick read all eleven inputs, turn each into a double (blank becomes 0), and pass
 * the subset for the current type to one of six caculate methods. Each of those rounds its figure
 * up with Math.ceil and writes the whole number into result. The clear view empties the inputs and
 * the back view finishes the activity.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.NumberUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

public class FixtureInforCaculateActivity extends BaseActivity {
    @BindView(R.id.tab)
    ImageView tab;
    /**
     * Output view: every caculate method writes its rounded-up count here as text, and clrearData
     * leaves it alone.
     */
    @BindView(R.id.result)
    TextView result;
    /**
     * Unit label next to the result; setImageView sets it per type.
     */
    @BindView(R.id.danwei)
    TextView danwei;
    @BindView(R.id.room_chang_editext)
    EditText roomChangEditext;
    @BindView(R.id.right1)
    TextView right1;
    /**
     * Row container whose visibility setImageView switches on; the local double roomChang in
     * onClick is a separate variable that only shares the name.
     */
    @BindView(R.id.room_chang)
    RelativeLayout roomChang;
    @BindView(R.id.room_kuan_editext)
    EditText roomKuanEditext;
    @BindView(R.id.right2)
    TextView right2;
    @BindView(R.id.room_kuan)
    RelativeLayout roomKuan;
    @BindView(R.id.right3)
    TextView right3;
    @BindView(R.id.room_gao)
    RelativeLayout roomGao;
    @BindView(R.id.door_chang_editext)
    EditText doorChangEditext;
    @BindView(R.id.right4)
    TextView right4;
    @BindView(R.id.door_chang)
    RelativeLayout doorChang;
    @BindView(R.id.door_kuan_editext)
    EditText doorKuanEditext;
    @BindView(R.id.right5)
    TextView right5;
    @BindView(R.id.door_kuan)
    RelativeLayout doorKuan;
    @BindView(R.id.door_num_editext)
    EditText doorNumEditext;
    @BindView(R.id.right6)
    TextView right6;
    @BindView(R.id.door_num)
    RelativeLayout doorNum;
    @BindView(R.id.windown_chang_editext)
    EditText windownChangEditext;
    @BindView(R.id.right7)
    TextView right7;
    @BindView(R.id.windown_chang)
    RelativeLayout windownChang;
    @BindView(R.id.windown_kuan_editext)
    EditText windownKuanEditext;
    @BindView(R.id.right8)
    TextView right8;
    @BindView(R.id.windown_kuan)
    RelativeLayout windownKuan;
    @BindView(R.id.windown_num_editext)
    EditText windownNumEditext;
    @BindView(R.id.right9)
    TextView right9;
    @BindView(R.id.windown_num)
    RelativeLayout windownNum;
    /**
     * Shared product input. It holds the tile length for types 1 to 3 and the area per roll for
     * type 4, and it is shown for types 5 and 6. Its visible label comes from dizhuanChangText and
     * its unit from right10.
     */
    @BindView(R.id.qianzhuan_chang_editext)
    EditText qianzhuanChangEditext;
    @BindView(R.id.right10)
    TextView right10;
    @BindView(R.id.qianzhuan_chang)
    RelativeLayout qianzhuanChang;
    @BindView(R.id.qianzhuan_kuan_editext)
    EditText qianzhuanKuanEditext;
    @BindView(R.id.right11)
    TextView right11;
    @BindView(R.id.qianzhuan_kuan)
    RelativeLayout qianzhuanKuan;
    @BindView(R.id.fixture_back)
    ImageView fixtureBack;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.caculate)
    TextView caculate;
    @BindView(R.id.room_infor)
    TextView roomInfor;
    @BindView(R.id.product_infor)
    TextView productInfor;
    @BindView(R.id.dizhuan_chang_text)
    TextView dizhuanChangText;
    @BindView(R.id.dizhuan_kuan_text)
    TextView dizhuanKuanText;
    /**
     * Declared as TextView, not EditText, yet onClick and clrearData use only getText and setText
     * on it, which both classes provide.
     */
    @BindView(R.id.room_gao_editext)
    TextView roomGaoEditext;
    /**
     * Calculator selector, 1 to 6. Any other value makes setImageView and the calculate branch do
     * nothing.
     */
    int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    /**
     * The layout must contain every id bound above, or binding throws when the screen opens.
     */
    @Override
    protected int getContentViewResId() {
        return R.layout.fixture_infor_caculate_activity;
    }

    /**
     * Registers this activity as click listener on back, clear and calculate, then reads the type
     * before calling setImageView, which depends on it. A missing extra gives 1, the
     * caculateQianzhuan setup.
     */
    @Override
    protected void initView(View rootview) {
        setisTranslucentStatus(false);
       StatusBarUtil.setStatusBarMode(FixtureInforCaculateActivity.this, true, R.color.white);
       fixtureBack.setOnClickListener(this);
       clear.setOnClickListener(this);
       caculate.setOnClickListener(this);
       type = getIntent().getIntExtra("type",1);
       setImageView();
    }

    /**
     * Only makes views visible and relabels them; it never hides anything, so rows a branch does
     * not name keep the visibility set in the layout. Type 1 keeps productInfor's text from the
     * layout, while types 2 to 6 overwrite it. Types 4 and 5 show only the first product row, and
     * type 6 shows just the window-width row plus that product row.
     */
    void setImageView(){
        if (type==1){
            tab.setImageResource(R.mipmap.qianzhuan);
            danwei.setText("块");

            roomInfor.setVisibility(View.VISIBLE);
            productInfor.setVisibility(View.VISIBLE);

            roomChang.setVisibility(View.VISIBLE);
            roomKuan.setVisibility(View.VISIBLE);
            roomGao.setVisibility(View.VISIBLE);

            doorChang.setVisibility(View.VISIBLE);
            doorKuan.setVisibility(View.VISIBLE);
            doorNum.setVisibility(View.VISIBLE);

            windownChang.setVisibility(View.VISIBLE);
            windownKuan.setVisibility(View.VISIBLE);
            windownNum.setVisibility(View.VISIBLE);

            qianzhuanChang.setVisibility(View.VISIBLE);
            qianzhuanKuan.setVisibility(View.VISIBLE);
        }else if (type==2){
            tab.setImageResource(R.mipmap.dizhuan);
            danwei.setText("块");


            roomInfor.setVisibility(View.VISIBLE);
            productInfor.setVisibility(View.VISIBLE);
            productInfor.setText("地砖信息");

            roomChang.setVisibility(View.VISIBLE);
            roomKuan.setVisibility(View.VISIBLE);

            qianzhuanChang.setVisibility(View.VISIBLE);
            qianzhuanKuan.setVisibility(View.VISIBLE);
            dizhuanChangText.setText("地砖长");
            dizhuanKuanText.setText("地砖宽");
        }else if (type==3){
            tab.setImageResource(R.mipmap.diban);
            danwei.setText("块");

            roomInfor.setVisibility(View.VISIBLE);
            productInfor.setVisibility(View.VISIBLE);
            productInfor.setText("地板信息");

            roomChang.setVisibility(View.VISIBLE);
            roomKuan.setVisibility(View.VISIBLE);

            qianzhuanChang.setVisibility(View.VISIBLE);
            qianzhuanKuan.setVisibility(View.VISIBLE);
            dizhuanChangText.setText("地板长");
            dizhuanKuanText.setText("地板宽");
        }else if (type==4){
            tab.setImageResource(R.mipmap.bizhi);
            danwei.setText("券");

            roomInfor.setVisibility(View.VISIBLE);
            productInfor.setVisibility(View.VISIBLE);
            productInfor.setText("壁纸信息");

            roomChang.setVisibility(View.VISIBLE);
            roomKuan.setVisibility(View.VISIBLE);
            roomGao.setVisibility(View.VISIBLE);

            doorChang.setVisibility(View.VISIBLE);
            doorKuan.setVisibility(View.VISIBLE);
            doorNum.setVisibility(View.VISIBLE);

            windownChang.setVisibility(View.VISIBLE);
            windownKuan.setVisibility(View.VISIBLE);
            windownNum.setVisibility(View.VISIBLE);

            qianzhuanChang.setVisibility(View.VISIBLE);
            // Type 4 turns the first product row into a per-roll area input and changes its unit
            // label right10 to match.
            dizhuanChangText.setText("壁纸每卷平米数");
            right10.setText("平米/卷");
        }else if (type==5){
            tab.setImageResource(R.mipmap.tuliao);
            danwei.setText("桶");
            productInfor.setText("涂料信息");

            roomInfor.setVisibility(View.VISIBLE);
            productInfor.setVisibility(View.VISIBLE);

            roomChang.setVisibility(View.VISIBLE);
            roomKuan.setVisibility(View.VISIBLE);
            roomGao.setVisibility(View.VISIBLE);

            doorChang.setVisibility(View.VISIBLE);
            doorKuan.setVisibility(View.VISIBLE);
            doorNum.setVisibility(View.VISIBLE);

            windownChang.setVisibility(View.VISIBLE);
            windownKuan.setVisibility(View.VISIBLE);
            windownNum.setVisibility(View.VISIBLE);

            qianzhuanChang.setVisibility(View.VISIBLE);
            dizhuanChangText.setText("涂料覆盖率");
            right10.setText("平米/升");
        }else if (type==6){
            tab.setImageResource(R.mipmap.chuanlian);
            danwei.setText("米");
            productInfor.setText("窗帘信息");

            productInfor.setVisibility(View.VISIBLE);
            roomInfor.setVisibility(View.VISIBLE);

            windownKuan.setVisibility(View.VISIBLE);

            qianzhuanChang.setVisibility(View.VISIBLE);
            dizhuanChangText.setText("布料宽度");
        }
    }

    /**
     * The base class handler runs first; the switch then reacts only to the three ids registered
     * in initView.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.fixture_back:
                finish();
                break;
            case R.id.clear:
                clrearData();
                break;
            // All eleven inputs are read whatever the type, so a hidden row still contributes any
            // text it holds. Only the type branch below decides which values are used.
            case R.id.caculate:
               String sRoomChang = roomChangEditext.getText().toString();
                String sRoomKuan = roomKuanEditext.getText().toString();
                String sRoomGao = roomGaoEditext.getText().toString();

                String sDoorChang = doorChangEditext.getText().toString();
                String sDoorKuan = doorKuanEditext.getText().toString();
                String sDoorNum = doorNumEditext.getText().toString();
                String sWindownChang = windownChangEditext.getText().toString();
                String sWindownKuan = windownKuanEditext.getText().toString();
                String sWindownNum = windownNumEditext.getText().toString();
                String sQianzhuanChang = qianzhuanChangEditext.getText().toString();
                String sQianzhuanKuan = qianzhuanKuanEditext.getText().toString();

                // Each value follows the same rule. A string that StringUtils.isEmpty reports as
                // empty becomes 0 without parsing; otherwise NumberUtil.convertToDouble is called
                // with 0 as its second argument.
                double roomChang,roomKuan,roomGao,doorChang,doorKuan,doorNum,windownChang,windownKuan,windownNum,qianzhuanChang,qianzhuanKuan;

                if (!StringUtils.isEmpty(sRoomChang)){
                    roomChang = NumberUtil.convertToDouble(sRoomChang,0);
                }else {
                    roomChang = 0;
                }

                if (!StringUtils.isEmpty(sRoomKuan)){
                    roomKuan = NumberUtil.convertToDouble(sRoomKuan,0);
                }else {
                    roomKuan =0;
                }

                if (!StringUtils.isEmpty(sRoomGao)){
                    roomGao = NumberUtil.convertToDouble(sRoomGao,0);
                }else {
                    roomGao =0;
                }

                if (!StringUtils.isEmpty(sDoorChang)){
                    doorChang = NumberUtil.convertToDouble(sDoorChang,0);
                }else {
                    doorChang =0;
                }

                if (!StringUtils.isEmpty(sDoorKuan)){
                    doorKuan = NumberUtil.convertToDouble(sDoorKuan,0);
                }else {
                    doorKuan =0;
                }

                if (!StringUtils.isEmpty(sDoorNum)){
                    doorNum = NumberUtil.convertToDouble(sDoorNum,0);
                }else {
                    doorNum =0;
                }

                if (!StringUtils.isEmpty(sWindownChang)){
                    windownChang = NumberUtil.convertToDouble(sWindownChang,0);
                }else {
                    windownChang = 0;
                }

                if (!StringUtils.isEmpty(sWindownKuan)){
                    windownKuan = NumberUtil.convertToDouble(sWindownKuan,0);
                }else {
                    windownKuan = 0;
                }

                if (!StringUtils.isEmpty(sWindownNum)){
                    windownNum = NumberUtil.convertToDouble(sWindownNum,0);
                }else {
                    windownNum = 0;
                }

                if (!StringUtils.isEmpty(sQianzhuanChang)){
                    qianzhuanChang = NumberUtil.convertToDouble(sQianzhuanChang,0);
                }else {
                    qianzhuanChang = 0;
                }


                if (!StringUtils.isEmpty(sQianzhuanKuan)){
                    qianzhuanKuan = NumberUtil.convertToDouble(sQianzhuanKuan,0);
                }else {
                    qianzhuanKuan = 0;
                }

                // A type outside 1 to 6 matches no branch, so result keeps its previous text.
                if (type==1){
                    caculateQianzhuan(roomChang,roomKuan,roomGao,doorChang,doorKuan,doorNum,windownChang,windownKuan,windownNum,qianzhuanChang,qianzhuanKuan);
                }else if (type==2){
                    caculateDizhuan(roomChang,roomKuan,qianzhuanChang,qianzhuanKuan);
                }else if (type==3){
                    caculateDiban(roomChang,roomKuan,qianzhuanChang,qianzhuanKuan);
                }else if (type==4){
                    caculateBizhi(roomChang,roomKuan,roomGao,doorChang,doorKuan,doorNum,windownChang,windownKuan,windownNum,qianzhuanChang);
                }else if (type==5){
                    caculateTuliao(roomChang,roomKuan,roomGao,doorChang,doorKuan,doorNum,windownChang,windownKuan,windownNum);
                }else if (type==6){
                    caculateChuanlian(windownKuan);
                }
                break;
        }
    }

    /**
     * Empties the eleven inputs but leaves result, labels and visibility as they are, so the last
     * count stays on screen until the next calculation.
     */
    void clrearData(){
        roomChangEditext.setText("");
        roomKuanEditext.setText("");
        roomGaoEditext.setText("");

        doorChangEditext.setText("");
        doorKuanEditext.setText("");
        doorNumEditext.setText("");
        windownChangEditext.setText("");
        windownKuanEditext.setText("");
        windownNumEditext.setText("");
        qianzhuanChangEditext.setText("");
        qianzhuanKuanEditext.setText("");
    }

    /**
     * 计算墙砖数量
     * @param roomChang
     * @param roomKuan
     * @param roomGao
     * @param doorChang
     * @param doorKuan
     * @param doorNum
     * @param windownChang
     * @param windownKuan
     * @param windownNum
     * @param qianzhuanChang
     * @param qianzhuanKuan
     */
    void caculateQianzhuan(double roomChang,double roomKuan,double roomGao,double doorChang,double doorKuan,double doorNum,double windownChang,double windownKuan,double windownNum,double qianzhuanChang,double qianzhuanKuan){
//       计算所需墙砖块数=【（房间长+房间宽）×2×房间高度-（门长+门宽）×门个数-（窗长+窗宽）×窗户个数】÷【砖长×砖宽】×1.05
        double qiuiang = ((roomChang + roomKuan) * 2 * roomGao - (doorChang + doorKuan) * doorNum - (windownChang + windownKuan) * windownNum)/(qianzhuanChang/1000 * (qianzhuanKuan/1000)) *1.05;
        // Tile sizes are divided by 1000 and room sizes are not, so tile figures are entered on a
        // scale 1000 times larger. Example: a 4 × 3 room of height 2.8, two doors of 2 + 0.9, one
        // window of 1.5 + 1.2 and a 300 × 600 tile give 39.2 − 5.8 − 2.7 = 30.7, then 30.7 / 0.18
        // × 1.05 ≈ 179.08, and ceil gives 180. A zero tile size makes the double infinite or NaN,
        // which the int cast turns into an extreme int or 0.
        int count = (int) (Math.ceil(qiuiang));
        // Concatenating with "" prints the int without decimals.
        result.setText(count+"");
    }

    /**
     * 计算地砖数量
     * @param roomChang
     * @param roomKuan
     * @param qianzhuanChang
     * @param qianzhuanKuan
     */
    void caculateDizhuan(double roomChang,double roomKuan,double qianzhuanChang,double qianzhuanKuan){
//        地砖块数 = 地面长 ÷  砖长 × (地面宽 ÷ 砖宽)  ×  1.03
        double qiuiang = roomChang  / (qianzhuanChang/1000)  * (roomKuan/ (qianzhuanKuan/1000)) * 1.03;
        // Example: a 4 × 3 floor with 800 × 800 tiles gives 4 / 0.8 = 5 and 3 / 0.8 = 3.75, and 5
        // × 3.75 × 1.03 = 19.3125, so ceil gives 20. Each side is divided separately and the
        // results multiplied, so partial tiles are not rounded per side.
        int count = (int) (Math.ceil(qiuiang));
        result.setText(count+"");
    }

    /**
     * 计算地板数量
     * @param roomChang
     * @param roomKuan
     * @param qianzhuanChang
     * @param qianzhuanKuan
     */
    void caculateDiban(double roomChang,double roomKuan,double qianzhuanChang,double qianzhuanKuan){
//        地板块数 = 地面长 ÷  地板长 × (地面宽 ÷ 地板宽)  ×  1.05
        double qiuiang = roomChang  / (qianzhuanChang/1000)  * (roomKuan/ (qianzhuanKuan/1000)) * 1.05;
        // Same shape as caculateDizhuan with factor 1.05. Example: a 4 × 3 floor with 1200 × 200
        // boards gives 4 / 1.2 ≈ 3.33 and 3 / 0.2 = 15, about 50 in total, and 50 × 1.05 = 52.5
        // becomes 53.
        int count = (int) (Math.ceil(qiuiang));
        result.setText(count+"");
    }

    /**
     * 壁纸数量
     * @param roomChang
     * @param roomKuan
     * @param roomGao
     * @param doorChang
     * @param doorKuan
     * @param doorNum
     * @param windownChang
     * @param windownKuan
     * @param windownNum
     * @param qianzhuanChang
     */
    void caculateBizhi(double roomChang,double roomKuan,double roomGao,double doorChang,double doorKuan,double doorNum,double windownChang,double windownKuan,double windownNum,double qianzhuanChang){
//        壁纸卷数=((长+宽)*2*高-(门长+门宽)*门有几个-(窗长+窗宽)*窗有几个)/每卷平米数
        double qiuiang = ((roomChang + roomKuan) * 2 * roomGao - (doorChang + doorKuan) * doorNum - (windownChang + windownKuan) * windownNum)/qianzhuanChang ;
        // The per-roll figure is used as entered, without the /1000 scaling the tile methods
        // apply. Example: the wall term 30.7 from the caculateQianzhuan example with 5.3 per roll
        // gives about 5.79, so 6. A negative wall term, possible when openings exceed the walls,
        // rounds toward zero, so −2.5 becomes −2.
        int count = (int) (Math.ceil(qiuiang));
        result.setText(count+"");
    }

    /**
     * 计算涂料
     * @param roomChang
     * @param roomKuan
     * @param roomGao
     * @param doorChang
     * @param doorKuan
     * @param doorNum
     * @param windownChang
     * @param windownKuan
     * @param windownNum
     */
    void caculateTuliao(double roomChang,double roomKuan,double roomGao,double doorChang,double doorKuan,double doorNum,double windownChang,double windownKuan,double windownNum){
//       涂料桶数=（（房间长+房间宽）*2*高-（门长+门宽）*门有几个-（窗长+窗宽）*窗有几个+长*宽一个面）÷7
        double qiuiang = ((roomChang + roomKuan)* 2 * roomGao - (doorChang + doorKuan) * doorNum - (windownChang + windownKuan) * windownNum + roomChang * roomKuan)/7 ;
        // Adds one length × width face to the wall term and divides by the fixed 7; no product
        // input is read. Example: 30.7 + 4 × 3 = 42.7, and 42.7 / 7 = 6.1 becomes 7.
        int count = (int) (Math.ceil(qiuiang));
        result.setText(count+"");
    }

    /**
     * 窗帘
     * @param windownKuan
     */
    void caculateChuanlian(double windownKuan){
//       窗帘米数=（窗宽+0.3）×2
        double qiuiang = (windownKuan + 0.3)*2 ;
        // Only window width is used; window count and product rows are ignored. Example: a width
        // of 1.5 gives (1.5 + 0.3) × 2 = 3.6, shown as 4.
        int count = (int) (Math.ceil(qiuiang));
        result.setText(count+"");
    }

}
