/*
 * Binds a list of LocalMedia to grid cells, plus one trailing add cell while the list holds fewer
 * than selectMax items. Taps go out through onAddPicClickListener (the add cell or a photo) and
 * OnIvDelClickListener (the delete icon). The adapter never changes the list itself, so callers
 * edit it and call notifyDataSetChanged to show the change.
 */
package com.ixvera.treasurydepartment.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.treasurydepartment.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen photos, each with a delete icon, followed by an "add" cell while fewer than selectMax
 * are chosen.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onPicClick(int position);
    }

    public interface OnIvDelClickListener {
        void onDelClick(View view, int position);
    }

    private final Context context;
    private final onAddPicClickListener listener;
    private OnIvDelClickListener onIvDelClick;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9; setSelectMax returns the adapter so it can be chained after the constructor.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, int mode, onAddPicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public GridImageAdapter setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        return this;
    }

    public void setOnIvDelClick(OnIvDelClickListener onIvDelClick) {
        this.onIvDelClick = onIvDelClick;
    }

    /** Shows this list itself, so later changes to it show after notifyDataSetChanged. */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three photos give four cells (the last is the add cell), while nine
        // photos give nine cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The add cell is the position equal to list.size(), which exists only when getItemCount
        // added it; ivDel is hidden because a recycled holder may have shown it.
        if (position == list.size()) {
            holder.ivImg.setImageResource(R.mipmap.default_add_img);
            holder.ivDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> listener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // Prefers the compressed copy when there is one; a path starting with "http" is loaded
        // through ImageUtils with a placeholder, any other is decoded from the local file.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        if (path.startsWith("http")) {
            ImageUtils.getPic(path, holder.ivImg, context, R.mipmap.default_pic);
        } else {
            holder.ivImg.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        // Made visible again here because a reused holder may come from the add cell, which hid
        // it.
        holder.ivDel.setVisibility(View.VISIBLE);
        // getAdapterPosition is read at tap time, so the index follows items that moved since
        // binding; it can be NO_POSITION (-1) while a layout is pending, and the delete listener
        // is optional.
        holder.ivDel.setOnClickListener(v -> {
            if (onIvDelClick != null) {
                onIvDelClick.onDelClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(v -> listener.onPicClick(holder.getAdapterPosition()));
    }

    /**
     * Holder for item_grid_image: the picture and its delete icon.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final ImageView ivDel;

        Holder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivDel = itemView.findViewById(R.id.iv_del);
        }
    }
}
