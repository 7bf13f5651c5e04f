/*
 * Runs a customer-service chat screen. Typed text from the input box and a preset choice delivered
 * as a sticky event both go through sendMessage, which posts them to the API and hands the parsed
 * reply to ServiceMessageSendObserver. initListeners obtains the ServiceMessageViewModel and
 * observes its stored messages, service messages, errors and progress. initView relies on that
 * view model already being set: it fills the message list and posts every stored message row into
 * dbMessages. All sticky events are cleared when the activity is destroyed.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.util2.BackgroundColorRepository;
import androidx.viewbinding.ViewBinding;

import app.databinding.SearchBarBinding;
import app.ui.listener.ServiceMessageObserver;
import app.ui.listener.ServiceSmartErrorObserver;
import app.ui.listener.ServiceSmartMessagesObserver;
import app.ui.listener.ServiceSmartObserver;
import app.order.viewmodel.ServiceMessageSendObserver;
import app.order.viewmodel.ServiceMessageViewModel;
import app.network.ApiClient;
import app.network.ServiceMessageListResponseParser;
import app.util.ToastUtils;

import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.greendao.gen.ServiceMessageEntityDao;
import com.dralafen.hmidphoto.mvvm.model.ServiceMessageResponse;
import com.dralafen.hmidphoto.mvvm.model.event.ServiceMessageProSelectEvent;
import com.dralafen.hmidphoto.mvvm.view.adapter.ServiceMessageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能客服
 */
public class ServiceSmartActivity extends BaseActivity {
    /**
     * Kept as a field so the send button handler can scroll the list after each send.
     */
    public LinearLayoutManager layoutManager;
    public ServiceMessageViewModel viewModel;
    public ServiceMessageAdapter messageAdapter;
    /**
     * The list instance given to ServiceMessageAdapter in initView.
     */
    public List<ServiceMessageResponse> messages = new ArrayList<>();
    /**
     * Type and text of the most recent sendMessage call, overwritten on every send.
     */
    public String messageType, messageContent;

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * Sticky, so a selection posted before this activity registered is still delivered once it
     * registers. It is sent as a type "1" message, the same as typed input. onDestroy clears
     * sticky events so the same selection is not delivered again later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onServiceMessageProSelect(ServiceMessageProSelectEvent event) {
        sendMessage("1", event.getSelectProString());
    }

    @Override
    public ViewBinding inflateBinding() {
        // Each lookup sets id before it searches, so when a view is missing the exception names
        // the first absent one. All three views must exist for the binding to be built.
        View view = getLayoutInflater().inflate(2131427390, null, false);
        int id = 2131230862;
        Button button = view.findViewById(2131230862);
        if (button != null) {
            id = 2131231008;
            EditText text = view.findViewById(2131231008);
            if (text != null) {
                id = 2131231326;
                RecyclerView list = view.findViewById(2131231326);
                if (list != null) {
                    return new SearchBarBinding((LinearLayout) view, button, text, list);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        setupToolbar(getResources().getString(2131689981));
        layoutManager = new LinearLayoutManager(this);
        ((SearchBarBinding) binding).resultList.setLayoutManager(layoutManager);
        messageAdapter = new ServiceMessageAdapter(messages);
        ((SearchBarBinding) binding).resultList.setAdapter(messageAdapter);
        // Load the messages stored in the database
        ServiceMessageViewModel viewModel = this.viewModel;
        // Uses the viewModel field that initListeners assigns. initView must therefore run after
        // initListeners, or this dereference fails.
        ServiceMessageEntityDao dao = viewModel.dbManager.daoSession.serviceMessageEntityDao;
        // Loads every stored message row with no filter.
        List list = dao.queryBuilder().list();
        // postValue hands the list to the main thread later, where ServiceSmartMessagesObserver,
        // registered in initListeners, receives it.
        viewModel.dbMessages.postValue(list);
    }

    @Override
    public void initData() {
        ((SearchBarBinding) binding).searchButton.setOnClickListener(v -> {
            String message = ((SearchBarBinding) binding).searchInput.getText().toString();
            // Null or zero-length input shows an error toast and sends nothing. Whitespace-only
            // text is not empty, so it is sent.
            if (TextUtils.isEmpty(message)) {
                ToastUtils.showErrorToast(ServiceSmartActivity.this, getResources().getString(2131690082));
                return;
            }
            sendMessage("1", message);
            // The request is asynchronous, so this scrolls to whatever item is last now, before
            // any reply is added. With an empty adapter the target position is -1.
            layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
            ((SearchBarBinding) binding).searchInput.setText("");
            InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // After the field is cleared, the keyboard is hidden using the window token of the
            // view that currently has focus.
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        });
    }

    /**
     * Builds a map with "type" and "message" and sends it on the io scheduler. The response is
     * parsed by ServiceMessageListResponseParser and delivered on the main thread. AutoDispose
     * ends the subscription when the activity is destroyed. The same view model is passed as both
     * arguments to ServiceMessageSendObserver.
     */
    public final void sendMessage(String messageType, String messageContent) {
        this.messageType = messageType;
        this.messageContent = messageContent;
        ServiceMessageViewModel viewModel = this.viewModel;
        HashMap map = new HashMap();
        map.put("type", messageType);
        map.put("message", messageContent);
        ((ObservableSubscribeProxy) ApiClient.getApiService().sendServiceMessage(map)
                .map(ServiceMessageListResponseParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BackgroundColorRepository.autoDisposeOnDestroy(this)))
                .subscribe(new ServiceMessageSendObserver(viewModel, viewModel));
    }

    @Override
    public void initListeners() {
        // Take the view model from the store, creating and storing it when absent
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ServiceMessageViewModel.class);
        // Each observer is tied to this activity's lifecycle and receives the activity itself, so
        // it can update the activity's public fields and views.
        viewModel.dbMessages.observe(this, new ServiceSmartMessagesObserver(this));
        viewModel.serviceMessages.observe(this, new ServiceMessageObserver(this));
        viewModel.errors.observe(this, new ServiceSmartErrorObserver(this));
        viewModel.progress.observe(this, new ServiceSmartObserver(this));
    }

    @Override
    public void onDestroy() {
        // Removes every sticky event on the default bus, not only ServiceMessageProSelectEvent,
        // before the base teardown runs.
        EventBus.getDefault().removeAllStickyEvents();
        super.onDestroy();
    }
}
