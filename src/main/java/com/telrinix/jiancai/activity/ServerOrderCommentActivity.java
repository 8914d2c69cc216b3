/*
 * Lets the user rate a service order on three five-star rows and post the scores. initView reads
 * orderId and designerId from the intent, asks for the designer's details to fill the header and
 * hooks all fifteen star images to onClickPositionStart. That method updates one of sore1, sore2
 * or sore3 and repaints its row through setSoreStart. The right title button calls onConfirm,
 * which posts the three scores with orderId. On success it shows a toast, posts an
 * UpdateServerOrderEven on the default EventBus and finishes the activity.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.DesignerDetailBean;
import com.telrinix.jiancai.events.UpdateServerOrderEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.MyNetScollview;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ServerOrderCommentActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.position_name)
    TextView positionName;
    @BindView(R.id.casenum)
    TextView casenum;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.designer_iv)
    ImageView designerIv;

    @BindView(R.id.start1)
    ImageView start1;
    @BindView(R.id.start2)
    ImageView start2;
    @BindView(R.id.start3)
    ImageView start3;
    @BindView(R.id.start4)
    ImageView start4;
    @BindView(R.id.start5)
    ImageView start5;
    @BindView(R.id.product_score)
    TextView productScore;
    @BindView(R.id.server_start1)
    ImageView serverStart1;
    @BindView(R.id.server_start2)
    ImageView serverStart2;
    @BindView(R.id.server_start3)
    ImageView serverStart3;
    @BindView(R.id.server_start4)
    ImageView serverStart4;
    @BindView(R.id.server_start5)
    ImageView serverStart5;
    @BindView(R.id.server_score)
    TextView serverScore;
    @BindView(R.id.goutong_start1)
    ImageView goutongStart1;
    @BindView(R.id.goutong_start2)
    ImageView goutongStart2;
    @BindView(R.id.goutong_start3)
    ImageView goutongStart3;
    @BindView(R.id.goutong_start4)
    ImageView goutongStart4;
    @BindView(R.id.goutong_start5)
    ImageView goutongStart5;
    @BindView(R.id.wuliu_score)
    TextView wuliuScore;
    @BindView(R.id.nestScrollview)
    MyNetScollview nestScrollview;
    /**
     * Row scores, from 0 to 5, starting at 5: sore1 belongs to the start1 to start5 row and goes
     * out as professionStars, sore2 to the serverStart row as qualityStars, sore3 to the
     * goutongStart row as communicationEfficiencyStars.
     */
    int sore1 = 5;
    int sore2 = 5;
    int sore3 = 5;
    String designerId;
    /**
     * Null until the first usable detail response arrives; after that it is never replaced.
     */
    DesignerDetailBean designerDetailBean;
    String orderId;
    int starttype = 1;

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("发表评价", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(ServerOrderCommentActivity.this, true, R.color.white);
        editLeft(R.mipmap.back);
        editRightColor("发布", R.color.button_onclick);
        onStartOnClick();
        // orderId is kept only for onConfirm; designerId only drives the header request.
        orderId = getIntent().getStringExtra("orderId");
        designerId = getIntent().getStringExtra("designerId");
        // With no designerId the header is never requested and keeps its layout text.
        if (!StringUtils.isEmpty(designerId)) {
            getData(designerId);
        }
    }

    /**
     * Needs designerDetailBean to be set. The name, level and position views are written only when
     * their strings are non-empty, but the case count, fans count and follow label are always
     * written.
     */
    void setData() {
        String name = designerDetailBean.getName();
        // The description fills positionName and shopType2 fills level.
        String positionName = designerDetailBean.getDescription();
        String imageUrl = designerDetailBean.getAvatar();
        String level = designerDetailBean.getShopType2();
        if (!StringUtils.isEmpty(name))
            this.name.setText(name);
        if (!StringUtils.isEmpty(level)) {
            this.level.setText(level);
        }
        if (!StringUtils.isEmpty(positionName)) {
            this.positionName.setText(positionName);
        }
        // Adding "" makes a String, so the CharSequence form of setText is used, not the form that
        // takes a resource id.
        casenum.setText("" + designerDetailBean.getCaseNum());
        // An isFollow of exactly 1 shows 已关注; every other value shows 关注.
        if (designerDetailBean.getIsFollow() == 1) {
            focus.setText("已关注");
        } else {
            focus.setText("关注");
        }
        fans.setText("" + designerDetailBean.getFollowNum());
        if (!StringUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().displayImage(imageUrl, designerIv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        }
    }

    /**
     * Sends the designer id with a fixed first page of 10, passing the same map both to
     * NetUtils.getRetrofit and as the request's parameters.
     */
    void getData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("designerId", id);
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        GetRequest_Interface request = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        retrofit2.Call<BaseBean<DesignerDetailBean>> call = request.getDesignerDetail(map);
        call.enqueue(new retrofit2.Callback<BaseBean<DesignerDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<DesignerDetailBean>> call, Response<BaseBean<DesignerDetailBean>> response) {
                BaseBean<DesignerDetailBean> baseBean = NetUtils.parseData(response, ServerOrderCommentActivity.this, "");
                // A null result or null data returns early and leaves the header as it was.
                if (baseBean == null || baseBean.getData() == null) return;
                // Only the first successful response fills the header; later ones are ignored.
                if (designerDetailBean == null) {
                    designerDetailBean = baseBean.getData();
                    setData();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<DesignerDetailBean>> call, Throwable t) {

            }

        });
    }

    @Override
    protected void onRightClickAction() {
        super.onRightClickAction();
        onConfirm(orderId);
    }

    /**
     * Sends the current scores as decimal strings, for example sore2 = 4 becomes "4".
     */
    void onConfirm(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("professionStars", sore1 + "");
        map.put("qualityStars", sore2 + "");
        map.put("communicationEfficiencyStars", sore3 + "");
        PostRequest_Interface request = NetUtils.getRetrofit(map).create(PostRequest_Interface.class);
        retrofit2.Call<BaseBean<String>> call = request.commentServerOrder(map);
        call.enqueue(new retrofit2.Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = NetUtils.parseDataAddCode(response, ServerOrderCommentActivity.this, "");
                // Only code 0 counts as success; any other code leaves the screen open with the
                // scores unchanged.
                if (baseBean != null && baseBean.getCode() == 0) {
                    Toast.makeText(ServerOrderCommentActivity.this, "评价成功！", Toast.LENGTH_LONG).show();
                    // The event goes out before finish so subscribers to UpdateServerOrderEven
                    // hear of the new comment.
                    EventBus.getDefault().post(new UpdateServerOrderEven());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // A network failure shows a toast and keeps the screen open, so the user can tap
                // publish again.
                Toast.makeText(ServerOrderCommentActivity.this, "评价失败！", Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Each listener passes its row (1 product, 2 server, 3 goutong) and its star position (1 to 5)
     * to onClickPositionStart.
     */
    void onStartOnClick() {
        start1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(1, 1);
            }
        });
        start2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(1, 2);
            }
        });
        start3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(1, 3);
            }
        });
        start4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(1, 4);
            }
        });
        start5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(1, 5);
            }
        });
        serverStart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(2, 1);
            }
        });
        serverStart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(2, 2);
            }
        });
        serverStart3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(2, 3);
            }
        });
        serverStart4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(2, 4);
            }
        });
        serverStart5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(2, 5);
            }
        });
        goutongStart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(3, 1);
            }
        });
        goutongStart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(3, 2);
            }
        });
        goutongStart3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(3, 3);
            }
        });
        goutongStart4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(3, 4);
            }
        });
        goutongStart5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPositionStart(3, 5);
            }
        });
    }

    /**
     * Tapping a star at or below the current score sets the score to one less than that star;
     * tapping above it sets the score to that star. From 5, tapping star 3 gives 2 (5 >= 3), then
     * tapping 3 again gives 3 (2 < 3), and tapping star 1 at score 1 gives 0. A row number other
     * than 1, 2 or 3 does nothing.
     */
    void onClickPositionStart(int posotionView, int select) {
        if (posotionView == 1) {
            if (sore1 >= select) {
                sore1 = select - 1;
            } else {
                sore1 = select;
            }
            setSoreStart(sore1, start1, start2, start3, start4, start5);
            productScore.setText(sore1 + "");
        } else if (posotionView == 2) {
            if (sore2 >= select) {
                sore2 = select - 1;
            } else {
                sore2 = select;
            }
            setSoreStart(sore2, serverStart1, serverStart2, serverStart3, serverStart4, serverStart5);
            serverScore.setText(sore2 + "");
        } else if (posotionView == 3) {
            if (sore3 >= select) {
                sore3 = select - 1;
            } else {
                sore3 = select;
            }
            // The third row's number is shown in wuliuScore.
            setSoreStart(sore3, goutongStart1, goutongStart2, goutongStart3, goutongStart4, goutongStart5);
            wuliuScore.setText(sore3 + "");
        }
    }

    /**
     * Shows the lit pinjia image for a chosen star and start_grey otherwise.
     */
    void setStart(boolean select, ImageView start) {
        if (select) {
            start.setImageResource(R.mipmap.pinjia);
        } else {
            start.setImageResource(R.mipmap.start_grey);
        }
    }

    /**
     * Lights the first sore images and greys the rest, so a score of 3 lights im1 to im3. A score
     * of 5 or more lights all five, and a score below 1, zero or negative, greys all five.
     */
    void setSoreStart(int sore, ImageView im1,
                      ImageView im2, ImageView im3, ImageView im4, ImageView im5) {
        if (sore >= 5) {
            setStart(true, im1);
            setStart(true, im2);
            setStart(true, im3);
            setStart(true, im4);
            setStart(true, im5);
        } else if (sore >= 4 && sore < 5) {
            setStart(true, im1);
            setStart(true, im2);
            setStart(true, im3);
            setStart(true, im4);
            setStart(false, im5);
        } else if (sore >= 3 && sore < 4) {
            setStart(true, im1);
            setStart(true, im2);
            setStart(true, im3);
            setStart(false, im4);
            setStart(false, im5);
        } else if (sore >= 2 && sore < 3) {
            setStart(true, im1);
            setStart(true, im2);
            setStart(false, im3);
            setStart(false, im4);
            setStart(false, im5);
        } else if (sore >= 1 && sore < 2) {
            setStart(true, im1);
            setStart(false, im2);
            setStart(false, im3);
            setStart(false, im4);
            setStart(false, im5);
        } else {
            setStart(false, im1);
            setStart(false, im2);
            setStart(false, im3);
            setStart(false, im4);
            setStart(false, im5);
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.server_order_comment_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
