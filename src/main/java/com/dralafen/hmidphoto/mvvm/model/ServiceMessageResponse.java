/*
 * Represents one chat message row for a multi-item list adapter. The constructor stores a kind
 * string and three content slots (text, image string and problem list), and getItemType maps the
 * kind to one of four view type codes. Fields are public, so direct writes and setters both change
 * what getItemType and the getters see.
 */
package com.dralafen.hmidphoto.mvvm.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ServiceMessageResponse implements MultiItemEntity {

   /**
    * Kind strings recognised by getItemType; matching is exact and case-sensitive, so "Text" is
    * not TEXT.
    */
   public static final String TEXT = "text";
   public static final String IMG = "img";
   public static final String PROBLEM_LIST = "problemList";
   public static final String MY_TEXT = "my_text";
   public String msgType;
   public String msgText;
   public String msgImage;
   public List<String> msgProblemList;
   //每种信息类型：消息，图片，常见问题，我的消息
   public static final int TYPE_MSG_TEXT = 0;
   public static final int TYPE_IMAGE = 1;
   public static final int TYPE_PROBLEM_LIST = 2;
   public static final int TYPE_MY_MSG_TEXT = 3;

   public ServiceMessageResponse( String msgType,  String msgText,  String msgImage
      ,  List<String> msgProblemList) {
      this.msgType = msgType;
      this.msgText = msgText;
      this.msgImage = msgImage;
      this.msgProblemList = msgProblemList;
   }

   /**
    * msgType must be non-null, because equals is called on the field rather than on the constants.
    * Any unrecognised kind, for example "video", returns TYPE_MSG_TEXT, so an unknown message
    * shows in the plain text layout.
    */
   @Override
   public int getItemType() {
      if (msgType.equals(TEXT)){
         return TYPE_MSG_TEXT;
      }else if (msgType.equals(IMG)){
         return TYPE_IMAGE;
      }else if (msgType.equals(PROBLEM_LIST)){
         return TYPE_PROBLEM_LIST;
      }else if (msgType.equals(MY_TEXT)){
         return TYPE_MY_MSG_TEXT;
      }else{
         return TYPE_MSG_TEXT;
      }
   }


   public String getMsgImage() {
      return msgImage;
   }

   public List<String> getMsgProblemList() {
      return msgProblemList;
   }

   public String getMsgText() {
      return msgText;
   }

   /**
    * Exposes msgType under the name type; setType writes the same field, so it changes the result
    * of getItemType.
    */
   public String getType() {
      return msgType;
   }

   public void setMsgImage(String msgImage) {
      this.msgImage = msgImage;
   }

   public void setMsgProblemList(List<String> msgProblemList) {
      this.msgProblemList = msgProblemList;
   }

   public void setMsgText(String msgText) {
      this.msgText = msgText;
   }

   public void setType(String type) {
      this.msgType = type;
   }
}
