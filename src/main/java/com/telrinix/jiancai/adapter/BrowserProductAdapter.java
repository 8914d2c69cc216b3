/*
 * Shows a list of BrowserBean products in a RecyclerView, one row per bean with an image, name,
 * price and a checkbox. The isCheck flag, given to the constructor or changed by setCheck, decides
 * at bind time whether the checkboxes show. A checkbox click reports the bean id and the opposite
 * of the selection it was bound with to the registered BrowserOnClickCheckListener; the adapter
 * itself never writes bean.isSelect. setName splits a title over two TextViews once the first one
 * has been laid out.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BrowserBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class BrowserProductAdapter extends RecyclerView.Adapter<BrowserProductAdapter.ViewHolder>{
    Context context;
    List<BrowserBean> list;
    LayoutInflater inflater;

    /**
     * Read only in onBindViewHolder, so a change shows on a row only after that row is bound
     * again.
     */
    boolean isCheck;//是否是编辑模式
    BrowserOnClickCheckListener browserOnClickCheckListener;//选择事件

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the row the parent's layout params, while
        // RecyclerView does the attaching itself.
        View view=inflater.inflate(R.layout.browser_adapter_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrowserProductAdapter.ViewHolder holder, int position) {
        // An empty image URL or name, or a null price, clears that view.
        BrowserBean bean=list.get(position);
        String image0=bean.getImage0();
        if (!StringUtils.isEmpty(image0)){
            ImageLoader.getInstance().displayImage(image0,holder.productIv,DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        }else {
            // Holders are recycled, so a download started for an earlier bean may still target
            // this ImageView; cancelling it first keeps that image from appearing after the
            // drawable is cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }

        String name=bean.getName();
        if (!StringUtils.isEmpty(name)){
            holder.name.setText(name);
        }else {
            holder.name.setText("");
        }

        BigDecimal price=bean.getPrice();
        if (price!=null){
            holder.price.setText("￥"+price.toString());
        }else {
            holder.price.setText("");
        }

        boolean isSelect=bean.isSelect();

        if (isCheck){
            holder.checkBox.setVisibility(View.VISIBLE);
        }else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // The checked state is set on every bind because a recycled CheckBox would otherwise keep
        // the state of the row it showed before.
        if (isSelect){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }

        // A new listener replaces the one from the holder's previous bean. It captures bean and
        // isSelect as they were at bind time, e.g. a row bound with isSelect false reports
        // check(id, true).
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a click toggles only the CheckBox view and not the
                // bean.
                if (browserOnClickCheckListener!=null){
                    browserOnClickCheckListener.check(bean.getId(),!isSelect);
                }
            }
        });


    }



    /**
     * Puts titleString into title and, after layout, moves whatever did not fit on title's first
     * line into title2. A null or empty string clears title and hides title2. The split waits for
     * a pre-draw callback because title's Layout, and so its line offsets, only exist once the
     * view has been laid out.
     */
    void setName(final String titleString, final TextView title, final TextView title2) {
        if (titleString==null||titleString.equals("")){
            title.setText("");
            title2.setVisibility(View.GONE);
        }else {
            title.setText(titleString);
            title.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            ViewTreeObserver vto = title.getViewTreeObserver();
                            // Removing the listener first makes the split run once per setName
                            // call instead of on every frame.
                            vto.removeOnPreDrawListener(this);
                            Layout layout = title.getLayout();
                            int start = layout.getLineStart(0);
                            int end = layout.getLineEnd(0);
                            String firstLine="";
                            String rest="";
                            // The first line is taken only when both of its offsets are below the
                            // string length. When the whole string fits on one line, end equals
                            // the length, firstLine stays empty and title2 is hidden.
                            if (!((titleString.length() <= start) || (titleString.length() <= end))) {
                                firstLine = titleString.substring(start, end);
                            }
                            if (!StringUtils.isEmpty(firstLine)){
                                // title2 keeps the rest after the first line, e.g. "abcdef"
                                // with a first line of "abcd" leaves "ef".
                                rest = titleString.substring(end);
                            }

                            if (rest==null||rest.equals("")){
                                title2.setVisibility(View.GONE);
                            }else {
                                title2.setVisibility(View.VISIBLE);
                                title2.setText(rest);
                            }
                            // Returning false cancels the current drawing pass, so the frame is
                            // not drawn before title2's new text and visibility take effect.
                            return false;
                        }

                    });
        }

    }



    @Override
    public int getItemCount() {
        // list must not be null; its size is read directly on each call.
        return list.size();
    }

    /**
     * check receives the bean id and the selection state the user asked for.
     */
    public interface BrowserOnClickCheckListener{
        void check(String id,boolean isChecked);
    }

    /**
     * Its four fields are filled by ButterKnife.bind through the binding class and stay null until
     * then.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check)
        CheckBox checkBox;
        @BindView(R.id.product_iv)
        ImageView productIv;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public BrowserOnClickCheckListener getBrowserOnClickCheckListener() {
        return browserOnClickCheckListener;
    }

    public void setBrowserOnClickCheckListener(BrowserOnClickCheckListener browserOnClickCheckListener) {
        this.browserOnClickCheckListener = browserOnClickCheckListener;
    }

    /**
     * The list is kept by reference, so the caller's later changes show once the adapter is
     * notified.
     */
    public BrowserProductAdapter(Context context, List<BrowserBean> list,boolean isCheck) {
        this.context = context;
        this.list = list;
        this.inflater=LayoutInflater.from(context);
        this.isCheck=isCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Does not notify the adapter; rows already on screen keep their checkbox visibility until
     * they are rebound.
     */
    public void setCheck(boolean check) {
        this.isCheck = check;
    }
}
