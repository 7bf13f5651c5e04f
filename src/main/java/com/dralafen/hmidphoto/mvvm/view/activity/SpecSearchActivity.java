/*
 * Drives a spec search screen: each change to the search field sends a keyword query, and the
 * results, search history and hot keywords fill a list and two flow layouts. Requests run on the
 * io scheduler, are delivered on the main thread and are disposed when the activity is destroyed.
 * Their results reach the screen through the view models' LiveData, which initListeners wires to
 * observers. initListeners must run before initView, which uses specViewModel, and initView before
 * initData, which uses the adapters initView creates. search drops responses to a keyword the user
 * has already typed past.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import app.util2.BackgroundColorRepository;
import androidx.viewbinding.ViewBinding;

import app.util.JsonUtils;
import app.ui.listener.SpecSearchClickListener;
import app.ui.listener.SpecSearchEditorActionListener;
import app.ui.listener.SpecSearchErrorObserver;
import app.ui.listener.SpecSearchItemClickListener;
import app.ui.listener.SpecSearchListener;
import app.ui.listener.SpecSearchListener2;
import app.ui.listener.SpecSearchObserver;
import app.ui.listener.SpecSearchObserver2;
import app.ui.listener.SpecSearchResultObserver;
import app.ui.listener.SpecSearchResultObserver2;
import app.ui.adapter.HistoryFlowAdapter;
import app.ui.adapter.KeywordFlowAdapter;
import app.order.viewmodel.HomeViewModel;
import app.order.viewmodel.HistoryViewModel;
import app.order.viewmodel.PicListCallback;
import app.order.viewmodel.SpecListCallback;
import app.network.ApiClient;
import app.network.BaseResponseParserSeven;
import app.network.SpecResponseParser;
import app.widget.SpaceItemDecoration;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.databinding.TagPickerBinding;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.view.adapter.SpecAdapter;
import com.dralafen.hmidphoto.widget.FlowLayout;

import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SpecSearchActivity extends BaseActivity {

    /**
     * Owns the specs, picUrls, errors and loading LiveData observed in initListeners, and is
     * handed to the keyword and spec request callbacks.
     */
    public HomeViewModel searchViewModel;
    /**
     * Assigned only in initListeners; initView calls loadHistory on it, so it is null if that
     * order is broken.
     */
    public HistoryViewModel specViewModel;
    public SpecAdapter specAdapter;
    public HistoryFlowAdapter historyAdapter;
    public KeywordFlowAdapter hotAdapter;
    public View emptyView;
    /**
     * Value of the "source_page" extra from the launching intent, or null when the intent carries
     * none.
     */
    public String sourcePage;
    /**
     * Latest trimmed text of the search field; afterTextChanged writes it, and search reads it
     * both to build a request and to check that request's response.
     */
    public String keyword;


    @Override
    public ViewBinding inflateBinding() {
        // Inflated without a parent; the cast at the binding constructor requires the layout root
        // to be a ConstraintLayout.
        View root = getLayoutInflater().inflate(2131427394, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = 2131230926;
        // missingId is set before each lookup, so when a lookup returns null it still holds that
        // view's id; for example, a missing search input leaves it at the id looked up just before
        // the EditText cast.
        ConstraintLayout searchBar = (ConstraintLayout) root.findViewById(2131230926);
        if (searchBar != null) {
            missingId = 2131231014;
            EditText searchInput = (EditText) root.findViewById(2131231014);
            if (searchInput != null) {
                missingId = 2131231029;
                FlowLayout historyFlowLayout = (FlowLayout) root.findViewById(2131231029);
                if (historyFlowLayout != null) {
                    missingId = 2131231030;
                    FlowLayout hotFlowLayout = (FlowLayout) root.findViewById(2131231030);
                    if (hotFlowLayout != null) {
                        missingId = 2131231051;
                        Group historyGroup = (Group) root.findViewById(2131231051);
                        if (historyGroup != null) {
                            missingId = 2131231054;
                            Group suggestGroup = (Group) root.findViewById(2131231054);
                            if (suggestGroup != null) {
                                missingId = 2131231118;
                                ImageView clearIcon = (ImageView) root.findViewById(2131231118);
                                if (clearIcon != null) {
                                    missingId = 2131231326;
                                    RecyclerView tagList = (RecyclerView) root.findViewById(2131231326);
                                    if (tagList != null) {
                                        missingId = 2131231471;
                                        View lineView = root.findViewById(2131231471);
                                        if (lineView != null) {
                                            missingId = 2131231591;
                                            TextView labelText = (TextView) root.findViewById(2131231591);
                                            if (labelText != null) {
                                                missingId = 2131231592;
                                                TextView secondLabelText = (TextView) root.findViewById(2131231592);
                                                if (secondLabelText != null) {
                                                    missingId = 2131231693;
                                                    TextView thirdLabelText = (TextView) root.findViewById(2131231693);
                                                    if (thirdLabelText != null) {
                                                        // Reached only when all twelve child views were
                                                        // found; any null lookup skips the remaining ifs and
                                                        // falls through to the exception.
                                                        return new TagPickerBinding((ConstraintLayout) root, searchBar,
                                                                searchInput, historyFlowLayout, hotFlowLayout,
                                                                historyGroup, suggestGroup, clearIcon, tagList,
                                                                lineView, labelText, secondLabelText, thirdLabelText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first view that could not be found into its resource name for the
        // exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void initView() {
        // Toolbar title comes from a string resource.
        setupToolbar(getResources().getString(R.string.activity_spec_title));
        sourcePage = getIntent().getStringExtra("source_page");
        historyAdapter = new HistoryFlowAdapter(context);
        hotAdapter = new KeywordFlowAdapter(context);
        ((TagPickerBinding) binding).tagList.setLayoutManager(new LinearLayoutManager(context));
        ((TagPickerBinding) binding).tagList.setHasFixedSize(true);
        ((TagPickerBinding) binding).tagList.addItemDecoration(new SpaceItemDecoration(0, AutoSizeUtils.dp2px(context, 5.0F)));
        // Passing tagList with attachToRoot false gives the view layout parameters from the list
        // without adding it; specAdapter takes it as its empty view.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, ((TagPickerBinding) binding).tagList, false);
        specAdapter = new SpecAdapter();
        specAdapter.setEmptyView(emptyView);
        ((TagPickerBinding) binding).tagList.setAdapter(specAdapter);
        // The loaded entries come back through the histories observer registered in initListeners.
        specViewModel.loadHistory(5);
        HomeViewModel viewModel = searchViewModel;
        // The keyword request takes no parameters, so an empty map is sent, and its reply is
        // handed to PicListCallback with the search view model.
        HashMap<String, Object> map = new HashMap<>();
        ((ObservableSubscribeProxy) ApiClient.getApiService().fetchKeywords(map).map(BaseResponseParserSeven.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(BackgroundColorRepository.autoDisposeOnDestroy(this))).subscribe(new PicListCallback(viewModel, viewModel));
    }

    @Override
    public void initData() {
        ((TagPickerBinding) binding).searchEdit.setOnEditorActionListener(new SpecSearchEditorActionListener(this));
        ((TagPickerBinding) binding).searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // The length check uses the trimmed text, like keyword. Input of only spaces
                // therefore hides the suggestions and clears the list.
                int textLength = s.toString().trim().length();
                // Stored before search() runs, because search copies this field into its request.
                keyword = s.toString().trim();
                if (textLength > 0) {
                    search();
                } else {
                    ((TagPickerBinding) binding).suggestGroup.setVisibility(View.GONE);
                    // Passing null means nothing is shown for an empty or blank query.
                    specAdapter.setNewData(null);
                }
            }
        });
        ((TagPickerBinding) binding).clearIcon.setOnClickListener(new SpecSearchClickListener(this));
        // These adapters are created in initView, so it must have run before this method,
        // otherwise a NullPointerException.
        historyAdapter.setOnItemClickListener(new SpecSearchListener(this));
        hotAdapter.setOnItemClickListener(new SpecSearchListener2(this));
        specAdapter.setOnItemClickListener(new SpecSearchItemClickListener(this));
    }

    @Override
    public void initListeners() {
        // Reuse the view model kept in this activity's store, or create and store a new one
        searchViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
        specViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HistoryViewModel.class);
        // LiveData observers bound to this activity get updates only while it is at least started
        // and are removed when it is destroyed.
        searchViewModel.specs.observe(this, new SpecSearchObserver(this));
        searchViewModel.picUrls.observe(this, new SpecSearchResultObserver(this));
        searchViewModel.errors.observe(this, new SpecSearchErrorObserver(this));
        searchViewModel.loading.observe(this, new SpecSearchObserver2(this));
        specViewModel.histories.observe(this, new SpecSearchResultObserver2(this));
    }

    /**
     * Sends the current keyword to the spec endpoint and passes the parsed result to
     * SpecListCallback with the search view model.
     */
    public final void search() {
        HomeViewModel viewModel = searchViewModel;
        // Copied into a local so the filter can compare the keyword of this request with the field
        // when the response arrives.
        String searchKeyword = keyword;
        // For example, typing "ab" then "abc" starts two requests; if the "ab" reply lands after
        // keyword became "abc", the filter drops it. The filter runs after observeOn, so it reads
        // keyword on the main thread, where afterTextChanged writes it.
        HashMap map = JsonUtils.mapOf("keyword", searchKeyword);
        ((ObservableSubscribeProxy) ApiClient.getApiService().fetchSpecs(map).map(SpecResponseParser.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).filter(result -> searchKeyword.equals(keyword))
                .as(BackgroundColorRepository.autoDisposeOnDestroy(this))).subscribe(new SpecListCallback(viewModel, viewModel));
    }
}
