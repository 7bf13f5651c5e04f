/*
 * Bottom-docked dialog that lists extra specs in a RecyclerView. onCreate reads the current spec
 * id, a JSON array of specs and two flags from the arguments. initView parses the JSON, leaves out
 * the current spec, marks spec ids 1 and 10 selected when their flags are set, and hands the rest
 * to a MoreSpecAdapter. Item clicks go to a SpecItemClickListener and emptyText clicks to a
 * SpecConfirmListener, both built with this dialog, whose public lists allSpecs, selectedSpecs and
 * selectedSpecIds they can read.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseBindingDialogFragment;
import app.databinding.RecyclerListBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.view.adapter.MoreSpecAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载更多自定义尺寸
 */
public class MoreSpecDialog extends BaseBindingDialogFragment<RecyclerListBinding> {
    public OnMoreSizeClickListener moreSizeListener;
    public boolean hasMoreSize1 = false;
    public boolean hasMoreSize2 = false;
    public int specId;
    public String moreSizeJson;
    public MoreSpecAdapter adapter;
    /**
     * allSpecs holds the entries shown. selectedSpecs and selectedSpecIds grow together, gaining
     * one spec and its id for each pre-selected entry.
     */
    public List<SpecResponse> allSpecs = new ArrayList<>();
    public List<SpecResponse> selectedSpecs = new ArrayList<>();
    public List<Integer> selectedSpecIds = new ArrayList<>();

    @Override
    public RecyclerListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427435, container, false);
        int id;
        missingView:
        {
            id = 2131231326;
            RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView == null) {
                break missingView;
            }
            id = 2131231722;
            TextView emptyText = view.findViewById(id);
            if (emptyText == null) {
                break missingView;
            }
            id = 2131231731;
            TextView headerText = view.findViewById(id);
            if (headerText == null) {
                break missingView;
            }
            return new RecyclerListBinding((FrameLayout) view, recyclerView, emptyText, headerText);
        }
        // 布局中缺少必需的控件
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setWindowStyle() {
        // 设置dialog窗口：底部弹出，宽度铺满
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // 设置窗口背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void bindClickListeners() {
        // adapter is created in initView, so this needs initView to have run first or it throws
        // NullPointerException.
        adapter.setOnItemClickListener(new SpecItemClickListener(this));
    }

    @Override
    public void initView() {
        // 装载规格
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tells RecyclerView that item changes do not alter the list's own size, so it can skip
        // relaying out the list itself.
        binding.recyclerView.setHasFixedSize(true);
        adapter = new MoreSpecAdapter();
        binding.recyclerView.setAdapter(adapter);
        // With no JSON the adapter gets no data and the three lists stay empty. A JSON text of
        // null makes Gson return null, which the next check skips.
        if (!TextUtils.isEmpty(moreSizeJson)) {
            // 解析自定义尺寸数据json为实体
            Gson gson = new Gson();
            List<SpecResponse> labels = gson.fromJson(moreSizeJson,
                    new TypeToken<ArrayList<SpecResponse>>(){}.getType());
            if (labels != null && labels.size() > 0) {
                for (SpecResponse resp : labels) {
                    // Example: ids 1, 5 and 10 with specId 5, hasMoreSize1 true and hasMoreSize2
                    // false give allSpecs [1, 10]. Only 1 is marked selected and recorded in both
                    // selection lists.
                    if (this.specId != resp.getSpecid()) {
                        if (resp.getSpecid() == 1 && hasMoreSize1) {
                            resp.setSelected(true);
                            selectedSpecs.add(resp);
                            selectedSpecIds.add(resp.getSpecid());
                        }
                        if (resp.getSpecid() == 10 && hasMoreSize2) {
                            resp.setSelected(true);
                            selectedSpecs.add(resp);
                            selectedSpecIds.add(resp.getSpecid());
                        }
                        // Every entry except the current spec is shown, whether it is selected or
                        // not.
                        allSpecs.add(resp);
                    }
                }
                if (labels.size() > 0) {
                    adapter.setNewData(allSpecs);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // initView reads these fields. Missing keys leave specId at 0, the flags false and
            // moreSizeJson null.
            this.specId = getArguments().getInt("spec_id");
            this.moreSizeJson = getArguments().getString("more_size");
            this.hasMoreSize1 = getArguments().getBoolean("hasMoreSize1");
            this.hasMoreSize2 = getArguments().getBoolean("hasMoreSize2");
        }
    }

    @Override
    public void initEvent() {
        binding.emptyText.setOnClickListener(new SpecConfirmListener(this));
    }

    /**
     * 更多尺寸选择回调
     */
    public interface OnMoreSizeClickListener {
    }

    /**
     * Stores the callback in moreSizeListener, replacing any earlier one.
     */
    public void setOnClickMoreSizeListener(OnMoreSizeClickListener moreSizeListener) {
        this.moreSizeListener = moreSizeListener;
    }
}
