/*
 * Shows one article, fetched by the id passed in the launching intent, with a paged list of its
 * comments beneath it and a write box for commenting, replying and toggling the follow mark.
 * initView sets up the title bar and list, fires the article request and the first comment page,
 * then attaches listeners. Every network call runs asynchronously through Retrofit, and its
 * callback updates the shared fields and views. The article lands in bean and is drawn by setData;
 * comments build up in list, which the adapter renders, while page tracks the last page requested
 * and ctype with addcommentId decide where the next send goes.
 */
package com.telrinix.jiancai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ArticalCommentAdapter;
import com.telrinix.jiancai.bean.ArticalCommentBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.JujiaArticalBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.MyNetScollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticalDetailActivity extends BaseActivity {

    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.write_text)
    EditText writeText;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.write_layout)
    RelativeLayout writeLayout;
    @BindView(R.id.artical_title)
    TextView articalTitle;
    @BindView(R.id.people_iv)
    ImageView peopleIv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.content_pic)
    ImageView contentPic;
    @BindView(R.id.read)
    TextView read;
    @BindView(R.id.comment_num)
    TextView commentNum;
    @BindView(R.id.comment_netscollview)
    MyNetScollview commentNetscollview;
    @BindView(R.id.addcomment)
    TextView addcomment;
    @BindView(R.id.add_like_iv)
    ImageView addLikeIv;
    @BindView(R.id.like)
    TextView like;

    /**
     * The same list instance is handed to the adapter in initView, and each change made to it here
     * is followed by a notify call so the RecyclerView redraws.
     */
    List<ArticalCommentBean> list = new ArrayList<>();
    boolean isNext = true;
    /**
     * This is the 1-based comment page last requested. It goes up on each scroll to the bottom, is
     * reset to 1 after a successful post, and is rolled back when a request fails.
     */
    int page = 1;
    int pageSize = 10;
    String articleId; //文章id
    ArticalCommentAdapter adapter;
    /**
     * Stays null until the detail request succeeds, so the follow button ignores taps until then.
     */
    JujiaArticalBean bean;
    /**
     * A value of 0 sends the typed text as a new comment and 1 sends it as a reply to
     * addcommentId; no other value is set in this class.
     */
    int ctype = 0;//评论
    String addcommentId;//回复id

    @Override
    protected int getContentViewResId() {
        return R.layout.artical_detail_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View contentView) {
        changeColor(R.color.white, null);
        editeTitleAndColor("文章详情", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // This must be read before the two requests below, since both send articleId.
        articleId = getIntent().getStringExtra("articleId");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ArticalCommentAdapter(list, this);
        commentRv.setLayoutManager(manager);
        commentRv.setAdapter(adapter);
        // The two requests are independent and may finish in either order; both callbacks end by
        // redrawing the adapter.
        getData();
        getCommentList();
        writeLayout.setVisibility(View.VISIBLE);
        commentNetscollview.setOnScrollToBottomListener(new MyNetScollview.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                if (isBottom) {
                    // page is advanced before the call so the request carries the new number, e.g.
                    // it goes from 1 to 2 after the first ten comments.
                    page++;
                    getCommentList();
                }
            }
        });
        addcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches back to new-comment mode; without this, a send after a reply would
                // still go to the last replied comment.
                ctype = 0;
                showSoftInputFromWindow(ArticalDetailActivity.this, writeText);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentText = writeText.getText().toString();
                // Empty text sends nothing and leaves the mode unchanged.
                if (!StringUtils.isEmpty(commentText)) {
                    if (ctype == 0) {
                        addCommennt(commentText);
                    } else if (ctype == 1) {
                        replayCommennt(commentText, addcommentId);
                    }
                }
            }
        });
        adapter.setOnReplayClickListener(new ArticalCommentAdapter.OnReplayClickListener() {
            @Override
            public void onReplay(String commentId) {
                // The reply mode and target stay set until the add-comment control is tapped, so
                // repeated sends keep replying to this comment.
                ctype = 1;
                showSoftInputFromWindow(ArticalDetailActivity.this, writeText);
                addcommentId = commentId;
            }
        });
        adapter.setOnExtendOnClickListener(new ArticalCommentAdapter.OnExtendOnClickListener() {
            @Override
            public void onExtend(String commentId) {
                //更新adapter
                for (int i = 0; i < list.size(); i++) {
                    if (commentId.equals(list.get(i).getCommentId())) {
                        list.get(i).setExtend(true);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
        addLikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                // An isFollow of 1 means followed, so the tap removes the mark, and any other
                // value adds it. After either call succeeds, getData reloads the article and
                // setData redraws the icon from the server's value.
                if (bean.getIsFollow() == 1) {
                    deleFocuseProduct(articleId, "6");
                } else {
                    setFocuseProduct(articleId, "6");
                }
            }
        });
    }

    /**
     * 获取焦点并显示软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Focus is enabled in both modes before requesting it, since requestFocus does nothing on
        // a view that cannot take focus; the window is then told to keep the soft keyboard shown.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields to this activity's views after the base class has run its
        // onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Expects bean to be non-null; it is called only from the detail callback right after bean is
     * assigned. An empty title, image, body, avatar, nick or time leaves the view's existing
     * content in place, while the three counts are always written, e.g. a read count of 0 still
     * shows the label followed by 0.
     */
    void setData() {
        String title = bean.getTitle();
        String image = bean.getImage();
        String content = bean.getContent();
        String avatar = bean.getAvatar();
        String nick = bean.getNick();
        int likeNum = bean.getLikeNum();
        int readNum = bean.getReadNum();
        int commentNum = bean.getCommentNum();
        String time = bean.getTime();
        String isAuthor = bean.getIsAuthor();
        int isFollow = bean.getIsFollow(); //0未关注1已关注
        like.setText(likeNum + "");
        if (!StringUtils.isEmpty(title)) {
            articalTitle.setText(title);
        }
        if (!StringUtils.isEmpty(image)) {
            Glide.with(this).load(image).into(contentPic);
        }
        if (!StringUtils.isEmpty(content)) {
            this.content.setText(content);
        }
        if (!StringUtils.isEmpty(avatar)) {
            ImageLoader.getInstance().displayImage(avatar, peopleIv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        }
        if (!StringUtils.isEmpty(nick)) {
            name.setText(nick);
        }
        if (!StringUtils.isEmpty(time)) {
            this.time.setText(time);
        }
        // Passes the author flag to the adapter and redraws the rows, because the comments may
        // have loaded before the article.
        adapter.setIsAuthor(isAuthor);
        adapter.notifyDataSetChanged();
        read.setText("阅读" + readNum);
        this.commentNum.setText("评论" + commentNum);
        if (isFollow == 1) {
            addLikeIv.setImageResource(R.mipmap.like_add_icon);
        } else {
            addLikeIv.setImageResource(R.mipmap.like_icon);
        }
    }

    void getData() {
        Map map = new HashMap<>();
        map.put("articleId", articleId);
        // The same map goes to getRetrofit and is sent as the query of the call.
        NetUtils.getRetrofit(map).create(GetRequest_Interface.class).getJujiaArticalDetail(map).enqueue(new Callback<BaseBean<JujiaArticalBean>>() {
            @Override
            public void onResponse(Call<BaseBean<JujiaArticalBean>> call, Response<BaseBean<JujiaArticalBean>> response) {
                BaseBean<JujiaArticalBean> bean = NetUtils.parseData(response, ArticalDetailActivity.this, "");
                if (null != bean) {
                    if (null != bean.getData()) {
                        // The callback's local bean shadows the field, so the field is assigned
                        // through the outer instance.
                        ArticalDetailActivity.this.bean = bean.getData();
                        setData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<JujiaArticalBean>> call, Throwable t) {
                // A failure is only logged, and the screen keeps whatever it already showed.
                Logger.d("Test", "msg" + t.toString());
            }
        });
    }

    void getCommentList() {
        Map map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        map.put("articleId", articleId);
        NetUtils.getRetrofit(map).create(GetRequest_Interface.class).getJujiaArticalComment(map).enqueue(new Callback<BaseBean<List<ArticalCommentBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ArticalCommentBean>>> call, Response<BaseBean<List<ArticalCommentBean>>> response) {
                BaseBean<List<ArticalCommentBean>> bean = NetUtils.parseData(response, ArticalDetailActivity.this, "");
                if (null != bean) {
                    List<ArticalCommentBean> listTmp = bean.getData();
                    // The size is taken before any clear so that later pages announce new rows at
                    // the old end. With 10 rows shown and 4 arriving for page 2, positions 10 to
                    // 13 are inserted.
                    int start = list.size();
                    // Page 1 replaces the whole list, which is how the reload after a post drops
                    // the old comments.
                    if (page == 1) {
                        list.clear();
                    }
                    if (null != listTmp && listTmp.size() > 0) {
                        list.addAll(listTmp);
                    }
                    // A short or missing page, such as 4 of 10, marks that no further page is
                    // expected.
                    if (null == listTmp || listTmp.size() < pageSize) {
                        isNext = false;
                    }
                    // Page 1 redraws everything because the old rows were cleared; later pages
                    // only announce the inserted range, so an empty later page changes nothing.
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (null != listTmp && listTmp.size() > 0) {
                            adapter.notifyItemRangeInserted(start, listTmp.size());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ArticalCommentBean>>> call, Throwable t) {
                Logger.d("Test", "msg" + t.toString());
                // Undoes the increment from the scroll listener so the next bottom scroll asks for
                // the same page again, e.g. a failed page 3 sets page back to 2; page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    void addCommennt(String commentText) {
        Map map = new HashMap<>();
        map.put("articleId", articleId);
        map.put("content", commentText);
        NetUtils.getRetrofit(map).create(PostRequest_Interface.class).commentArtical(map).enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                // Only a parsed body with code 0 counts as success; anything else leaves the typed
                // text in place.
                BaseBean bean = NetUtils.parseDataAddCode(response, ArticalDetailActivity.this, "");
                if (null != bean) {
                    if (bean.getCode() == 0) {
                        // Reloads from page 1 so the new comment shows up with the refreshed first
                        // page, then empties the input.
                        page = 1;
                        getCommentList();
                        writeText.setText("");
                        writeText.setHint("请输入内容");
                        Toast.makeText(ArticalDetailActivity.this, "评论成功", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
                Toast.makeText(ArticalDetailActivity.this, "评论失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Follows the same flow as addCommennt but is keyed by the comment id instead of the article
     * id, and on success it reloads the first page the same way.
     */
    void replayCommennt(String commentText, String commentId) {
        Map map = new HashMap<>();
        map.put("commentId", commentId);
        map.put("content", commentText);
        NetUtils.getRetrofit(map).create(PostRequest_Interface.class).replyCommentArtical(map).enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                BaseBean bean = NetUtils.parseDataAddCode(response, ArticalDetailActivity.this, "");
                if (null != bean) {
                    if (bean.getCode() == 0) {
                        page = 1;
                        getCommentList();
                        writeText.setText("");
                        writeText.setHint("请输入内容");
                        Toast.makeText(ArticalDetailActivity.this, "回复评论成功", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
                Toast.makeText(ArticalDetailActivity.this, "评论失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Adds the follow mark. The map goes only to getRetrofit, while id and type are passed to
     * addFocuse directly. Failures are ignored, so the icon keeps its current state.
     */
    void setFocuseProduct(String id, String type) {
        Map map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        NetUtils.getRetrofit(map).create(PostRequest_Interface.class).addFocuse(id, type).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean bean = NetUtils.parseDataAddCode(response, ArticalDetailActivity.this, "产品取消关注");
                if (null != bean && bean.getCode() == 0) {
                    Toast.makeText(ArticalDetailActivity.this, "操作成功!", Toast.LENGTH_LONG).show();
                    getData();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Removes the follow mark with the same flow as setFocuseProduct; here the map holds the id
     * under the key ids.
     */
    void deleFocuseProduct(String id, String type) {
        Map map = new HashMap<>();
        map.put("ids", id);
        map.put("type", type);
        NetUtils.getRetrofit(map).create(PostRequest_Interface.class).delFocus(id, type).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean bean = NetUtils.parseDataAddCode(response, ArticalDetailActivity.this, "产品取消关注");
                if (null != bean && bean.getCode() == 0) {
                    Toast.makeText(ArticalDetailActivity.this, "操作成功!", Toast.LENGTH_LONG).show();
                    getData();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }
}
