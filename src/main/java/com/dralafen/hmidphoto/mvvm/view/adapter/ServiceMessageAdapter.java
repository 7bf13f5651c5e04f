/*
 * Binds a chat list with four row types, choosing each row's layout from the item's type constant
 * and filling it in convert. Images load through Glide. Problem rows get a nested list plus a
 * human-service link built from stored preferences. Service text becomes tappable only when it
 * carries the copy hint. Click behaviour is handed to listener classes that receive the adapter or
 * the item.
 */
package com.dralafen.hmidphoto.mvvm.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.ServiceMessageResponse;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.OpenWeChatClickListener;
import app.ui.adapter.ProblemListAdapter;
import app.ui.adapter.ServiceCopyClickListener;
import app.ui.adapter.ServiceProblemListener;
import app.util.PrefsUtils;

/**
 * 智能客服聊天列表：客服文字、客服图片、常见问题列表、我的消息四种行。
 */
public class ServiceMessageAdapter extends BaseMultiItemQuickAdapter<ServiceMessageResponse, BaseViewHolder> {

    /**
     * Registers one layout per item type, so the row's view type decides which layout convert
     * fills.
     */
    public ServiceMessageAdapter(List<ServiceMessageResponse> data) {
        super(data);
        addItemType(ServiceMessageResponse.TYPE_MSG_TEXT, R.layout.item_service_text);
        addItemType(ServiceMessageResponse.TYPE_IMAGE, R.layout.item_service_image);
        addItemType(ServiceMessageResponse.TYPE_PROBLEM_LIST, R.layout.item_service_problem);
        addItemType(ServiceMessageResponse.TYPE_MY_MSG_TEXT, R.layout.item_service_my_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceMessageResponse item) {
        // Any view type not listed falls to default and is bound as service text, which is how
        // TYPE_MSG_TEXT rows are handled.
        switch (helper.getItemViewType()) {
            case ServiceMessageResponse.TYPE_IMAGE:
                ImageView imageView = helper.getView(R.id.service_msg_image);
                Glide.with(mContext).load(item.getMsgImage()).into(imageView);
                break;
            case ServiceMessageResponse.TYPE_PROBLEM_LIST:
                RecyclerView problemList = helper.getView(R.id.problem_list);
                // A new layout manager and adapter are made on every bind, so a recycled row never
                // keeps the previous message's problems.
                problemList.setLayoutManager(new LinearLayoutManager(mContext));
                // A null problem list becomes an empty one, so the nested adapter always gets a
                // list.
                List<String> problems = item.getMsgProblemList() == null ? new ArrayList<>() : item.getMsgProblemList();
                ProblemListAdapter problemAdapter = new ProblemListAdapter(mContext, problems);
                // 点选的问题从这条消息的问题列表里取
                problemAdapter.listener = new ServiceProblemListener(item);
                problemList.setAdapter(problemAdapter);
                // 转人工：打开企业微信客服
                String serviceId = PrefsUtils.getStringPref(mContext, "qy_service_id");
                String serviceUrl = PrefsUtils.getStringPref(mContext, "qy_service_url");
                helper.getView(R.id.service_human_text).setOnClickListener(new ServiceCopyClickListener(this, serviceId, serviceUrl));
                break;
            case ServiceMessageResponse.TYPE_MY_MSG_TEXT:
                helper.setText(R.id.service_my_text, item.getMsgText());
                break;
            default:
                TextView textView = helper.getView(R.id.service_msg_text);
                textView.setText(item.getMsgText());
                // 含“复制”提示的回复可点击：复制内容并打开微信
                String copyTip = mContext.getResources().getString(R.string.click_to_copy);
                // The text must be non-empty and contain the click_to_copy string.
                if (!TextUtils.isEmpty(item.getMsgText()) && item.getMsgText().contains(copyTip)) {
                    textView.setOnClickListener(new OpenWeChatClickListener(this, item));
                } else {
                    // Rows are recycled, so a row that once showed a copyable reply would stay
                    // clickable without clearing the listener here.
                    textView.setOnClickListener(null);
                }
                break;
        }
    }
}
