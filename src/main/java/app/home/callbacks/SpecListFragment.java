/*
 * Shows a vertical list of specs that arrive as a JSON string in the fragment arguments under
 * specsStr. onCreate stores that string, and initView parses it with Gson into SpecResponse
 * objects and hands them to a SpecAdapter. bindListeners then attaches SpecItemClickListener to
 * that adapter, so it relies on initView having created it. No view model is used.
 */
package app.home.callbacks;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.base.BaseFragment;
import app.databinding.SimpleListBinding;
import app.widget.SpaceItemDecoration;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;
import com.dralafen.hmidphoto.mvvm.view.adapter.SpecAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 规格列表Fragment
 * <p>
 * 用于展示规格列表的Fragment，支持：
 * 1. 显示规格列表
 * 2. 从参数中的JSON解析规格数据
 */
public class SpecListFragment extends BaseFragment {

    /** 规格列表数据 */
    public List<SpecResponse> specs = new ArrayList<>();
    
    /** 规格列表JSON字符串 */
    public String specsJson;
    
    /** 规格列表适配器 */
    public SpecAdapter specAdapter;

    /**
     * 创建Fragment关联的视图绑定对象
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates through the fragment's own inflater with no parent instead of using the
        // inflater and container passed in; the root must be a LinearLayout for the cast.
        View view = getLayoutInflater().inflate(2131427448, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131231326);
        if (recyclerView == null) {
            // The missing view's resource name goes into the exception message.
            String resourceName = view.getResources().getResourceName(2131231326);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SimpleListBinding((LinearLayout) view, recyclerView);
    }

    /**
     * 初始化Fragment参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            // specsJson stays null when the arguments hold no specsStr entry, and initView then
            // shows an empty list.
            specsJson = getArguments().getString("specsStr");
        }
    }

    /**
     * 初始化视图组件
     * <p>
     * 1. 解析规格列表数据
     * 2. 设置列表布局
     * 3. 初始化适配器
     */
    @Override
    public void initView() {
        // An empty or null string skips parsing and keeps the empty list created with the field;
        // otherwise Gson replaces specs with a new ArrayList built from the JSON array.
        if (!TextUtils.isEmpty(specsJson)) {
            Gson gson = new Gson();
            specs = gson.fromJson(specsJson, new TypeToken<ArrayList<SpecResponse>>() {}.getType());
        }
        ((SimpleListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleListBinding) binding).recyclerView.setHasFixedSize(true);
        ((SimpleListBinding) binding).recyclerView.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 5f)));
        specAdapter = new SpecAdapter();
        ((SimpleListBinding) binding).recyclerView.setAdapter(specAdapter);
        // The adapter gets the specs list itself, which it receives after the RecyclerView has its
        // layout manager, spacing and adapter.
        specAdapter.setNewData(specs);
    }

    /**
     * 绑定视图事件监听器
     */
    @Override
    public void bindListeners() {
        // specAdapter only exists after initView, so this depends on initView having run first.
        specAdapter.setOnItemClickListener(new SpecItemClickListener(this));
    }

    /**
     * 绑定ViewModel和数据观察
     */
    @Override
    public void bindViewModels() {
    }
}
