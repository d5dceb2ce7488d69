// Stand-in for the chat-kit module's AFinalRecyclerViewAdapter: a list-backed RecyclerView adapter with item click callbacks.
package com.tencent.qcloud.tim.uikit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context m_Context;
    protected LayoutInflater m_Inflater;
    /**
     * Subclasses report child-view clicks through this listener too (callers test view.getId()).
     */
    protected OnItemClickListener<T> m_OnItemClickListener;
    private final List<T> m_List = new ArrayList<>();

    public AFinalRecyclerViewAdapter(Context context) {
        m_Context = context;
        m_Inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return m_List.size();
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected void onBindCustomerViewHolder(final BaseRecyclerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (m_OnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    m_OnItemClickListener.onItemClick(v, pos, getItem(pos));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (m_OnItemClickListener == null || pos == RecyclerView.NO_POSITION) {
                    return false;
                }
                m_OnItemClickListener.onItemLongClick(v, pos, getItem(pos));
                return true;
            }
        });
    }

    public T getItem(int position) {
        return m_List.get(position);
    }

    public List<T> getList() {
        return m_List;
    }

    public void refreshList(List<T> list) {
        m_List.clear();
        if (list != null) {
            m_List.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void appendToList(List<T> list) {
        if (list != null) {
            m_List.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Adds a further page after the rows already shown (its one caller is a load-more). */
    public void appendToTopList(List<T> list) {
        if (list != null) {
            m_List.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        m_List.clear();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        m_OnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);

        void onItemLongClick(View view, int position, T data);
    }
}
