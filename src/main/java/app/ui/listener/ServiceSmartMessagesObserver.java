/*
 * Rebuilds the smart-service chat from stored message entities. Each entity of a known type is
 * turned into a ServiceMessageResponse and appended to activity.messages. The list is then
 * refreshed and scrolled to its end. A "0" message is sent when the conversation is empty or does
 * not already end with a problem list.
 */
package app.ui.listener;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.greendao.entity.ServiceMessageEntity;
import com.dralafen.hmidphoto.mvvm.model.ServiceMessageResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.ServiceSmartActivity;

import java.util.List;
import androidx.lifecycle.Observer;

/**   
 * @功能说明：   智能客服数据源
 */
public final class ServiceSmartMessagesObserver implements Observer {
  public final ServiceSmartActivity activity;

  public ServiceSmartMessagesObserver(ServiceSmartActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(Object response) {
    ServiceSmartActivity activity = this.activity;
    List<ServiceMessageEntity> messageEntities = (List<ServiceMessageEntity>) response;
    // Null or empty input adds nothing, but the checks below still run on the messages already
    // held.
    if (messageEntities != null && messageEntities.size() != 0){
      for (int i = 0 ; i < messageEntities.size() ; i++){
        ServiceMessageEntity messageEntity = messageEntities.get(i);
        // Only "text", "my_text", "img" and "problemList" entities are converted; entities of any
        // other type are skipped.
        if ("text".equals(messageEntity.getMsgType())){
          ServiceMessageResponse messageResponse = new ServiceMessageResponse("text",messageEntity.getMsgText(),"",null);
          activity.messages.add(messageResponse);
        }else if ("my_text".equals(messageEntity.getMsgType())){
          ServiceMessageResponse messageResponse = new ServiceMessageResponse("my_text",messageEntity.getMsgText(),"",null);
          activity.messages.add(messageResponse);
        }else if ("img".equals(messageEntity.getMsgType())){
          ServiceMessageResponse messageResponse = new ServiceMessageResponse("img","",messageEntity.getMsgImage(),null);
          activity.messages.add(messageResponse);
        } else if ("problemList".equals(messageEntity.getMsgType())){
          // 字符串转列表
          Gson gson = new Gson();
          // The stored problem list is JSON text, and Gson parses it into a List<String> for the
          // response.
          List<String> questionLists = gson.fromJson(messageEntity.getMsgProblemList(),new ServiceSmartStringListToken(activity).getType());
          ServiceMessageResponse messageResponse = new ServiceMessageResponse("problemList","","",questionLists);
          activity.messages.add(messageResponse);
        }
      }
    }
    // With no messages at all, sendMessage("0","") starts the conversation, and no refresh or
    // scroll happens.
    if (activity.messages == null || activity.messages.size() == 0){
      activity.sendMessage("0","");
    } else {
      activity.messageAdapter.notifyDataSetChanged();
      // Integer.MIN_VALUE is passed as the offset when scrolling to the last item.
      activity.layoutManager.scrollToPositionWithOffset(
              activity.messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
      // 判断最后一条信息是不是列表，如果不是则进行推送
      if (!activity.messages.get(activity.messages.size() - 1).getType().equals("problemList")){
        // Skipping this when the last message is a problemList means reopening the chat does not
        // send another "0" message while a question list is already on screen.
        activity.sendMessage("0","");
      }
    }
  }
}
