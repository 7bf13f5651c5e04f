/*
 * Stand-in for BRVAH 2.9.x (com.chad.library.adapter.base.BaseQuickAdapter), which no registry
 * here serves. Written for this project from the app's callers: a RecyclerView.Adapter over a
 * list of items, one row layout, with item and item-child click listeners and an optional view
 * shown while the list is empty. Subclasses fill each row in convert(holder, item).
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /** View type of the single row that holds the empty view. */
    private static final int EMPTY_VIEW = 0x00000555;

    /** Context of the RecyclerView, set when rows are first created. */
    public Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Fills one row. */
    protected abstract void convert(VH helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Replaces the list (null means empty) and redraws. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Appends the items at the end of the list. */
    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        boolean wasEmptyShown = isEmptyViewShown();
        int start = mData.size();
        mData.addAll(newData);
        if (wasEmptyShown) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    /** A view shown in place of the rows while the list is empty. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    private boolean isEmptyViewShown() {
        return emptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            return 1;
        }
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return EMPTY_VIEW;
        }
        return getDefItemViewType(position);
    }

    /** The view type of a data row; one layout means one type. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** The row layout for a view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mContext == null) {
            mContext = recyclerView.getContext();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            FrameLayout container = new FrameLayout(mContext);
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            BaseViewHolder holder = new BaseViewHolder(container);
            holder.setAdapter(this);
            return (VH) holder;
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        holder.setAdapter(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return (VH) holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            FrameLayout container = (FrameLayout) holder.itemView;
            if (emptyView.getParent() != container) {
                if (emptyView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                container.removeAllViews();
                container.addView(emptyView);
            }
            return;
        }
        convert(holder, mData.get(position));
    }

    /** Called by BaseViewHolder when a child view registered with addOnClickListener is tapped. */
    void dispatchItemChildClick(View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
