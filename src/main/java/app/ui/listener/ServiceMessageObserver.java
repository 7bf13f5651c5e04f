/*
 * Turns a customer-service reply list into chat entries on ServiceSmartActivity. Each entry is
 * added to the activity's messages list and also saved as a ServiceMessageEntity through
 * viewModel.saveMessage. The shown list and the stored history therefore get the same entries in
 * the same order. After all entries are added, the adapter is refreshed once and the view scrolls
 * to the newest item.
 */
package app.ui.listener;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.greendao.entity.ServiceMessageEntity;
import com.dralafen.hmidphoto.mvvm.model.ServiceMessageResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.ServiceSmartActivity;

import java.util.List;

import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class ServiceMessageObserver implements Observer {
    public final ServiceSmartActivity activity;

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object o) {
        List<ServiceMessageResponse> list = (List<ServiceMessageResponse>) o;
                // A null or empty reply list only shows a no-result toast; the user's own text is
                // then neither shown nor saved.
                if (list == null || list.size() == 0) {
            ToastUtils.showErrorToast(this.activity, this.activity.getResources().getString(R.string.photo_load_no_result));
            return;
        }
        // When messageType is "1", the user's messageContent is appended first and marked as the
        // user's own message, so it sits above the replies it prompted.
        if ("1".equals(this.activity.messageType)) {
            ServiceMessageResponse response = new ServiceMessageResponse(
                    "my_text",
                    this.activity.messageContent,
                    "",
                    null
            );
            this.activity.messages.add(response);
            ServiceMessageEntity entity = new ServiceMessageEntity();
            entity.setMsgType("my_text");
            entity.setMsgText(this.activity.messageContent);
            entity.setIsMyMessage(true);
            this.activity.viewModel.saveMessage(entity);
        }
        for (int i = 0; i < list.size(); i++) {
            ServiceMessageResponse response = list.get(i);
            // Reply types other than problemList, text and img are skipped, and nothing is added
            // or saved for them.
            if ("problemList".equals(response.getType())) {
                ServiceMessageResponse problemResponse = new ServiceMessageResponse(
                        "problemList",
                        "",
                        "",
                        response.getMsgProblemList()
                );
                this.activity.messages.add(problemResponse);
                ServiceMessageEntity entity = new ServiceMessageEntity();
                entity.setMsgType("problemList");
                // The entity takes the problem list as a JSON string made by Gson, while the
                // in-memory entry keeps the list object itself.
                entity.setMsgProblemList(new Gson().toJson(response.getMsgProblemList()));
                entity.setIsMyMessage(false);
                this.activity.viewModel.saveMessage(entity);
            } else if ("text".equals(response.getType())) {
                ServiceMessageResponse textResponse = new ServiceMessageResponse(
                        "text",
                        response.getMsgText(),
                        "",
                        null
                );
                this.activity.messages.add(textResponse);
                ServiceMessageEntity entity = new ServiceMessageEntity();
                entity.setMsgType("text");
                entity.setMsgText(response.getMsgText());
                entity.setIsMyMessage(false);
                this.activity.viewModel.saveMessage(entity);
            } else if ("img".equals(response.getType())) {
                ServiceMessageResponse imageResponse = new ServiceMessageResponse(
                        "img",
                        "",
                        response.getMsgImage(),
                        null
                );
                this.activity.messages.add(imageResponse);
                ServiceMessageEntity entity = new ServiceMessageEntity();
                entity.setIsMyMessage(false);
                entity.setMsgType("img");
                entity.setMsgImage(response.getMsgImage());
                this.activity.viewModel.saveMessage(entity);
            }
        }
        // One notifyDataSetChanged after the loop covers every entry added above; the scroll then
        // targets the last adapter position, getItemCount() - 1.
        this.activity.messageAdapter.notifyDataSetChanged();
        this.activity.layoutManager
                .scrollToPositionWithOffset(
                        this.activity.messageAdapter.getItemCount() - 1,
                        Integer.MIN_VALUE
                );
    }

    public ServiceMessageObserver(ServiceSmartActivity activity) {
        this.activity = activity;
    }
}
