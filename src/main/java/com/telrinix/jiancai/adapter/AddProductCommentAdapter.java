/*
 * Shows one editable review row per ProductCommentBean in a RecyclerView and reports the user's
 * edits through callbacks instead of changing the beans itself. onBindViewHolder fills a row from
 * its bean: a nested horizontal picture list, the product name, code and image, four five-image
 * rating rows with their numbers, the text field and the checkbox. It then attaches listeners that
 * capture the bind-time position. Picture add and delete, text edits, the checkbox and rating
 * clicks go to listener fields set by the owner. A changed rating shows in a row only after the
 * owner updates the bean and the row is bound again.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.ProductCommentBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddProductCommentAdapter extends RecyclerView.Adapter<AddProductCommentAdapter.ViewHolder> {
    /**
     * Callbacks are set by the owner through the setters below and stay null until set. The click,
     * checkbox and picture handlers skip their call while the matching field is null.
     */
    AddPicListener addPicListener;
    /**
     * The caller's list reference is kept, so getItemCount and binding see later changes to it
     * once the owner notifies the adapter.
     */
    List<ProductCommentBean> list;
    Context context;
    LayoutInflater inflater;
    DeletPicListner deletPicListner;
    EditClistener editClistener;
    AnonymousListner anonymousListner;
    OnClickStatListner onClickStatListner;

    public AddProductCommentAdapter(List<ProductCommentBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is. Inflating with attachToRoot false
        // lets RecyclerView add the view itself.
        View view = inflater.inflate(R.layout.comment_activity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Every listener created below captures position as final, so each reports the position
        // the row had when it was last bound.
        final ProductCommentBean bean = list.get(position);
        List<String> pics = bean.getPics();
        final AddCommentAdapter adapter;

        // With no pictures, a new one-element list holding an empty string goes to the picture
        // adapter, so the row still shows one entry. This placeholder is not written back to the
        // bean. Example: pics null gives [""], and the scroll below goes to index 0.
        if (pics == null || pics.size() == 0) {
            pics = new ArrayList<>();
            pics.add("");
            adapter = new AddCommentAdapter(pics, context);

        } else {
            adapter = new AddCommentAdapter(pics, context);

        }
        // A fresh layout manager and picture adapter are set on every bind, so a recycled row
        // never keeps the previous bean's picture list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.commentPicRv.setLayoutManager(linearLayoutManager);
        holder.commentPicRv.setAdapter(adapter);
        // Scrolls to the last picture entry. pics is never empty at this point, so the index is at
        // least 0.
        holder.commentPicRv.scrollToPosition(pics.size() - 1);
        // The image is requested only when the bean has a non-empty image URI.
        if (!StringUtils.isEmpty(bean.getSkuImg())) {
            ImageLoader.getInstance().displayImage(bean.getSkuImg(), holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittlexImageOptions());
        }
        if (!StringUtils.isEmpty(bean.getGoodsName())) {
            holder.productName.setText(bean.getGoodsName());
        } else {
            holder.productName.setText("");
        }
        if (!StringUtils.isEmpty(bean.getSkuCode())) {
            holder.productSkuCode.setText(bean.getSkuCode());
        } else {
            holder.productSkuCode.setText("");
        }
        // The picture adapter's add and delete events are forwarded with this row's position.
        // Delete also passes i, the picture's index within the row.
        adapter.setAddPicClickListener(new AddCommentAdapter.AddPicClickListener() {
            @Override
            public void add() {
                if (addPicListener != null) {
                    addPicListener.add(position);
                }
            }
        });
        adapter.setDeletPicClickListener(new AddCommentAdapter.DeletPicClickListener() {
            @Override
            public void delet(int i) {
                if (deletPicListner != null) {
                    Logger.d("Test", "position " + position);
                    Logger.d("Test", "i " + i);
                    deletPicListner.delet(position, i);
                }
            }
        });
        // Each rating row is drawn from its own bean value, and setSoreStart lights the leading
        // images for that value.
        setSoreStart(bean.getStarNum(), holder.start1, holder.start2, holder.start3, holder.start4, holder.start5);
        setSoreStart(bean.getExpressStarNum(), holder.wuliuStart1, holder.wuliuStart2, holder.wuliuStart3, holder.wuliuStart4, holder.wuliuStart5);
        setSoreStart(bean.getServiceStarNum(), holder.serverStart1, holder.serverStart2, holder.serverStart3, holder.serverStart4, holder.serverStart5);
        setSoreStart(bean.getAfterSaleServiceStarNum(), holder.afterSaleStart1, holder.afterSaleStart2, holder.afterSaleStart3, holder.afterSaleStart4, holder.afterSaleStart5);
        // The previous watcher is detached before setText. Otherwise setText would fire it and
        // report this bean's text under the position the holder was bound to before.
        if (holder.textWatcher != null) {
            holder.commentDes.removeTextChangedListener(holder.textWatcher);
        }
        if (!StringUtils.isEmpty(bean.getContent())) {
            holder.commentDes.setText(bean.getContent());
        } else {
            holder.commentDes.setText("");
        }

        // Clearing the listener before setChecked keeps this programmatic change from reaching
        // anonymousListner with a stale position. Only an anonymous flag of exactly 1 checks the
        // box.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (bean.getIsAnonymous() == 1) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // Appending an empty string turns each numeric rating into text, e.g. 4 becomes "4".
        holder.productScore.setText(bean.getStarNum() + "");
        holder.serverScore.setText(bean.getServiceStarNum() + "");
        holder.wuliuScore.setText(bean.getExpressStarNum() + "");
        holder.afterSaleScore.setText(bean.getAfterSaleServiceStarNum() + "");
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text is reported. Deleting all text in the field sends no update,
                // so the owner keeps the last non-empty value.
                String des = editable.toString();
                if (!StringUtils.isEmpty(des)) {
                    editClistener.edite(position, des);
                }
            }
        };
        holder.commentDes.addTextChangedListener(holder.textWatcher);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (anonymousListner != null) {
                    anonymousListner.isAnony(position, b);
                }
            }
        });

        // The type argument selects the rating row: 1 for the start row, 2 for serverStart, 3 for
        // wuliuStart and 4 for afterSaleStart. Each listener captures the bind-time rating as
        // score.
        addStartOnclickListener(position, 1, holder.start1, 1, bean.getStarNum());
        addStartOnclickListener(position, 1, holder.start2, 2, bean.getStarNum());
        addStartOnclickListener(position, 1, holder.start3, 3, bean.getStarNum());
        addStartOnclickListener(position, 1, holder.start4, 4, bean.getStarNum());
        addStartOnclickListener(position, 1, holder.start5, 5, bean.getStarNum());

        addStartOnclickListener(position, 2, holder.serverStart1, 1, bean.getServiceStarNum());
        addStartOnclickListener(position, 2, holder.serverStart2, 2, bean.getServiceStarNum());
        addStartOnclickListener(position, 2, holder.serverStart3, 3, bean.getServiceStarNum());
        addStartOnclickListener(position, 2, holder.serverStart4, 4, bean.getServiceStarNum());
        addStartOnclickListener(position, 2, holder.serverStart5, 5, bean.getServiceStarNum());

        addStartOnclickListener(position, 3, holder.wuliuStart1, 1, bean.getExpressStarNum());
        addStartOnclickListener(position, 3, holder.wuliuStart2, 2, bean.getExpressStarNum());
        addStartOnclickListener(position, 3, holder.wuliuStart3, 3, bean.getExpressStarNum());
        addStartOnclickListener(position, 3, holder.wuliuStart4, 4, bean.getExpressStarNum());
        addStartOnclickListener(position, 3, holder.wuliuStart5, 5, bean.getExpressStarNum());

        addStartOnclickListener(position, 4, holder.afterSaleStart1, 1, bean.getAfterSaleServiceStarNum());
        addStartOnclickListener(position, 4, holder.afterSaleStart2, 2, bean.getAfterSaleServiceStarNum());
        addStartOnclickListener(position, 4, holder.afterSaleStart3, 3, bean.getAfterSaleServiceStarNum());
        addStartOnclickListener(position, 4, holder.afterSaleStart4, 4, bean.getAfterSaleServiceStarNum());
        addStartOnclickListener(position, 4, holder.afterSaleStart5, 5, bean.getAfterSaleServiceStarNum());
    }




    @Override
    public int getItemCount() {
        // The row count follows the caller's list directly.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_pic_rv)
        RecyclerView commentPicRv;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_sku_code)
        TextView productSkuCode;
        @BindView(R.id.product_iv)
        ImageView productIv;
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
        @BindView(R.id.wuliu_start1)
        ImageView wuliuStart1;
        @BindView(R.id.wuliu_start2)
        ImageView wuliuStart2;
        @BindView(R.id.wuliu_start3)
        ImageView wuliuStart3;
        @BindView(R.id.wuliu_start4)
        ImageView wuliuStart4;
        @BindView(R.id.wuliu_start5)
        ImageView wuliuStart5;
        @BindView(R.id.after_sale_start1)
        ImageView afterSaleStart1;
        @BindView(R.id.after_sale_start2)
        ImageView afterSaleStart2;
        @BindView(R.id.after_sale_start3)
        ImageView afterSaleStart3;
        @BindView(R.id.after_sale_start4)
        ImageView afterSaleStart4;
        @BindView(R.id.after_sale_start5)
        ImageView afterSaleStart5;
        @BindView(R.id.comment_des)
        EditText commentDes;
        @BindView(R.id.check)
        CheckBox checkBox;
        @BindView(R.id.server_score)
        TextView serverScore;
        @BindView(R.id.wuliu_score)
        TextView wuliuScore;
        @BindView(R.id.after_sale_score)
        TextView afterSaleScore;
        @BindView(R.id.product_score)
        TextView productScore;
        /**
         * The watcher currently attached to commentDes, kept so the next bind can remove it before
         * adding a new one. It is null until the first bind.
         */
        TextWatcher textWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. A missing or mistyped view makes this
            // throw during onCreateViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    public AddPicListener getAddPicListener() {
        return addPicListener;
    }

    public void setAddPicListener(AddPicListener addPicListener) {
        this.addPicListener = addPicListener;
    }

    public interface AddPicListener {
        void add(int position);
    }

    public interface DeletPicListner {
        void delet(int position, int picPosition);
    }

    public DeletPicListner getDeletPicListner() {
        return deletPicListner;
    }

    public void setDeletPicListner(DeletPicListner deletPicListner) {
        this.deletPicListner = deletPicListner;
    }


    /**
     * Switches the image between the pinjia and start_grey resources and changes nothing else.
     */
    void setStart(boolean islight, ImageView imageView) {

        if (islight) {
            imageView.setImageResource(R.mipmap.pinjia);
        } else {
            imageView.setImageResource(R.mipmap.start_grey);
        }
    }


    /**
     * Lights the first n images for a score n and greys the rest, so out-of-range values are
     * clamped. For example, 3 lights images 1 to 3, 7 lights all five, and 0 or any negative value
     * greys all five.
     */
    void setSoreStart(int score, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        if (score >= 5) {
            setStart(true, imageView1);
            setStart(true, imageView2);
            setStart(true, imageView3);
            setStart(true, imageView4);
            setStart(true, imageView5);
        } else if (score >= 4 && score < 5) {
            setStart(true, imageView1);
            setStart(true, imageView2);
            setStart(true, imageView3);
            setStart(true, imageView4);
            setStart(false, imageView5);
        } else if (score >= 3 && score < 4) {
            setStart(true, imageView1);
            setStart(true, imageView2);
            setStart(true, imageView3);
            setStart(false, imageView4);
            setStart(false, imageView5);
        } else if (score >= 2 && score < 3) {
            setStart(true, imageView1);
            setStart(true, imageView2);
            setStart(false, imageView3);
            setStart(false, imageView4);
            setStart(false, imageView5);
        } else if (score >= 1 && score < 2) {
            setStart(true, imageView1);
            setStart(false, imageView2);
            setStart(false, imageView3);
            setStart(false, imageView4);
            setStart(false, imageView5);
        } else {
            setStart(false, imageView1);
            setStart(false, imageView2);
            setStart(false, imageView3);
            setStart(false, imageView4);
            setStart(false, imageView5);
        }
    }

    public interface EditClistener {
        void edite(int postion, String des);
    }

    public interface AnonymousListner {
        void isAnony(int postion, boolean isAnonymous);
    }

    /**
     * 增加点击事件
     *
     * @param type 1 综合得分 2 商家服务态度 3 宅配规格 4 售后服务
     */
    void onClickStart(int position, int type, boolean isAdd, int star) {
        // isAdd true sends star unchanged, while false sends star - 1. For example, star 3 sends 2
        // and star 1 sends 0.
        if (isAdd) {
            if (onClickStatListner != null) {
                onClickStatListner.onStart(position, type, star);
            }
        } else {
            if (onClickStatListner != null) {
                onClickStatListner.onStart(position, type, star - 1);
            }
        }
    }

    /**
     * score is captured at bind time, so a click compares against the rating the row was last
     * drawn with. Clicking image startnum when score >= startnum sends startnum - 1, which clears
     * that image and the ones after it. Otherwise the click sends startnum. Example with score 3:
     * image 3 sends 2, image 1 sends 0, image 5 sends 5.
     */
    void addStartOnclickListener(int position, int type, ImageView imageView, int startnum, int score) {
        // Each bind replaces the previous click listener on the same ImageView, so only the latest
        // bind's score and position apply.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (score >= startnum) {
                    onClickStart(position, type, false, startnum);
                } else {
                    onClickStart(position, type, true, startnum);
                }
            }
        });
    }

    public EditClistener getEditClistener() {
        return editClistener;
    }

    public void setEditClistener(EditClistener editClistener) {
        this.editClistener = editClistener;
    }

    public AnonymousListner getAnonymousListner() {
        return anonymousListner;
    }

    public void setAnonymousListner(AnonymousListner anonymousListner) {
        this.anonymousListner = anonymousListner;
    }

    /**
     * Receives the row position, the rating row type from 1 to 4, and the new value from 0 to 5
     * computed in addStartOnclickListener.
     */
    public interface OnClickStatListner {
        void onStart(int position, int type, int star);
    }

    public OnClickStatListner getOnClickStatListner() {
        return onClickStatListner;
    }

    public void setOnClickStatListner(OnClickStatListner onClickStatListner) {
        this.onClickStatListner = onClickStatListner;
    }
}
